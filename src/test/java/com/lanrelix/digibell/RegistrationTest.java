/*
 * Drives the Registration screen under Robolectric, reaching it as the launcher does, and checks
 * the order of its input checks, its connectivity toasts, what its sign-up call sends and how it
 * handles each answer. Answers come from a SignupServer bound to the port in the app's base_url,
 * so the app's own Retrofit client runs unchanged. tearDown stops that server so the next test can
 * bind the port again. Retrofit callbacks are posted to the main looper, which Robolectric holds
 * paused, so tests idle it to let them run.
 */
package com.lanrelix.digibell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.R.id;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.time.LocalDate;

import signup.SignupServer;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private Context context;
    private int port;
    /**
     * Set only by tests that need a server; it stays null otherwise, and tearDown then skips it.
     */
    private SignupServer stub;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The server must listen where the app sends its request. getPort() gives -1 if base_url
        // names no explicit port.
        port = Uri.parse(context.getString(R.string.base_url)).getPort();
    }

    @After
    public void tearDown() {
        if (stub != null) {
            stub.stop();
        }
    }

    /**
     * Fails at once if the manifest's launcher is not Registration, then takes the screen through
     * create, start and resume.
     */
    private Registration open() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Registration.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(Registration.class, launch).setup().get();
    }

    /**
     * Gives every field a value that passes its check: a ten-digit contact number and two equal
     * nine-character passwords.
     */
    private static void fill(Registration form, String email) {
        form.nameInput.setText("Asha Rao");
        form.emailInput.setText(email);
        form.contactInput.setText("9876543210");
        form.schoolNameInput.setText("City School");
        form.passwordInput.setText("secret123");
        form.confirmPasswordInput.setText("secret123");
    }

    /**
     * Reads the bar just shown, then lets it time out, so that the next one shows at once: Material's
     * SnackbarManager holds a bar queued behind a showing one only weakly, and a GC may drop it.
     */
    private static String snackbar(Registration form) {
        shadowOf(Looper.getMainLooper()).idle();
        // The newest snackbar is the last child added to the coordinatorLayout.
        View bar = form.coordinatorLayout.getChildAt(form.coordinatorLayout.getChildCount() - 1);
        String text = ((TextView) bar.findViewById(id.snackbar_text)).getText().toString();
        // Three seconds of looper time outlasts both Snackbar's short and long durations, so the
        // bar is dismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return text;
    }

    /** Clicks Sign up and waits, bounded, until the answer's callback has closed the dialog. */
    private static Dialog signUp(Registration form) throws InterruptedException {
        form.signUpButton.performClick();
        // The click shows the progress dialog at once, so the latest dialog is the one for this
        // click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Polls at most 500 times at 20 ms each, about ten seconds. The HTTP call runs on a
        // background thread, and its callback reaches the main looper only when the looper is
        // idled. The dialog is returned whether or not it closed, and callers assert that it is
        // hidden.
        for (int i = 0; i < 500 && dialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return dialog;
    }

    @Test
    public void launcherOpensTheFormAndBackClosesIt() {
        Registration form = open();
        for (View view : new View[] {form.backButton, form.nameInput, form.emailInput, form.contactInput,
                form.schoolNameInput, form.passwordInput, form.confirmPasswordInput, form.signUpButton}) {
            // isShown is true only when the view and every ancestor are visible and attached.
            assertTrue(view.isShown());
        }
        assertEquals("Sign up", form.signUpButton.getText().toString());
        // Robolectric's default network counts as connected, so opening the screen raises no
        // toast.
        assertEquals(0, ShadowToast.shownToastCount());
        form.backButton.performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void checksRunInOrderAndStopAtTheFirstFailure() {
        Registration form = open();
        Object[][] steps = {
                {null, null, "Name should not be empty!"},
                {form.nameInput, "Asha", "Email should not be empty!"},
                {form.emailInput, "asha@", "Email address not valid!"},
                {form.emailInput, "asha@school.in", "Contact no. not be empty!"},
                {form.contactInput, "98765", "Contact no. is not valid!"},
                {form.contactInput, "9876543210", "School name should not be empty!"},
                {form.schoolNameInput, "City School", "Password should not be empty!"},
                {form.passwordInput, "secret", "Password must have at least 8 characters!"},
                {form.passwordInput, "secret123", "Confirm Password should not be empty!"},
                {form.confirmPasswordInput, "secret", "Confirm Password must have at least 8 characters!"},
                {form.confirmPasswordInput, "secret124", "Your passwords don't match!"},
        };
        for (Object[] step : steps) {
            if (step[0] != null) {
                ((TextView) step[0]).setText((String) step[1]);
            }
            form.signUpButton.performClick();
            assertEquals(step[2], snackbar(form));
        }
        // No click got past every check, so no progress dialog was ever created.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void connectivityWarnings() throws Exception {
        stub = new SignupServer(port);
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // Saved so the connected state can be restored later.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, isConnected() is false before the screen opens, so its start-up
        // check raises the warning.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Registration form = open();
        assertEquals(context.getString(R.string.no_connectivity), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        fill(form, "asha@school.in");
        // Offline, a click with a valid form only toasts. No dialog is shown and no request is
        // made, so the server's map stays empty.
        form.signUpButton.performClick();
        assertEquals(context.getString(R.string.no_connectivity), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(stub.accounts.isEmpty());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        ShadowToast.reset();
        // The broadcast reaches MyApp's ConnectivityReceiver, which reports to the screen's
        // listener: going online gives no toast, going offline gives the warning.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcast delivery is posted to the main looper, so it runs only when the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
        shadowOf(connectivity).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.no_connectivity), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signUpReachesTheServerAndOpensLogin() throws Exception {
        stub = new SignupServer(port);
        Registration form = open();
        fill(form, "asha@school.in");
        // The dialog has closed, which shows that the answer's callback ran.
        assertFalse(signUp(form).isShowing());

        // The server keys accounts by lowercased email, so this key matches only because the typed
        // address is already lowercase.
        JsonObject sent = stub.accounts.get("asha@school.in");
        assertEquals("Asha Rao", sent.get("name").getAsString());
        assertEquals("asha@school.in", sent.get("email").getAsString());
        assertEquals("9876543210", sent.get("contact_no").getAsString());
        assertEquals("City School", sent.get("school_name").getAsString());
        assertEquals("secret123", sent.get("password").getAsString());
        // user_type and the start date are not typed on the form; Registration fills them in
        // itself.
        assertEquals("client", sent.get("user_type").getAsString());
        // Today's date on the device, in ISO yyyy-MM-dd form.
        assertEquals(LocalDate.now().toString(), sent.get("subscription_start_date").getAsString());
        // On status 1 the screen toasts the server's message, starts Login and finishes itself.
        assertEquals(Login.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Registered Asha Rao as asha@school.in", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void anEmailAlreadyRegisteredIsRefused() throws Exception {
        stub = new SignupServer(port);
        // An empty entry is enough, because the server checks only whether the key is present.
        stub.accounts.put("asha@school.in", new JsonObject());
        Registration form = open();
        fill(form, "asha@school.in");
        assertFalse(signUp(form).isShowing());

        // On status 0 the screen toasts the server's message and stays open with its fields
        // unchanged.
        assertEquals("asha@school.in is already registered", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertFalse(form.isFinishing());
        assertEquals("Asha Rao", form.nameInput.getText().toString());
    }

    @Test
    public void failuresCloseTheDialogAndShowTheError() throws Exception {
        Registration form = open();
        fill(form, "asha@school.in");
        // No server listens on the port yet, so the connection fails, and the toast's error text
        // names the port.
        assertFalse(signUp(form).isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains(String.valueOf(port)));

        // A server on the same port that answers every sign-up with HTTP 500; for that answer the
        // screen toasts Error and stays open.
        HttpServer broken = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        broken.createContext("/signup", exchange -> {
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        broken.start();
        try {
            assertFalse(signUp(form).isShowing());
            assertEquals("Error", ShadowToast.getTextOfLatestToast());
            assertFalse(form.isFinishing());
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            broken.stop(0);
        }
    }
}
