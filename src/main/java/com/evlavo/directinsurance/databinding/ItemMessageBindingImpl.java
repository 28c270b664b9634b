/*
 * Binds one message row's views to a Message and to click handlers. Each setter stores its value,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later reads and clears those
 * bits so only the affected views are updated. Six click adapters are built once in the
 * constructor with source ids 1 to 6, and all of them route into _internalCallbackOnClick, which
 * invokes the matching Function1 with the current message. The message drives the date, time and
 * title text, the expand button rotation, the title line limit, the read indicator and the two
 * message texts. Click listeners are attached only on the full-refresh pass.
 */
package com.evlavo.directinsurance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evlavo.directinsurance.BR;
import com.evlavo.directinsurance.R;

public class ItemMessageBindingImpl extends ItemMessageBinding implements com.evlavo.directinsurance.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views have an id but no binding expression; mapBindings puts them at slots 14 to
        // 16 of the 17-slot bindings array, and the private constructor casts them from there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dateTimeSpacer, 14);
        sViewsWithIds.put(R.id.invisibleUnExpendableTitle, 15);
        sViewsWithIds.put(R.id.bottomSpacer, 16);
    }
    // bit mask of bindings waiting to be rebound
    private long mDirtyFlags = -1L;
    /**
     * Each adapter is created once and carries its source id, which lets _internalCallbackOnClick
     * tell which view was tapped.
     */
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    public ItemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the number of view slots, and every index cast in the private constructor must
        // fall below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; none are observed, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[13]
            , (com.chauthai.swipereveallayout.SwipeRevealLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.VideoView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            );
        // The views have already been located by mapBindings, so their tags are cleared to null;
        // setRootTag then marks the root so the binding can be found from it later.
        this.deleteImage.setTag(null);
        this.expendBtn.setTag(null);
        this.imageMessage.setTag(null);
        this.itemParent.setTag(null);
        this.messageFullScreen.setTag(null);
        this.readLineIndicator.setTag(null);
        this.swipeRevealLayout.setTag(null);
        this.txtDate.setTag(null);
        this.txtMessage.setTag(null);
        this.txtMessageBottom.setTag(null);
        this.txtTime.setTag(null);
        this.txtTitle.setTag(null);
        this.videoMessage.setTag(null);
        this.videoMessagePlay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.evlavo.directinsurance.generated.callback.OnClickListener(this, 6);
        // Ids 1 to 6 match the switch cases in _internalCallbackOnClick. executeBindings assigns
        // them as 1 delete image, 2 item parent, 3 image, 4 video, 5 video play button and 6
        // full-screen view.
        mCallback4 = new com.evlavo.directinsurance.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.evlavo.directinsurance.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.evlavo.directinsurance.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.evlavo.directinsurance.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.evlavo.directinsurance.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so the first executeBindings pass both attaches the listeners
        // and fills the message views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is set only here and replaces any pending bits. It makes executeBindings
                // attach listeners and also satisfies the 0xa0 message mask.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x80 full-refresh bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id, so the caller can tell the variable does not belong to
        // this layout.
        boolean variableSet = true;
        if (BR.loading == variableId) {
            // This is an unboxing cast, so a null or non-Boolean value throws here.
            setLoading((boolean) variable);
        }
        else if (BR.isEmpty == variableId) {
            setIsEmpty((boolean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((kotlin.jvm.functions.Function1) variable);
        }
        else if (BR.imageViewClickListener == variableId) {
            setImageViewClickListener((kotlin.jvm.functions.Function1) variable);
        }
        else if (BR.fullScreenClickListener == variableId) {
            setFullScreenClickListener((kotlin.jvm.functions.Function1) variable);
        }
        else if (BR.message == variableId) {
            setMessage((com.evlavo.directinsurance.network.models.coremodels.Message) variable);
        }
        else if (BR.deleteListener == variableId) {
            setDeleteListener((kotlin.jvm.functions.Function1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: it sets no dirty bit, requests no rebind, and executeBindings never
     * reads it.
     */
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
    }

    public void setIsEmpty(boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
    }

    /**
     * Sets bit 0x4, which executeBindings has no branch for; the listener is read only when the
     * item parent is clicked (case 2).
     */
    public void setListener(@Nullable kotlin.jvm.functions.Function1 Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    /**
     * Sets bit 0x8; the listener is read at click time by cases 3, 4 and 5.
     */
    public void setImageViewClickListener(@Nullable kotlin.jvm.functions.Function1 ImageViewClickListener) {
        this.mImageViewClickListener = ImageViewClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.imageViewClickListener);
        super.requestRebind();
    }

    /**
     * Sets bit 0x10; the listener is read at click time by case 6.
     */
    public void setFullScreenClickListener(@Nullable kotlin.jvm.functions.Function1 FullScreenClickListener) {
        this.mFullScreenClickListener = FullScreenClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fullScreenClickListener);
        super.requestRebind();
    }

    /**
     * 0x20 is the only message bit, and with 0x80 it forms the 0xa0 mask that refreshes every
     * message-derived view. A null message is allowed: the views then get null text, rotation 0, a
     * one-line title, a visible read line and false for both message texts.
     */
    public void setMessage(@Nullable com.evlavo.directinsurance.network.models.coremodels.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    /**
     * Sets bit 0x40; the listener is read at click time by case 1.
     */
    public void setDeleteListener(@Nullable kotlin.jvm.functions.Function1 DeleteListener) {
        this.mDeleteListener = DeleteListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.deleteListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter running during the pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function1 listener = mListener;
        java.lang.String messageDate = null;
        com.evlavo.directinsurance.network.models.coremodels.Message message = mMessage;
        boolean isExpended = false;
        java.lang.String messageTitle = null;
        boolean messageHasRead = false;
        int messageExpendRotationDeg = 0;
        int messageTitleMaxLines = 0;
        kotlin.jvm.functions.Function1 imageViewClickListener = mImageViewClickListener;
        kotlin.jvm.functions.Function1 fullScreenClickListener = mFullScreenClickListener;
        java.lang.String messageTime = null;
        kotlin.jvm.functions.Function1 deleteListener = mDeleteListener;
        boolean isReadLineVisible = false;

        // 0xa0 means either the message changed (0x20) or a full refresh was requested (0x80).
        if ((dirtyFlags & 0xa0L) != 0) {



                // With a null message the defaults above stay: not opened, not read, and null
                // strings.
                if (message != null) {
                    // read from message
                    isExpended = message.getOpened();
                    messageTime = message.getTime();
                    messageDate = message.getDate();
                    messageHasRead = message.getHasRead();
                    messageTitle = message.getTitle();
                }
            // The extra bits 0x100 to 0x800 record which side of the ternaries was taken; nothing
            // below tests them.
            if((dirtyFlags & 0xa0L) != 0) {
                if(isExpended) {
                        dirtyFlags |= 0xa00L;
                }
                else {
                        dirtyFlags |= 0x500L;
                }
            }


                // read isExpended ? -90 : 0
                messageExpendRotationDeg = ((isExpended) ? (-90) : (0));
                // read isExpended ? Integer.MAX_VALUE : 1
                messageTitleMaxLines = ((isExpended) ? (java.lang.Integer.MAX_VALUE) : (1));
                // read !messageHasRead
                isReadLineVisible = !messageHasRead;
        }
        // Listeners never change after construction, so they are attached only on the full-refresh
        // pass.
        if ((dirtyFlags & 0x80L) != 0) {

            this.deleteImage.setOnClickListener(mCallback1);
            this.imageMessage.setOnClickListener(mCallback3);
            this.itemParent.setOnClickListener(mCallback2);
            this.messageFullScreen.setOnClickListener(mCallback6);
            this.videoMessage.setOnClickListener(mCallback4);
            this.videoMessagePlay.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // setRotation exists only from API 11, hence the build SDK check.
            if(getBuildSdkInt() >= 11) {
                this.expendBtn.setRotation((float) messageExpendRotationDeg);
            }
            // Example: an opened, read message gives rotation -90, an unlimited title, true for
            // both message texts and false for the read line. A closed, unread message gives
            // rotation 0, a one-line title, false for the texts and true for the read line.
            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.readLineIndicator, isReadLineVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDate, messageDate);
            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.txtMessage, isExpended);
            com.evlavo.directinsurance.DataBindingExt.visibleGone(this.txtMessageBottom, isExpended);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTime, messageTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, messageTitle);
            this.txtTitle.setMaxLines(messageTitleMaxLines);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies its listener and the message into locals before the null check, so the
        // field cannot be cleared between the check and the call. A null listener makes the click
        // do nothing, and the message passed on may be null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                kotlin.jvm.functions.Function1 deleteListener = mDeleteListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                com.evlavo.directinsurance.network.models.coremodels.Message message = mMessage;



                listenerJavaLangObjectNull = (deleteListener) != (null);
                if (listenerJavaLangObjectNull) {


                    deleteListener.invoke(message);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                kotlin.jvm.functions.Function1 listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                com.evlavo.directinsurance.network.models.coremodels.Message message = mMessage;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.invoke(message);
                }
                break;
            }
            // Cases 3, 4 and 5 share the image listener, so the image, the video and its play
            // button all report the same kind of click.
            case 3: {
                // localize variables for thread safety
                kotlin.jvm.functions.Function1 imageViewClickListener = mImageViewClickListener;
                com.evlavo.directinsurance.network.models.coremodels.Message message = mMessage;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (imageViewClickListener) != (null);
                if (listenerJavaLangObjectNull) {


                    imageViewClickListener.invoke(message);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                kotlin.jvm.functions.Function1 imageViewClickListener = mImageViewClickListener;
                com.evlavo.directinsurance.network.models.coremodels.Message message = mMessage;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (imageViewClickListener) != (null);
                if (listenerJavaLangObjectNull) {


                    imageViewClickListener.invoke(message);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                kotlin.jvm.functions.Function1 imageViewClickListener = mImageViewClickListener;
                com.evlavo.directinsurance.network.models.coremodels.Message message = mMessage;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (imageViewClickListener) != (null);
                if (listenerJavaLangObjectNull) {


                    imageViewClickListener.invoke(message);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                kotlin.jvm.functions.Function1 fullScreenClickListener = mFullScreenClickListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                com.evlavo.directinsurance.network.models.coremodels.Message message = mMessage;



                listenerJavaLangObjectNull = (fullScreenClickListener) != (null);
                if (listenerJavaLangObjectNull) {


                    fullScreenClickListener.invoke(message);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }
}
