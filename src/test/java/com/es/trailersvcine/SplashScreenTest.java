/*
 * Robolectric tests of app start-up from the splash screen. With a server, the configuration is
 * fetched and the intro screen opens with texts from the data file. An allowed-languages value of
 * "all" sets AppConfig.APP_ALLOWED. With nothing listening, the splash shows an error dialog whose
 * message ends in code T01.
 */
package com.es.trailersvcine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import backend.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void aFreshInstallFetchesTheConfigurationAndOpensTheIntro() throws Exception {
        ApiServer server = Harness.startServer("stubs/server/data.json");
        // There is no @After here, so each test stops its own server in finally.
        try {
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            assertTrue(Harness.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());

            // The intent the splash started is handed to the intro, as the system would deliver
            // it.
            IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
            assertEquals("Bem-vindo ao ExemploTV", ((TextView) intro.findViewById(R.id.intro_text1)).getText().toString());
            assertTrue(((TextView) intro.findViewById(R.id.intro_text2)).getText().toString().startsWith("Filmes, séries"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void allInTheAllowedLanguagesAllowsEveryLanguage() throws Exception {
        Path data = Files.createTempFile("data", ".json");
        // The replace only matches that exact text, spacing included. If the data file's
        // formatting differs, the copy keeps "pt,en" unchanged.
        Files.writeString(data, Files.readString(Path.of("stubs/server/data.json"))
                .replace("\"language_allow\": \"pt,en\"", "\"language_allow\": \"all\""));
        ApiServer server = Harness.startServer(data.toString());
        try {
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            assertTrue(Harness.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));
            // APP_ALLOWED is a static field of AppConfig, read after the splash has moved on.
            assertTrue(AppConfig.APP_ALLOWED);
        } finally {
            server.stop();
        }
    }

    @Test
    public void withNoServerTheSplashShowsTheNetworkError() throws Exception {
        // Binding port 0 gets a free port, and closing the socket at once leaves a URL on that
        // port with nothing listening.
        try (ServerSocket closed = new ServerSocket(0)) {
            AppConfig.API_SERVER_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertTrue(Harness.idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The message is passed as the assertion's text, so a failure shows what the dialog said.
        assertTrue(message, message.endsWith("Código: T01"));
    }
}
