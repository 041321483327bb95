package com.lanrelix.digibell;

import a.b.k.m;

import android.os.Bundle;

/**
 * Shows only its layout. The q() override below closes the screen.
 */
public class SubscriptionPlan extends m {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_plan);

        m().c(true);
    }

    // Closes the screen and reports the event as handled
    @Override
    public boolean q() {
        finish();
        return true;
    }
}
