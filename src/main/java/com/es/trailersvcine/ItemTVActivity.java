package com.es.trailersvcine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Channel list of a category: extras "title" and "id".
 */
public class ItemTVActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppThemeDark);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_tv);
        TextView titleText = findViewById(R.id.title);
        titleText.setText(getIntent().getStringExtra("title"));
    }
}
