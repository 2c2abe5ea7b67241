package com.AldaRen.CatFace.PhotoEditor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowSystemClock;

/**
 * Touches views the way a finger does and runs what the main thread was handed.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs every task posted to the main looper that is due now. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, for network callbacks that a background
     * thread posts there; fails after five seconds.
     */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** Moves the clock on (the menu's one-second tap debounce reads it) and runs what fell due. */
    public static void later(long ms) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
        idle();
    }

    /** Presses the view and lifts the finger on it, then runs what the tap posted. */
    public static void tap(View v) {
        press(v, MotionEvent.ACTION_DOWN);
        press(v, MotionEvent.ACTION_UP);
    }

    /** Sends one touch action at the view's top-left corner. */
    public static void press(View v, int action) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, 0f, 0f, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        idle();
    }
}
