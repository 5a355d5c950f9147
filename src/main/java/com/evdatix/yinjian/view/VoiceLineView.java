/*
 * Draws a sine wave as one stroked path, rebuilt on every onDraw from the current volume and
 * phase. setVolume is the only input, and each call triggers a redraw.
 */
package com.evdatix.yinjian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evdatix.yinjian.R;

/**
 * A wave line across the view whose amplitude follows the last volume set (0 to 100); each new
 * volume also moves the wave along, so the line moves while sound comes in.
 */
public class VoiceLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int volume = 0;
    private float phase = 0;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public void setVolume(int volume) {
        // Clamped, so 150 gives 100 and -5 gives 0.
        this.volume = Math.max(0, Math.min(100, volume));
        // The phase grows by 0.6 rad per call, so the wave stands still when no volume arrives.
        phase += 0.6f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float middle = getHeight() / 2f;
        // Keeps the stroke inside the view: at height 200 with a 4 px stroke, volume 50 gives (100
        // - 4) * 0.5 = 48.
        float amplitude = (getHeight() / 2f - paint.getStrokeWidth()) * volume / 100f;
        path.reset();
        path.moveTo(0, middle);
        for (int x = 1; x <= width; x += 2) {
            // Three full periods fit the width, with a point every 2 px.
            double angle = 2 * Math.PI * 3 * x / Math.max(1, width) + phase;
            path.lineTo(x, (float) (middle + amplitude * Math.sin(angle)));
        }
        canvas.drawPath(path, paint);
    }
}
