/*
 * Shows the signed-in user's profiles in a two-column grid, fetched from the profile API for the
 * user id held by DatabaseHelper, and lets the user refresh them, switch between picking and
 * editing, or sign out. onCreate inflates the layout and builds the adapter before the first
 * loadProfiles call, because loadProfiles notifies profileAdapter straight away. The adapter and
 * loadProfiles share the same profiles list, so the grid changes by mutating that list in place
 * and then notifying. Sign-out clears Firebase, the login_status preference, the local profile and
 * user tables and the session, then opens LoginActivity.
 */
package com.es.trailersvcine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.es.trailersvcine.network.model.AllProfiles;
import com.es.trailersvcine.network.model.ProfileModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import adapter.ProfileAdapter;

import app.db.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import app.network.RetrofitClient;

import app.network.api.ProfileApi;

import util.SessionManager;
import app.ui.GridSpacingDecoration;
import app.ui.ToastHelper;
import app.ui.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.firebase.ui.auth.AuthUI;

public class ProfileSelectActivity extends AppCompatActivity {
    private DatabaseHelper userSession;
    private ImageButton exitAccountButton;
    private ImageButton refreshProfilesButton;
    private RecyclerView profilesRecyclerView;
    private ProfileAdapter profileAdapter;
    private final List<ProfileModel> profiles = new ArrayList<>();
    /**
     * Epoch seconds of the last accepted refresh; starting at 0 means the first tap always passes
     * the five-second check.
     */
    long lastRefreshSeconds = 0;
    /**
     * Public flag that starts false; only the options button flips it, and it also swaps the
     * title, button text and hint toast.
     */
    public Boolean editMode = false;
    private Button optionsButton;
    private TextView titleText;
    private ImageView logoView;
    /**
     * The most recent profile request, kept so that a later loadProfiles can cancel it.
     */
    private Call<AllProfiles> profilesCall;

    /**
     * Must run after setContentView, because findViewById searches the inflated layout; the
     * RecyclerView is looked up separately in onCreate.
     */
    private void initViews(){
        exitAccountButton = findViewById(R.id.exit_account);
        refreshProfilesButton = findViewById(R.id.refresh_profiles);
        optionsButton = findViewById(R.id.profile_options);
        titleText = findViewById(R.id.profile_select_text);
        logoView = findViewById(R.id.logo);
    }

    /**
     * The list is emptied at once, and the adapter told, but refilled only when the response
     * arrives. A request still pending is cancelled, so only the last one fills the list.
     */
    public void loadProfiles(String userId) {
        profiles.clear(); // Limpa a lista de perfis antes de adicionar novos
        profileAdapter.notifyDataSetChanged();
        if (profilesCall != null) {
            profilesCall.cancel();
        }
        ProfileApi profileApi = RetrofitClient.getClient().create(ProfileApi.class);
        // The new call is stored in the field as well as the local, so the next loadProfiles
        // cancels this one.
        Call<AllProfiles> call = profilesCall = profileApi.getAllProfiles(AppConfig.API_KEY, userId);
        call.enqueue(new Callback<AllProfiles>() {
            @Override
            public void onResponse(Call<AllProfiles> call, Response<AllProfiles> response) {
                // Only HTTP 200 with status "success" fills the list; a 200 with any other status
                // leaves the list empty without a message, while any other code shows an error
                // toast.
                if(response.code() == 200){
                    if(response.body().getStatus().equals("success")){
                        profiles.addAll(response.body().getProfiles());
                        // The allowed display count arrives as a string and is parsed here; if
                        // there are fewer profiles than displays, one ProfileModel(true) is
                        // appended. For example, 2 profiles and displays "4" give 3 items, while 4
                        // profiles give no extra item.
                        if(profiles.size() < Integer.parseInt(userSession.getActiveStatus().getDisplays())){
                            profiles.add(new ProfileModel(true));
                        }
                        profileAdapter.notifyDataSetChanged();  // Notifica o adapter que os dados foram atualizados
                    }
                }else{
                    new ToastHelper(ProfileSelectActivity.this).showError("Ocorreu um erro ao exibir os perfis, entre em contato com o suporte.");
                }
            }

            @Override
            public void onFailure(Call<AllProfiles> call, Throwable t) {
                // Requests cancelled by a newer loadProfiles end up here, and returning early
                // keeps them from showing an error toast.
                if (call.isCanceled()) {
                    return;
                }
                new ToastHelper(ProfileSelectActivity.this).showError("Ocorreu um erro: " + t.getMessage());
                Log.e("Error", String.valueOf(t.getMessage()));
            }

        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, so it is in place when
        // the layout is inflated.
        userSession = new DatabaseHelper(this);
        AppUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_select);
        initViews();

        // Logs a select_content analytics event naming this activity each time onCreate runs.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "profile_select_activity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "activity");

        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        profilesRecyclerView = findViewById(R.id.recyclerView);

        // Setup the grid layout and adapter
        profilesRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // Add spacing between items
        int spacingInPixels = AppUtils.dpToPx(ProfileSelectActivity.this, 2);
        boolean includeEdge = true;
        // The decoration is given the same two columns as the layout manager; change both
        // together.
        profilesRecyclerView.addItemDecoration(new GridSpacingDecoration(2, spacingInPixels, includeEdge));
        // The adapter receives the same list instance, so later changes appear once
        // notifyDataSetChanged is called.
        profileAdapter = new ProfileAdapter(this, profiles);
        profilesRecyclerView.setAdapter(profileAdapter);

        exitAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Firebase sign-out happens only when a user is signed in, and the empty
                // completion listener means the local cleanup below does not wait for it.
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                if (user != null) {
                    FirebaseAuth.getInstance().signOut();
                    AuthUI.getInstance().signOut(ProfileSelectActivity.this)
                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {

                                }
                            });
                }
                // The login_status flag is set to false in its own private preferences file.
                SharedPreferences sharedPreferences = getSharedPreferences("login_status", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("login_status", false);
                editor.apply();
                editor.commit();
                DatabaseHelper databaseHelper = new DatabaseHelper(ProfileSelectActivity.this);
                databaseHelper.clearProfileTable();
                databaseHelper.clearUserTable();
                SessionManager.clearSession(ProfileSelectActivity.this);
                Intent intent = new Intent(ProfileSelectActivity.this, LoginActivity.class);
                ProfileSelectActivity.this.startActivity(intent);
                // Finishing removes this screen so that Back from the login screen does not return
                // here.
                ProfileSelectActivity.this.finish();
            }
        });

        refreshProfilesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh is throttled in whole seconds. With the last refresh at 100, a tap at
                // 105 gives a gap of 5, which is not over 5, so it is refused; a tap at 106 is
                // accepted. The success toast appears as soon as the request is sent, before any
                // response arrives.
                long currentTime = System.currentTimeMillis() / 1000;
                if((currentTime - lastRefreshSeconds) > 5) {
                    loadProfiles(userSession.getUser().getUserId());
                    new ToastHelper(ProfileSelectActivity.this).showSuccess("Perfis Atualizado");
                    lastRefreshSeconds = currentTime;
                }else{
                    new ToastHelper(ProfileSelectActivity.this).showError("Aguarde 5 segundos para atualizar novamente.");
                }
            }
        });

        optionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editMode = !editMode;
                titleText.setText(editMode ? "Quem você quer editar?" : "Quem está assistindo?");
                optionsButton.setText(editMode ? "Voltar e acessar perfil" : "Gerenciar Perfil");
                new ToastHelper(ProfileSelectActivity.this).showInfo(editMode ? "Selecione o Perfil que deseja Gerenciar" : "Selecione o Perfil que deseja Acessar");
            }
        });

        // Chame o método para exibir o diálogo de verificação, se necessário
        AppUtils.showPhoneVerificationDialog(this);
        AppUtils.showEmailVerificationDialog(this);

        // The first load runs last, after the adapter and every listener exist.
        loadProfiles(userSession.getUser().getUserId());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The session is checked every time the activity starts, including when the user returns
        // from another screen.
        SessionManager.checkSession(this);
    }
}
