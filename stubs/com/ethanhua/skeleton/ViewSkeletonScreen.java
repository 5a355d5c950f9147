/*
 * Working replacement for ethanhua Skeleton's ViewSkeletonScreen: show() takes the bound view out of
 * its parent and puts the skeleton layout in its place (same position and layout params), with a
 * shimmer band of the given colour sweeping over it at the given angle every `duration` ms; hide()
 * puts the view back.
 */
package com.ethanhua.skeleton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * This stub has no switch to turn the shimmer off, unlike the library's builder (shimmer(false)),
 * so every skeleton shown here shimmers.
 */
public class ViewSkeletonScreen implements SkeletonScreen {

    private final View actualView;
    private final int layoutResId;
    private final int duration;
    private final int shimmerColor;
    private final int angle;
    private ShimmerLayout skeletonView;

    private ViewSkeletonScreen(Builder builder) {
        actualView = builder.view;
        layoutResId = builder.layoutResId;
        duration = builder.duration;
        shimmerColor = builder.shimmerColor;
        angle = builder.angle;
    }

    @Override
    public void show() {
        ViewGroup parent = (ViewGroup) actualView.getParent();
        if (skeletonView != null || parent == null) {
            return;
        }
        Context context = actualView.getContext();
        skeletonView = new ShimmerLayout(context, shimmerColor, duration, angle);
        LayoutInflater.from(context).inflate(layoutResId, skeletonView, true);
        int index = parent.indexOfChild(actualView);
        ViewGroup.LayoutParams params = actualView.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(skeletonView, index, params);
    }

    @Override
    public void hide() {
        if (skeletonView == null) {
            return;
        }
        skeletonView.stop();
        ViewGroup parent = (ViewGroup) skeletonView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(skeletonView);
            ViewGroup.LayoutParams params = skeletonView.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(actualView, index, params);
        }
        skeletonView = null;
    }

    public static class Builder {
        private final View view;
        private int layoutResId;
        private int duration = 1000;
        private int shimmerColor;
        private int angle = 20;

        public Builder(View view) {
            this.view = view;
            // The default band colour here is this fixed translucent white, whereas the library's
            // builder reads its default from a colour resource.
            shimmerColor = 0x66FFFFFF;
        }

        /** The skeleton layout shown in place of the view. */
        public Builder load(int skeletonLayoutResID) {
            layoutResId = skeletonLayoutResID;
            return this;
        }

        /** Time of one shimmer sweep, in ms. */
        public Builder duration(int shimmerDuration) {
            duration = shimmerDuration;
            return this;
        }

        /** Colour resource of the shimmer band. */
        public Builder color(int shimmerColor) {
            this.shimmerColor = ContextCompat.getColor(view.getContext(), shimmerColor);
            return this;
        }

        /** Tilt of the shimmer band, in degrees (0 = upright). */
        public Builder angle(int shimmerAngle) {
            angle = shimmerAngle;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }

    /** Draws its children, then a soft band of the shimmer colour moving left to right. */
    private static class ShimmerLayout extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final ValueAnimator animator;
        private final int color;
        private final int angle;
        private float progress;

        ShimmerLayout(Context context, int color, int duration, int angle) {
            super(context);
            this.color = color;
            this.angle = angle;
            setWillNotDraw(false);
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(Math.max(duration, 1));
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(a -> {
                progress = (float) a.getAnimatedValue();
                invalidate();
            });
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            animator.start();
        }

        @Override
        protected void onDetachedFromWindow() {
            stop();
            super.onDetachedFromWindow();
        }

        void stop() {
            animator.cancel();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            int width = getWidth();
            int height = getHeight();
            if (width == 0 || height == 0) {
                return;
            }
            float band = width / 3f;
            float x = -band + progress * (width + 2 * band);
            paint.setShader(new LinearGradient(x - band / 2, 0, x + band / 2, 0,
                    new int[]{Color.TRANSPARENT, color, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP));
            int save = canvas.save();
            canvas.rotate(angle, width / 2f, height / 2f);
            float reach = width + height;
            canvas.drawRect(-reach, -reach, width + reach, height + reach, paint);
            canvas.restoreToCount(save);
        }
    }
}
