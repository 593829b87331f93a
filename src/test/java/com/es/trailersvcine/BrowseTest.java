/*
 * Drives the list screens under Robolectric against a local ApiServer that signIn starts before
 * each test and stopServer stops after it. show places a fragment in a real MainActivity's
 * container, and list returns a fragment's RecyclerView once it has rows. scrollTo forces the
 * layout pass that binds the rows near the end of a list, and binding the last row is what makes a
 * list ask for its next page. server.fail switches failure on or off for one named endpoint, which
 * failNextPageThenScrollAgain and the crash and ranking tests use to make requests fail. text,
 * pull and started come from Harness.
 */
package com.es.trailersvcine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.es.trailersvcine.Harness.text;
import static com.es.trailersvcine.Harness.pull;
import static com.es.trailersvcine.Harness.started;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;

import app.home.ChannelListFragment;
import app.home.FavoriteFragment;
import app.home.GenreFragment;
import app.home.MoviesFragment;
import app.home.RewardFragment;
import app.home.AnimesFragment;
import app.home.SeriesFragment;
import backend.ApiServer;

/** The list screens: movies, series, animes, genres, category and channel lists, favourites, live TV, rewards. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    private ApiServer server;
    private JsonObject user;
    /**
     * The test application context, used for services, shared preferences, strings and intents.
     */
    private Context app;

    @Before
    public void signIn() throws Exception {
        server = Harness.startServer("stubs/server/data.json");
        app = RuntimeEnvironment.getApplication();
        // What a phone has: Picasso's provider started, and link properties on the active network.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The empty LinkProperties go on the network that the shadow ConnectivityManager reports
        // as active.
        shadowOf(connectivity).setLinkProperties(connectivity.getActiveNetwork(), new LinkProperties());
        Harness.storeConfiguration("stubs/server/data.json");
        // A signed-in user with a chosen profile, as the login and profile screens leave them.
        user = server.addUser("Ana", "ana@example.com", "segredo");
        Harness.signIn(user);
        JsonObject profile = new JsonObject();
        // Profile id p1 is the key the favourites test uses for the profile's own favourites.
        profile.addProperty("profile_id", "p1");
        profile.addProperty("profile_name", "Ana");
        profile.addProperty("profile_photo", "");
        profile.addProperty("profile_type", false);
        Harness.chooseProfile(profile);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Shows the fragment in MainActivity's container, as the app's menus do. */
    private MainActivity show(Fragment fragment) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow runs the replace at once, so the fragment's view exists when show returns.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
        return activity;
    }

    private static RecyclerView list(Fragment fragment) throws InterruptedException {
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // The result of idleUntil is ignored, so an empty list is still returned; callers assert
        // the count themselves. The adapter must already be set at this point.
        Harness.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static View item(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // first scroll to it or use rows on the first screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list to this row and lays it out at once, as the frame after a swipe does. */
    private static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Measuring at the list's own size with EXACTLY and laying it out at the same bounds
        // applies the scroll now, so the newly visible rows bind without waiting for another
        // frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** Puts an empty screen in place of the shown one, as leaving it does, and lets the answers arrive. */
    private static void leave(MainActivity activity) throws InterruptedException {
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new Fragment()).commitNow();
        Harness.idleUntil(() -> true);
    }

    /** Lets the list's next page fail once, and scrolls to the end again. */
    private RecyclerView failNextPageThenScrollAgain(RecyclerView list) throws Exception {
        // Failure is switched on for the endpoint named movies, whichever list was passed in, and
        // switched off again after the first attempt.
        server.fail("movies", true);
        // Row 11 is the last row of a first page of 12, so reaching it asks for page 2.
        scrollTo(list, 11);
        Harness.idleUntil(() -> true);
        server.fail("movies", false);
        // Going back to the top and down to row 11 again makes the list reach its end anew, which
        // is what asks for the failed page a second time.
        scrollTo(list, 0);
        scrollTo(list, 11);
        Harness.idleUntil(() -> true);
        return list;
    }

    @Test
    public void moviesLoadTheNextPageAtTheEndAndOpenDetails() throws Exception {
        MoviesFragment fragment = new MoviesFragment();
        MainActivity activity = show(fragment);
        RecyclerView list = list(fragment);
        // The first page holds 12 movies; after the second page the list holds 20, so page 2
        // brings 8.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("O Guardião", text(item(list, 0), R.id.name)); // the most recently added

        list.scrollToPosition(11);
        assertTrue(Harness.idleUntil(() -> list.getAdapter().getItemCount() == 20));

        // Row 11 is bound by now because the list was scrolled to it; the movie's id and type go
        // to the details screen.
        item(list, 11).performClick();
        Intent details = started(activity, DetailsActivity.class);
        assertEquals("movie", details.getStringExtra("vType"));
        assertEquals("4", details.getStringExtra("id"));
    }

    @Test
    public void aFailedPageLoadsOnTheNextScrollAndAnEmptyPageEndsTheList() throws Exception {
        SeriesFragment series = new SeriesFragment();
        show(series);
        // After the retry the series list holds 15 rows.
        assertEquals(15, failNextPageThenScrollAgain(list(series)).getAdapter().getItemCount());
        MoviesFragment movies = new MoviesFragment();
        show(movies);
        RecyclerView list = failNextPageThenScrollAgain(list(movies));
        // 12 + 8 = 20 movies after the retried page; the empty third page then ends the list.
        assertEquals(20, list.getAdapter().getItemCount());
        scrollTo(list, 19);
        Harness.idleUntil(() -> true); // the third page, empty
        scrollTo(list, 0);
        scrollTo(list, 19);
        // A hidden progress bar after scrolling to the end again shows that no further page is
        // asked for.
        assertEquals(View.GONE, movies.getView().findViewById(R.id.item_progress_bar).getVisibility());
    }

    @Test
    public void aRefreshOrNewOrderWhileAPageLoadsShowsOnlyTheNewList() throws Exception {
        MoviesFragment movies = new MoviesFragment();
        show(movies);
        RecyclerView list = list(movies);
        // Page 2 is still in flight when the pull starts.
        scrollTo(list, 11); // asks for the second page
        pull(movies.getView().findViewById(R.id.swipe_layout));
        // The list settles at 12 with its first row on top, so page 2's rows were not added to the
        // refreshed list.
        assertTrue(Harness.idleUntil(() -> list.getAdapter().getItemCount() == 12));
        assertEquals("O Guardião", text(item(list, 0), R.id.name));

        AnimesFragment animes = new AnimesFragment();
        show(animes);
        RecyclerView animeList = list(animes);
        pull(animes.getView().findViewById(R.id.swipe_layout));
        Spinner order = animes.getView().findViewById(R.id.order);
        // Calling the listener directly runs the order change at once, without a spinner
        // selection.
        order.getOnItemSelectedListener().onItemSelected(order, null, 2, 2); // the best rated, before the pull's answer
        assertTrue(Harness.idleUntil(() -> animeList.getAdapter().getItemCount() == 12));
        // The first row is the best-rated anime, so only the new order's list is shown and the
        // pull's answer did not replace it.
        assertEquals("O Pequeno Samurai", text(item(animeList, 0), R.id.name));
    }

    @Test
    public void seriesFollowTheChosenOrder() throws Exception {
        SeriesFragment fragment = new SeriesFragment();
        show(fragment);
        RecyclerView list = list(fragment);
        assertEquals("Agentes da Lei", text(item(list, 0), R.id.name)); // the most recently added

        ((Spinner) fragment.getView().findViewById(R.id.order)).setSelection(2); // the best rated
        assertTrue(Harness.idleUntil(() -> list.getAdapter().getItemCount() > 0
                && text(item(list, 0), R.id.name).equals("Vila Esperança")));
        assertEquals("Código Vermelho", text(item(list, 1), R.id.name));
        // For a series the lang_text field shows the season count.
        assertEquals("4 Temporadas", text(item(list, 0), R.id.lang_text));
    }

    @Test
    public void animesReloadOnPull() throws Exception {
        AnimesFragment fragment = new AnimesFragment();
        show(fragment);
        RecyclerView list = list(fragment);
        assertEquals(12, list.getAdapter().getItemCount());

        pull(fragment.getView().findViewById(R.id.swipe_layout));
        // The pull empties the list at once, before the new answer arrives.
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(Harness.idleUntil(() -> list.getAdapter().getItemCount() == 12));
        assertEquals("Magia Proibida", text(item(list, 0), R.id.name));
    }

    @Test
    public void aGenreOpensItsList() throws Exception {
        GenreFragment fragment = new GenreFragment();
        MainActivity activity = show(fragment);
        RecyclerView list = list(fragment);
        // Six genres, with Terror in row 3; clicking it passes its id, its title and type genre.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("Terror", text(item(list, 3), R.id.genre_name_tv));

        item(list, 3).performClick();
        Intent genre = started(activity, ItemMovieActivity.class);
        assertEquals("4", genre.getStringExtra("id"));
        assertEquals("Terror", genre.getStringExtra("title"));
        assertEquals("genre", genre.getStringExtra("type"));
    }

    @Test
    public void aGenreListShowsItsVideosOfEveryType() throws Exception {
        Intent intent = new Intent(app, ItemMovieActivity.class)
                .putExtra("id", "4").putExtra("title", "Terror").putExtra("type", "genre");
        ItemMovieActivity activity = Robolectric.buildActivity(ItemMovieActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The genre holds 8 videos of mixed types, and each row opens details with its own type,
        // for example tvseries for row 1.
        assertTrue(Harness.idleUntil(() -> list.getAdapter().getItemCount() == 8));
        assertEquals("Terror", activity.getSupportActionBar().getTitle());
        assertEquals("A Grande Fuga", text(item(list, 0), R.id.name));

        item(list, 1).performClick(); // Cidade Alta, a series
        Intent details = started(activity, DetailsActivity.class);
        assertEquals("tvseries", details.getStringExtra("vType"));
        assertEquals("21", details.getStringExtra("id"));
    }

    private ItemMovieActivity movieList() throws Exception {
        // The movies type needs no id extra, only a title and type.
        Intent intent = new Intent(app, ItemMovieActivity.class).putExtra("title", "Filmes").putExtra("type", "movies");
        ItemMovieActivity activity = Robolectric.buildActivity(ItemMovieActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(Harness.idleUntil(() -> list.getAdapter().getItemCount() == 12));
        return activity;
    }

    @Test
    public void aPullOrANewOrderDropsTheNextPageStillInFlight() throws Exception {
        ItemMovieActivity activity = movieList();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Harness.item(list, 11); // the last row on screen asks for page 2
        pull(activity.findViewById(R.id.swipe_layout));
        // Back at 12 after the pull, so the page 2 asked for by row 11 was dropped.
        assertTrue(Harness.idleUntil(() -> list.getAdapter().getItemCount() == 12));

        Harness.item(list, 11);
        Spinner order = activity.findViewById(R.id.order);
        order.getOnItemSelectedListener().onItemSelected(order, null, 3, 3); // alphabetical
        assertTrue(Harness.idleUntil(() -> list.getAdapter().getItemCount() == 12));
        // Alphabetical order puts this title first, and the page 2 asked for before the order
        // change is not appended.
        assertEquals("A Casa do Lago", text(Harness.item(list, 0), R.id.name));
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() throws Exception {
        ItemMovieActivity activity = movieList();
        RecyclerView list = failNextPageThenScrollAgain(activity.findViewById(R.id.recyclerView));
        // 12 + 8 = 20 once the failed page loads on the retry.
        assertTrue(Harness.idleUntil(() -> list.getAdapter().getItemCount() == 20));
    }

    @Test
    public void anEmptyCategoryShowsTheEmptyState() throws Exception {
        Intent intent = new Intent(app, ItemMovieActivity.class)
                .putExtra("id", "99").putExtra("title", "Especial").putExtra("type", "custom");
        ItemMovieActivity activity = Robolectric.buildActivity(ItemMovieActivity.class, intent).setup().get();
        View empty = activity.findViewById(R.id.coordinator_lyt);
        assertTrue(Harness.idleUntil(() -> empty.getVisibility() == View.VISIBLE));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aChannelCategoryListsItsChannels() throws Exception {
        Intent intent = new Intent(app, ItemTVActivity.class).putExtra("id", "3").putExtra("title", "Filmes e Séries");
        ItemTVActivity activity = Robolectric.buildActivity(ItemTVActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(Harness.idleUntil(() -> list.getAdapter().getItemCount() == 5));
        // This screen shows its title in a view of its own, found through the decor view, instead
        // of on the action bar.
        assertEquals("Filmes e Séries", text(activity.getWindow().getDecorView(), R.id.title));
        assertEquals("Cine Clássico", text(item(list, 0), R.id.name));

        item(list, 0).performClick();
        Intent details = started(activity, DetailsActivity.class);
        // A channel opens details with type tv and the channel's id.
        assertEquals("tv", details.getStringExtra("vType"));
        assertEquals("6", details.getStringExtra("id"));
    }

    @Test
    public void favouritesAreTheProfiles() throws Exception {
        server.addFavourite("p1", "5");
        server.addFavourite("p1", "21");
        // Stored under the user's id, not the profile's, so it must not appear in the profile's
        // favourites.
        server.addFavourite(user.get("user_id").getAsString(), "1"); // not the profile's
        FavoriteFragment fragment = new FavoriteFragment();
        show(fragment);
        RecyclerView list = list(fragment);
        // Only the two favourites of profile p1 are listed.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Sombras do Passado", text(item(list, 0), R.id.name));
        assertEquals("Cidade Alta", text(item(list, 1), R.id.name));
    }

    @Test
    public void aSignedOutUserIsAskedToLogIn() throws Exception {
        // Signs the user out by writing false to the login_status key in the preferences file of
        // the same name.
        app.getSharedPreferences("login_status", Context.MODE_PRIVATE).edit().putBoolean("login_status", false).commit();
        FavoriteFragment favourites = new FavoriteFragment();
        show(favourites);
        // Signed out, the favourites screen shows the log-in message instead of a list.
        assertEquals(app.getString(R.string.please_login_first_to_see_favorite_list), text(favourites.getView(), R.id.tv_noitem));

        MoviesFragment movies = new MoviesFragment();
        MainActivity activity = show(movies);
        // Movies still load when signed out, but opening one starts the log-in screen.
        item(list(movies), 0).performClick();
        started(activity, LoginActivity.class);
    }

    @Test
    public void liveTvShowsTheCategoriesToAPremiumUser() throws Exception {
        // Premium is given before the fragment is shown, because the fragment checks it when it
        // opens.
        Harness.givePremium(server, user);

        ChannelListFragment fragment = new ChannelListFragment();
        MainActivity activity = show(fragment);
        RecyclerView categories = list(fragment);
        assertEquals(3, categories.getAdapter().getItemCount());
        View news = item(categories, 0);
        assertEquals("Notícias", text(news, R.id.tv_name));
        RecyclerView channels = news.findViewById(R.id.recyclerView);
        // Each category row holds its own RecyclerView of channels; the news category has two.
        assertEquals(2, channels.getAdapter().getItemCount());

        item(channels, 1).performClick();
        Intent details = started(activity, DetailsActivity.class);
        assertEquals("tv", details.getStringExtra("vType"));
        assertEquals("2", details.getStringExtra("id"));
    }

    @Test
    public void liveTvWithoutPremiumOpensThePlans() throws Exception {
        ChannelListFragment fragment = new ChannelListFragment();
        MainActivity activity = show(fragment);
        // Without premium the fragment starts the plans screen, and its own list stays empty.
        started(activity, PurchasePlanActivity.class);
        assertEquals(0, ((RecyclerView) fragment.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void screensLeftBeforeTheirAnswerDoNotCrash() throws Exception {
        Harness.givePremium(server, user);
        // Each screen is left while its request fails, so its failure handling runs with no screen
        // shown.
        server.fail("all_genre", true);
        leave(show(new GenreFragment()));
        server.fail("all_tv_channel_by_category", true);
        leave(show(new ChannelListFragment()));
        // Ten friends subscribe with the user's code: the user's animated photo is on the podium.
        user.addProperty("image_url", server.getBaseUrl() + "img/ana.gif");
        // Ten premium friends who subscribed with the user's code are what put the user on the
        // podium.
        for (int i = 0; i < 10; i++) {
            JsonObject friend = server.addUser("Bia", "bia" + i + "@example.com", "segredo");
            friend.addProperty("invited_with", "IND0001");
            server.givePlan(friend.get("user_id").getAsString(), Harness.premiumPlan());
        }
        leave(show(new RewardFragment()));
        MainActivity activity = show(new Fragment());
        Harness.idleUntil(() -> true);
        // The server is stopped before the favourites screen asks, so its request fails too, and
        // the screen is left before that failure is handled.
        server.stop();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new FavoriteFragment()).commitNow();
        leave(activity);
    }

    @Test
    public void aRefusedRankingStopsTheSpinnerAndSaysSo() throws Exception {
        // With the ranking endpoint failing, the progress bar must end hidden and a fetch error
        // toast must show.
        server.fail("reward_ranking", true);
        RewardFragment fragment = new RewardFragment();
        show(fragment);
        assertTrue(Harness.idleUntil(() -> fragment.getView().findViewById(R.id.progressBar).getVisibility() == View.GONE));
        assertEquals(app.getString(R.string.fetch_error), Harness.toastText());
    }

    @Test
    public void rewardsShowTheRankingCopyTheCodeAndRefreshWithNewPoints() throws Exception {
        RewardFragment fragment = new RewardFragment();
        show(fragment);
        View view = fragment.getView();
        assertTrue(Harness.idleUntil(() -> text(view, R.id.code).equals("IND0001")));
        // The ranking ends on the last day of the current month, shown as dd/MM/yyyy.
        String end = LocalDate.now().with(TemporalAdjusters.lastDayOfMonth()).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        assertEquals("O ranking termina em " + end, text(view, R.id.text_date));
        assertEquals("Marina Alves", text(view, R.id.top_1_name));
        assertEquals("1200 pontos", text(view, R.id.top_2_points));
        assertEquals("0 pontos", text(view, R.id.total_points));
        // With 0 points the user ranks 7th; after a friend subscribes the user has 100 points and
        // ranks 6th.
        assertEquals("7", text(view, R.id.position));
        RecyclerView rest = view.findViewById(R.id.top_last);
        // The first three places are on the podium, so this list starts at 4th; it grows to 4 rows
        // once the user joins, with the user in its third row.
        assertEquals(3, rest.getAdapter().getItemCount());
        assertEquals("4º", text(item(rest, 0), R.id.ranking_position));

        view.findViewById(R.id.copy_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text only has to contain the code, so it may carry other words around it.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("IND0001"));
        view.findViewById(R.id.top_2_info).performClick();
        // The info button on second place opens a dialog that names its prize.
        assertEquals("6 meses do Plano Premium", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.text));

        // A friend subscribes with the user's code: the user joins the ranking.
        JsonObject friend = server.addUser("Bia", "bia@example.com", "segredo");
        friend.addProperty("invited_with", "IND0001");
        JsonObject plan = new JsonObject();
        plan.addProperty("status", "active");
        server.givePlan(friend.get("user_id").getAsString(), plan);
        // A pull offline shows the no-internet view; the next pull online hides it again.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the pull shows the no-internet view.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        pull(view.findViewById(R.id.swipe_layout));
        assertEquals(View.VISIBLE, view.findViewById(R.id.coordinator_lyt).getVisibility());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        pull(view.findViewById(R.id.swipe_layout));
        assertTrue(Harness.idleUntil(() -> text(view, R.id.total_points).equals("100 pontos")));
        assertEquals(View.GONE, view.findViewById(R.id.coordinator_lyt).getVisibility());
        assertEquals("6", text(view, R.id.position));
        assertEquals("O ranking termina em " + end, text(view, R.id.text_date));
        assertEquals("1500 pontos", text(view, R.id.top_1_points));
        assertEquals(4, rest.getAdapter().getItemCount());
        assertEquals("Ana", text(item(rest, 2), R.id.ranking_name));
    }
}
