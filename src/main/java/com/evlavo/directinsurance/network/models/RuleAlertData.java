/*
 * Describes an alert rule read from JSON. It checks whether the rule's status pairs match one of
 * two fixed shapes, and a match on the second shape also sets the sendSMS flag.
 */
package com.evlavo.directinsurance.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RuleAlertData
{
	@SerializedName("RuleID")
	private String RuleID;

	@SerializedName("Rulename")
	private String Rulename;

	@SerializedName("IsActive")
	private String IsActive;

	@SerializedName("rulesstatuses")
	private List<RuleEcm> rulesEcm;

	private boolean sendSMS = false;

	public void setSendSMS(boolean sendSMS)
	{
		this.sendSMS = sendSMS;
	}

	public boolean getSendSMS()
	{
		return sendSMS;
	}

	public String getRuleID()
	{
		return RuleID;
	}

	/**
	 * Needs exactly two statuses. A match on the first pair returns true and leaves sendSMS alone.
	 * Otherwise sendSMS is set to the result of the second pair, and that result is returned.
	 */
	public boolean isRelevantRule()
	{
		if (rulesEcm == null || rulesEcm.size() != 2)
			return false;

		List<String> yashirAtomicEcm = new ArrayList<>();
		yashirAtomicEcm.add("1-30");
		yashirAtomicEcm.add("1-21557");

		if (checkValidEcm(yashirAtomicEcm, rulesEcm))
			return true;

		yashirAtomicEcm.clear();

		yashirAtomicEcm.add("1-31");
		yashirAtomicEcm.add("1-21558");

		boolean sendSMS = checkValidEcm(yashirAtomicEcm, rulesEcm);
		setSendSMS(sendSMS);
		return sendSMS;

	}

	/**
	 * Matches as a multiset: each status string removes one expected entry. So [1-30, 1-30]
	 * against [1-30, 1-21557] fails on the second removal. The result is true only when every
	 * entry has been removed.
	 */
	private boolean checkValidEcm(List<String> expectedRules, List<RuleEcm> rulesEcm)
	{
		List<String> result = new ArrayList<>(expectedRules);

		for (RuleEcm ruleEcm : rulesEcm)
		{
			if (!result.remove(ruleEcm.toString()))
				return false;
		}

		return result.isEmpty();
	}

	private static class RuleEcm
	{
		@SerializedName("AlgoritemId")
		private String algorithmId;

		@SerializedName("Ecmcode")
		private String ecmCode;

		@Override
		public String toString()
		{
			// Joins the two ids with a dash, so ids 1 and 30 give "1-30". A missing id prints as
			// null.
			return algorithmId + "-" + ecmCode;
		}
	}
}
