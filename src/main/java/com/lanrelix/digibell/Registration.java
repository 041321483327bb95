/*
 * Collects sign-up details from a form, checks them locally in a fixed order, and posts them
 * through Retrofit to the signup endpoint when the device is online. onCreate wires the views and
 * the API service. onClick routes the back and sign-up buttons. submitRegistration builds the
 * request body and handles the asynchronous reply. Connectivity is reported only when it is
 * missing: a toast can appear at creation, on each change delivered through the app-wide listener
 * set in onResume, and just before submitting.
 */
package com.lanrelix.digibell;

import androidx.appcompat.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.network.api.ApiClient;
import app.network.api.ApiService;
import app.network.api.SignupResultPOJO;

import com.google.android.material.snackbar.Snackbar;

import org.apache.commons.validator.routines.EmailValidator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Registration extends AppCompatActivity implements View.OnClickListener, ConnectivityReceiver.ConnectivityListener {

    /**
     * Built once in onCreate from the shared client; submitRegistration uses it for the signup
     * call.
     */
    public ApiService apiService;
    /**
     * Anchor view for every validation Snackbar shown by onClick.
     */
    public CoordinatorLayout coordinatorLayout;
    public TextView backButton;
    public EditText nameInput;
    public EditText emailInput;
    public EditText contactInput;
    public EditText schoolNameInput;
    public EditText passwordInput;
    public EditText confirmPasswordInput;
    public Button signUpButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        // Lays the content out under the status bar, with stable insets that do not shift when the
        // system bars show or hide.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Warns at once if the screen opens offline; when connected nothing is shown.
        showConnectivityMessage(ConnectivityReceiver.isConnected());

        apiService = ApiClient.getClient().create(ApiService.class);

        coordinatorLayout = findViewById(R.id.coordinator_layout);
        backButton = findViewById(R.id.back);
        nameInput = findViewById(R.id.name);
        emailInput = findViewById(R.id.email);
        contactInput = findViewById(R.id.contact);
        schoolNameInput = findViewById(R.id.school_name);
        passwordInput = findViewById(R.id.password);
        confirmPasswordInput = findViewById(R.id.confirm_password);
        signUpButton = findViewById(R.id.sign_up);

        // Both buttons share this activity as their listener, and onClick tells them apart by view
        // id.
        backButton.setOnClickListener(this);
        signUpButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.sign_up) {
            // Checks run top to bottom and only the first failing one shows a message, so one tap
            // reports one problem. A name made only of spaces passes, because only the exact empty
            // string is refused.
            if (nameInput.getText().toString().equals("")) {
                Snackbar.make(coordinatorLayout, "Name should not be empty!", Snackbar.LENGTH_LONG).show();
            } else if (emailInput.getText().toString().equals("")) {
                Snackbar.make(coordinatorLayout, "Email should not be empty!", Snackbar.LENGTH_LONG).show();
            } else if (!EmailValidator.getInstance().isValid(emailInput.getText().toString())) {
                Snackbar.make(coordinatorLayout, "Email address not valid!", Snackbar.LENGTH_LONG).show();
            } else if (contactInput.getText().toString().equals("")) {
                Snackbar.make(coordinatorLayout, "Contact no. not be empty!", Snackbar.LENGTH_LONG).show();
            } else if (contactInput.getText().toString().length() < 10) {
                Snackbar.make(coordinatorLayout, "Contact no. is not valid!", Snackbar.LENGTH_LONG).show();
            } else if (schoolNameInput.getText().toString().equals("")) {
                Snackbar.make(coordinatorLayout, "School name should not be empty!", Snackbar.LENGTH_LONG).show();
            } else if (passwordInput.getText().toString().equals("")) {
                Snackbar.make(coordinatorLayout, "Password should not be empty!", Snackbar.LENGTH_LONG).show();
            } else if (passwordInput.getText().toString().length() < 8) {
                Snackbar.make(coordinatorLayout, "Password must have at least 8 characters!", Snackbar.LENGTH_LONG).show();
            } else if (confirmPasswordInput.getText().toString().equals("")) {
                Snackbar.make(coordinatorLayout, "Confirm Password should not be empty!", Snackbar.LENGTH_LONG).show();
            } else if (confirmPasswordInput.getText().length() < 8) {
                Snackbar.make(coordinatorLayout, "Confirm Password must have at least 8 characters!", Snackbar.LENGTH_LONG).show();
            } else if (!confirmPasswordInput.getText().toString().equals(passwordInput.getText().toString())) {
                Snackbar.make(coordinatorLayout, "Your passwords don't match!", Snackbar.LENGTH_LONG).show();
            } else {
                // Connectivity is read again at submit time; when offline the toast shows and no
                // request is made.
                boolean isConnected = ConnectivityReceiver.isConnected();
                showConnectivityMessage(isConnected);
                if (isConnected) {
                    submitRegistration();
                }
            }
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showConnectivityMessage(isConnected);
    }

    /**
     * Shows the no-connectivity toast only when offline; being online produces no message at all.
     */
    public final void showConnectivityMessage(boolean isConnected) {
        if (!isConnected) {
            Toast.makeText(getApplicationContext(), getString(R.string.no_connectivity), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering on every resume makes this activity the receiver of connectivity changes
        // each time it returns to the foreground.
        MyApp.getInstance().setConnectivityListener(this);
    }

    public void submitRegistration() {
        // Not cancelable, so the form cannot be used or resubmitted until a callback dismisses it;
        // both callbacks dismiss it before doing anything else.
        final ProgressDialog progressDialog = ProgressDialog.show(this, getString(R.string.loading),
                getString(R.string.processing), false, false);

        Date currentDate = Calendar.getInstance().getTime();
        // This is today's date by the device clock and default time zone, written as a four-digit
        // year, month and day joined by dashes, in plain digits whatever the device's locale.
        String subscriptionStartDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(currentDate);

        // userType is fixed to "client"; the other fields are sent exactly as typed, with no
        // trimming.
        SignupPostBodyPOJO body = new SignupPostBodyPOJO();
        body.setName(nameInput.getText().toString());
        body.setEmail(emailInput.getText().toString());
        body.setContactNo(contactInput.getText().toString());
        body.setSchoolName(schoolNameInput.getText().toString());
        body.setPassword(passwordInput.getText().toString());
        body.setUserType("client");
        body.setSubscriptionStartDate(subscriptionStartDate);

        Call<SignupResultPOJO> call = apiService.signup(body);
        // enqueue returns at once and delivers the outcome later to one of the two callbacks; the
        // progress dialog stays up meanwhile.
        call.enqueue(new Callback<SignupResultPOJO>() {
            @Override
            public void onResponse(Call<SignupResultPOJO> call, Response<SignupResultPOJO> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // response.body() is read only after response.isSuccessful() has returned true.
                    SignupResultPOJO signupResultPOJO = response.body();
                    // Status 1 means the signup was accepted: the login screen opens, the server's
                    // message is toasted and this activity finishes. Any other status keeps the
                    // form open with the server's message so the user can retry.
                    if (signupResultPOJO.getStatus() == 1) {
                        Intent loginIntent = new Intent(getApplicationContext(), Login.class);
                        startActivity(loginIntent);
                        Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Error
                    Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<SignupResultPOJO> call, Throwable t) {
                progressDialog.dismiss();
                // Network and conversion failures end here, with the message both toasted and
                // logged.
                Toast.makeText(getApplicationContext(), t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                Log.e("Error", "Error = " + t.getLocalizedMessage());
            }
        });
    }

}
