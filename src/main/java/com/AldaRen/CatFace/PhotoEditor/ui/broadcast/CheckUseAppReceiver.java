/*
 * Posts a come-back notification when the app has not been opened for at least three days.
 * onReceive stores the context and reads the last-open time from shared preferences.
 * compareDifference turns the gap into whole days; at three or more it picks a random title and
 * message from string arrays and calls pushNotification. pushNotification creates the tap-through
 * PendingIntent before buildNotification reads it, together with title and message, from fields,
 * so those fields must be filled in that order. Custom RemoteViews layouts supply both the
 * collapsed and the expanded view.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.broadcast;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.AldaRen.CatFace.PhotoEditor.R;
import com.AldaRen.CatFace.PhotoEditor.ui.activity.MenuActivity;

import java.util.Date;
import java.util.Random;

import mylibsutil.util.ExtraUtils;
import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;

public class CheckUseAppReceiver extends BroadcastReceiver {

    private static final String TAG = "CheckUseAppReceiver";
    private static final boolean DEV_MODE = false;

    private enum NotifyType {
        NOTIFY,
        LOCK_SCREEN
    }

    /**
     * Filled by pushNotification just before buildNotification reads it for setContentIntent; null
     * until the first push.
     */
    private PendingIntent pendingIntent;
    /**
     * title and message are set by compareDifference and then read by buildNotification and
     * getComplexNotificationView.
     */
    private String title;
    private String message;
    private Context mContext;

    @Override
    public void onReceive(final Context context, Intent intent) {
        this.mContext = context;

        showLog();

        long nowTime = System.currentTimeMillis();
        // When LAST_OPEN_APP has never been written the default is now, so the gap is zero days
        // and nothing is posted.
        long lastTime = SharePrefUtils.getLong("LAST_OPEN_APP", nowTime);
        Date now = new Date(nowTime);
        Date last = new Date(lastTime);

        compareDifference(last, now);
    }

    private void showLog() {
    }

    public CheckUseAppReceiver() {
    }

    /**
     * Picks uniformly from R.array.array_title; the array must be non-empty, because
     * Random.nextInt(0) throws IllegalArgumentException. The same holds for array_message below.
     */
    private String getRandomTitle() {
        Resources res = mContext.getResources();
        String[] titles = res.getStringArray(R.array.array_title);

        Random rand = new Random();
        int n = rand.nextInt(titles.length);
        return titles[n];
    }

    private String getRandomMessage() {
        Resources res = mContext.getResources();
        String[] messages = res.getStringArray(R.array.array_message);

        Random rand = new Random();
        int n = rand.nextInt(messages.length);
        return messages[n];
    }

    private void compareDifference(Date dateLast, Date now) {
        long diffInMillisec = now.getTime() - dateLast.getTime();
        // Integer division truncates: a gap of 71 hours gives 2 days and no notification, while 72
        // hours gives 3. A last-open time in the future gives a negative count, which also fails
        // the check.
        int days = (int) (diffInMillisec / getDayMillis());

        L.d(TAG, "NOTIFICATION DAYS: " + days);
        if (days >= 3) {
            StringBuilder sb = new StringBuilder();
            // Wraps the random title in heart characters on both sides.
            sb.append("\u2665\u2665 ");
            sb.append(getRandomTitle());
            sb.append(" \u2665\u2665");
            title = sb.toString();
            message = getRandomMessage();
            pushNotification();
        }
    }

    private long getDayMillis() {
        return AlarmManager.INTERVAL_DAY;
    }

    /**
     * nextInt(8999) yields 0..8998, so the request code falls in 1000..9998.
     */
    private int generateRandom() {
        Random rand = new Random();
        return rand.nextInt(8999) + 1000;
    }

    private void pushNotification() {
        Intent intent = new Intent(mContext, MenuActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        int randomRequestPendingIntent = generateRandom();
        // FLAG_UPDATE_CURRENT updates the extras of an existing PendingIntent that matches both
        // the intent and the request code instead of creating a new one.
        pendingIntent = PendingIntent.getActivities(mContext, randomRequestPendingIntent, new Intent[]{intent}, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = buildNotification().build();
        // The defaults bits are OR-ed in after build, so sound, vibration and lights are added on
        // top of whatever the builder set.
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;  //requires VIBRATE permission
        notification.defaults |= Notification.DEFAULT_LIGHTS;

        // Replaces the collapsed view with the lock-screen layout after building; the custom big
        // view set in buildNotification stays as the expanded view.
        notification.contentView = getComplexNotificationView(NotifyType.LOCK_SCREEN);


        NotificationManager mNotifyMgr = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // With a fixed id of 0, each new post replaces the previous notification with that id
        // rather than adding another.
        mNotifyMgr.notify(0, notification);

    }

    /**
     * Needs title, message and pendingIntent to be set already, since every setter copies the
     * field's value at this moment.
     */
    protected NotificationCompat.Builder buildNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext)
                .setSmallIcon(R.drawable.icon_192)
                .setContentTitle(title)
                .setContentText(message)
                .setTicker(message)
                .setColor(Color.parseColor("#EB6B56"))
                .setAutoCancel(true)
                .setShowWhen(true)
                .setContentIntent(pendingIntent);

        if (ExtraUtils.getCurrentSdkVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        }

        // From JELLY_BEAN on, the expanded view is the custom NOTIFY layout; older versions fall
        // back to a BigTextStyle with the same title and message.
        if (ExtraUtils.getCurrentSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN) {
            L.d(TAG, "JELLY_BEAN");
            builder = builder.setCustomBigContentView(getComplexNotificationView(NotifyType.NOTIFY));
        } else {
            L.d(TAG, "VERSION: " + Build.VERSION.SDK_INT);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.setBigContentTitle(title);
            bigTextStyle.bigText(message);

            // Set big text style.
            builder.setStyle(bigTextStyle);
        }
        return builder;
    }

    /**
     * NOTIFY fills the expanded layout and LOCK_SCREEN the collapsed one used by pushNotification;
     * both show the app icon plus the current title and message, each with its own text colour.
     */
    private RemoteViews getComplexNotificationView(NotifyType type) {
        RemoteViews remoteView;
        if (type == NotifyType.NOTIFY) {
            remoteView = new RemoteViews(mContext.getPackageName(), R.layout.layout_push_notify);
            remoteView.setImageViewResource(R.id.image_icon_notification, R.drawable.icon_192);
            remoteView.setTextViewText(R.id.text_title, title);
            remoteView.setTextColor(R.id.text_title, mContext.getResources().getColor(R.color.color_text_title));
            remoteView.setTextViewText(R.id.text_message, message);
            remoteView.setTextColor(R.id.text_message, mContext.getResources().getColor(R.color.color_text_message));
        } else {
            remoteView = new RemoteViews(mContext.getPackageName(), R.layout.layout_lock_screen_notification);
            remoteView.setImageViewResource(R.id.image_icon, R.drawable.icon_192);
            remoteView.setTextViewText(R.id.text_L_title, title);
            remoteView.setTextColor(R.id.text_L_title, mContext.getResources().getColor(R.color.color_text_L_title));
            remoteView.setTextViewText(R.id.text_L_message, message);
            remoteView.setTextColor(R.id.text_L_message, mContext.getResources().getColor(R.color.color_text_L_message));
        }
        return remoteView;
    }
}
