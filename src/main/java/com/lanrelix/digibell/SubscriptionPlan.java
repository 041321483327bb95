package com.lanrelix.digibell;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

/**
 * Shows only its layout. The onSupportNavigateUp() override below closes the screen.
 */
public class SubscriptionPlan extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_plan);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    // Closes the screen and reports the event as handled
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
