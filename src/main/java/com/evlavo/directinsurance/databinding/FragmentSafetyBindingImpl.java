/*
 * Keeps the safety screen's views in step with eleven bound values: four counter strings, a grade,
 * a car name, a month name, a click listener and three booleans. Each setter stores its value,
 * sets one bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose mask matches. gotSafety sets the
 * alpha of the counter views and, together with isLoading, decides the visibility input for the
 * status views. invalidateAll sets the full-rebind bit 0x800, which every mask contains, so the
 * first pass after construction writes every bound view.
 */
package com.evlavo.directinsurance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evlavo.directinsurance.DataBindingExt;
import com.evlavo.directinsurance.BR;
import com.evlavo.directinsurance.R;

/**
 * Inherited public view fields are filled through the super constructor, while updated views that
 * the parent type does not expose are held here as mboundView fields.
 */
public class FragmentSafetyBindingImpl extends FragmentSafetyBinding  {

    /**
     * Always null, so mapBindings gets no included-layout information.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots of the array that mapBindings fills; for example
     * R.id.actionBar goes to slot 24, which the private constructor casts to CustomTopBar, and
     * R.id.imgChangeDate goes to slot 27, the last of 28 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.centerGuideline, 23);
        sViewsWithIds.put(R.id.actionBar, 24);
        sViewsWithIds.put(R.id.vehiclesSpinnerBtnBg, 25);
        sViewsWithIds.put(R.id.imgSafetyHolder, 26);
        sViewsWithIds.put(R.id.imgChangeDate, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each mboundView name carries its slot in the bindings array, so mboundView11 is
     * bindings[11].
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.ImageView mboundView21;
    /**
     * executeBindings passes isLoading for this view and for mboundView21, and passes the negation
     * of isLoading for mboundView7.
     */
    @NonNull
    private final com.airbnb.lottie.LottieAnimationView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * mapBindings walks root and fills a 28-slot array (slots 0 to 27), which the private
     * constructor then unpacks.
     */
    public FragmentSafetyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because no bound value is an observable watched through
     * onFieldChange. The views are handed over in the parent's parameter order, so each slot must
     * hold the view type it is cast to, or a ClassCastException follows.
     */
    private FragmentSafetyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evlavo.directinsurance.customViews.CustomTopBar) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[25]
            );
        // Once mapBindings has located the views, their tags are reset to null.
        this.imgAccelerations.setTag(null);
        this.imgBreaks.setTag(null);
        this.imgDateSelectedBkg.setTag(null);
        this.imgSpeedLimit.setTag(null);
        this.imgTurns.setTag(null);
        this.imgsafetyGrade.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (com.airbnb.lottie.LottieAnimationView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.txtAccelerations.setTag(null);
        this.txtBreaks.setTag(null);
        this.txtDateSelected.setTag(null);
        this.txtGrade.setTag(null);
        this.txtSpeedLimit.setTag(null);
        this.txtTurns.setTag(null);
        this.vehiclesSpinnerBtn.setTag(null);
        // setRootTag links this binding to root, and invalidateAll must follow so that the first
        // bind writes every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns the full-rebind bit 0x800 instead of OR-ing it in, because every mask in
     * executeBindings contains that bit and any other pending bits add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Stays true from a setter or invalidateAll call until the next executeBindings clears the
     * bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a bound value by its BR id and returns false for an id this layout does not use. A
     * value of the wrong type throws ClassCastException, and a null for gotSafety, isLoading or
     * currMonth throws NullPointerException when it is unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.gotSafety == variableId) {
            setGotSafety((boolean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((boolean) variable);
        }
        else if (BR.Accelerations == variableId) {
            setAccelerations((java.lang.String) variable);
        }
        else if (BR.userCarName == variableId) {
            setUserCarName((java.lang.String) variable);
        }
        else if (BR.Turns == variableId) {
            setTurns((java.lang.String) variable);
        }
        else if (BR.Brakes == variableId) {
            setBrakes((java.lang.String) variable);
        }
        else if (BR.grade == variableId) {
            setGrade((java.lang.String) variable);
        }
        else if (BR.currMonth == variableId) {
            setCurrMonth((boolean) variable);
        }
        else if (BR.ExceededSpeedLimits == variableId) {
            setExceededSpeedLimits((java.lang.String) variable);
        }
        else if (BR.monthName == variableId) {
            setMonthName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, set its bit under the lock, notify
     * observers of the property, then request a rebind. gotSafety uses bit 0x1, and the other
     * setters use the bits in the flag mapping.
     */
    @Override
    public void setGotSafety(boolean GotSafety) {
        this.mGotSafety = GotSafety;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gotSafety);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }
    @Override
    public void setAccelerations(@Nullable java.lang.String Accelerations) {
        this.mAccelerations = Accelerations;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.Accelerations);
        super.requestRebind();
    }
    @Override
    public void setUserCarName(@Nullable java.lang.String UserCarName) {
        this.mUserCarName = UserCarName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.userCarName);
        super.requestRebind();
    }
    @Override
    public void setTurns(@Nullable java.lang.String Turns) {
        this.mTurns = Turns;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.Turns);
        super.requestRebind();
    }
    @Override
    public void setBrakes(@Nullable java.lang.String Brakes) {
        this.mBrakes = Brakes;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.Brakes);
        super.requestRebind();
    }
    @Override
    public void setGrade(@Nullable java.lang.String Grade) {
        this.mGrade = Grade;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.grade);
        super.requestRebind();
    }
    @Override
    public void setCurrMonth(boolean CurrMonth) {
        this.mCurrMonth = CurrMonth;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.currMonth);
        super.requestRebind();
    }
    @Override
    public void setExceededSpeedLimits(@Nullable java.lang.String ExceededSpeedLimits) {
        this.mExceededSpeedLimits = ExceededSpeedLimits;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.ExceededSpeedLimits);
        super.requestRebind();
    }
    @Override
    public void setMonthName(@Nullable java.lang.String MonthName) {
        this.mMonthName = MonthName;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.monthName);
        super.requestRebind();
    }

    /**
     * Returns false for every change, because no observable object is registered and the local
     * field count is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits in one locked step, so a setter that runs during this pass
        // sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads every field into a local once, so all views in this pass see the same snapshot.
        boolean gotSafety = mGotSafety;
        android.view.View.OnClickListener listener = mListener;
        boolean isLoading = mIsLoading;
        java.lang.String accelerations = mAccelerations;
        java.lang.String userCarName = mUserCarName;
        java.lang.String turns = mTurns;
        java.lang.String brakes = mBrakes;
        java.lang.String grade = mGrade;
        boolean currMonth = mCurrMonth;
        java.lang.String exceededSpeedLimits = mExceededSpeedLimits;
        java.lang.String monthName = mMonthName;

        // These defaults stand when a block below is skipped; in that case the views that would
        // read them are not written either.
        float safetyAlpha = 0;
        boolean notGotSafety = false;
        boolean notIsLoading = false;
        boolean mboundView5Visible = false;

        // Runs when gotSafety, isLoading or a full rebind is pending. For example,
        // setGotSafety(false) leaves 0x1, so alpha becomes 0.35f, notGotSafety becomes true and
        // bit 0x8000 is added.
        if ((dirtyFlags & 0x805L) != 0) {
                // Bits 0x2000 and 0x1000 record which branch of gotSafety was taken.
                if ((dirtyFlags & 0x801L) != 0) {
                    if(gotSafety) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }

                    // read gotSafety ? 1.0f : 0.35f
                    safetyAlpha = ((gotSafety) ? (1.0f) : (0.35f));
                }

                // read !gotSafety
                notGotSafety = ((!gotSafety));
                // Adds 0x8000 when gotSafety is false, which makes the next step compute
                // !isLoading even when only gotSafety changed.
                if ((dirtyFlags & 0x805L) != 0) {
                    if(notGotSafety) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
        }
        // Computed when isLoading changed or gotSafety is false. When gotSafety is true,
        // notIsLoading stays false, but the ternary below ignores it in that case.
        if ((dirtyFlags & 0x8000L) != 0 || (dirtyFlags & 0x804L) != 0) {
                // read !isLoading
                notIsLoading = ((!isLoading));
        }
        // True only when both gotSafety and isLoading are false; for example, gotSafety=false with
        // isLoading=true gives false.
        if ((dirtyFlags & 0x805L) != 0) {
                // read !gotSafety ? !isLoading : false
                mboundView5Visible = ((notGotSafety) ? (notIsLoading) : (false));
        }

        // Applies alpha 1.0f when gotSafety is true and 0.35f otherwise to twelve icons and texts,
        // while imgsafetyGrade gets gotSafety itself through visibleGone.
        if ((dirtyFlags & 0x801L) != 0) {
                // alpha is only applied from API 11
                if(getBuildSdkInt() >= 11) {
                    this.imgAccelerations.setAlpha(safetyAlpha);
                    this.imgBreaks.setAlpha(safetyAlpha);
                    this.imgSpeedLimit.setAlpha(safetyAlpha);
                    this.imgTurns.setAlpha(safetyAlpha);
                    this.mboundView11.setAlpha(safetyAlpha);
                    this.mboundView14.setAlpha(safetyAlpha);
                    this.mboundView17.setAlpha(safetyAlpha);
                    this.mboundView20.setAlpha(safetyAlpha);
                    this.txtAccelerations.setAlpha(safetyAlpha);
                    this.txtBreaks.setAlpha(safetyAlpha);
                    this.txtSpeedLimit.setAlpha(safetyAlpha);
                    this.txtTurns.setAlpha(safetyAlpha);
                }

                DataBindingExt.visibleGone(this.imgsafetyGrade, gotSafety);
        }
        // Only imgDateSelectedBkg receives the listener, and a null listener is passed on as is.
        if ((dirtyFlags & 0x802L) != 0) {
                this.imgDateSelectedBkg.setOnClickListener(listener);
        }
        // One grade value feeds both the grade image and the text of txtGrade, so the two always
        // change in the same pass.
        if ((dirtyFlags & 0x880L) != 0) {
                DataBindingExt.gradeToDrawWithAnim(this.imgsafetyGrade, grade);
                TextViewBindingAdapter.setText(this.txtGrade, grade);
        }
        // The loading views get isLoading and the grade views get its negation, so one group is
        // passed true while the other is passed false.
        if ((dirtyFlags & 0x804L) != 0) {
                DataBindingExt.visibleGone(this.mboundView21, isLoading);
                DataBindingExt.visibleGone(this.mboundView22, isLoading);
                DataBindingExt.visibleGone(this.mboundView7, notIsLoading);
                DataBindingExt.visibleGone(this.txtGrade, notIsLoading);
        }
        // mboundView4 depends on currMonth alone.
        if ((dirtyFlags & 0x900L) != 0) {
                DataBindingExt.visibleGone(this.mboundView4, currMonth);
        }
        if ((dirtyFlags & 0x805L) != 0) {
                DataBindingExt.visibleGone(this.mboundView5, mboundView5Visible);
        }
        // Each text view below is refreshed only when its own value changed or on a full rebind;
        // for example, 0x808 is the accelerations bit 0x8 plus the full-rebind bit.
        if ((dirtyFlags & 0x808L) != 0) {
                TextViewBindingAdapter.setText(this.txtAccelerations, accelerations);
        }
        if ((dirtyFlags & 0x840L) != 0) {
                TextViewBindingAdapter.setText(this.txtBreaks, brakes);
        }
        // 0xc00 is monthName's bit 0x400 plus 0x800, and the month name is written to
        // txtDateSelected.
        if ((dirtyFlags & 0xc00L) != 0) {
                TextViewBindingAdapter.setText(this.txtDateSelected, monthName);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
                TextViewBindingAdapter.setText(this.txtSpeedLimit, exceededSpeedLimits);
        }
        if ((dirtyFlags & 0x820L) != 0) {
                TextViewBindingAdapter.setText(this.txtTurns, turns);
        }
        // The car name is written to vehiclesSpinnerBtn.
        if ((dirtyFlags & 0x810L) != 0) {
                TextViewBindingAdapter.setText(this.vehiclesSpinnerBtn, userCarName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gotSafety
        flag 1 (0x2L): listener
        flag 2 (0x4L): isLoading
        flag 3 (0x8L): accelerations
        flag 4 (0x10L): userCarName
        flag 5 (0x20L): turns
        flag 6 (0x40L): brakes
        flag 7 (0x80L): grade
        flag 8 (0x100L): currMonth
        flag 9 (0x200L): exceededSpeedLimits
        flag 10 (0x400L): monthName
        flag 11 (0x800L): null
        flag 12 (0x1000L): gotSafety == false
        flag 13 (0x2000L): gotSafety == true
        flag 14 (0x4000L): !gotSafety == false
        flag 15 (0x8000L): !gotSafety == true
    flag mapping end*/
}
