/*
 * Animates a round start button between a stopped and a running state, using a pulsing ring, a
 * one-shot flame GIF that hands over to a looping rotating flame, and a fade-out on stop. Two
 * flags drive it: isAnimStarted is the target state and flips as soon as startStopAnim is called,
 * while isAnimRunning blocks further calls until the current transition ends. setAnimStarted jumps
 * straight to either state without the transition. An AnimCallback is notified at fixed points of
 * the sequence.
 */
package com.evlavo.directinsurance.customViews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evlavo.directinsurance.R;
import com.evlavo.directinsurance.databinding.StartButtonLayoutBinding;

public class StartButton extends ConstraintLayout {

    /**
     * isAnimStarted is the target state, flipped when a transition begins; isAnimRunning is true
     * from startStopAnim until the starting flame finishes or the gap reset completes.
     */
    private boolean isAnimStarted

            , isAnimRunning;

    private StartButtonLayoutBinding dataBinding;
    private AnimCallback animCallback;


    public StartButton(Context context) {
        super(context);
        init(context, null);
    }

    public StartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StartButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context ctx, AttributeSet attrs) {
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.start_button_layout, this, true);
        // Installs a no-op callback so animCallback is usable before a caller sets one.
        setAnimCallback(null);
    }


    public void setAnimCallback(AnimCallback callback) {
        // A null callback is replaced by an empty implementation, so the animation code can call
        // it without null checks.
        if (callback == null)
            callback = new AnimCallback() {
                @Override
                public void onInnerAnimStarted() {

                }

                @Override
                public void onStopAnimBegan() {

                }

                @Override
                public void onClearGapAnim() {

                }

                @Override
                public void onStartingFlameFinished() {

                }
            };

        animCallback = callback;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Clicks are attached to the inner image only, not to this layout.
        dataBinding.innerImg.setOnClickListener(l);

    }

    public void startStopAnim() {

        // Calls made during a running transition are dropped, not queued.
        if (isAnimRunning)
            return;

        // animation-playing check
        if (isAnimStarted) {
            //stop animation
            isAnimRunning = true;
            animCallback.onStopAnimBegan();
            startFadeOutFlame();
        } else {
            isAnimRunning = true;

            // start animation
            dataBinding.animContainer.setVisibility(VISIBLE);
            startGapAnim();
        }

        // Both branches leave the looping flame at alpha 0; on the start path it stays hidden
        // until rotateInfiniteFlame sets it back to 1.
        dataBinding.animContainer2.setAlpha(0);

        // Flipped at once, so isAnimStarted reports the target state while the transition is still
        // playing.
        isAnimStarted = !isAnimStarted;
    }

    private void startFadeOutFlame() {
        // After the 6000 ms fade, the gap ring is restored and both flame views lose their
        // animation and image. The one-shot container is then removed from layout.
        dataBinding.animContainer2.animate().alpha(0f).setDuration(6000).withEndAction(() -> {

            clearGapAnim();

            dataBinding.animContainer.clearAnimation();
            dataBinding.animContainer.setImageDrawable(null);
            dataBinding.animContainer2.clearAnimation();
            dataBinding.animContainer2.setImageDrawable(null);

            dataBinding.animContainer.setVisibility(GONE);

        }).start();
    }

    private void startGapAnim() {
        // The ring spins a full turn and fades over 1200 ms. When it ends, both GIFs start
        // loading: the one-shot into animContainer and the loop into animContainer2.
        dataBinding.gapRoundImg.animate().rotation(360).setDuration(1200).alpha(0.0f).withEndAction(() -> {
        loadStartingFlame();
        loadInfiniteFlame();
        }).start();
        // A scale-up to 1.9 is queued on the same view animator.
        dataBinding.gapRoundImg.animate().scaleY(1.9f).scaleX(1.9f).setDuration(2400);

        // The outer ring pulse starts 300 ms after the gap animation.
        postDelayed(this::startRoundAnim, 300);
    }

    /**
     * Snaps the ring to 0.85 scale, full alpha and no rotation, then grows it to 1 over 1200 ms.
     * The end of that growth clears isAnimRunning, which finishes a stop transition.
     */
    private void clearGapAnim() {
        animCallback.onClearGapAnim();
        dataBinding.gapRoundImg.clearAnimation();
        dataBinding.gapRoundImg.setScaleX(.85f);
        dataBinding.gapRoundImg.setScaleY(.85f);
        dataBinding.gapRoundImg.setAlpha(1f);
        dataBinding.gapRoundImg.setRotation(0);


        dataBinding.gapRoundImg.animate().scaleX(1).scaleY(1).alpha(1f).setDuration(1200).withEndAction(() -> isAnimRunning = false).start();

        clearRoundAnim();
    }

    private void startRoundAnim() {
        dataBinding.roundImgAnim.animate().scaleY(1.8f).scaleX(1.8f).alpha(0.0f).setDuration(1200).start();
    }

    private void clearRoundAnim() {
        dataBinding.roundImgAnim.clearAnimation();
        dataBinding.roundImgAnim.setScaleX(1);
        dataBinding.roundImgAnim.setScaleY(1);
        dataBinding.roundImgAnim.setAlpha(1f);
    }


    /**
     * Press effect: shrinks to 0.95 over 200 ms, fires onInnerAnimStarted, then grows back to 1
     * over 200 ms.
     */
    public void startInnerAnim() {
        dataBinding.innerImg.clearAnimation();
        dataBinding.innerImg.animate().scaleY(0.95f).scaleX(.95f).setDuration(200).withEndAction(() -> {
            animCallback.onInnerAnimStarted();
            dataBinding.innerImg.animate().scaleY(1).scaleX(1).setDuration(200).start();
        }).start();
    }


    private void loadStartingFlame() {
        Glide.with(getContext()).asGif().load(R.raw.flame).addListener(new RequestCallback() {
            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {

                // Plays once so that onAnimationEnd fires, which hands over to the looping flame.
                resource.setLoopCount(1);
                resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        super.onAnimationEnd(drawable);
                        // Ends the start transition: notify, make the loop flame visible and
                        // rotating, hide the one-shot container, and allow startStopAnim again.
                        animCallback.onStartingFlameFinished();
                        rotateInfiniteFlame();
                        isAnimRunning = false;
                    }
                });

                // Returning false lets Glide set the drawable on the target as usual.
                return false;
            }
        }).skipMemoryCache(true).into(dataBinding.animContainer);
    }

    private void loadInfiniteFlame() {
        Glide.with(getContext()).asGif().load(R.raw.flame_loop).addListener(new RequestCallback() {
            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {

                return super.onResourceReady(resource, model, target, dataSource, isFirstResource);
            }
        }).skipMemoryCache(true).into(dataBinding.animContainer2);
    }

    private void rotateInfiniteFlame() {
        dataBinding.animContainer2.setAlpha(1);
        dataBinding.animContainer2.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotation));
        // INVISIBLE keeps the one-shot container's space in the layout, unlike the GONE used when
        // stopping.
        dataBinding.animContainer.setVisibility(INVISIBLE);
    }

    public void setAnimStarted(boolean isStarted) {

        // Stored in the binding for the layout's own expressions.
        dataBinding.setIsStarted(isStarted);

        // Jumps to the final state without playing the transition; isAnimRunning is left
        // unchanged.
        if (isStarted) {
            loadInfiniteFlame();
            rotateInfiniteFlame();
        } else {
            {
                dataBinding.animContainer.clearAnimation();
                dataBinding.animContainer.setImageDrawable(null);
                dataBinding.animContainer2.clearAnimation();
                dataBinding.animContainer2.setImageDrawable(null);

                dataBinding.animContainer.setVisibility(GONE);

                dataBinding.gapRoundImg.clearAnimation();
                dataBinding.gapRoundImg.setScaleX(1f);
                dataBinding.gapRoundImg.setScaleY(1f);
            }
        }

        isAnimStarted = isStarted;
    }

    public boolean isAnimStarted() {
        return isAnimStarted;
    }

    /**
     * Static form taking the button as its first argument; delegates to the instance method.
     */
    public static void setAnimStarted(StartButton button, boolean isStarted) {
        button.setAnimStarted(isStarted);
    }

    /**
     * Base listener returning false from both methods, so Glide's normal handling of the target
     * continues; the subclasses above override only onResourceReady.
     */
    private static class RequestCallback implements RequestListener<GifDrawable> {

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    }

    public void showLoadingAnim(boolean enabled) {
        
        // Disabling only clears the ring's view animation; its scale and alpha are not reset.
        if (!enabled) {
            dataBinding.gapRoundImg.clearAnimation();
            return;
        }
        
        startInnerAnim();
        // Combines the press effect with a rotation loaded from the loading animation resource.
        dataBinding.gapRoundImg.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.loading_rotation_anim));
    }

    /**
     * Each method fires at one point of the sequence: the press effect midpoint, the start of a
     * stop, the gap reset and the end of the one-shot flame.
     */
    public interface AnimCallback {

        void onInnerAnimStarted();

        void onStopAnimBegan();

        void onClearGapAnim();

        void onStartingFlameFinished();

    }

}
