/*
 * Intro screen that reads a title, a subtitle and portrait and landscape background image URLs
 * from the configuration stored through DatabaseHelper. It shows the image that matches the
 * current orientation, and its two buttons open the login and sign-up screens. onCreate fills the
 * URL fields, and onConfigurationChanged reuses them to swap the background when the orientation
 * changes.
 */
package com.es.trailersvcine;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import app.db.DatabaseHelper;

public class IntroActivity extends AppCompatActivity {
    private Button loginButton, signUpButton;
    private ImageView backgroundImage;
    /**
     * Filled in onCreate from the stored configuration and read again by onConfigurationChanged,
     * so the two URLs must be set before any orientation change is handled.
     */
    private String portraitImageUrl = "";
    private String landscapeImageUrl = "";
    private TextView titleText, subtitleText;

    public void initViews(){
        titleText = findViewById(R.id.intro_text1);
        subtitleText = findViewById(R.id.intro_text2);
        backgroundImage = findViewById(R.id.background_intro);
        loginButton = findViewById(R.id.goto_login);
        signUpButton = findViewById(R.id.goto_register);
    }

    /**
     * When this callback is delivered, it reloads the background for the new orientation from the
     * URLs stored in onCreate. Any orientation other than landscape gets the portrait image.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Picasso.get()
                    .load(Uri.parse(landscapeImageUrl))
                    .into(backgroundImage);
        }else{
            Picasso.get()
                    .load(Uri.parse(portraitImageUrl))
                    .into(backgroundImage);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppThemeDark);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        initViews();

        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        // A URL field is set only when the stored value is non-null; otherwise it stays "" (no image).
        if (databaseHelper.getConfiguration().getAppConfig().getIntroImagePortrait() != null){
            portraitImageUrl = databaseHelper.getConfiguration().getAppConfig().getIntroImagePortrait();
        }
        if (databaseHelper.getConfiguration().getAppConfig().getIntroImageLandscape() != null){
            landscapeImageUrl = databaseHelper.getConfiguration().getAppConfig().getIntroImageLandscape();
        }
        // Title and subtitle replace the layout's text only when the stored value is non-null and
        // non-empty. A missing or blank value keeps whatever text the layout defines.
        if (databaseHelper.getConfiguration().getAppConfig().getIntroTitleText()!=null
                && databaseHelper.getConfiguration().getAppConfig().getIntroTitleText().length()>0){
            titleText.setText(databaseHelper.getConfiguration().getAppConfig().getIntroTitleText());
        }
        if (databaseHelper.getConfiguration().getAppConfig().getIntroSubtitleText()!=null
                && databaseHelper.getConfiguration().getAppConfig().getIntroSubtitleText().length()>0){
            subtitleText.setText(databaseHelper.getConfiguration().getAppConfig().getIntroSubtitleText());
        }
        // The first image is chosen from the current orientation. Anything but landscape,
        // including an undefined orientation, loads the portrait URL.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Picasso.get()
                    .load(Uri.parse(landscapeImageUrl))
                    .into(backgroundImage);
        }else{
            Picasso.get()
                    .load(Uri.parse(portraitImageUrl))
                    .into(backgroundImage);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Listeners are attached in onStart, so they are set again each time the activity becomes
        // visible. Each button only starts its screen and does not finish this one, so back
        // returns here.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iLogin = new Intent(IntroActivity.this, LoginActivity.class);
                IntroActivity.this.startActivity(iLogin);
            }
        });

        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iSignUp = new Intent(IntroActivity.this, SignUpActivity.class);
                IntroActivity.this.startActivity(iSignUp);
            }
        });
    }
}
