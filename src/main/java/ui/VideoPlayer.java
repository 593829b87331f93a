/*
 * Hands a video and its subtitles to an external player. play only supplies an empty header map
 * and delegates. playWithHeaders picks the video, gathers every other entry as a subtitle,
 * flattens the headers, and packs it all into one intent. The urls map is walked twice and read by
 * key, so it must not change during the call.
 */
package ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens a video in the device's video player through an ACTION_VIEW intent. The urls map holds
 * url -> name: the video and its subtitles, whose names are the video's name followed by the
 * subtitle's own text (" Legenda em <language>"), so the video is the entry with the shortest name.
 * Throws ActivityNotFoundException when no player is installed.
 */
public class VideoPlayer {

    public static void play(Activity activity, Map<String, String> urls, boolean returnResult, boolean secureUri) {
        playWithHeaders(activity, urls, new HashMap<>(), returnResult, secureUri);
    }

    /**
     * The headers go with the request as a "headers" extra of name, value pairs in a row.
     * returnResult asks the player to come back to the app when playback ends; secureUri asks it
     * not to show the URL.
     */
    public static void playWithHeaders(Activity activity, Map<String, String> urls, Map<String, String> headers, boolean returnResult, boolean secureUri) {
        // The entry with the shortest name wins. With "Filme" (5 chars) and "Filme Legenda em
        // Inglês", the first is the video. The test is a strict <, so on a tie the entry met first
        // keeps its place. An empty map leaves videoUrl null.
        String videoUrl = null;
        for (Map.Entry<String, String> entry : urls.entrySet()) {
            if (videoUrl == null || entry.getValue().length() < urls.get(videoUrl).length()) {
                videoUrl = entry.getKey();
            }
        }

        List<Uri> subtitles = new ArrayList<>();
        List<String> subtitleNames = new ArrayList<>();
        // This pass appends to both lists in the same order, so the nth name in "subs.name" labels
        // the nth Uri in "subs".
        for (Map.Entry<String, String> entry : urls.entrySet()) {
            if (!entry.getKey().equals(videoUrl)) {
                subtitles.add(Uri.parse(entry.getKey()));
                subtitleNames.add(entry.getValue());
            }
        }

        // The array has two slots per header, so {"Referer": "x"} gives ["Referer", "x"]. With no
        // headers, as from play, the array is empty but not null.
        String[] headerPairs = new String[headers.size() * 2];
        int i = 0;
        for (Map.Entry<String, String> header : headers.entrySet()) {
            headerPairs[i++] = header.getKey();
            headerPairs[i++] = header.getValue();
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(videoUrl), "video/*");
        intent.putExtra("title", urls.get(videoUrl));
        intent.putExtra("headers", headerPairs);
        // The typed Uri[] makes putExtra choose its Parcelable-array form.
        intent.putExtra("subs", subtitles.toArray(new Uri[0]));
        intent.putExtra("subs.name", subtitleNames.toArray(new String[0]));
        intent.putExtra("return_result", returnResult);
        intent.putExtra("secure_uri", secureUri);
        activity.startActivity(intent);
    }
}
