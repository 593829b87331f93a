/*
 * Walks the app from its splash screen and only prints; it asserts nothing. Each round idles the
 * main looper, prints the current screen and its visible texts, and waits for that screen to start
 * another. The started intent is then built into the next activity, so chains of screens are
 * followed. When no screen follows, the open dialogs are printed and the server stops.
 */
package com.es.trailersvcine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.ApiServer;

/**
 * The start: runs the app as its host would, against the stand-in server and its data file.
 * Launches the launcher activity, follows each activity the app starts, and prints the visible
 * texts of each screen until the app waits for the user. Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiServer server = Harness.startServer("stubs/server/data.json");
        Activity activity = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + activity.getClass().getSimpleName());
            printTexts(activity.getWindow().getDecorView());
            // A fresh local for each round, because the lambda below can only capture a variable
            // that is never reassigned.
            Activity current = activity;
            // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity can take
            // it once the wait succeeds.
            if (!Harness.idleUntil(() -> shadowOf(current).peekNextStartedActivity() != null)) {
                break;
            }
            Intent next = shadowOf(current).getNextStartedActivity();
            // The intent is passed to the builder, so the next activity sees the same extras it
            // was started with.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        // getShownDialogs also lists dismissed dialogs, so only those still showing are printed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("-- dialog");
                printTexts(dialog.getWindow().getDecorView());
            }
        }
        System.out.println("(" + activity.getClass().getSimpleName() + " waits for the user)");
        server.stop();
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is hidden, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped, so only views with visible words are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
