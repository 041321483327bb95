/*
 * Checks that SubscriptionPlan shows the up arrow in its support action bar and that choosing the
 * home item finishes the activity.
 */
package com.lanrelix.digibell;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionPlanTest {

    @Test
    public void upArrowClosesTheScreen() {
        SubscriptionPlan plan = Robolectric.setupActivity(SubscriptionPlan.class);
        assertTrue((plan.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(plan).clickMenuItem(android.R.id.home));
        assertTrue(plan.isFinishing());
    }
}
