/*
 * Draws a track with two draggable thumbs and maps them onto a range of long values. Both thumbs
 * are stored as fractions from 0 to 1; toValue turns a fraction into a value, and toScreenX turns
 * it into a pixel x, so the value range and the view width stay separate. On a touch, ACTION_DOWN
 * lets evalPressedThumb pick a thumb, and ACTION_MOVE or ACTION_UP has trackTouchEvent move it
 * while keeping the minCutTime gap. notifyListener then reports both values, the gap flag and the
 * thumb. onDraw reads the same fractions, so the position setters end with invalidate.
 */
package com.evdatix.yinjian.comm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * A bar with two thumbs that selects a range of [absoluteMin, absoluteMax] (milliseconds in the
 * cut screen). The thumbs never come closer than min_cut_time; the times of both thumbs are drawn
 * above them. The listener hears the range on release, and while dragging when
 * notifyWhileDragging is set.
 */
public class RangeSeekBar extends View {

    public enum Thumb {
        MIN, MAX
    }

    public interface OnRangeSeekBarChangeListener {
        /**
         * @param action    the MotionEvent action that moved the thumb (ACTION_MOVE or ACTION_UP)
         * @param isMinTime true when the range is held at min_cut_time
         */
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action,
                                         boolean isMinTime, Thumb pressedThumb);
    }

    private final long absoluteMinValue;
    private final long absoluteMaxValue;
    private double normalizedMin = 0d;
    private double normalizedMax = 1d;
    private long minCutTime = 0;
    private boolean notifyWhileDragging = false;
    private boolean atMinTime = false;
    private Thumb pressedThumb;
    private OnRangeSeekBarChangeListener listener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float lineHeight;
    private final float textSize;

    public RangeSeekBar(Context context, long absoluteMinValue, long absoluteMaxValue) {
        super(context);
        this.absoluteMinValue = absoluteMinValue;
        // Raising the max to at least the min keeps range() from going negative; equal bounds give
        // a range of 0, which toNormalized and minCutNormalized map to 0.
        this.absoluteMaxValue = Math.max(absoluteMinValue, absoluteMaxValue);
        thumbRadius = dp(10);
        lineHeight = dp(4);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics());
        setFocusable(true);
    }

    public void setSelectedMinValue(long value) {
        // A value past the max thumb stops at it, so normalizedMin never exceeds normalizedMax;
        // out-of-bounds values are first clamped by toNormalized.
        normalizedMin = Math.min(toNormalized(value), normalizedMax);
        invalidate();
    }

    public void setSelectedMaxValue(long value) {
        normalizedMax = Math.max(toNormalized(value), normalizedMin);
        invalidate();
    }

    public void setMin_cut_time(long minCutTime) {
        // Only trackTouchEvent reads this, so the current thumbs are not moved when it changes.
        this.minCutTime = minCutTime;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private long range() {
        return absoluteMaxValue - absoluteMinValue;
    }

    private double toNormalized(long value) {
        if (range() == 0) {
            return 0d;
        }
        // Example: bounds 0 to 10000 and value 2500 give 0.25; -100 clamps to 0 and 12000 clamps
        // to 1.
        return Math.min(1d, Math.max(0d, (double) (value - absoluteMinValue) / range()));
    }

    private long toValue(double normalized) {
        // Rounds to the nearest unit, so 0.3333 of a 10000 range gives 3333.
        return absoluteMinValue + Math.round(normalized * range());
    }

    private double minCutNormalized() {
        // The gap as a fraction of the range, capped at 1: a minCutTime of 3000 over a range of
        // 10000 gives 0.3.
        return range() == 0 ? 0d : Math.min(1d, (double) minCutTime / range());
    }

    private float padding() {
        // Inset of the track at each end, so a thumb centred on either end is drawn fully inside
        // the view.
        return thumbRadius + dp(4);
    }

    private float toScreenX(double normalized) {
        // Example: with a width of 300 px and a padding of 40, 0.5 maps to 40 + 0.5 * 220 = 150.
        return (float) (padding() + normalized * (getWidth() - 2 * padding()));
    }

    private double toNormalizedX(float x) {
        float width = getWidth() - 2 * padding();
        // Before layout, or when the view is narrower than both paddings, any touch maps to 0, so
        // there is no division by zero or by a negative width.
        if (width <= 0) {
            return 0d;
        }
        return Math.min(1d, Math.max(0d, (x - padding()) / width));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Falls back to 200 dp when the parent sets no width limit; AT_MOST and EXACTLY both take
        // the size offered.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) dp(200) : MeasureSpec.getSize(widthMeasureSpec);
        // The default height stacks the label band, a gap, the thumb diameter and a bottom gap;
        // only an exact height from the parent replaces it.
        int height = (int) (textSize + dp(8) + thumbRadius * 2 + dp(8));
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    private float trackY() {
        // The thumb centre lies one radius below the label band, which matches the height worked
        // out in onMeasure.
        return textSize + dp(8) + thumbRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = trackY();
        float minX = toScreenX(normalizedMin);
        float maxX = toScreenX(normalizedMax);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFD8D8D8);
        // The whole grey track is drawn first, and the blue selected part between the thumbs is
        // then painted over it.
        canvas.drawRect(padding(), y - lineHeight / 2, getWidth() - padding(), y + lineHeight / 2, paint);
        paint.setColor(0xFF3F7BF6);
        canvas.drawRect(minX, y - lineHeight / 2, maxX, y + lineHeight / 2, paint);

        drawThumb(canvas, minX, y, pressedThumb == Thumb.MIN);
        drawThumb(canvas, maxX, y, pressedThumb == Thumb.MAX);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF333333);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        String minText = formatTime(toValue(normalizedMin));
        String maxText = formatTime(toValue(normalizedMax));
        // Both labels are centred and use half the width of the wider text, so one spacing rule
        // keeps them apart.
        float half = Math.max(paint.measureText(minText), paint.measureText(maxText)) / 2;
        // The min label stays at least half a label from the left edge and leaves room for a full
        // label (3 * half) before the right edge.
        float minTextX = Math.max(half, Math.min(minX, getWidth() - 3 * half));
        // The max label sits at least one label width right of the min label's centre, but never
        // past the right edge. Example: width 300, half 20 and both thumbs at 150 put the min
        // label at 150 and the max label at 190.
        float maxTextX = Math.min(getWidth() - half, Math.max(maxX, minTextX + 2 * half));
        // The baseline y of textSize puts the labels in the band that trackY leaves above the
        // thumbs.
        canvas.drawText(minText, minTextX, textSize, paint);
        canvas.drawText(maxText, maxTextX, textSize, paint);
    }

    private void drawThumb(Canvas canvas, float x, float y, boolean pressed) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(pressed ? 0xFFE3ECFE : Color.WHITE);
        canvas.drawCircle(x, y, thumbRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(2));
        paint.setColor(0xFF3F7BF6);
        // The ring's radius is 1 dp smaller, so the 2 dp stroke, which is centred on the circle,
        // ends exactly at the fill's edge.
        canvas.drawCircle(x, y, thumbRadius - dp(1), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = evalPressedThumb(event.getX());
                if (pressedThumb == null) {
                    // Returning false on a miss means the rest of this gesture is not sent here,
                    // so the parent can handle it.
                    return false;
                }
                setPressed(true);
                if (getParent() != null) {
                    // Stops a scrolling parent from taking the drag over once a thumb is held.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    trackTouchEvent(event.getX());
                    // MOVE notifies only when notifyWhileDragging is set, while UP always
                    // notifies, so the listener always hears the final range.
                    if (notifyWhileDragging) {
                        notifyListener(MotionEvent.ACTION_MOVE);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pressedThumb != null) {
                    trackTouchEvent(event.getX());
                    notifyListener(MotionEvent.ACTION_UP);
                }
                // endDrag must come after notifyListener, because the listener is passed the
                // pressedThumb that endDrag clears.
                endDrag();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel ends the drag without notifying; the thumb stays where the last MOVE
                // put it.
                endDrag();
                return true;
            default:
                return true;
        }
    }

    private void endDrag() {
        pressedThumb = null;
        setPressed(false);
        invalidate();
    }

    /** The thumb under x (the nearer one when both are in reach), or null. */
    private Thumb evalPressedThumb(float x) {
        // A touch counts as hitting a thumb when it is within two radii of the thumb's centre.
        float reach = thumbRadius * 2;
        float minDistance = Math.abs(x - toScreenX(normalizedMin));
        float maxDistance = Math.abs(x - toScreenX(normalizedMax));
        boolean minIn = minDistance <= reach;
        boolean maxIn = maxDistance <= reach;
        if (minIn && maxIn) {
            // Thumbs on top of each other at the right end can only move left as MIN.
            if (minDistance == maxDistance) {
                return normalizedMax >= 1d ? Thumb.MIN : Thumb.MAX;
            }
            return minDistance < maxDistance ? Thumb.MIN : Thumb.MAX;
        }
        // When only one thumb is in reach, that thumb is taken; when neither is, the touch is a
        // miss.
        return minIn ? Thumb.MIN : maxIn ? Thumb.MAX : null;
    }

    private void trackTouchEvent(float x) {
        double wanted = toNormalizedX(x);
        if (pressedThumb == Thumb.MIN) {
            // Example: max 0.8 with a gap of 0.3 gives a limit of 0.5, so a touch at 0.7 leaves
            // the min at 0.5 and sets atMinTime.
            double limit = Math.max(0d, normalizedMax - minCutNormalized());
            normalizedMin = Math.min(wanted, limit);
            atMinTime = wanted >= limit;
        } else {
            // MAX mirrors this: it is held at min plus the gap, capped at 1, and atMinTime is set
            // when the touch asks for less.
            double limit = Math.min(1d, normalizedMin + minCutNormalized());
            normalizedMax = Math.max(wanted, limit);
            atMinTime = wanted <= limit;
        }
        invalidate();
    }

    private void notifyListener(int action) {
        if (listener != null) {
            // Values are worked out from the fractions only here, so the listener gets rounded
            // values, as the labels show.
            listener.onRangeSeekBarValuesChanged(this, toValue(normalizedMin), toValue(normalizedMax),
                    action, atMinTime, pressedThumb);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static String formatTime(long millis) {
        // Negative times show as 00:00, and minutes do not roll over into hours: 3725000 ms gives
        // 62:05.
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
