package com.lanrelix.digibell;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by Registration after a successful sign-up. Nothing in the app says more of it, so it
 * shows only its action bar.
 */
public class Login extends AppCompatActivity {
}
