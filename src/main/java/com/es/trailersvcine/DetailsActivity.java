package com.es.trailersvcine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Details of a movie, series or channel: extras "vType" (movie / tvseries / tv) and "id".
 */
public class DetailsActivity extends AppCompatActivity {
    public View loadMoreView;
    private String serverType;
    private String playbackBlockedInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppThemeDark);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        loadMoreView = findViewById(R.id.load_more);
    }

    public boolean isPlaybackBlocked() {
        return playbackBlockedInfo != null;
    }

    public String getPlaybackBlockedInfo() {
        return playbackBlockedInfo;
    }

    public void showPlaybackBlocked(Context context, View view, String info) {
        Toast.makeText(context, info, Toast.LENGTH_LONG).show();
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }
}
