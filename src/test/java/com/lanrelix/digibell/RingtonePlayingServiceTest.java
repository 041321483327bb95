/*
 * Starts RingtonePlayingService under Robolectric with a ringtone index and a title in the intent.
 * It checks which raw clip plays, the notification the service posts, its self-stop after thirty
 * seconds, and that a second start releases the first player. ShadowMediaPlayer throws on a data
 * source that has no registered media info, so each clip is registered before the service starts.
 */
package com.lanrelix.digibell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import com.lanrelix.digibell.ui.AlarmLandingPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RingtonePlayingServiceTest {

    @Test
    public void playsTheChosenClipNotifiesAndStopsAfter30Seconds() {
        Context context = RuntimeEnvironment.getApplication();
        // The shadow keys a resource source by this android.resource URI for the package and
        // resource id. MediaInfo(60000, 0) means a 60 s duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.lanrelix.digibell/" + R.raw.d_emergency__fire_alarm),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Index 5 selects d_emergency__fire_alarm, as the assertion below confirms.
        Intent start = new Intent(context, RingtonePlayingService.class).putExtra("ringtone", 5).putExtra("title", "Fire drill");
        // startCommand(0, 1) means no flags and start id 1.
        ServiceController<RingtonePlayingService> controller = Robolectric.buildService(RingtonePlayingService.class, start).create().startCommand(0, 1);
        MediaPlayer player = controller.get().mediaPlayer;
        assertEquals(R.raw.d_emergency__fire_alarm, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());
        // Looping keeps the clip playing past its 60 s length until the service itself stops.
        assertTrue(player.isLooping());

        // The service posts its notification under id 1.
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("digi_bell_alarm_channel", notification.getChannelId());
        assertEquals(context.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Fire drill", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(AlarmLandingPageActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // Thirty seconds of main-looper time runs the service's delayed stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
        // Destroying the service released its player, which leaves the shadow in END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void aSecondStartFreesTheClipStillLooping() {
        Context context = RuntimeEnvironment.getApplication();
        // Indices 1 and 2 select these two clips, in that order.
        for (int clip : new int[] {R.raw.d_activity_period, R.raw.d_diary_for_home_work}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.lanrelix.digibell/" + clip),
                    new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        ServiceController<RingtonePlayingService> controller = Robolectric.buildService(RingtonePlayingService.class,
                new Intent(context, RingtonePlayingService.class).putExtra("ringtone", 1)).create().startCommand(0, 1);
        MediaPlayer first = controller.get().mediaPlayer;
        controller.withIntent(new Intent(context, RingtonePlayingService.class).putExtra("ringtone", 2)).startCommand(0, 2);
        // The second start released the first, still-looping player before making a new one.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(R.raw.d_diary_for_home_work, shadowOf(controller.get().mediaPlayer).getSourceResId());
        assertTrue(controller.get().mediaPlayer.isPlaying());
    }
}
