/*
 * Tests MainActivity's home screen and the screens it opens, against a local ApiServer. Setup
 * stores the configuration, signs a user in and creates a profile on the server. openHome then
 * chooses that profile, builds the activity and waits for the home fragment, found by the tag
 * home, to show either its content or its empty state. row lays a RecyclerView out on a very large
 * area so every row has a bound holder, and Harness.started checks which screen each tap opened.
 * Further tests cover the plan popup, pull-to-refresh, continue-watching rows, card recycling,
 * search and web pages.
 */
package com.es.trailersvcine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.es.trailersvcine.Harness.text;
import static com.es.trailersvcine.Harness.started;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.es.trailersvcine.network.model.config.Configuration;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.db.DatabaseHelper;
import app.home.HomeFragment;
import backend.ApiServer;
import backend.Home;
import backend.Profiles;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private ApiServer server;
    /**
     * Kept as a field so a test can swap it for a changed copy, as
     * aRefusedAnswerShowsTheEmptyState does, before openHome chooses it.
     */
    private JsonObject profile;

    @Before
    public void signIn() throws Exception {
        server = Harness.startServer("stubs/server/data.json");
        Harness.storeConfiguration("stubs/server/data.json");
        JsonObject user = server.addUser("Ana", "ana@example.com", "segredo");
        Harness.signIn(user);
        // Created here but not chosen; openHome chooses it, so a test can change it first.
        profile = Profiles.addProfile(server, user.get("user_id").getAsString(), "Ana", "1", false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** MainActivity as the app opens it, with its home loaded. */
    private MainActivity openHome() throws Exception {
        // Chosen on every call, so a test may open the home twice, each time as a new activity.
        Harness.chooseProfile(profile);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The answer shows either the content or the empty state.
        assertTrue(Harness.idleUntil(() -> home(activity).findViewById(R.id.scrollView).getVisibility() == View.VISIBLE
                || home(activity).findViewById(R.id.coordinator_lyt).getVisibility() == View.VISIBLE));
        return activity;
    }

    private static View home(MainActivity activity) {
        // The fragment is looked up by the tag home; getView() is null until the fragment's view
        // has been created.
        return ((HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("home")).getView();
    }

    private static RecyclerView list(MainActivity activity, int id) {
        return home(activity).findViewById(id);
    }

    /** The list's row at this position, laid out on a large screen. */
    private static View row(RecyclerView list, int position) {
        // At 8000 by 8000 pixels every row of these lists is bound, so positions far beyond a
        // phone screen still have holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 8000, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void thePlanPopupShowsAnEnabledPlanAndNoneWhenAllAreOff() throws Exception {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Reads the configuration storeConfiguration wrote, changes only the popup flags and
        // writes it back under the same row 1.
        Configuration config = db.getConfiguration();
        config.getAppConfig().setPopupEnable(true);
        config.getAppConfig().setPopupPlanAdsEnable("0");
        config.getAppConfig().setPopupPlanPlusEnable("0");
        config.getAppConfig().setPopupPlanPremiumEnable("0");
        db.updateConfiguration(config, 1L);
        // With every plan flag at 0 no dialog appears, even though the popup itself is enabled.
        openHome();
        assertNull(ShadowDialog.getLatestDialog());

        // Turning on only the premium plan, with a background image served by the server, makes
        // the second launch show a dialog labelled with that plan.
        config.getAppConfig().setPopupPlanPremiumEnable("1");
        config.getAppConfig().setPopupPlanPremiumBackground(server.getBaseUrl() + "img/premium.png");
        db.updateConfiguration(config, 1L);
        openHome();
        assertEquals("Plano Premium", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.label));
    }

    @Test
    public void homeFillsItsRowsAndEachRowOpensItsTarget() throws Exception {
        MainActivity activity = openHome();
        assertEquals(View.VISIBLE, home(activity).findViewById(R.id.scrollView).getVisibility());

        // ViewPager2's first child is its inner RecyclerView, so row can lay it out to reach the
        // first slide.
        ViewPager2 slider = home(activity).findViewById(R.id.c_viewPager);
        assertEquals(5, slider.getAdapter().getItemCount());
        View slide = row((RecyclerView) slider.getChildAt(0), 0);
        assertEquals("Caminhos Cruzados", text(slide, R.id.title));
        slide.findViewById(R.id.lyt_parent).performClick();
        // Each started() call consumes one intent, so every tap here must be followed by its own
        // check, in the same order.
        Intent details = started(activity, DetailsActivity.class);
        assertEquals("movie", details.getStringExtra("vType"));
        assertEquals("8", details.getStringExtra("id"));

        // The banner opens a category listing with id 5 of the custom type.
        home(activity).findViewById(R.id.bannerImg).performClick();
        Intent category = started(activity, ItemMovieActivity.class);
        assertEquals("5", category.getStringExtra("id"));
        assertEquals("custom", category.getStringExtra("type"));

        RecyclerView genres = list(activity, R.id.genre_rv);
        assertEquals(6, genres.getAdapter().getItemCount());
        row(genres, 1).performClick();
        Intent genre = started(activity, ItemMovieActivity.class);
        assertEquals("Comédia", genre.getStringExtra("title"));
        assertEquals("genre", genre.getStringExtra("type"));

        RecyclerView tv = list(activity, R.id.recyclerViewTv);
        assertEquals(4, tv.getAdapter().getItemCount());
        row(tv, 1).performClick();
        Intent channel = started(activity, DetailsActivity.class);
        assertEquals("tv", channel.getStringExtra("vType"));
        assertEquals("3", channel.getStringExtra("id"));
        home(activity).findViewById(R.id.btn_more_tv).performClick();
        // ItemTVActivity is built from the very intent home started, so it loads exactly what the
        // more button asked for.
        RecyclerView featured = Robolectric.buildActivity(ItemTVActivity.class, started(activity, ItemTVActivity.class))
                .setup().get().findViewById(R.id.recyclerView);
        assertTrue(Harness.idleUntil(() -> featured.getAdapter().getItemCount() == 4));
        assertEquals("Canal Esporte", text(row(featured, 1), R.id.name));

        RecyclerView football = list(activity, R.id.football_rv);
        // The game's button opens TermsActivity with the match as its title.
        row(football, 1).findViewById(R.id.go_game).performClick();
        assertEquals("Tubarões x Falcões", started(activity, TermsActivity.class).getStringExtra("title"));

        RecyclerView notifications = list(activity, R.id.notification_rv);
        assertEquals(2, notifications.getAdapter().getItemCount());
        row(notifications, 0).findViewById(R.id.notification_button).performClick();
        assertEquals("https://exemplotv.example/cidade-alta", started(activity, TermsActivity.class).getStringExtra("url"));
        // Closing the first notification removes it from the list on screen, leaving the second
        // one at position 0.
        row(notifications, 0).findViewById(R.id.notification_button_close).performClick();
        assertEquals(1, notifications.getAdapter().getItemCount());
        assertEquals("Manutenção programada no domingo, das 2h às 4h.", text(row(notifications, 0), R.id.notification_text));

        RecyclerView sections = list(activity, R.id.recyclerView_by_all);
        assertEquals(3, sections.getAdapter().getItemCount());
        View series = row(sections, 1);
        assertEquals("Séries em Alta", text(series, R.id.tv_name));
        // row is applied to the nested list inside the section row, not to the outer sections
        // list.
        row(series.findViewById(R.id.recyclerView), 0).performClick();
        assertEquals("23", started(activity, DetailsActivity.class).getStringExtra("id"));
        series.findViewById(R.id.btn_more).performClick();
        assertEquals("tvseries", started(activity, ItemMovieActivity.class).getStringExtra("type"));
        // The genre list below the sections holds the same six genres as genre_rv.
        assertEquals(6, list(activity, R.id.recyclerView_by_genre).getAdapter().getItemCount());
    }

    @Test
    public void pullToRefreshShowsWhatChangedOnTheServer() throws Exception {
        MainActivity activity = openHome();
        RecyclerView sections = list(activity, R.id.recyclerView_by_all);
        assertEquals(3, sections.getAdapter().getItemCount());

        // The watch is added on the server only after the home has loaded, so only a refresh can
        // bring it in.
        Home.watch(server, profile.get("profile_id").getAsString(), "21", 30f);
        SwipeRefreshLayout swipe = home(activity).findViewById(R.id.swipe_layout);
        // Harness.pull calls the refresh listener directly; the section count then goes from 3 to
        // 4 with continue watching first, and the spinner must be off afterwards.
        Harness.pull(swipe);
        assertTrue(Harness.idleUntil(() -> sections.getAdapter().getItemCount() == 4));
        assertEquals("Continuar Assistindo", text(row(sections, 0), R.id.tv_name));
        assertTrue(!swipe.isRefreshing());
    }

    @Test
    public void aRefusedAnswerShowsTheEmptyState() throws Exception {
        // deepCopy leaves setup's profile object untouched while the copy carries a share token
        // the server refuses, so the home request fails and the empty state shows.
        profile = profile.deepCopy();
        profile.addProperty("profile_share_token", "expirado");
        MainActivity activity = openHome();
        assertEquals(View.VISIBLE, home(activity).findViewById(R.id.coordinator_lyt).getVisibility());
        assertEquals(View.GONE, home(activity).findViewById(R.id.scrollView).getVisibility());
    }

    @Test
    public void continueWatchingItemsAreRemovedAndTheRowCleared() throws Exception {
        String profileId = profile.get("profile_id").getAsString();
        Home.watch(server, profileId, "3", 80f);
        Home.watch(server, profileId, "21", 20f);
        // Two watches of title 21 make a single continue-watching item, so three calls end in a
        // row of 2 items.
        Home.watch(server, profileId, "21", 55f);
        MainActivity activity = openHome();
        RecyclerView sections = list(activity, R.id.recyclerView_by_all);
        View row = row(sections, 0);
        // While continue watching is the first row, its button reads Limpar instead of the usual
        // Ver Mais.
        assertEquals("Limpar", text(row, R.id.btn_more));
        RecyclerView items = row.findViewById(R.id.recyclerView);
        assertEquals(2, items.getAdapter().getItemCount());

        // A long press asks for confirmation in a dialog before an item is removed.
        row(items, 0).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Remover \"Cidade Alta\" de Continuar Assistindo?", text(dialog.getWindow().getDecorView(), R.id.title));
        dialog.findViewById(R.id.continue_delete).performClick();
        assertTrue(Harness.idleUntil(() -> !dialog.isShowing()));
        assertEquals(1, items.getAdapter().getItemCount());
        // The server's list for the profile drops to one entry too, so the removal is not only on
        // screen.
        assertEquals(1, Home.watching(server, profileId).size());

        // The row's button clears the whole list. The row disappears, the sections drop back to 3
        // and the first one shows its normal button again.
        row.findViewById(R.id.btn_more).performClick();
        assertTrue(Harness.idleUntil(() -> sections.getAdapter().getItemCount() == 3));
        assertEquals("Filmes Recentes", text(row(sections, 0), R.id.tv_name));
        assertEquals("Ver Mais", text(row(sections, 0), R.id.btn_more));
        assertEquals(0, Home.watching(server, profileId).size());
    }

    @Test
    public void aCardScrolledInAfterAWatchedOneShowsNoProgress() throws Exception {
        Home.watch(server, profile.get("profile_id").getAsString(), "21", 55f);
        MainActivity activity = openHome();
        // The series row is the third section, position 2, with its own nested RecyclerView of
        // cards.
        RecyclerView series = list(activity, R.id.recyclerView_by_all).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.recyclerView);
        // Cards that leave the screen are reused at once for those that come in.
        series.setItemViewCacheSize(0);
        // Ten scrolls of 120 pixels move the row 1200 pixels, far enough that holders leaving on
        // the left are rebound to new cards; none of the cards now on screen may keep a progress
        // bar.
        for (int i = 0; i < 10; i++) {
            series.scrollBy(120, 0);
        }
        for (int i = 0; i < series.getChildCount(); i++) {
            assertEquals(View.GONE, series.getChildAt(i).findViewById(R.id.progressBar).getVisibility());
        }
    }

    /** Types into the search dialog that the home's search button opens. */
    private static Dialog search(MainActivity activity, String query) throws Exception {
        // Returns as soon as the text is set, without waiting; callers wait for the answer
        // themselves.
        home(activity).findViewById(R.id.search_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.search_input)).setText(query);
        return dialog;
    }

    @Test
    public void searchShowsTheResultsAndOpensOne() throws Exception {
        MainActivity activity = openHome();
        Dialog dialog = search(activity, "noite");
        TextView results = dialog.findViewById(R.id.results_search);
        // Setting the text starts the search with no submit, and the count label changes only
        // after the server's answer.
        assertTrue(Harness.idleUntil(() -> results.getText().toString().equals("2 Resultados")));
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        assertEquals("Olhos da Noite", text(row(list, 1), R.id.name));
        row(list, 1).performClick();
        Intent details = started(activity, DetailsActivity.class);
        assertEquals("movie", details.getStringExtra("vType"));
        assertEquals("16", details.getStringExtra("id"));

        // A channel shown on the movie's recycled row has no language label.
        ((EditText) dialog.findViewById(R.id.search_input)).setText("noticias");
        assertTrue(Harness.idleUntil(() -> results.getText().toString().equals("1 Resultados")));
        assertEquals("TV Notícias 24h", text(row(list, 0), R.id.name));
        // The same dialog is reused for the second query, so row 0 is a holder that showed a movie
        // before.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.language_include).getVisibility());
    }

    @Test
    public void aSearchWithNoMatchShowsTheNotFoundText() throws Exception {
        MainActivity activity = openHome();
        Dialog dialog = search(activity, "xyzzy");
        View notFound = dialog.findViewById(R.id.text_notfound);
        // No match hides the list and shows the not-found text; a new query with matches swaps
        // them back.
        assertTrue(Harness.idleUntil(() -> notFound.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, dialog.findViewById(R.id.recyclerView).getVisibility());

        ((EditText) dialog.findViewById(R.id.search_input)).setText("noite");
        assertTrue(Harness.idleUntil(() -> dialog.findViewById(R.id.recyclerView).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, notFound.getVisibility());
    }

    @Test
    public void clearingTheSearchDropsAnAnswerStillOnItsWay() throws Exception {
        Dialog dialog = search(openHome(), "noite");
        ((EditText) dialog.findViewById(R.id.search_input)).setText("");
        // An always-true condition still makes idleUntil wait until no request is in flight, so
        // the answer for the first query has arrived and must have been ignored, leaving the list
        // hidden and no toast shown.
        assertTrue(Harness.idleUntil(() -> true));
        assertEquals(View.GONE, dialog.findViewById(R.id.recyclerView).getVisibility());
        assertNull(Harness.toastText());
    }

    @Test
    public void webPagesShowTheirUrlAndTitle() {
        Intent terms = new Intent().putExtra("url", "https://exemplotv.example/termos").putExtra("title", "Termos de Uso");
        // Robolectric sets the component from the class, so the intent only needs its extras.
        TermsActivity termsActivity = Robolectric.buildActivity(TermsActivity.class, terms).setup().get();
        assertEquals("Termos de Uso", text(termsActivity.getWindow().getDecorView(), R.id.title));
        WebView page = termsActivity.findViewById(R.id.webView);
        assertEquals("https://exemplotv.example/termos", shadowOf(page).getLastLoadedUrl());

        // WebViewActivity gets no title extra, and only the URL its WebView loaded is checked.
        Intent web = new Intent().putExtra("url", "https://exemplotv.example/novidades");
        WebViewActivity webActivity = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals("https://exemplotv.example/novidades", shadowOf((WebView) webActivity.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
