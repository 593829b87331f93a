/*
 * Robolectric tests of the profile screens: listing, choosing, creating, editing, sharing,
 * deleting and refreshing profiles, and leaving the account. Before each test a local ApiServer
 * starts from the shared data file, the same file is stored as the app's configuration, and a user
 * is added and signed in. After each test the server stops. Tests seed profiles on the server
 * through Profiles and the plan's display count in the local database through storePlan. Each test
 * then opens an activity and clicks its views. It waits with Harness.idleUntil and asserts on the
 * grid, toasts, the next started activity, server records and database rows.
 */
package com.es.trailersvcine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.es.trailersvcine.Harness.item;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.es.trailersvcine.network.model.ActiveStatus;
import com.google.firebase.auth.FirebaseAuth;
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

import app.db.DatabaseHelper;
import app.ui.AdPolicy;
import backend.ApiServer;
import backend.Profiles;

@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {
    private ApiServer server;
    private JsonObject user;
    /**
     * JUnit builds a new instance for every test, so each test gets a fresh helper over the test
     * application's database. storePlan and the checks on users, plans and the chosen profile all
     * go through it.
     */
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @Before
    public void signIn() throws Exception {
        // The server and the stored configuration come from the one data file.
        server = Harness.startServer("stubs/server/data.json");
        Harness.storeConfiguration("stubs/server/data.json");
        // The tests edit the objects returned by addUser and addProfile and expect the server to
        // answer with those edits, as the sharing changes below show.
        user = server.addUser("Ana", "ana@example.com", "secret1");
        Harness.signIn(user);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String userId() {
        return user.get("user_id").getAsString();
    }

    /** Stores the plan as AdPolicy.fetchActiveStatus does with the server's answer. */
    private void storePlan(String displays) {
        ActiveStatus plan = new ActiveStatus();
        plan.setStatus("active");
        plan.setDisplays(displays);
        // Clearing first leaves the given plan as the only row. A second storePlan call in a test,
        // as in theCreateTileRefusesOverThePlansDisplays, therefore lowers the limit instead of
        // adding a plan.
        db.clearPlanTable();
        db.insertPlan(plan);
    }

    private ProfileSelectActivity openList(int items) throws Exception {
        ProfileSelectActivity activity = Robolectric.buildActivity(ProfileSelectActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // items counts every grid entry, the create tile included: one own profile, one shared one
        // and a plan of three displays give 3. The wait's result is asserted, so a list that never
        // reaches that count fails the test.
        assertTrue(Harness.idleUntil(() -> grid.getAdapter().getItemCount() == items));
        return activity;
    }

    /** Manage mode, then the options of the profile at this position. */
    private Dialog manage(ProfileSelectActivity activity, int position) {
        // The options button must be clicked first. It switches the grid to manage mode, so the
        // following profile click opens that profile's options dialog instead of selecting it, as
        // it does in selectingAProfileStoresItAndOpensMain.
        activity.findViewById(R.id.profile_options).performClick();
        item(activity.findViewById(R.id.recyclerView), position).findViewById(R.id.profile).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsOwnAndSharedProfilesWithTheCreateTileWhileThePlanAllows() throws Exception {
        // Three displays with two profiles leave room, so the create tile is expected after them.
        storePlan("3");
        Profiles.addProfile(server, userId(), "Ana", "1", false);
        JsonObject other = server.addUser("Bia", "bia@example.com", "secret2");
        // The second user's profile is created with true and shared with the signed-in user's
        // address. It is expected at position 1 with its kid marker shown.
        Profiles.addProfile(server, other.get("user_id").getAsString(), "Bia kids", "5", true)
                .addProperty("profile_email_share", "ana@example.com");

        ProfileSelectActivity activity = openList(3);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals("Ana", ((TextView) item(grid, 0).findViewById(R.id.profile_name)).getText().toString());
        assertEquals(View.VISIBLE, item(grid, 1).findViewById(R.id.profile_kid).getVisibility());
        assertEquals(View.VISIBLE, item(grid, 2).findViewById(R.id.create_new_profile).getVisibility());
    }

    @Test
    public void selectingAProfileStoresItAndOpensMain() throws Exception {
        String id = Profiles.addProfile(server, userId(), "Ana", "1", false).get("profile_id").getAsString();
        ProfileSelectActivity activity = openList(1);

        item(activity.findViewById(R.id.recyclerView), 0).findViewById(R.id.profile).performClick();
        // The screen finishes once the selection is handled. Only then are the started activity,
        // the stored profile and the profile_status preference checked.
        assertTrue(Harness.idleUntil(activity::isFinishing));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(id, db.getProfile().getProfileId());
        assertTrue(activity.getSharedPreferences("profile_status", Context.MODE_PRIVATE).getBoolean("profile_status", false));
    }

    @Test
    public void aProfileNoLongerSharedIsRefusedWithTheServersMessage() throws Exception {
        JsonObject other = server.addUser("Bia", "bia@example.com", "secret2");
        JsonObject shared = Profiles.addProfile(server, other.get("user_id").getAsString(), "Bia", "2", false);
        shared.addProperty("profile_email_share", "ana@example.com");
        ProfileSelectActivity activity = openList(1);
        // The list loads while the profile is still shared. Clearing the share afterwards makes
        // the click ask for a profile the server no longer offers this user, so its refusal is
        // shown and the screen stays open.
        shared.addProperty("profile_email_share", "");

        item(activity.findViewById(R.id.recyclerView), 0).findViewById(R.id.profile).performClick();
        assertTrue(Harness.idleUntil(() -> Harness.toastText() != null));
        assertEquals("Perfil não encontrado", Harness.toastText());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void createsAProfileWithAPhotoFromThePicker() throws Exception {
        Profiles.addProfile(server, userId(), "Ana", "1", false);
        JsonObject plan = new JsonObject();
        plan.addProperty("status", "active");
        plan.addProperty("displays", "2");
        // The plan here is set on the server through givePlan, not written to the database with
        // storePlan.
        server.givePlan(userId(), plan);
        ProfileCreateActivity activity = Robolectric.buildActivity(ProfileCreateActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.name)).setText("Leo");
        ((Spinner) activity.findViewById(R.id.profileType)).setSelection(1);
        // The photo button opens a dialog listing categories, each with its own photo grid. The
        // test waits for two categories, then clicks the third photo of the second.
        activity.findViewById(R.id.show_photos).performClick();
        RecyclerView categories = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        assertTrue(Harness.idleUntil(() -> categories.getAdapter().getItemCount() == 2));
        RecyclerView photos = item(categories, 1).findViewById(R.id.recyclerView);
        photos.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.default_photo).getVisibility());

        activity.findViewById(R.id.continue_profile).performClick();
        assertTrue(Harness.idleUntil(activity::isFinishing));
        assertEquals(ProfileSelectActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The existing profile is "1", so the new one is expected under "2". Spinner position 1 is
        // expected to store profile_type as true.
        JsonObject created = Profiles.profile(server, "2");
        assertEquals("Leo", created.get("profile_name").getAsString());
        assertEquals("7", created.get("profile_photo_id").getAsString());
        assertTrue(created.get("profile_type").getAsBoolean());
    }

    @Test
    public void creatingWithoutAPhotoIsRefused() throws Exception {
        ProfileCreateActivity activity = Robolectric.buildActivity(ProfileCreateActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.name)).setText("Leo");

        activity.findViewById(R.id.continue_profile).performClick();
        // The condition is always false, so the result is not asserted. The call only waits before
        // the toast is checked and the server is shown to hold no profile.
        Harness.idleUntil(() -> false);
        assertEquals("Selecione um personagem para seu perfil", Harness.toastText());
        assertNull(Profiles.profile(server, "1"));
    }

    @Test
    public void theCreateTileRefusesOverThePlansDisplays() throws Exception {
        storePlan("2");
        Profiles.addProfile(server, userId(), "Ana", "1", false);
        ProfileSelectActivity activity = openList(2);
        // Lowering the stored plan after the list has loaded shows that the tile checks the limit
        // at click time. Two displays drew the tile beside one profile, but one display now
        // refuses it, and no activity starts.
        storePlan("1");

        item(activity.findViewById(R.id.recyclerView), 1).findViewById(R.id.create_new_profile).performClick();
        assertEquals("O seu plano só permite apenas 1 tela", Harness.toastText());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void editsAnOwnProfileFromManageMode() throws Exception {
        Profiles.addProfile(server, userId(), "Ana", "1", false);
        ProfileSelectActivity list = openList(1);
        // The edit intent the list starts is passed unchanged to ProfileEditActivity below.
        manage(list, 0).findViewById(R.id.editProfile).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals("1", edit.getStringExtra("profile_photo_id"));

        ProfileEditActivity activity = Robolectric.buildActivity(ProfileEditActivity.class, edit).setup().get();
        assertEquals("Ana", ((EditText) activity.findViewById(R.id.name)).getText().toString());
        ((EditText) activity.findViewById(R.id.name)).setText("Ana Maria");
        activity.findViewById(R.id.save_profile).performClick();
        assertTrue(Harness.idleUntil(activity::isFinishing));
        assertEquals("Ana Maria", Profiles.profile(server, "1").get("profile_name").getAsString());
    }

    @Test
    public void anotherUsersProfileCannotBeEdited() throws Exception {
        JsonObject other = server.addUser("Bia", "bia@example.com", "secret2");
        Profiles.addProfile(server, other.get("user_id").getAsString(), "Bia", "2", false)
                .addProperty("profile_email_share", "ana@example.com");
        ProfileSelectActivity list = openList(1);

        // The profile belongs to another user and is only shared with the signed-in one, so the
        // edit option is refused with a toast and nothing is started.
        manage(list, 0).findViewById(R.id.editProfile).performClick();
        assertEquals("Você não pode alterar este perfil", Harness.toastText());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void sharesAProfileByEmail() throws Exception {
        server.addUser("Bia", "bia@example.com", "secret2");
        Profiles.addProfile(server, userId(), "Ana", "1", false);
        ProfileSelectActivity list = openList(1);

        manage(list, 0).findViewById(R.id.shareProfile).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        ((EditText) share.findViewById(R.id.email_share)).setText("bia@example.com");
        share.findViewById(R.id.save).performClick();
        // The dialog closes once the share is saved. The list then reloads and marks the same
        // profile as shared.
        assertTrue(Harness.idleUntil(() -> !share.isShowing()));
        assertEquals("bia@example.com", Profiles.profile(server, "1").get("profile_email_share").getAsString());
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        assertTrue(Harness.idleUntil(() -> grid.getAdapter().getItemCount() == 1));
        assertEquals(View.VISIBLE, item(grid, 0).findViewById(R.id.profile_shared).getVisibility());
    }

    @Test
    public void deletesAProfileAndReloadsTheList() throws Exception {
        Profiles.addProfile(server, userId(), "Ana", "1", false);
        ProfileSelectActivity list = openList(1);

        manage(list, 0).findViewById(R.id.deleteProfile).performClick();
        // The delete is confirmed by the toast and by the server record being gone. With no
        // profiles left, the single grid item is the create tile.
        assertTrue(Harness.idleUntil(() -> "Perfil deletado!".equals(Harness.toastText())));
        assertNull(Profiles.profile(server, "1"));
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        assertTrue(Harness.idleUntil(() -> grid.getAdapter().getItemCount() == 1));
        assertEquals(View.VISIBLE, item(grid, 0).findViewById(R.id.create_new_profile).getVisibility());
    }

    @Test
    public void refreshesAtMostEveryFiveSecondsAndShowsANewlySharedProfile() throws Exception {
        // One display and no profiles give a grid holding only the create tile.
        storePlan("1");
        ProfileSelectActivity list = openList(1);
        JsonObject other = server.addUser("Bia", "bia@example.com", "secret2");
        Profiles.addProfile(server, other.get("user_id").getAsString(), "Bia", "2", false)
                .addProperty("profile_email_share", "ana@example.com");

        // Each toast is read right after its click without waiting, so both the refresh notice and
        // the five-second refusal are expected at once. After the refresh, the one shared profile
        // fills the single display and takes the tile's place.
        list.findViewById(R.id.refresh_profiles).performClick();
        assertEquals("Perfis Atualizado", Harness.toastText());
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        assertTrue(Harness.idleUntil(() -> grid.getAdapter().getItemCount() == 1));
        assertEquals("Bia", ((TextView) item(grid, 0).findViewById(R.id.profile_name)).getText().toString());
        assertEquals(View.VISIBLE, item(grid, 0).findViewById(R.id.profile).getVisibility());
        assertEquals(View.GONE, item(grid, 0).findViewById(R.id.create_new_profile).getVisibility());
        list.findViewById(R.id.refresh_profiles).performClick();
        assertEquals("Aguarde 5 segundos para atualizar novamente.", Harness.toastText());
    }

    @Test
    public void aRefreshDuringTheFirstLoadListsTheProfilesOnce() throws Exception {
        storePlan("3");
        Profiles.addProfile(server, userId(), "Ana", "1", false);
        // Only create() runs here, so the refresh click lands before the lifecycle calls that
        // follow. The grid must still settle on one profile plus the tile, not a doubled list.
        ActivityController<ProfileSelectActivity> screen = Robolectric.buildActivity(ProfileSelectActivity.class).create();
        ProfileSelectActivity list = screen.get();
        list.findViewById(R.id.refresh_profiles).performClick(); // before the first load answers
        screen.start().resume().visible();
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        assertTrue(Harness.idleUntil(() -> grid.getAdapter().getItemCount() == 2));
        assertEquals(View.VISIBLE, item(grid, 1).findViewById(R.id.create_new_profile).getVisibility());
    }

    @Test
    public void aFailedRefreshEmptiesTheGrid() throws Exception {
        storePlan("3");
        Profiles.addProfile(server, userId(), "Ana", "1", false);
        ProfileSelectActivity list = openList(2);
        RecyclerView grid = list.findViewById(R.id.recyclerView);
        item(grid, 1);
        // From here on every all_profiles request fails, so the refresh ends in the error toast
        // with no items left in the grid.
        server.fail("all_profiles", true);
        list.findViewById(R.id.refresh_profiles).performClick();
        assertTrue(Harness.idleUntil(() -> "Ocorreu um erro ao exibir os perfis, entre em contato com o suporte.".equals(Harness.toastText())));
        assertNull(grid.findViewHolderForAdapterPosition(0));
    }

    @Test
    public void exitAccountSignsOutToLoginAndTheNextStartToo() throws Exception {
        storePlan("2");
        FirebaseAuth.getInstance().signInForTest("uid-ana");
        ProfileSelectActivity list = openList(1);

        // Exit is expected to sign out of Firebase, clear the logged-in flag AdPolicy reads, and
        // empty the user and plan tables before it starts the login screen.
        list.findViewById(R.id.exit_account).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(AdPolicy.isLoggedIn(list));
        assertEquals(0, db.getUserCount());
        assertEquals(0, db.getPlanCount());

        // A second screen opened afterwards finishes at once and sends the user to login, so the
        // sign-out outlives the first instance.
        ProfileSelectActivity again = Robolectric.buildActivity(ProfileSelectActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
