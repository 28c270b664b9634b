/*
 * Builds an error dialog, either from a fixed error type or from a caller-supplied title and text.
 * For several types it turns a support phone number in the text into a link that opens the dialer
 * and dismisses the dialog. Text is set through the binding, and executePendingBindings pushes it
 * into the TextView at once, so the span helpers can read the shown text and wrap a range of it in
 * a ClickableSpan. setErrorAction can follow createView to relabel the done button, hide cancel
 * and register a Runnable that onClick runs before dismissing. The context must be a MainActivity,
 * because onClick and the link handlers cast it.
 */
package com.evlavo.directinsurance.dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.databinding.DataBindingUtil;

import com.evlavo.directinsurance.MainActivity;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.databinding.DialogErrorMessageBinding;
import com.evlavo.directinsurance.network.models.coremodels.UserPlatformModel;
import com.evlavo.directinsurance.utils.PrefsUtils;

public class DialogErrorMessage implements View.OnClickListener
{

    private Context mContext;
    private DialogErrorMessageBinding dataBinding;
    /**
     * The action runs only from the done button, never from cancel.
     */
    private Runnable actionToDoWhenErrorIsClosed = null;

    public DialogErrorMessageBinding getDataBinding() {
        return dataBinding;
    }

    /**
     * The IntDef limits the errorType passed to createView to these constants. Any other value
     * falls to the default branch, which leaves the inflated layout with only its listener set.
     */
    @IntDef({ErrorType.BlockError, ErrorType.NetworkError, ErrorType.VersionError, ErrorType.InsuraneError, ErrorType.GeneralServerError, ErrorType.WrongInputDetails, ErrorType.UserAlreadyInUse, ErrorType.ActivateInsuranceError})
    public @interface ErrorType {
        int BlockError = 1;
        int NetworkError = 2;
        int VersionError = 3;
        int InsuraneError = 4;
        int GeneralServerError = 5;
        int WrongInputDetails = 6;
        int ActivateInsuranceError = 7;
        int UserAlreadyInUse = 8;
    }

    public DialogErrorMessageBinding createView(@ErrorType int errorType, Context mContext)
    {
        this.mContext = mContext;
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_error_message, null, false);

        switch (errorType) {
            case ErrorType.BlockError: {
                // The current account comes from MainActivity's view model. A null account is
                // treated as the main user.
                UserPlatformModel user = ((MainActivity)mContext).getViewModel().getCurrAccount().getValue();
                boolean mainUser = true;
                if(user!= null && !user.isMain()){
                    mainUser = false;
                }

                String supportPhone = mContext.getString(R.string.insurance_support_phone);

                // For the main user, the number is placed in the message, and the link range below
                // takes the last supportPhone.length() characters: a 40-character text with a
                // 10-character number gives 30 to 40.
                String txt = (mainUser)? mContext.getString(R.string.wrong_user_name_or_password_main, supportPhone): mContext.getString(R.string.wrong_user_name_or_password);
                dataBinding.setErrorMessage(txt);
                // The binding is executed at once so the TextView already holds the new text when
                // setSpannableText reads it back.
                dataBinding.executePendingBindings();
                if(mainUser){

                    setSpannableText(dataBinding.txtDialogTitle,txt.length()-supportPhone.length(), txt.length(), (v) -> {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+supportPhone));
                        mContext.startActivity(callIntent);
                        ((MainActivity)mContext).dismissGlobalDialog();
                    } );
                }
                dataBinding.imgErrorIcon.setImageResource(R.drawable.ic_error);
                break;
            }
            case ErrorType.NetworkError: {
                dataBinding.setErrorTitle(mContext.getString(R.string.network_error_title));
                String supportProdPhone = mContext.getString(R.string.no_network_phone);
                String supportTechPhone = mContext.getString(R.string.prod_support_phone);
                dataBinding.setErrorMessage(mContext.getString(R.string.network_error_body_format2, supportProdPhone, supportTechPhone));
                dataBinding.executePendingBindings();

                // Each range starts at the indexOf of its number in the shown text. For example, a
                // 10-character number found at index 20 gives 20 to 30; the second number gets its
                // own range the same way.
                setTwoSpannableTexts(dataBinding.txtDialogMessage, dataBinding.txtDialogMessage.getText().toString().indexOf(supportProdPhone),dataBinding.txtDialogMessage.getText().toString().indexOf(supportProdPhone) + supportProdPhone.length(),
                        (v)->{
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+supportProdPhone));
                    mContext.startActivity(callIntent);
                    ((MainActivity)mContext).dismissGlobalDialog();
                }, dataBinding.txtDialogMessage.getText().toString().indexOf(supportTechPhone),dataBinding.txtDialogMessage.getText().toString().indexOf(supportTechPhone) + supportTechPhone.length(),
                        (v) -> {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+supportTechPhone));
                    mContext.startActivity(callIntent);
                    ((MainActivity)mContext).dismissGlobalDialog();
                });
                dataBinding.imgErrorIcon.setImageResource(R.drawable.ic_network_error);
                break;
            }
            case ErrorType.VersionError:
                dataBinding.setErrorTitle(mContext.getString(R.string.version_error_title));
                dataBinding.setErrorMessage(mContext.getString(R.string.version_error_body));
                dataBinding.imgErrorIcon.setImageResource(R.drawable.ic_error);
                break;
            case ErrorType.InsuraneError: {
                dataBinding.setErrorTitle(mContext.getString(R.string.network_error_title));
                // In debug mode the QA number is used; otherwise the production number is.
                String supportPhone = PrefsUtils.getinstance().isInDebugMode() ? mContext.getString(R.string.qa_support_phone) : mContext.getString(R.string.prod_support_phone);
                dataBinding.setErrorMessage(mContext.getString(R.string.network_error_body_format, supportPhone));
                dataBinding.executePendingBindings();

                // The link runs from the last occurrence of the number's first character to the
                // end of the text; a 50-character text with that character last at 40 links 40 to
                // 50.
                setSpannableText(dataBinding.txtDialogMessage, dataBinding.txtDialogMessage.getText().toString().lastIndexOf(supportPhone.charAt(0)),dataBinding.txtDialogMessage.length(), (v)->{
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+supportPhone));
                    mContext.startActivity(callIntent);
                    ((MainActivity)mContext).dismissGlobalDialog();
                });
                dataBinding.imgErrorIcon.setImageResource(R.drawable.ic_network_error);
                break;
            }
            case ErrorType.GeneralServerError: {
                String errorMsg = mContext.getString(R.string.bi_not_working_message);
                dataBinding.setErrorMessage(errorMsg);
                dataBinding.imgErrorIcon.setImageResource(R.drawable.ic_error);
                break;
            }
            case ErrorType.WrongInputDetails: {

                dataBinding.setErrorTitle(mContext.getString(R.string.general_error_title));
                String supportPhone = mContext.getString(R.string.insurance_support_phone);
                dataBinding.setErrorMessage(mContext.getString(R.string.network_error_body_format, supportPhone));
                dataBinding.executePendingBindings();

                setSpannableText(dataBinding.txtDialogMessage, dataBinding.txtDialogMessage.getText().toString().lastIndexOf(supportPhone.charAt(0)),dataBinding.txtDialogMessage.length(), (v)->{
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+supportPhone));
                    mContext.startActivity(callIntent);
                    ((MainActivity)mContext).dismissGlobalDialog();
            });
                dataBinding.imgErrorIcon.setImageResource(R.drawable.ic_error);
                break;
            }
            case ErrorType.ActivateInsuranceError: {

                String supportPhone = PrefsUtils.getinstance().isInDebugMode() ? mContext.getString(R.string.qa_support_phone) : mContext.getString(R.string.prod_support_phone);
                String errorMsg = mContext.getString(R.string.activate_ins_err_message, supportPhone);
                dataBinding.setErrorMessage(errorMsg);
                dataBinding.executePendingBindings();
                // This range is computed on errorMsg itself, not on the TextView's text, and is
                // then applied to txtDialogTitle.
                setSpannableText(dataBinding.txtDialogTitle, errorMsg.lastIndexOf(supportPhone.charAt(0)),errorMsg.length(), (v)->{
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+supportPhone));
                    mContext.startActivity(callIntent);
                    ((MainActivity)mContext).dismissGlobalDialog();
            });
                dataBinding.imgErrorIcon.setImageResource(R.drawable.ic_network_error);
                break;
            }
            default:
                break;
        }

        // The listener is attached after the per-type setup, so it is set for every type, the
        // default included.
        dataBinding.setListener(this);
        return dataBinding;
    }

    public void setSpannableText(TextView text, int startIndex ,int lastIndex, View.OnClickListener onClick){
        // The text is rebuilt as a plain string, which drops any earlier spans. A second call
        // would leave only its own link, so the two-link case uses setTwoSpannableTexts.
        SpannableString spannable1 = new SpannableString(text.getText().toString());
        spannable1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                // Each link is drawn underlined in the link_color resource.
                ds.setColor(text.getContext().getResources().getColor(R.color.link_color));
            }
        }, startIndex, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(spannable1);
        // A ClickableSpan receives taps only when the TextView uses a movement method such as
        // LinkMovementMethod.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Both spans go onto one SpannableString before setText, so both links survive, unlike two
     * separate calls to setSpannableText.
     */
    private void setTwoSpannableTexts(TextView text, int startIndex , int lastIndex, View.OnClickListener onClick1, int startIndex2, int lastIndex2, View.OnClickListener onClick2){
        SpannableString spannable1 = new SpannableString(text.getText().toString());
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick1.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(text.getContext().getResources().getColor(R.color.link_color));
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick2.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(text.getContext().getResources().getColor(R.color.link_color));
            }
        };
        spannable1.setSpan(clickableSpan1, startIndex, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable1.setSpan(clickableSpan2, startIndex2, lastIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(spannable1);
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * No executePendingBindings is called here, so the text appears on the next binding pass. The
     * title may be null, as the two-argument overload passes.
     */
    public DialogErrorMessageBinding createView(Context mContext, String errorTitle, String errorText)
    {
        this.mContext = mContext;
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_error_message, null, false);
        dataBinding.setListener(this);

        dataBinding.setErrorTitle(errorTitle);
        dataBinding.setErrorMessage(errorText);

        return dataBinding;
    }

    public DialogErrorMessageBinding createView(Context mContext, String errorText)
    {
        return createView(mContext, null, errorText);
    }

    /**
     * Must follow a createView call, because it writes to dataBinding. INVISIBLE hides the cancel
     * icon but keeps its layout space.
     */
    public void setErrorAction(String buttonText, boolean disableCancel, Runnable actionToDoWhenErrorIsClosed)
    {
        this.actionToDoWhenErrorIsClosed = actionToDoWhenErrorIsClosed;

        if(disableCancel)
            dataBinding.imgCancel.setVisibility(View.INVISIBLE);

        dataBinding.btnDialogDone.setText(buttonText);
    }

    @Override
    public void onClick(View v)
    {
        MainActivity mContext = (MainActivity) this.mContext;
        // Only cancel and done react. Cancel dismisses at once, done runs the stored action first,
        // and any other view does nothing.
        if (v.getId() == R.id.imgCancel)
        {
            mContext.dismissGlobalDialog();
        }
        if (v.getId() == R.id.btnDialogDone)
        {
            if(actionToDoWhenErrorIsClosed != null)
            {
                actionToDoWhenErrorIsClosed.run();
            }
            mContext.dismissGlobalDialog();
        }

    }
}
