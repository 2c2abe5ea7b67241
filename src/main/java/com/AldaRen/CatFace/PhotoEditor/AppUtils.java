package com.AldaRen.CatFace.PhotoEditor;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.AldaRen.CatFace.PhotoEditor.ui.broadcast.CheckUseAppReceiver;

public class AppUtils {

    /**
     * Schedules CheckUseAppReceiver every intervalMs, the first time one interval from now. The
     * same PendingIntent is updated on each call, so repeated calls keep a single alarm.
     */
    public static void startTaskService(Context context, long intervalMs) {
        Intent intent = new Intent(context, CheckUseAppReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + intervalMs,
                intervalMs, pendingIntent);
    }
}
