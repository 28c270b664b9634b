/*
 * Builds a terms-approval dialog. createView inflates it and turns the occurrence of the
 * takanon_name string in the title into an underlined link that calls MainActivity.showTakanon.
 * The done button acts only once the checkbox is ticked, and then it runs the callback from
 * setPositiveBtn and closes the global dialog. setPositiveBtn needs createView to have run first.
 */
package com.evlavo.directinsurance.dialogs

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.evlavo.directinsurance.MainActivity
import com.evlavo.directinsurance.R
import com.evlavo.directinsurance.databinding.DialogTakanonApprovalBinding

class DialogTakanonApproval : View.OnClickListener {
    private var positiveListener: ((View) -> Unit)? = null
    lateinit var dataBinding: DialogTakanonApprovalBinding

    fun createView(context: Context): DialogTakanonApprovalBinding {

        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_takanon_approval, null, false)

        dataBinding.listener = this

        val takanonTxt = context.getString(R.string.takanon_name)
        val spannableText = dataBinding.txtDialogTitle.text
        // Takes the last occurrence of the name and starts the span one character earlier; for a
        // name at index 10 with length 5, the span covers indices 9 up to 15 (end exclusive).
        val startIndex = spannableText.lastIndexOf(takanonTxt) - 1
        val endIndex = spannableText.lastIndexOf(takanonTxt) + takanonTxt.length
        setSpannableText(dataBinding.txtDialogTitle, startIndex, endIndex) { v ->
            val viewContext = v.context
            if (viewContext is MainActivity) {
                viewContext.showTakanon()
            }
        }

        return dataBinding
    }

    fun setPositiveBtn(btnTxt: String, listener: ((View) -> Unit)?) {
        dataBinding.btnDialogDone.text = btnTxt
        this.positiveListener = listener
    }

    override fun onClick(view: View) {
        val activity = view.context as MainActivity
        when (view.id) {
            R.id.btnDialogDone -> {
                // If the box is unticked, the click is ignored and the dialog stays open.
                if (dataBinding.checkBox.isChecked) {
                    positiveListener?.let { it(view) }
                    activity.dismissGlobalDialog()
                }
            }
        }
    }

    private fun setSpannableText(textView: TextView, startIndex: Int, endIndex: Int, clickListener: View.OnClickListener) {
        val spanText = textView.text.toString()
        // Rebuilds the text as a SpannableString from the plain string, so any styling already on
        // the view is replaced.
        val ss = SpannableString(spanText)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                clickListener.onClick(v)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = textView.context.resources.getColor(R.color.link_color)
            }
        }
        ss.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = ss
        // Without LinkMovementMethod the TextView would not dispatch touches to the ClickableSpan.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
