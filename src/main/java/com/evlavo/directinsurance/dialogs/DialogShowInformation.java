/*
 * Shows a title and body sheet that slides up while the global dialog fades in with alpha, and
 * slides back down while it fades out. createView must run before show or the setters, since they
 * all use the binding.
 */
package com.evlavo.directinsurance.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evlavo.directinsurance.MainActivity;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.databinding.DialogShowInformationBinding;
import com.evlavo.directinsurance.utils.DisplayUtilsKt;

public class DialogShowInformation implements View.OnClickListener {


    public DialogShowInformation() {
    }


    private DialogShowInformationBinding dataBinding;

    public DialogShowInformationBinding createView(Context context) {
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_show_information, null, false);
        dataBinding.setListener(this);
        return dataBinding;
    }


    /**
     * The frame starts 500 dp below its place and then moves up by the same amount over 250 ms,
     * ending at translation 0.
     */
    public void show(MainActivity mContext) {
        float y = DisplayUtilsKt.dipToPx(dataBinding.frameView, 500);
        dataBinding.frameView.setTranslationY(y);
        mContext.showGlobalDialogWithAlpha(dataBinding);

        dataBinding.frameView.animate().translationYBy(-1 * y).setDuration(250).start();
    }


    /**
     * The translation is reset to 0 first, so the slide always moves exactly 500 dp down from the
     * resting place.
     */
    private void dismiss(MainActivity mContext) {
        float y = DisplayUtilsKt.dipToPx(dataBinding.frameView, 500);
        dataBinding.frameView.setTranslationY(0);
        mContext.dismissGlobalDialogWithAlpha();
        dataBinding.frameView.animate().translationYBy(y).setDuration(250).start();
    }


    public DialogShowInformationBinding getDataBinding() {
        return dataBinding;
    }

    public void setTitle(String title) {
        dataBinding.txtDialogTitle.setText(title);
    }

    public void setBody(String body){
        dataBinding.txtDialogBody.setText(body);
    }

    /**
     * A tap on the sheet itself is ignored, and any other view closes it; the view's context must
     * be a MainActivity.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.frameView) {
            dismiss((MainActivity) v.getContext());
        }
    }
}
