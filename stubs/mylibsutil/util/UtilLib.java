// Stand-in for the maker's utility library: network check, main-thread posting, random index,
// touch feedback with a custom click, and store pages.
package mylibsutil.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnCustomClickListener;

public class UtilLib {
    private static UtilLib instance;
    private final Random random = new Random();

    public static UtilLib getInstance() {
        if (instance == null) {
            instance = new UtilLib();
        }
        return instance;
    }

    public boolean haveNetworkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Runs handler.doWork() on the main thread after delayMs.
     */
    public void runOnUiMessageDelay(final IHandler handler, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.doWork();
            }
        }, delayMs);
    }

    public void handlerDoWork(IHandler handler) {
        runOnUiMessageDelay(handler, 0L);
    }

    /**
     * A value from min (included) to max (excluded).
     */
    public int getRandomIndex(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public void setOnCustomTouchViewScaleNotOther(View view, OnCustomClickListener listener) {
        setTouch(view, listener, true);
    }

    public void setOnCustomTouchViewAlphaNotOther(View view, OnCustomClickListener listener) {
        setTouch(view, listener, false);
    }

    public void setOnCustomTouchViewScale(View view, OnCustomClickListener listener) {
        setTouch(view, listener, true);
    }

    /**
     * Down shrinks (scale 0.9) or dims (alpha 0.5) the view; up or cancel restores it, and an up
     * inside the view's bounds calls OnCustomClick.
     */
    private void setTouch(View view, final OnCustomClickListener listener, final boolean scale) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        feedback(v, scale, true);
                        break;
                    case MotionEvent.ACTION_UP:
                        feedback(v, scale, false);
                        float x = event.getX();
                        float y = event.getY();
                        if (x >= 0 && x <= v.getWidth() && y >= 0 && y <= v.getHeight()
                                && listener != null) {
                            listener.OnCustomClick(v, event);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        feedback(v, scale, false);
                        break;
                }
                return true;
            }
        });
    }

    private void feedback(View v, boolean scale, boolean pressed) {
        if (scale) {
            v.setScaleX(pressed ? 0.9f : 1f);
            v.setScaleY(pressed ? 0.9f : 1f);
        } else {
            v.setAlpha(pressed ? 0.5f : 1f);
        }
    }

    public void showDetailApp(Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName)));
    }

    public void nextMyListAppOnGooglePlay(Activity activity, String publisher) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://search?q=pub:" + Uri.encode(publisher))));
    }
}
