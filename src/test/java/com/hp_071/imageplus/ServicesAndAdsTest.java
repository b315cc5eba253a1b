/*
 * Robolectric tests that drive the push-message and token services through a start intent, then
 * read what those services posted to the notification manager or the log. A further test checks
 * that five screens fill their banner container. deliver() is the shared path: it builds a
 * messaging intent with one extra, runs the service's create and start, and returns every
 * notification posted so far.
 */
package com.hp_071.imageplus;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages, token refresh and ads. */
@RunWith(RobolectricTestRunner.class)
public class ServicesAndAdsTest {

    private static List<Notification> deliver(String body) {
        // The gcm.notification.body extra is the body of a notification message.
        return deliver("gcm.notification.body", body);
    }

    private static List<Notification> deliver(String extra, String value) {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra(extra, value);
        // Each call builds a new service instance, but the notification manager is shared, so a
        // later call also sees earlier notifications.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void pushMessageBecomesANotificationThatOpensMain() {
        Notification shown = deliver("New frames are here").get(0);

        assertEquals("New frames are here", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Auto-cancel means a tap removes the notification. Its content intent must target
        // MainActivity.
        assertTrue((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(R.drawable.cmeraicon, shown.getSmallIcon().getResId());
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        List<Notification> all = deliver("Second message");
        // The second message replaces the first rather than adding another, so exactly one
        // notification remains, carrying the new text.
        assertEquals(1, all.size());
        assertEquals("Second message", all.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        // A message with no notification body must post nothing.
        assertTrue(deliver("frames", "new").isEmpty());
    }

    @Test
    public void tokenRefreshLogsTheToken() {
        Robolectric.buildService(MyFirebaseInstanceIDService.class, new Intent("com.google.firebase.INSTANCE_ID_EVENT"))
                .create().startCommand(0, 1);

        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("REG_TOKEN");
        // The refreshed token must be logged exactly once under REG_TOKEN, with the token itself
        // as the message.
        assertEquals(1, logged.size());
        assertEquals(FirebaseInstanceId.getInstance().getToken(), logged.get(0).msg);
    }

    @Test
    public void bannerGoesIntoEachAdContainerAndNoInterstitialShows() {
        // Several of these screens display img when they are created, so it is set first.
        BaseActivity.img = Pictures.picture();
        Class<?>[] screens = {RotateActivity.class, StraightenActivity.class, FilteringActivity.class,
                FramesActivity.class, ShareImageActivity.class};
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            ViewGroup container = (ViewGroup) activity.findViewById(R.id.adMobView);
            assertTrue(screen.getName(), container.getChildAt(0) instanceof AdView);
            // An empty started-activity queue means no full-screen ad screen was opened.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }
}
