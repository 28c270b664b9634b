/*
 * Builds a confirmation dialog whose buttons run caller-supplied callbacks. createView inflates
 * the layout and binds the title and message, the setters then label the buttons and store the
 * callbacks, and onClick runs the matching callback before closing the activity's global dialog.
 * createView must be called before either setter, since both write to the lateinit binding.
 */
package com.evlavo.directinsurance.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.evlavo.directinsurance.MainActivity
import com.evlavo.directinsurance.R
import com.evlavo.directinsurance.databinding.DialogMessageDeleteApprovalBinding

class DialogMessageDeleteApproval : View.OnClickListener {
    private var negativeListener: ((View) -> Unit)? = null
    private var positiveListener: ((View) -> Unit)? = null
    lateinit var dataBinding: DialogMessageDeleteApprovalBinding

    fun createView(
        context: Context, title: String?, message: String?
    ): DialogMessageDeleteApprovalBinding {

        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_message_delete_approval, null, false
        )

        dataBinding.listener = this

        dataBinding.errorTitle = title
        dataBinding.errorMessage = message

        return dataBinding
    }

    fun createView(context: Context, errorMessage: String?): DialogMessageDeleteApprovalBinding {
        // The title is passed as null, so only the message is bound.
        return this.createView(context, null, errorMessage)
    }

    fun setPositiveBtn(btnTxt: String, listener: ((View) -> Unit)?) {
        dataBinding.btnDialogDone.text = btnTxt
        this.positiveListener = listener
    }

    /**
     * Works like setPositiveBtn but labels the cancel button and stores the callback run on
     * cancel.
     */
    fun setNegativeListener(btnTxt: String, listener: ((View) -> Unit)?) {
        dataBinding.btnDialogCancel.text = btnTxt
        this.negativeListener = listener
    }

    override fun onClick(view: View) {
        val activity = view.context as MainActivity
        when (view.id) {
            // The close icon and the background dismiss without running either callback.
            R.id.imgCancel, R.id.parentView -> {
                activity.dismissGlobalDialog()
            }
            R.id.btnDialogCancel -> {
                // The callback runs before dismissal, and a null callback just closes the dialog.
                negativeListener?.let { it(view) }
                activity.dismissGlobalDialog()
            }
            R.id.btnDialogDone -> {
                positiveListener?.let { it(view) }
                activity.dismissGlobalDialog()
            }
        }
    }
}
