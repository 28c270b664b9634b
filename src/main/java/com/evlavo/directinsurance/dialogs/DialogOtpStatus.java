/*
 * Drives a one-time-code status dialog. A Lottie view loops a loader while the code is checked,
 * then plays a one-shot success or error clip. When that clip ends, view animations slide the
 * status text upward and fade the Lottie view, and then the global dialog is dismissed with alpha
 * and the end callback runs. createView must be called before anything else, because every other
 * method reads dataBinding, and mContext is cast to MainActivity for cancelability and dismissal.
 * currStatus gates clicks: they are ignored while it is Waiting, and after GoodAnswer the success
 * action runs before the dialog is dismissed.
 */
package com.evlavo.directinsurance.dialogs;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import androidx.annotation.IntDef;
import androidx.annotation.RawRes;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.evlavo.directinsurance.App;
import com.evlavo.directinsurance.MainActivity;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.databinding.DialogOtpStatusBinding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DialogOtpStatus implements View.OnClickListener {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({OtpStatus.Waiting, OtpStatus.BadAnswer, OtpStatus.GoodAnswer})
    public @interface OtpStatus {
        int Waiting = 1;
        int BadAnswer = 2;
        int GoodAnswer = 3;
    }

    private String userName = "";
    private Context mContext;
    private DialogOtpStatusBinding dataBinding;
    /**
     * Only the BadAnswer and GoodAnswer branches of updateOtpStatus change this, and the Waiting
     * branch does not set it back, so it keeps the last result once one has arrived.
     */
    private int currStatus = OtpStatus.Waiting;
    private Runnable animationEndCallback;
    private Runnable successCallback;

    public void setUserNameForGreeting(String userName) {
        this.userName = userName;
    }

    public DialogOtpStatusBinding createView(Context c) {
        mContext=c;
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(c), R.layout.dialog_otp_status, null, false);
        dataBinding.setListener(this);
        return dataBinding;
    }

    public void setAnimationEndCallback(Runnable animationEndCallback) {
        this.animationEndCallback = animationEndCallback;
    }

    public void setSuccessAction(Runnable action){
        successCallback=action;
    }

    /**
     * Waiting hides the success text, loops the loader and blocks cancelling. Either result
     * records the status, shows the matching text, starts the result clip and allows cancelling. A
     * status outside the three skips the switch but still schedules finishCallback.
     */
    public void updateOtpStatus( @OtpStatus int status, Runnable finishCallback) {
        switch (status) {
            case OtpStatus.Waiting:
                dataBinding.txtOtpStatus.setVisibility(View.INVISIBLE);
                // An INFINITE repeat count makes Lottie loop the loader until another clip
                // replaces it.
                switchLottieAnim(R.raw.loader_anim, LottieDrawable.INFINITE);
                updateCancelable(false);
                break;
            case OtpStatus.BadAnswer:
            case OtpStatus.GoodAnswer:
                currStatus = status;

                if (status == OtpStatus.GoodAnswer) {
                    dataBinding.txtOtpStatus.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.txtOtpErrorStatus.setVisibility(View.VISIBLE);
                }
                updateOtpStatusText(status);
                updateCancelable(true);

                break;
        }
        if (finishCallback != null) {
            // The callback is queued on the root view for 200 ms later instead of running at once,
            // so it runs after the state changes above have been applied.
            dataBinding.getRoot().postDelayed(finishCallback,200);
        }
    }

    private void updateOtpStatusText(@OtpStatus int status) {
        switch (status) {
            case OtpStatus.GoodAnswer:
                dataBinding.setUserName(userName);
                // A repeat count of 0 plays the clip once, so its end event reaches the listener
                // in switchLottieAnim, which then starts animateSuccess.
                switchLottieAnim(R.raw.success_anim, 0);
                break;
            case OtpStatus.BadAnswer:
                dataBinding.txtOtpErrorStatus.setText(mContext.getString(R.string.otp_status_bad_code));
                switchLottieAnim(R.raw.error_anim, 0);
                break;
        }
    }

    private void animateError() {
        // The distance from the guide line to the error text is negated below, which moves the
        // text up onto the guide line; for example, text at 600 and a guide at 400 give y = 200
        // and a move of -200.
        float y=dataBinding.txtOtpErrorStatus.getY()-dataBinding.errorAnimGuideLine.getY();

        Animation animation = new TranslateAnimation(0, 0, 0, y * -1);
        animation.setDuration(1000);
        animation.setFillAfter(true);
        Animation on=new AlphaAnimation(0.0f,1f) ;
        on.setDuration(1000);
        on.setFillAfter(true);

        Animation off=new AlphaAnimation(1f,0.0f) ;
        off.setDuration(1000);
        off.setFillAfter(true);

        // Passing true makes each set share one interpolator. The same translate instance goes
        // into both sets and is also started alone on txtOtpErrorStatus, so all three views slide
        // together.
        AnimationSet animAndAlphSet = new AnimationSet(true);
        animAndAlphSet.addAnimation(animation);
        animAndAlphSet.addAnimation(on);
        animAndAlphSet.setFillAfter(true);

        AnimationSet animAndAlphOffSet = new AnimationSet(true);
        animAndAlphOffSet.addAnimation(animation);
        animAndAlphOffSet.addAnimation(off);
        animAndAlphOffSet.setFillAfter(true);


        // Only the fade-out set has a listener. Every part lasts 1000 ms, so its end marks the end
        // of the whole sequence, and that is when the Lottie view is hidden, the dialog is
        // dismissed and animationEndCallback runs.
        animAndAlphOffSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                dataBinding.txtOtpUserMessage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dataBinding.prgOtpWaiting.setVisibility(View.INVISIBLE);
                ((MainActivity) mContext).dismissGlobalDialogWithAlpha();

                if (animationEndCallback != null) {
                    animationEndCallback.run();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        dataBinding.txtOtpErrorStatus.startAnimation(animation);
        dataBinding.txtOtpUserMessage.startAnimation(animAndAlphSet);
        dataBinding.prgOtpWaiting.startAnimation(animAndAlphOffSet);
        // One fade-in instance is shared by all five edtImg views, so they fade in in step.
        dataBinding.edtImg1.startAnimation(on);
        dataBinding.edtImg2.startAnimation(on);
        dataBinding.edtImg3.startAnimation(on);
        dataBinding.edtImg4.startAnimation(on);
        dataBinding.edtImg5.startAnimation(on);
    }


    private void animateSuccess() {

        // Half of otp_message_top_margin is added to the distance; for example, text at 600, a
        // guide at 400 and a 40 px margin give y = 220, so the text moves up 220 px.
        float y=dataBinding.txtOtpStatus.getY()-dataBinding.successAnimGuideLine.getY()+ App.self().getResources().getDimension(R.dimen.otp_message_top_margin)/2;

        Animation animation = new TranslateAnimation(0, 0, 0, y * -1);
        animation.setDuration(1000);


        Animation on=new AlphaAnimation(0.0f,1f) ;
        on.setDuration(1000);

        animation.setFillAfter(true);
        AlphaAnimation off=new AlphaAnimation(1f,0.0f) ;
        off.setDuration(1000);

        animation.setFillAfter(true);
        AnimationSet animAndAlphSet = new AnimationSet(true);
        animAndAlphSet.addAnimation(animation);
        animAndAlphSet.addAnimation(off);

        animation.setFillAfter(true);

        // This set slides and fades out prgOtpWaiting, and its end runs the same dismissal and
        // callback as the error path.
        animAndAlphSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dataBinding.prgOtpWaiting.setVisibility(View.INVISIBLE);
                ((MainActivity) mContext).dismissGlobalDialogWithAlpha();

                if (animationEndCallback != null) {
                    animationEndCallback.run();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        dataBinding.txtOtpStatus.startAnimation(animation);
        dataBinding.prgOtpWaiting.startAnimation(animAndAlphSet);
    }

    /**
     * The clip on the shared prgOtpWaiting view is swapped, rewound to progress 0, given its
     * repeat count and played.
     */
    private void switchLottieAnim(@RawRes int animRes, int repeat) {

        LottieAnimationView lottieAnimationView = dataBinding.prgOtpWaiting;
        lottieAnimationView.setAnimation(animRes);
        lottieAnimationView.setProgress(0f);
        lottieAnimationView.setRepeatCount(repeat);
        lottieAnimationView.playAnimation();

        // Each call adds another listener and none are removed, so listeners from earlier calls
        // stay attached and also receive later end events, each acting only on the animRes it
        // captured.
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The loader repeats INFINITE times and never reaches its end, so only the
                // one-shot clips lead on to these follow-up animations.
                if (animRes == R.raw.success_anim) {
                    animateSuccess();
                }
                if (animRes == R.raw.error_anim) {
                    animateError();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    /**
     * Requires mContext to be a MainActivity, since the cast fails otherwise.
     */
    private void updateCancelable(boolean cancelable) {
        ((MainActivity) mContext).updateCancelable(cancelable);
    }

    /**
     * Clicks do nothing until a result has been shown. After a good answer the success action runs
     * before the dismissal, and after a bad answer the dialog is only dismissed.
     */
    @Override
    public void onClick(View v) {

        if(currStatus==OtpStatus.Waiting){
            return;
        }
        if(successCallback!=null && currStatus==OtpStatus.GoodAnswer){
            successCallback.run();
        }

        ((MainActivity) mContext).dismissGlobalDialog();
    }
}
