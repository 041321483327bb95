package com.lanrelix.digibell.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by a tap on the alarm notification of RingtonePlayingService. Nothing in the app says
 * more of it, so it shows only its action bar.
 */
public class AlarmLandingPageActivity extends AppCompatActivity {
}
