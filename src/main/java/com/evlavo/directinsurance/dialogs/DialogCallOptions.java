/*
 * Builds a contact-options dialog whose option views either open the phone dialer with a support
 * number or open a report URL, logging an analytics action first. createView must run before any
 * click, because onClick casts the stored context to MainActivity. When an intent cannot be
 * started, the exception is caught and a DialogErrorMessage is shown through the activity's global
 * dialog instead.
 */
package com.evlavo.directinsurance.dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.MainActivity;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.databinding.DialogCallOptionsBinding;

public class DialogCallOptions implements View.OnClickListener
{
    private Context mContext;
    private DialogCallOptionsBinding dataBinding;

    public DialogCallOptionsBinding createView(Context mContext)
    {
        this.mContext = mContext;
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_call_options, null, false);
        dataBinding.setListener(this);

        return dataBinding;
    }

    private void callNumber(String phoneNumber, MainActivity act)
    {
        try
        {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call;
            // Uri.fromParts builds the tel URI from the raw number.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
            act.startActivity(intent);
            // The dialog is dismissed only after startActivity returns. If it throws, this line is
            // skipped and the error dialog is shown instead.
            act.dismissGlobalDialog();
        }
        catch (Exception e)
        {
            DialogErrorMessage operationUnavailable = new DialogErrorMessage();
            act.showGlobalDialog(operationUnavailable.createView(act, act.getString(R.string.operation_not_completed_error_msg)));
        }
    }

    /**
     * A failure shows the same error as the dial options.
     */
    private void openWeb(int stringRes)
    {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        // The target URL comes from the string resource passed in, so each option can point to a
        // different page.
        browserIntent.setData(Uri.parse(mContext.getString(stringRes)));
        try
        {
            mContext.startActivity(browserIntent);
        }
        catch (Exception e)
        {
            MainActivity act = (MainActivity) mContext;
            act.showGlobalDialog(new DialogErrorMessage().createView(act, act.getString(R.string.operation_not_completed_error_msg)));
        }
    }

    @Override
    public void onClick(View v)
    {
        MainActivity act = (MainActivity) mContext;
        // The image and the text of each option share one branch. Taps on frameView do nothing,
        // and any other view closes the dialog with the alpha animation.
        if(v.getId() == R.id.frameView) {
            return;
        } else if (v.getId() == R.id.imgCustomerSupport || v.getId() == R.id.txtCustomerSupport)
        {
            App.self().getAnalytics().logAction(mContext.getString(R.string.action_call_customer_support), mContext.getString(R.string.call_dialog_name));
            callNumber(mContext.getString(R.string.insurance_support_phone), act);
        } else if (v.getId() == R.id.imgInsurance || v.getId() == R.id.txtInsurance)
        {
            App.self().getAnalytics().logAction(mContext.getString(R.string.action_call_insurance), mContext.getString(R.string.call_dialog_name));
            // The insurance option opens a URL rather than the dialer.
            openWeb(R.string.url_insurance_report);
        } else if (v.getId() == R.id.imgTechSupport || v.getId() == R.id.txtTechSupport){
            App.self().getAnalytics().logAction(mContext.getString(R.string.action_call_tech_support), mContext.getString(R.string.call_dialog_name));
            callNumber(mContext.getString(R.string.ituan_support_phone), act);
        } else
            act.dismissGlobalDialogWithAlpha();
    }
}
