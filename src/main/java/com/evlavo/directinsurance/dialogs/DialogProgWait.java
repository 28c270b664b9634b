/*
 * Inflates the dialog_prog_wait layout with no parent and returns its binding for the caller to
 * show; the stored context and binding are not read anywhere else in this class.
 */
package com.evlavo.directinsurance.dialogs;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.databinding.DialogProgWaitBinding;

public class DialogProgWait {
    private Context mContext;
    private DialogProgWaitBinding dataBinding;

    public DialogProgWait() {
    }

    public DialogProgWaitBinding createView(Context c) {
        mContext = c;
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(c), R.layout.dialog_prog_wait, null, false);
        return dataBinding;
    }
}
