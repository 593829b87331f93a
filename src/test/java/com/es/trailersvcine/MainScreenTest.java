/*
 * Exercises the main screen end to end. Before each test a local ApiServer is started and its data
 * file stored as the configuration, and a user is added, signed in and given a chosen profile, so
 * MainActivity opens as for a returning member. Tests then drive the drawer, the bottom bars, the
 * submenu and dialogs. They check which fragment tag is shown, which activity was started, what
 * the server received, and what ended up in preferences and the database. Static AppConfig flags a
 * test changes are reset afterwards, since they outlive the activity.
 */
package com.es.trailersvcine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.es.trailersvcine.Harness.text;
import static com.es.trailersvcine.Harness.started;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.es.trailersvcine.network.model.config.Configuration;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import app.db.DatabaseHelper;
import backend.ApiServer;
import backend.Home;
import backend.Profiles;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private ApiServer server;
    private JsonObject user;
    /**
     * The tests and the activity share this application context, so the database read here is the
     * one the screen writes.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final DatabaseHelper db = new DatabaseHelper(app);

    @Before
    public void signIn() throws Exception {
        server = Harness.startServer("stubs/server/data.json");
        Harness.storeConfiguration("stubs/server/data.json");
        user = server.addUser("Ana", "ana@example.com", "segredo");
        Harness.signIn(user);
        // Sign-in and the profile choice are written before any activity exists, because open()
        // runs the whole lifecycle in one call.
        Harness.chooseProfile(Profiles.addProfile(server, user.get("user_id").getAsString(), "Ana", "1", false));
        // Granted on an earlier start.
        shadowOf((Application) app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void stopServer() {
        server.stop();
        // AppConfig fields are static and survive between tests in the same process, so they are
        // put back to the values the other tests expect.
        AppConfig.FULL_MODE = true;
        AppConfig.dnsBlocked = false;
    }

    private MainActivity open(Intent intent) {
        // setup() runs create, start and resume, so dialogs shown at start already exist when this
        // returns; a null intent is a plain launch with no extras.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Clicks the drawer's item at this position. */
    private static void drawer(MainActivity activity, int position) throws Exception {
        RecyclerView list = activity.findViewById(R.id.nav_view).findViewById(R.id.recyclerView);
        // The drawer list is measured and laid out by hand at 1080 by 8000 pixels so that items
        // down to the highest position used have view holders; findViewHolderForAdapterPosition
        // returns null for an item without one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item).performClick();
        // The idle pass lets the work the click posted run before the caller checks the result.
        Harness.idleUntil(() -> true);
    }

    private static boolean shows(MainActivity activity, String tag) {
        // Screens are told apart only by the tag their fragment was added with, never by class.
        return activity.getSupportFragmentManager().findFragmentByTag(tag) != null;
    }

    @Test
    public void theDrawerShowsTheProfileAndOpensEachItem() throws Exception {
        MainActivity activity = open(null);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Ana", text(activity.getWindow().getDecorView(), R.id.profile_username));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.profile_photo).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.profile_photo_gif).getVisibility());
        // Full mode has 17 drawer items; the positions used below run from 0 to 16.
        assertEquals(17, ((RecyclerView) activity.findViewById(R.id.nav_view).findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // In full mode, positions 1, 3, 5 and 12 open fragments, while 9, 10, 11 and 15 start
        // separate activities; position 0 brings the home tag back.
        drawer(activity, 1);
        assertTrue(shows(activity, "movies"));
        drawer(activity, 3);
        assertTrue(shows(activity, "animes"));
        drawer(activity, 5);
        assertTrue(shows(activity, "genre"));
        drawer(activity, 12);
        assertTrue(shows(activity, "favorite"));
        drawer(activity, 9);
        started(activity, SubscriptionActivity.class);
        drawer(activity, 10);
        started(activity, AccountActivity.class);
        drawer(activity, 11);
        started(activity, DevicesActivity.class);
        drawer(activity, 15);
        started(activity, SettingsActivity.class);
        drawer(activity, 0);
        assertTrue(shows(activity, "home"));
    }

    @Test
    public void theVTypeExtraPicksTheOpeningScreen() throws Exception {
        MainActivity activity = open(new Intent(app, MainActivity.class).putExtra("vType", "movies"));
        assertTrue(shows(activity, "movies"));
        // The vType extra makes the named screen open instead of home rather than on top of it.
        assertFalse(shows(activity, "home"));
    }

    @Test
    public void theTmdbOnlyModeHasItsOwnDrawerAndBottomMenu() throws Exception {
        // Set before open() so the screen is built in this mode; stopServer restores it.
        AppConfig.FULL_MODE = false;
        MainActivity activity = open(null);
        // With full mode off, the drawer shrinks to 8 items and the positions shift: 3 now carries
        // the plural favorites tag and 5 starts the account screen.
        assertEquals(8, ((RecyclerView) activity.findViewById(R.id.nav_view).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        BottomNavigationView tmdb = activity.findViewById(R.id.menu_tmdb);
        assertEquals(View.VISIBLE, tmdb.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_app_bar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.more_options_menu).getVisibility());

        tmdb.findViewById(R.id.tvseries).performClick();
        Harness.idleUntil(() -> shows(activity, "tvseries"));
        // idleUntil's result is ignored just above, so this assertion is what fails if the tab
        // never appears.
        assertTrue(shows(activity, "tvseries"));
        tmdb.findViewById(R.id.info).performClick();
        // The info item opens a dialog, not a fragment; its close icon identifies which dialog it
        // is.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.close_iv));
        drawer(activity, 3);
        assertTrue(shows(activity, "favorites"));
        drawer(activity, 5);
        started(activity, AccountActivity.class);
    }

    @Test
    public void badgesComeFromThePushCountsAndClearWhenTheirTabOpens() throws Exception {
        // Badge counts are read from the push preferences when the screen is created, so they are
        // written first; commit makes the write synchronous.
        app.getSharedPreferences("push", Context.MODE_PRIVATE).edit().putInt("newMovies", 3).putInt("newTvseries", 12).commit();
        MainActivity activity = open(null);
        BottomNavigationView bottom = activity.findViewById(R.id.bottom_nav_bar);
        assertTrue(bottom.getBadge(R.id.movies).isVisible());
        assertEquals(3, bottom.getBadge(R.id.movies).getNumber());
        assertEquals(12, bottom.getBadge(R.id.tvseries).getNumber());

        bottom.findViewById(R.id.movies).performClick();
        Harness.idleUntil(() -> shows(activity, "movies"));
        assertTrue(shows(activity, "movies"));
        assertFalse(bottom.getBadge(R.id.movies).isVisible());
        // Reading with a default of -1 shows that the count was written back as 0 rather than
        // removed.
        assertEquals(0, app.getSharedPreferences("push", Context.MODE_PRIVATE).getInt("newMovies", -1));
        // Only the opened tab's badge clears; the series badge remains.
        assertTrue(bottom.getBadge(R.id.tvseries).isVisible());
    }

    @Test
    public void theBottomBarItemAndTheButtonToggleTheSubmenu() throws Exception {
        MainActivity activity = open(null);
        View submenu = activity.findViewById(R.id.show_sub_menu);
        activity.findViewById(R.id.bottom_nav_bar).findViewById(R.id.more).performClick();
        // The bottom bar's more item opens the submenu, and each press of the options button then
        // flips it: hidden, then shown again.
        assertEquals(View.VISIBLE, submenu.getVisibility());
        activity.findViewById(R.id.more_options_menu).performClick();
        assertEquals(View.GONE, submenu.getVisibility());
        activity.findViewById(R.id.more_options_menu).performClick();
        assertEquals(View.VISIBLE, submenu.getVisibility());

        activity.findViewById(R.id.animes_btn).performClick();
        Harness.idleUntil(() -> shows(activity, "animes"));
        assertTrue(shows(activity, "animes"));
        // Choosing an entry from the submenu also closes it.
        assertEquals(View.GONE, submenu.getVisibility());
    }

    @Test
    public void aUserWithoutPremiumIsSentToThePlans() throws Exception {
        // Without a premium plan, live TV from the submenu and drawer positions 4 and 6 all start
        // the purchase screen, and the livetv fragment is never added.
        MainActivity activity = open(null);
        activity.findViewById(R.id.more_options_menu).performClick();
        activity.findViewById(R.id.tv_btn).performClick();
        started(activity, PurchasePlanActivity.class);
        drawer(activity, 4);
        started(activity, PurchasePlanActivity.class);
        drawer(activity, 6);
        started(activity, PurchasePlanActivity.class);
        assertFalse(shows(activity, "livetv"));
    }

    /** Opens the movie request dialog from the submenu and fills it in. */
    private static Dialog request(MainActivity activity, String name) {
        // The submenu must be opened first, because the request button sits inside it.
        activity.findViewById(R.id.more_options_menu).performClick();
        activity.findViewById(R.id.request_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.type_request)).setSelection(1);
        ((EditText) dialog.findViewById(R.id.request_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.details_request)).setText("Temporada 2, dublada");
        dialog.findViewById(R.id.send_request).performClick();
        // The dialog is returned so callers can check whether sending closed it.
        return dialog;
    }

    @Test
    public void aMovieRequestIsSentWithItsTypeNameAndDetails() throws Exception {
        MainActivity activity = open(null);
        Dialog dialog = request(activity, "Reino Perdido");
        // Dismissal signals that the request went through; the toast and the stored request are
        // read only after it.
        assertTrue(Harness.idleUntil(() -> !dialog.isShowing()));
        assertEquals("Pedido de \"Reino Perdido\" enviado!", Harness.toastText());
        // Home.requests lists what the server received; this test sends only one request, so index
        // 0 is it.
        JsonObject kept = Home.requests(server).get(0);
        // Spinner position 1, chosen in request(), is the type the server records as Série.
        assertEquals("Série", kept.get("type").getAsString());
        assertEquals("Reino Perdido", kept.get("name").getAsString());
        assertEquals("Temporada 2, dublada", kept.get("description").getAsString());
    }

    @Test
    public void aRequestWithoutANameSendsNothing() throws Exception {
        MainActivity activity = open(null);
        Dialog dialog = request(activity, "");
        Harness.idleUntil(() -> true);
        // An empty name keeps the dialog open, and the empty list shows no request reached the
        // server.
        assertTrue(dialog.isShowing());
        assertTrue(Home.requests(server).isEmpty());
    }

    @Test
    public void aPremiumUserGetsTheChannelListAndCopiesIt() throws Exception {
        // Premium is granted on the server before the activity opens, so the plan state loaded at
        // start already includes it.
        Harness.givePremium(server, user);
        MainActivity activity = open(null);
        activity.findViewById(R.id.more_options_menu).performClick();
        activity.findViewById(R.id.tv_btn).performClick();
        Harness.idleUntil(() -> shows(activity, "livetv"));
        assertTrue(shows(activity, "livetv"));

        // Position 6, which sent a user without premium to the plans, now opens the channel list
        // dialog.
        drawer(activity, 6);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView link = dialog.findViewById(R.id.link_list);
        // The link is filled in asynchronously, so it is polled; picking format position 1 then
        // switches its output suffix from m3u8 to ts.
        assertTrue(Harness.idleUntil(() -> link.getText().toString().endsWith("output=m3u8")));
        assertEquals("http://iptv.exemplotv.example:8080", text(dialog.getWindow().getDecorView(), R.id.dns_list));
        assertEquals("etv0001", text(dialog.getWindow().getDecorView(), R.id.username_list));
        ((Spinner) dialog.findViewById(R.id.spinListChannel)).setSelection(1);
        assertTrue(Harness.idleUntil(() -> link.getText().toString().endsWith("output=ts")));

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        dialog.findViewById(R.id.get_password).performClick();
        // The copied password is the first 8 characters of the user's token, so a token abcdefghij
        // copies abcdefgh.
        assertEquals(user.get("token").getAsString().substring(0, 8), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        dialog.findViewById(R.id.copy_link).performClick();
        // Copying the link replaces the earlier clip, so the clipboard must now equal the link
        // shown.
        assertEquals(link.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Link copiado com sucesso!", Harness.toastText());
    }

    @Test
    public void backAtHomeAsksBeforeLeaving() {
        MainActivity activity = open(null);
        // At home, back shows a confirmation dialog instead of finishing, and cancelling only
        // dismisses it.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.exit_app).getVisibility());
        dialog.findViewById(R.id.cancel_exit).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theRatePromptComesOnTheFifthStart() {
        // Seeded with 2 so that the first open below shows no prompt and the second, the fifth
        // start in the test's terms, does.
        app.getSharedPreferences("push", Context.MODE_PRIVATE).edit().putInt("requestNote", 2).commit();
        open(null);
        assertNull(ShadowDialog.getLatestDialog());
        MainActivity fifth = open(null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.openAvaliation).performClick();
        // Opening the review resets the counter to 0, so the prompt cycle starts over.
        assertEquals(0, app.getSharedPreferences("push", Context.MODE_PRIVATE).getInt("requestNote", -1));
        // The store intent is recorded on the second activity, the one that showed the prompt.
        assertTrue(shadowOf(fifth).getNextStartedActivity().getDataString().endsWith("id=com.es.trailersvcine"));
    }

    @Test
    public void logoutClearsTheSessionAndOpensTheLogin() throws Exception {
        MainActivity activity = open(null);
        // Position 16 is logout, which asks for confirmation in an AppCompat AlertDialog before
        // doing anything.
        drawer(activity, 16);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Harness.idleUntil(activity::isFinishing));
        started(activity, LoginActivity.class);
        // Defaults of true in these reads make the checks fail if the keys were merely missing
        // instead of set to false.
        assertFalse(app.getSharedPreferences("login_status", Context.MODE_PRIVATE).getBoolean("login_status", true));
        assertFalse(app.getSharedPreferences("profile_status", Context.MODE_PRIVATE).getBoolean("profile_status", true));
        // Logout deletes the stored user and forgets the chosen profile as well as clearing both
        // flags.
        assertEquals(0, db.getUserCount());
        assertNull(db.getProfile().getProfileId());
    }

    @Test
    public void switchingProfileOpensTheProfileList() {
        MainActivity activity = open(null);
        activity.findViewById(R.id.profile_change).performClick();
        started(activity, ProfileSelectActivity.class);
        // Switching profile clears only the profile side: the flag becomes false and the profile
        // id null, while the user with id 1 stays stored.
        assertFalse(app.getSharedPreferences("profile_status", Context.MODE_PRIVATE).getBoolean("profile_status", true));
        assertNull(db.getProfile().getProfileId());
        assertEquals("1", db.getUser().getUserId());
    }

    @Test
    public void aPushOpensItsDialogAndItsVideo() {
        // The push uses the lowercase key vtype, while the details screen it leads to receives
        // vType; the id is passed as a string.
        Intent push = new Intent().putExtra("vtype", "movie").putExtra("id", "8").putExtra("title", "Caminhos Cruzados")
                .putExtra("message", "Novo no catálogo").putExtra("image", "").putExtra("imageBig", "");
        MainActivity activity = open(push);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Caminhos Cruzados", text(dialog.getWindow().getDecorView(), R.id.title));
        dialog.findViewById(R.id.follow_notiication).performClick();
        Intent details = started(activity, DetailsActivity.class);
        assertEquals("movie", details.getStringExtra("vType"));
        assertEquals("8", details.getStringExtra("id"));
    }

    @Test
    public void aVpnIsWarnedOfWhenTheConfigurationAsksForIt() {
        // Anti-VPN is switched on in the stored configuration and written back before the screen
        // opens, so the check at start sees it.
        Configuration configuration = db.getConfiguration();
        configuration.getAppConfig().setAntiVpnEnable(true);
        db.updateConfiguration(configuration, 1);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is given VPN transport, which is what the screen reads from the
        // connectivity service.
        NetworkCapabilities vpn = ShadowNetworkCapabilities.newInstance();
        shadowOf(vpn).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), vpn);
        open(null);
        Dialog warning = ShadowDialog.getLatestDialog();
        // The warning text is compared with the string resource, so changing the wording does not
        // break the test.
        assertEquals(app.getString(R.string.close_vpn), text(warning.getWindow().getDecorView(), android.R.id.message));
    }

    @Test
    public void aBlockedPrivateDnsStopsTheApp() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        LinkProperties properties = new LinkProperties();
        // setPrivateDnsServerName is called through ReflectionHelpers rather than as a normal
        // method call.
        ReflectionHelpers.callInstanceMethod(properties, "setPrivateDnsServerName",
                ReflectionHelpers.ClassParameter.from(String.class, "dns.adguard.com"));
        shadowOf(connectivity).setLinkProperties(connectivity.getActiveNetwork(), properties);
        open(null);
        Dialog blocked = ShadowDialog.getLatestDialog();
        // The blocking dialog's message must name the private DNS host that was set on the active
        // network.
        assertTrue(text(blocked.getWindow().getDecorView(), android.R.id.message).contains("dns.adguard.com"));
    }
}
