/*
 * Plays a chosen announcement clip on a loop and posts a notification for it, as a started service
 * that stops itself about 30 seconds after it is created. onCreate runs before the first
 * onStartCommand: on Android O and later it puts the service in the foreground under notification
 * id 1, and it starts the 30-second timer. onStartCommand maps the "ringtone" extra to a raw audio
 * resource, starts it looping, prepares the notification channel and posts the real notification
 * under the same id 1. mediaPlayer is the state shared with onDestroy, which stops and releases it
 * when the service ends.
 */
package com.lanrelix.digibell;

import androidx.core.app.NotificationCompat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

import com.lanrelix.digibell.ui.AlarmLandingPageActivity;

import java.util.List;

public class RingtonePlayingService extends Service {
    /**
     * The single player for the clip now looping. Each onStartCommand replaces it, and onDestroy
     * stops and releases whatever player it holds at that point.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Index from the latest start intent; within this class it is read only to choose the clip.
     */
    public int ringtoneIndex;

    /**
     * Returned from onBind; LocalBinder declares no methods, so a bound client gets a connection
     * and nothing to call.
     */
    public final IBinder binder = new LocalBinder();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("RingtonePlayingService", "onStartCommand");
        Log.i("Local Service", "Received start id " + startId + " : " + intent);

        // Falls back to 0 when the extra is absent; the branches below cover 1 to 122, so 0
        // matches none of them.
        ringtoneIndex = intent.getIntExtra("ringtone", 0);

        // A start while an earlier clip still loops frees that player before the new one replaces
        // it, so only one clip plays and onDestroy frees the one left.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        // Each index from 1 to 122 picks one raw resource through this chain. For example, 16
        // selects d_exam_start and 52 selects d_school_is_over. A new clip needs its own branch
        // and an index of its own here.
        if (ringtoneIndex == 1) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_activity_period);
        } else if (ringtoneIndex == 2) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_diary_for_home_work);
        } else if (ringtoneIndex == 3) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_eighth_period);
        } else if (ringtoneIndex == 4) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_eleventh_period);
        } else if (ringtoneIndex == 5) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_emergency__fire_alarm);
        } else if (ringtoneIndex == 6) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_emergency_fire_alarm__assemble_at_basketball_court);
        } else if (ringtoneIndex == 7) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_emergency_fire_alarm__assemble_at_football_ground);
        } else if (ringtoneIndex == 8) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_emergency_fire_alarm__assemble_at_playground);
        } else if (ringtoneIndex == 9) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_enjoy_summer_vacations);
        } else if (ringtoneIndex == 10) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_evening_prayer);
        } else if (ringtoneIndex == 11) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_evening_tea_time);
        } else if (ringtoneIndex == 12) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_exam_10_minutes_remaining_tie_up_your_sheets);
        } else if (ringtoneIndex == 13) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_exam_30_minutes_remaining);
        } else if (ringtoneIndex == 14) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_exam_one_hours_remaining);
        } else if (ringtoneIndex == 15) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_exam_over);
        } else if (ringtoneIndex == 16) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_exam_start);
        } else if (ringtoneIndex == 17) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_exam_two_hours_remaining);
        } else if (ringtoneIndex == 18) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_extra_class_over);
        } else if (ringtoneIndex == 19) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_extra_class_start);
        } else if (ringtoneIndex == 20) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_fifth_period);
        } else if (ringtoneIndex == 21) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_final_result_declared_after_10_days);
        } else if (ringtoneIndex == 22) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_final_result_declared_after_15_days);
        } else if (ringtoneIndex == 23) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_final_result_declared_after_5_days);
        } else if (ringtoneIndex == 24) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_first_period);
        } else if (ringtoneIndex == 25) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_first_shift);
        } else if (ringtoneIndex == 26) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_forth_period_start_for_junior_section);
        } else if (ringtoneIndex == 27) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_fourth_period);
        } else if (ringtoneIndex == 28) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_fourth_shift);
        } else if (ringtoneIndex == 29) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_friday_will_be_holiday);
        } else if (ringtoneIndex == 30) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_good_afternoon_welcome_of_employees);
        } else if (ringtoneIndex == 31) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_good_afternoon_welcome_of_employees_and_students);
        } else if (ringtoneIndex == 32) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_good_morninig_welcome_of_employees);
        } else if (ringtoneIndex == 33) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_good_morninig_welcome_of_employees_and_students);
        } else if (ringtoneIndex == 34) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_goodmorning_and_assembly);
        } else if (ringtoneIndex == 35) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_interval);
        } else if (ringtoneIndex == 36) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_interval_over);
        } else if (ringtoneIndex == 37) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_interval_start);
        } else if (ringtoneIndex == 38) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_lunch_over);
        } else if (ringtoneIndex == 39) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_lunch_period);
        } else if (ringtoneIndex == 40) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_lunch_time);
        } else if (ringtoneIndex == 41) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_monday_will_be_holiday);
        } else if (ringtoneIndex == 42) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_move_to_the_boarding);
        } else if (ringtoneIndex == 43) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_move_towards_your_buses);
        } else if (ringtoneIndex == 44) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_ninth_period);
        } else if (ringtoneIndex == 45) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_parent_teacher_meeting_tommorow);
        } else if (ringtoneIndex == 46) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_proceed_to_their_arespective_classes);
        } else if (ringtoneIndex == 47) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_recess);
        } else if (ringtoneIndex == 48) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_recess_over);
        } else if (ringtoneIndex == 49) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_recess_over_for_junior_section);
        } else if (ringtoneIndex == 50) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_recess_over_for_senior_section);
        } else if (ringtoneIndex == 51) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_saturday_will_be_holiday);
        } else if (ringtoneIndex == 52) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_school_is_over);
        } else if (ringtoneIndex == 53) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_school_is_over__do_not_talk_to_strangers);
        } else if (ringtoneIndex == 54) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_school_is_over_for_junior_group);
        } else if (ringtoneIndex == 55) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_school_is_over_for_play_group);
        } else if (ringtoneIndex == 56) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_school_is_over_for_primary_group);
        } else if (ringtoneIndex == 57) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_school_is_over_for_senior_group);
        } else if (ringtoneIndex == 58) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_school_over_for_pre_primary_section);
        } else if (ringtoneIndex == 59) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_school_reopen__after_10__days);
        } else if (ringtoneIndex == 60) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_school_reopen__after_15__days);
        } else if (ringtoneIndex == 61) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_school_reopen__after_1_month);
        } else if (ringtoneIndex == 62) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_school_reopen__after_20_days);
        } else if (ringtoneIndex == 63) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_school_reopen__after_25_days);
        } else if (ringtoneIndex == 64) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_school_reopen__after_35_days);
        } else if (ringtoneIndex == 65) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_school_reopen__after_40_days);
        } else if (ringtoneIndex == 66) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_school_reopen__after__7_days);
        } else if (ringtoneIndex == 67) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_school_reopen__after__8_days);
        } else if (ringtoneIndex == 68) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_school_reopen__after__9_days);
        } else if (ringtoneIndex == 69) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_school_reopen_day_after_5_days);
        } else if (ringtoneIndex == 70) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_school_reopen_day_after__3_days);
        } else if (ringtoneIndex == 71) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_school_reopen_day_after__4_days);
        } else if (ringtoneIndex == 72) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_school_reopen_day_after__6_days);
        } else if (ringtoneIndex == 73) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_school_reopen_day_after_tommorow);
        } else if (ringtoneIndex == 74) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_second_period);
        } else if (ringtoneIndex == 75) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_second_shift);
        } else if (ringtoneIndex == 76) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_seventh_period);
        } else if (ringtoneIndex == 77) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_sixth_period);
        } else if ((ringtoneIndex == 78) || (ringtoneIndex ==79)) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_stand_in_attention_position_for_national_anthem);
        } else if (ringtoneIndex == 80) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_tea_time);
        } else if (ringtoneIndex == 81) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_tenth_period);
        } else if (ringtoneIndex == 82) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_third_period);
        } else if (ringtoneIndex == 83) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_third_shift);
        } else if (ringtoneIndex == 84) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_thursday_will_be_holiday);
        } else if (ringtoneIndex == 85) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_tomorrow_is_a_holiday);
        } else if (ringtoneIndex == 86) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_twelfth_period);
        } else if (ringtoneIndex == 87) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_twesday_will_be_holiday);
        } else if (ringtoneIndex == 88) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wednesday_will_be_holiday);
        } else if (ringtoneIndex == 89) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_eevrybody_happy_new_year);
        } else if (ringtoneIndex == 90) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_employees_happy_buddha_purnima);
        } else if (ringtoneIndex == 91) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_employees_happy_diwalli);
        } else if (ringtoneIndex == 92) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_employees_happy_dussehra);
        } else if (ringtoneIndex == 93) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_employees_happy_easter);
        } else if (ringtoneIndex == 94) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_employees_happy_eid_al_adha);
        } else if (ringtoneIndex == 95) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_employees_happy_eid_ul_fitar);
        } else if (ringtoneIndex == 96) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_employees_happy_ganesh_chaturthi);
        } else if (ringtoneIndex == 97) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_employees_happy_guru_nanaks_birthday);
        } else if (ringtoneIndex == 98) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_employees_happy_independence_day);
        } else if (ringtoneIndex == 99) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_employees_happy_maha_shivratri);
        } else if (ringtoneIndex == 100) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_employees_happy_mahavir_jayanti);
        } else if (ringtoneIndex == 101) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_employees_happy_muharram);
        } else if (ringtoneIndex == 102) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_employees_happy_new_year);
        } else if (ringtoneIndex == 103) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_employees_happy_republic_day);
        } else if (ringtoneIndex == 104) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_employees_happy_teachers_day);
        } else if (ringtoneIndex == 105) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_employees_merry_christmas);
        } else if (ringtoneIndex == 106) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_employees_peaceful_gandhi_jayanti);
        } else if (ringtoneIndex == 107) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_everybody_happy_buddha_purnima);
        } else if (ringtoneIndex == 108) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_everybody_happy_diwalli);
        } else if (ringtoneIndex == 109) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_everybody_happy_dussehra);
        } else if (ringtoneIndex == 110) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_everybody_happy_easter);
        } else if (ringtoneIndex == 111) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_everybody_happy_eid_al_adha);
        } else if (ringtoneIndex == 112) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_everybody_happy_eid_ul_fitar);
        } else if (ringtoneIndex == 113) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_everybody_happy_ganesh_chaturthi);
        } else if (ringtoneIndex == 114) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_everybody_happy_guru_nanaks_birthday);
        } else if (ringtoneIndex == 115) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_everybody_happy_independence_day);
        } else if (ringtoneIndex == 116) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_everybody_happy_maha_shivratri);
        } else if (ringtoneIndex == 117) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_everybody_happy_mahavir_jayanti);
        } else if (ringtoneIndex == 118) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_everybody_happy_muharram);
        } else if (ringtoneIndex == 119) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_everybody_happy_republic_day);
        } else if (ringtoneIndex == 120) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_everybody_happy_teachers_day);
        } else if (ringtoneIndex == 121) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_everybody_merry_christmas);
        } else if (ringtoneIndex == 122) {
            mediaPlayer = MediaPlayer.create(this, R.raw.d_wishing_everybody_peaceful_gandhi_jayanti);
        }

        // Playback starts first, then looping is switched on, so the clip repeats until onDestroy
        // stops it.
        mediaPlayer.start();
        mediaPlayer.setLooping(true);

        Intent dismissIntent = new Intent(this, AlarmLandingPageActivity.class);
        // Tapping the notification opens AlarmLandingPageActivity. Request code 0 with an intent
        // that carries no extras makes every start produce an equal PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, dismissIntent, 0);

        // Notification channels exist only from Android O (API 26). On older versions this block
        // is skipped, and the notification below relies on its priority instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // When no manager is returned, channel setup is skipped, and the notification is still
            // built and posted below.
            if (notificationManager != null) {
                List<NotificationChannel> notificationChannels = notificationManager.getNotificationChannels();
                if (notificationChannels != null) {
                    // Removes every other channel this app owns. The alarm channel carries the
                    // foreground notification from onCreate, and deleting it would throw a
                    // SecurityException.
                    for (int i = 0; i < notificationChannels.size(); i++) {
                        if (!notificationChannels.get(i).getId().equals("digi_bell_alarm_channel")) {
                            notificationManager.deleteNotificationChannel(notificationChannels.get(i).getId());
                        }
                    }
                }

                String channelName = getString(R.string.channel_name);
                NotificationChannel mChannel = notificationManager.getNotificationChannel(channelName);
                if (mChannel == null) {
                    mChannel = new NotificationChannel("digi_bell_alarm_channel", channelName, NotificationManager.IMPORTANCE_HIGH);
                    mChannel.enableVibration(true);
                    // Android reads the pattern as alternating off and on times, starting with
                    // off. Here that means wait 1000 ms and then buzz 500 ms, three times over,
                    // 4500 ms in all.
                    mChannel.setVibrationPattern(new long[]{1000, 500, 1000, 500, 1000, 500});
                    mChannel.setBypassDnd(true);
                    notificationManager.createNotificationChannel(mChannel);
                }
            }
        }

        // Builds and posts the alarm notification
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Built against the fixed alarm channel id, the same id that onCreate registers. On
        // Android O and later, that gives the post a channel that exists.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "digi_bell_alarm_channel");
        notification.setSmallIcon(R.drawable.ic_alarm_on_black_24dp);
        notification.setContentTitle(getString(R.string.app_name));
        // The text comes from the "title" extra. getStringExtra returns null when that extra is
        // missing, which leaves the text line empty.
        notification.setContentText(intent.getStringExtra("title"));
        notification.setContentIntent(contentIntent);
        notification.setAutoCancel(true);
        // Priority sets how prominently the notification appears below Android O; from O onward
        // the channel's importance applies instead.
        notification.setPriority(NotificationCompat.PRIORITY_HIGH);
        // Id 1 is the id that onCreate passed to startForeground. On Android O and later, this
        // notification therefore replaces the empty placeholder as the foreground notification.
        manager.notify(1, notification.build());

        // If the system kills the process, the service is not recreated until a new start request
        // arrives, so no clip is replayed without its intent.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding does not start playback; only onStartCommand chooses and plays a clip.
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On Android O and later, the service goes foreground with an empty placeholder under id
        // 1. This channel has default importance. onStartCommand keeps it, and creating it again
        // there leaves that importance as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = getString(R.string.channel_name);
            NotificationChannel mChannel = new NotificationChannel("digi_bell_alarm_channel", channelName, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
            NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "digi_bell_alarm_channel");
            notification.setContentTitle("");
            notification.setContentText("");
            notification.setAutoCancel(true);
            // Going foreground in onCreate, before onStartCommand runs, puts the service in the
            // foreground before any clip is loaded.
            startForeground(1, notification.build());
        }
        // Stops the service after 30 seconds
        new CountDownTimer(30000, 1000) {
            // onTick is empty. Only the end of the 30000 ms countdown matters, and the 1000 ms
            // interval just sets how often this no-op runs.
            public void onTick(long millisUntilFinished) {
            }

            // The timer starts once per service instance, in onCreate. Later start commands play
            // new clips but do not push back this stop. stopSelf without a start id stops the
            // service regardless of the starts received since creation.
            public void onFinish() {
                stopSelf();
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // Stops playback first if the clip is still looping, then releases the player's resources
        // in either case.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
    }

    /**
     * An empty Binder subclass, which gives onBind an object to return.
     */
    public class LocalBinder extends Binder {
    }
}
