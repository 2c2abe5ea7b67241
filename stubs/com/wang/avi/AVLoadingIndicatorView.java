// Stand-in for a loading indicator view library: draws a row of solid bars as a placeholder.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private static final int BARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String indicator;
    // Raises the alpha a fifth every 60 ms, a fade of about 300 ms.
    private final Runnable fadeStep = new Runnable() {
        @Override
        public void run() {
            setAlpha(Math.min(1f, getAlpha() + 0.2f));
            if (getAlpha() < 1f) {
                postDelayed(this, 60L);
            }
        }
    };

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(0xFFE07A2E);
    }

    /**
     * The name of the animation to show; the placeholder draws the same bars for every name.
     */
    public void setIndicator(String indicator) {
        this.indicator = indicator;
        invalidate();
    }

    /**
     * Makes the view visible with a short fade in.
     */
    public void smoothToShow() {
        setAlpha(0f);
        setVisibility(VISIBLE);
        post(fadeStep);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = getWidth() / (float) (BARS * 2 - 1);
        for (int i = 0; i < BARS; i++) {
            float left = i * 2 * slot;
            canvas.drawRect(left, 0, left + slot, getHeight(), paint);
        }
    }
}
