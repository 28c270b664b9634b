/*
 * Shows a sliding title and body sheet like the general information dialog. When it opens, it
 * remembers a SplashFragment if that is the first child of the host fragment, and after a close
 * tap it starts the login process on that fragment. createView must run before show.
 */
package com.evlavo.directinsurance.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.evlavo.directinsurance.MainActivity;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.databinding.DialogShowTakanonInformationBinding;
import com.evlavo.directinsurance.fragments.SplashFragment;
import com.evlavo.directinsurance.utils.DisplayUtilsKt;

public class DialogShowTakanonInformation implements View.OnClickListener {
    private DialogShowTakanonInformationBinding dataBinding;
    private SplashFragment splashFragment = null;


    public DialogShowTakanonInformation() {
    }

    public DialogShowTakanonInformationBinding createView(Context context) {
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_show_takanon_information, null, false);
        dataBinding.setListener(this);
        return dataBinding;
    }

    /**
     * This assumes the host fragment has at least one child fragment, since get(0) on an empty
     * list throws. When the host fragment is missing or its first child is some other fragment,
     * splashFragment keeps its earlier value.
     */
    public void show(MainActivity mContext) {
        Fragment f = mContext.getSupportFragmentManager().findFragmentById(R.id.hostFragment);
        if (f != null) {
            if( f.getChildFragmentManager().getFragments().get(0)  instanceof SplashFragment)
                splashFragment = (SplashFragment) f.getChildFragmentManager().getFragments().get(0);
        }

        // The frame starts 500 dp down and slides up to translation 0 in 250 ms.
        float y = DisplayUtilsKt.dipToPx(dataBinding.frameView, 500);
        dataBinding.frameView.setTranslationY(y);
        mContext.showGlobalDialogWithAlpha(dataBinding);

        dataBinding.frameView.animate().translationYBy(-1 * y).setDuration(250).start();
    }

    /**
     * The translation is reset to 0 so the slide always moves exactly 500 dp down from the resting
     * place.
     */
    private void dismiss(MainActivity mContext) {
        float y = DisplayUtilsKt.dipToPx(dataBinding.frameView, 500);
        dataBinding.frameView.setTranslationY(0);
        mContext.dismissGlobalDialogWithAlpha();
        dataBinding.frameView.animate().translationYBy(y).setDuration(250).start();
    }

    public DialogShowTakanonInformationBinding getDataBinding() {
        return dataBinding;
    }

    public void setTitle(String title) {
        dataBinding.txtDialogTitle.setText(title);
    }

    public void setBody(String body){
        dataBinding.txtDialogBody.setText(body);
    }

    /**
     * A close tap slides the sheet down first and then starts login on the remembered splash
     * fragment, if one was found.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.frameView) {
            dismiss((MainActivity) v.getContext());
            if (splashFragment != null)
                splashFragment.startLoginProcess();
        }
    }
}
