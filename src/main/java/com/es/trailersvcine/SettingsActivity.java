/*
 * Holds the app's option switches and keeps each one in sync with a boolean in the "push"
 * preferences.
 */
package com.es.trailersvcine;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

/**
 * The app's options: "Anti Copyright" (the splash tips name it) blurs posters and banners, through
 * the "push" preference "copyright" that their adapters read.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppThemeDark);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Configurações");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // A missing key counts as false, so the option starts off on a fresh install.
        SharedPreferences push = getSharedPreferences("push", MODE_PRIVATE);
        SwitchCompat copyrightSwitch = findViewById(R.id.copyright_switch);
        // The stored value is applied before the listener is attached, so this first setChecked
        // writes nothing back. Each later toggle is saved at once with apply.
        copyrightSwitch.setChecked(push.getBoolean("copyright", false));
        copyrightSwitch.setOnCheckedChangeListener((button, checked) -> push.edit().putBoolean("copyright", checked).apply());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply closes the screen and returns to whatever opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
