/*
 * Robolectric tests of the inactivity reminder. Opening LoadingActivity must schedule an alarm
 * repeating every day that targets CheckUseAppReceiver. fireAlarmAfter then backdates the
 * LAST_OPEN_APP preference and hands the alarm's saved intent straight to onReceive. It returns
 * notification 0. Three days away must post a reminder whose title, text, layouts and tap target
 * are checked, while one second less must post nothing.
 */
package com.AldaRen.CatFace.PhotoEditor.ui.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;


import com.AldaRen.CatFace.PhotoEditor.R;
import com.AldaRen.CatFace.PhotoEditor.ui.activity.LoadingActivity;
import com.AldaRen.CatFace.PhotoEditor.ui.activity.MenuActivity;

import java.util.Arrays;
import java.util.List;

import mylibsutil.util.SharePrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class CheckUseAppReceiverTest {
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86400000L;
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the splash screen, stores the last open time and fires the reminder alarm it set. */
    private Notification fireAlarmAfter(long awayMs) throws Exception {
        // setup() runs the whole start lifecycle, so the alarm is already scheduled when it is
        // read below.
        Robolectric.buildActivity(LoadingActivity.class).setup();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(
                (AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(DAY, alarm.getIntervalMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(CheckUseAppReceiver.class.getName(), fired.getComponent().getClassName());

        // Written after the screen starts, so the backdated time is the value the receiver reads.
        SharePrefUtils.putLong("LAST_OPEN_APP", System.currentTimeMillis() - awayMs);
        new CheckUseAppReceiver().onReceive(app, fired);
        // Gives null when nothing was posted with id 0, which underThreeDaysShowsNothing relies
        // on.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(0);
    }

    @Test
    public void threeDaysAwayShowsReminderThatOpensMenu() throws Exception {
        Notification n = fireAlarmAfter(3 * DAY);

        String title = n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
        List<String> titles = Arrays.asList(app.getResources().getStringArray(R.array.array_title));
        assertTrue(title, title.startsWith("\u2665\u2665 ") && title.endsWith(" \u2665\u2665")
                && titles.contains(title.substring(3, title.length() - 3)));
        assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.array_message))
                .contains(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
        assertEquals(R.layout.layout_lock_screen_notification, n.contentView.getLayoutId());
        assertEquals(R.layout.layout_push_notify, n.bigContentView.getLayoutId());
        // Tapping the reminder must open MenuActivity.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MenuActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void underThreeDaysShowsNothing() throws Exception {
        // 259,200,000 - 1000 = 259,199,000 ms, which pins the cut-off at exactly three days.
        assertNull(fireAlarmAfter(3 * DAY - 1000));
    }
}
