/*
 * Wraps a reply's ListRules array as RuleAlertData items, with status and error fields inherited
 * from EvlavoResponseModel.
 */
package com.evlavo.directinsurance.network.models;

import com.google.gson.annotations.SerializedName;
import com.evlavo.directinsurance.network.FailureCode;

import java.util.ArrayList;

public class AppInsuranceRuleAlertsResponseModel extends EvlavoResponseModel {

    @SerializedName("ListRules")
    ArrayList<RuleAlertData> ruleAlerts;

    public AppInsuranceRuleAlertsResponseModel(FailureCode failureCode) {
        super(failureCode);
    }

    /**
     * Named getRules but backed by the ListRules key; null when that key is absent.
     */
    public ArrayList<RuleAlertData> getRules() {
        return ruleAlerts;
    }
}
