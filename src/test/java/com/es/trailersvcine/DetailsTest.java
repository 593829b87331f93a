/*
 * Drives DetailsActivity end to end under Robolectric, against a local ApiServer seeded from the
 * shared data file. Setup stores that file's configuration, signs a user in and chooses a freshly
 * created profile, so every test starts on the details screen of a signed-in profile. launch
 * builds the activity from an intent and waits for its title. list waits until a RecyclerView
 * holds an exact number of bound rows. played takes the next intent the activity started and
 * checks that it opens a video with the expected stream and subtitle endings. Some tests first
 * give the user a premium plan to reach the paths a free user cannot.
 */
package com.es.trailersvcine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.es.trailersvcine.Harness.text;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.network.RetrofitClient;
import app.network.api.FavoriteApi;
import backend.ApiServer;
import backend.Profiles;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    private ApiServer server;
    /**
     * The JSON records the server created in setup; tests read their ids to query the server
     * directly or to check names on screen.
     */
    private JsonObject user;
    private JsonObject profile;

    @Before
    public void signIn() throws Exception {
        server = Harness.startServer("stubs/server/data.json");
        Context app = RuntimeEnvironment.getApplication();
        // Reads the same file the server was started with, so the configuration stored in the app
        // matches what the server serves.
        Harness.storeConfiguration("stubs/server/data.json");
        // A signed-in user with the profile chosen, as the login and profile screens leave them.
        user = server.addUser("Ana", "ana@example.com", "segredo");
        Harness.signIn(user);
        // The profile is created on the server first, and the JSON the server returns is what the
        // app is then given as the chosen profile.
        profile = Profiles.addProfile(server, user.get("user_id").getAsString(), "Aninha", "2", false);
        Harness.chooseProfile(profile);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The extras carry the content type, its id and whether to start playing at once. setup() runs
     * create, start and resume, and waiting for a non-empty title means at least the server's
     * details answer has reached the screen before a test looks at it.
     */
    private static ActivityController<DetailsActivity> launch(String vType, String id, boolean autoplay) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class);
        intent.putExtra("vType", vType);
        intent.putExtra("id", id);
        intent.putExtra("autoplay", autoplay);
        ActivityController<DetailsActivity> controller = Robolectric.buildActivity(DetailsActivity.class, intent).setup();
        TextView title = controller.get().findViewById(R.id.title);
        Harness.idleUntil(() -> title.length() > 0);
        return controller;
    }

    /** The list once it holds count items. */
    private static RecyclerView list(View root, int id, int count) throws InterruptedException {
        RecyclerView list = root.findViewById(id);
        // Both the count and a holder for the last row are required, because item() reads view
        // holders directly and a list that has not been laid out yet has none. count must
        // therefore be at least 1.
        Harness.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.findViewHolderForAdapterPosition(count - 1) != null);
        // Asserting after the wait turns a timeout into a clear count mismatch rather than a null
        // holder further on.
        assertEquals(count, list.getAdapter().getItemCount());
        return list;
    }

    private static View item(RecyclerView list, int position) {
        // Unlike Harness.item this does no measure or layout, so it depends on list() having
        // waited until the row is bound.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The phone's video player started by the app, with the video and its subtitles. */
    private static Intent played(DetailsActivity activity, String videoEnd, String... subtitles) throws InterruptedException {
        Intent[] started = {null};
        // The lambda both polls and stores the intent. getNextStartedActivity consumes each
        // started intent, so once one is found it is kept in the array and never asked for again.
        // The one-element array is needed because a lambda can only capture effectively final
        // locals.
        Harness.idleUntil(() -> started[0] != null || (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, started[0].getAction());
        assertEquals("video/*", started[0].getType());
        // The data string is passed as the failure message, so a mismatch shows the actual URL.
        assertTrue(started[0].getDataString(), started[0].getDataString().endsWith(videoEnd));
        // Subtitles are expected as a Uri array extra in the same order as the arguments. With no
        // subtitles passed, the intent must still carry an empty array; a missing extra makes subs
        // null and subs.length throw.
        Uri[] subs = (Uri[]) started[0].getParcelableArrayExtra("subs");
        assertEquals(subtitles.length, subs.length);
        for (int i = 0; i < subtitles.length; i++) {
            assertTrue(subs[i].toString().endsWith(subtitles[i]));
        }
        return started[0];
    }

    private static void assertOpened(DetailsActivity activity, Class<?> screen) {
        // Consumes the next started intent, so two calls in a row check two successive
        // navigations.
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailsShowTheTitleAndResumePlaybackWithProgress() throws Exception {
        DetailsActivity activity = launch("movie", "1", true).get();
        assertEquals("O Último Trem", text(activity.getWindow().getDecorView(), R.id.title));
        assertEquals("Sinopse de O Último Trem.", text(activity.getWindow().getDecorView(), R.id.description));
        assertEquals("Adicionar à Minha Lista", text(activity.getWindow().getDecorView(), R.id.add_fav));
        // The related list only has to be non-empty; its items are not checked.
        assertTrue(((RecyclerView) activity.findViewById(R.id.related_rv)).getAdapter().getItemCount() > 0);
        list(activity.getWindow().getDecorView(), R.id.review_rv, 2);
        // "autoplay": the title's free server plays once the pre-roll gate (no fill) releases.
        played(activity, "stream/m1/dublado.mp4", "stream/m1/pt.vtt");
    }

    @Test
    public void aServerPlaysWithItsHeadersAndSubtitles() throws Exception {
        // Given before launch, so both the server and the local plan table already hold the
        // premium plan when the screen opens.
        Harness.givePremium(server, user);
        DetailsActivity activity = launch("movie", "1", false).get();
        RecyclerView servers = list(activity.getWindow().getDecorView(), R.id.server_rv, 3);
        assertEquals("SERVIDOR Dublado FREE 1", text(item(servers, 0), R.id.name));

        item(servers, 0).performClick();
        Intent player = played(activity, "stream/m1/dublado.mp4", "stream/m1/pt.vtt");
        // The headers extra is a flat array of name and value pairs: the Referer is the server's
        // own base URL and the User-Agent carries the app's version.
        assertArrayEquals(new String[]{"Referer", server.getBaseUrl(), "User-Agent", "ExemploTV/77"}, player.getStringArrayExtra("headers"));
        assertEquals("O Último Trem", player.getStringExtra("title"));

        // The third server plays directly for a premium user instead of opening the plans, and it
        // carries no subtitles, so played is called without any.
        item(servers, 2).performClick();
        played(activity, "stream/m1/4k.mp4");
    }

    @Test
    public void aPremiumServerOrLinkForAFreeUserOpensThePlans() throws Exception {
        // No premium plan in this test, so both the third server and the second download row lead
        // to PurchasePlanActivity instead of a player.
        DetailsActivity activity = launch("movie", "1", false).get();
        item(list(activity.getWindow().getDecorView(), R.id.server_rv, 3), 2).performClick();
        assertOpened(activity, PurchasePlanActivity.class);

        activity.findViewById(R.id.download).performClick();
        // The download choices appear in a dialog, so the test waits for ShadowDialog's latest
        // dialog before looking for download_rv in its window.
        Harness.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        RecyclerView downloads = list(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.download_rv, 5);
        item(downloads, 1).performClick();
        assertOpened(activity, PurchasePlanActivity.class);
    }

    @Test
    public void episodesArePinnedAndTheirSourcesPlay() throws Exception {
        Harness.givePremium(server, user);
        DetailsActivity activity = launch("tvseries", "21", false).get();
        // The first page holds 15 episodes; theSecondPageOfEpisodesLoadsOnLoadMore brings the same
        // list to 18.
        RecyclerView episodes = list(activity.getWindow().getDecorView(), R.id.episode_rv, 15);
        assertEquals("Episódio 1x1", text(item(episodes, 0), R.id.name));

        // The pin button toggles. The first tap marks the episode as watched and the second
        // unmarks it, and each state change is confirmed only through its toast.
        item(episodes, 0).findViewById(R.id.pinEpisode).performClick();
        Harness.idleUntil(() -> "Episódio 1 Marcado como visto!".equals(Harness.toastText()));
        assertEquals("Episódio 1 Marcado como visto!", Harness.toastText());
        item(episodes, 0).findViewById(R.id.pinEpisode).performClick();
        Harness.idleUntil(() -> "Episódio 1 Marcado como não visto!".equals(Harness.toastText()));
        assertEquals("Episódio 1 Marcado como não visto!", Harness.toastText());

        // Tapping the third episode fills source_rv with its two sources, and position 1 is the
        // subtitled one that plays with its own subtitle file.
        item(episodes, 2).performClick();
        RecyclerView sources = list(activity.getWindow().getDecorView(), R.id.source_rv, 2);
        assertEquals("Legendado 2", text(item(sources, 1), R.id.quality));
        item(sources, 1).performClick();
        played(activity, "stream/s21/t1e03-leg.mp4", "stream/s21/t1e03-pt.vtt");
    }

    @Test
    public void theSecondPageOfEpisodesLoadsOnLoadMore() throws Exception {
        DetailsActivity activity = launch("tvseries", "21", false).get();
        list(activity.getWindow().getDecorView(), R.id.episode_rv, 15);
        // loadMoreView is read as a field of the activity. It stays visible while another page
        // remains and is gone once the last page has loaded.
        assertEquals(View.VISIBLE, activity.loadMoreView.getVisibility());

        activity.loadMoreView.performClick();
        // Loading more adds 3 episodes to the 15 already shown, so the last row, position 17, is
        // episode 18.
        RecyclerView episodes = list(activity.getWindow().getDecorView(), R.id.episode_rv, 18);
        assertEquals("Episódio 1x18", text(item(episodes, 17), R.id.name));
        assertEquals(View.GONE, activity.loadMoreView.getVisibility());
    }

    @Test
    public void downloadsResolveWixLinksIntoQualitiesThatPlay() throws Exception {
        Harness.givePremium(server, user);
        DetailsActivity activity = launch("movie", "1", false).get();
        activity.findViewById(R.id.download).performClick();
        Harness.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The Wix link gives way to its three files: Automático, 1080p, 720p.
        RecyclerView downloads = list(dialog.getWindow().getDecorView(), R.id.download_rv, 5);
        assertEquals("1080p", text(item(downloads, 3), R.id.resolution_tv));

        // A resolved quality plays from its own file URL, with no subtitles.
        item(downloads, 3).performClick();
        played(activity, "stream/m1/wix/1080p.mp4");
    }

    @Test
    public void aQualityOfTheServerIsChosenAndPlays() throws Exception {
        Harness.givePremium(server, user);
        DetailsActivity activity = launch("movie", "1", false).get();
        // The second server has several qualities, so tapping it fills quality_rv instead of
        // starting the player.
        item(list(activity.getWindow().getDecorView(), R.id.server_rv, 3), 1).performClick();
        RecyclerView qualities = list(activity.getWindow().getDecorView(), R.id.quality_rv, 3);
        assertEquals("720p", text(item(qualities, 1), R.id.quality));

        // The click is handled by the card view inside the row, not the row itself, so the test
        // taps R.id.card.
        item(qualities, 1).findViewById(R.id.card).performClick();
        played(activity, "stream/m1/q/720p.mp4", "stream/m1/en.vtt");
    }

    @Test
    public void aRatingWithACommentJoinsTheReviewsAndAReviewIsReported() throws Exception {
        DetailsActivity activity = launch("movie", "1", false).get();
        list(activity.getWindow().getDecorView(), R.id.review_rv, 2);
        ((RatingBar) activity.findViewById(R.id.rating_bar)).setRating(4f);
        ((EditText) activity.findViewById(R.id.comment_et)).setText("Gostei muito");
        // A rating sent with a comment becomes a new review. The list grows from 2 to 3 with the
        // new one at position 0, shown under the chosen profile's name.
        activity.findViewById(R.id.send_rating).performClick();

        RecyclerView reviews = list(activity.getWindow().getDecorView(), R.id.review_rv, 3);
        assertEquals("Gostei muito", text(item(reviews, 0), R.id.comments));
        assertEquals("Aninha", text(item(reviews, 0), R.id.profile_name));

        // After the insert, position 1 holds one of the reviews that were already there, and that
        // review is the one reported.
        item(reviews, 1).findViewById(R.id.report_avaliation).performClick();
        Harness.idleUntil(() -> "Report enviado com sucesso!".equals(Harness.toastText()));
        assertEquals("Report enviado com sucesso!", Harness.toastText());
    }

    @Test
    public void favouritesChangeAndAProblemIsReported() throws Exception {
        DetailsActivity activity = launch("movie", "1", false).get();
        TextView favourite = activity.findViewById(R.id.add_fav);
        favourite.performClick();
        // The label flips to the remove text once the server accepts the change. The toast and a
        // direct FavoriteApi query then confirm it on both the app and the server side.
        Harness.idleUntil(() -> favourite.getText().toString().equals("Remover da Minha Lista"));
        assertEquals("Adicionado à Minha Lista", Harness.toastText());
        // execute() is synchronous, so these queries run on the test thread and need no idling.
        FavoriteApi api = RetrofitClient.getClient().create(FavoriteApi.class);
        String profileId = profile.get("profile_id").getAsString();
        assertEquals("O Último Trem", api.getFavorites(AppConfig.API_KEY, profileId, 1).execute().body().get(0).getTitle());
        favourite.performClick();
        Harness.idleUntil(() -> favourite.getText().toString().equals("Adicionar à Minha Lista"));
        assertTrue(api.getFavorites(AppConfig.API_KEY, profileId, 1).execute().body().isEmpty());

        activity.findViewById(R.id.report).performClick();
        // Taken without waiting, which relies on the click showing the report dialog at once.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.report_audio).performClick();
        ((EditText) dialog.findViewById(R.id.report_message)).setText("Sem som depois de 10 minutos");
        dialog.findViewById(R.id.send_report).performClick();
        // The dialog closes once the report is sent, and the thank-you toast is checked only after
        // that.
        Harness.idleUntil(() -> !dialog.isShowing());
        assertEquals("Obrigado! Vamos verificar o problema.", Harness.toastText());
    }

    @Test
    public void restrictedContentIsUnlockedWithTheRightCode() throws Exception {
        // Title 4 is restricted. The activity starts with playback blocked, and its single server
        // opens an unlock-code dialog instead of playing.
        ActivityController<DetailsActivity> controller = launch("movie", "4", false);
        DetailsActivity activity = controller.get();
        assertTrue(activity.isPlaybackBlocked());
        item(list(activity.getWindow().getDecorView(), R.id.server_rv, 1), 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.code_text)).setText("LIBERA2026");
        dialog.findViewById(R.id.check_code).performClick();

        // A correct code recreates the activity. The wait is for the controller to hold a new
        // instance whose title has loaded again, and the blocked state is then read from that new
        // instance.
        Harness.idleUntil(() -> controller.get() != activity && controller.get().findViewById(R.id.title) != null
                && ((TextView) controller.get().findViewById(R.id.title)).length() > 0);
        assertFalse(controller.get().isPlaybackBlocked());
    }

    @Test
    public void aWrongOrEmptyUnlockCodeIsRefused() throws Exception {
        DetailsActivity activity = launch("movie", "4", false).get();
        item(list(activity.getWindow().getDecorView(), R.id.server_rv, 1), 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With the field empty the code is refused without a request, so the toast is read at
        // once. A wrong code needs the server's answer, hence the wait below.
        dialog.findViewById(R.id.check_code).performClick();
        assertEquals("Informe o Código", Harness.toastText());

        ((EditText) dialog.findViewById(R.id.code_text)).setText("0000");
        dialog.findViewById(R.id.check_code).performClick();
        Harness.idleUntil(() -> "Código inválido".equals(Harness.toastText()));
        assertEquals("Código inválido", Harness.toastText());
        // A refused code keeps the dialog up and the screen blocked.
        assertTrue(dialog.isShowing());
        assertTrue(activity.isPlaybackBlocked());
    }

    @Test
    public void aLiveChannelPlaysWithItsProgramGuide() throws Exception {
        Harness.givePremium(server, user);
        // The tv type opens a live channel, whose program guide has three entries.
        DetailsActivity activity = launch("tv", "1", false).get();
        RecyclerView programs = list(activity.getWindow().getDecorView(), R.id.program_rv, 3);
        assertEquals("Jornal do Meio-Dia", text(item(programs, 1), R.id.program_type_tv));

        // play_live plays the channel's default stream, and the second entry in server_rv plays
        // the alternative one. Each played call consumes its own started intent, in this order.
        activity.findViewById(R.id.play_live).performClick();
        played(activity, "stream/channel1.m3u8");
        item(list(activity.getWindow().getDecorView(), R.id.server_rv, 2), 1).findViewById(R.id.select_server).performClick();
        played(activity, "stream/channel1-alt.m3u8");
    }
}
