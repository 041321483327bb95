/*
 * Runs as a plain program. main hands the class to JUnit, whose Robolectric runner builds the app
 * and calls start(). The exit code is 0 only if that test passes. start() finds the launcher
 * activity through the package manager and takes it through setup() (create, start, post-create,
 * resume, visible). It then walks the window's view tree depth first.
 */
package com.lanrelix.digibell;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): opens the manifest's launcher activity under Robolectric, as
 * Android does when the app's icon is tapped, and prints what the screen shows, a line a view:
 * its text, or its hint in brackets.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        System.exit(new JUnitCore().run(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // This is null when no activity has the launcher category, and the next line would then
        // throw.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName throws if the manifest names a class that is not present, and asSubclass
        // throws if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        show(activity.getWindow().getDecorView());
    }

    private static void show(View view) {
        // A hidden or gone view is skipped together with everything under it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Buttons and EditTexts are TextViews, so they print here and are not walked further.
            // Empty text prints the hint, which comes out as [null] when none is set.
            System.out.println(textView.getText().length() > 0 ? textView.getText() : "[" + textView.getHint() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
