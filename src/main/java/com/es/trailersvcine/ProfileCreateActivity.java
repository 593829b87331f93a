/*
 * Lets the signed-in user create a profile by entering a name, choosing a profile type from a
 * spinner and picking a photo in a full-screen dialog. Opening the photo picker starts a request
 * for photo categories and also builds the dialog. The request's answer fills the shared
 * photoCategories list and refreshes the adapter that the dialog created. The continue button
 * sends the name, selectedPhotoId and the spinner label to the profile API, using the user id and
 * token from the local database. On success the app restarts into ProfileSelectActivity in a fresh
 * task.
 */
package com.es.trailersvcine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.es.trailersvcine.network.model.PhotoCategory;
import com.es.trailersvcine.network.model.ProfileModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.safedk.android.utils.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import adapter.PhotoCategoryAdapter;

import app.db.DatabaseHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.network.RetrofitClient;

import app.network.api.ProfileApi;

import pl.droidsonroids.gif.GifImageView;

import app.ui.AppUtils;
import app.ui.ToastHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileCreateActivity extends AppCompatActivity {

    /**
     * Each showPhotoDialog call creates a new adapter; the category response handler calls
     * notifyDataSetChanged on whichever adapter was created last.
     */
    public PhotoCategoryAdapter adapter;
    private ImageButton backButton;
    private ImageView logoView;
    public LinearLayout defaultPhotoLayout;
    public CircleImageView photoImage;
    public GifImageView photoGifImage;
    private EditText nameInput;
    private Spinner profileTypeSpinner;
    private View showPhotosView;
    private Button continueButton;
    /**
     * Every photo dialog adapter and the category request share this list. It is cleared and
     * refilled in place and never reassigned, because the same list object is handed to each new
     * adapter.
     */
    private final List<PhotoCategory> photoCategories = new ArrayList<>();
    /**
     * Holds the most recently built photo dialog, which the close button dismisses.
     */
    public AlertDialog dialog;
    /**
     * 0 means no photo has been chosen, and continue refuses to submit while it is 0. The id is
     * sent as its decimal string, so 12 becomes "12".
     */
    public int selectedPhotoId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        // Called ahead of super.onCreate and setContentView, before any view is inflated.
        AppUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_create);

        backButton = findViewById(R.id.des_back_iv);
        logoView = findViewById(R.id.logo);
        defaultPhotoLayout = findViewById(R.id.default_photo);
        photoImage = findViewById(R.id.image);
        photoGifImage = findViewById(R.id.image_gif);
        nameInput = findViewById(R.id.name);
        profileTypeSpinner = findViewById(R.id.profileType);
        showPhotosView = findViewById(R.id.show_photos);
        continueButton = findViewById(R.id.continue_profile);


        // Records one SELECT_CONTENT analytics event each time this screen is created, with the
        // screen name as the item name.
        final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id");
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "profile_create_activity");
        analyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "activity");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, analyticsBundle);

        // The profile type labels are copied from the string-array resource. The label itself, not
        // its position, is what the create request sends.
        final List<String> spinnerItemList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.profile_type)));

        // Spinner Drop down elements
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, spinnerItemList);

        // Drop down layout style
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Setting adapter to spinner
        profileTypeSpinner.setAdapter(adapter);

        //region Botões
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        showPhotosView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the asynchronous category request before the dialog is built. Its answer
                // is handled after this click returns and refreshes the adapter that
                // showPhotoDialog assigns, so both steps are needed for the list to fill.
                fetchPhotoCategories();

                showPhotoDialog();
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission is blocked only on the photo id. The name is not checked, so an empty
                // name is sent as is.
                if(selectedPhotoId == 0){
                    new ToastHelper(ProfileCreateActivity.this)
                    .showError("Selecione um personagem para seu perfil");
                }else{
                    String name = nameInput.getText().toString();
                    String photo = String.valueOf(selectedPhotoId);
                    // The displayed spinner label goes to the server as the profile type.
                    String pType = profileTypeSpinner.getSelectedItem().toString();
                    requestCreateProfile(name, photo, pType);
                }
            }
        });
        //endregion
    }

    /**
     * Sends the create request with the API key and the stored user's id and token. Status
     * "success", in any letter case, shows the server message and moves on. Any other status shows
     * the server message as an error. A network failure shows the generic error toast.
     */
    private void requestCreateProfile(String name, String photo, String pType) {

        DatabaseHelper databaseHelper = new DatabaseHelper(ProfileCreateActivity.this);

        Call<ProfileModel> createProfileCall = RetrofitClient.getClient().create(ProfileApi.class).createProfile(
                AppConfig.API_KEY,
                databaseHelper.getUser().getUserId(),
                databaseHelper.getUser().getToken(),
                name,
                photo,
                pType
        );

        createProfileCall.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {

                ToastHelper toastHelper = new ToastHelper(ProfileCreateActivity.this);

                toastHelper.showError(getString(R.string.error_toast));
            }

            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {

                if (response.code() == 200) {

                    // Only a 200 answer reaches this body check; the status string decides between
                    // success and a server-reported error.
                    if(response.body().getStatus().equalsIgnoreCase("success")){
                        new ToastHelper(ProfileCreateActivity.this)
                                .showSuccess(response.body().getMessage());

                        Intent profileSelect = new Intent(ProfileCreateActivity.this, ProfileSelectActivity.class);
                        // NEW_TASK combined with CLEAR_TASK clears the current task, so
                        // ProfileSelectActivity becomes its only activity and Back cannot return
                        // to this screen. NO_ANIMATION skips the transition.
                        profileSelect.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        profileSelect.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        profileSelect.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        safedkStartActivity(ProfileCreateActivity.this, profileSelect);
                        finish();
                    }else{
                        new ToastHelper(ProfileCreateActivity.this)
                                .showError(response.body().getMessage());
                    }

                } else {
                    // Non-200 responses carry no parsed body
                    new ToastHelper(ProfileCreateActivity.this)
                            .showError(getString(R.string.error_toast));
                }
            }

            // Starts the activity through the SafeDK logging wrapper
            private void safedkStartActivity(Context context, Intent intent) {
                // Logs the call, then starts the intent on the given context. A null intent is
                // skipped without starting anything.
                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
                if (intent == null) {
                    return;
                }
                context.startActivity(intent);
            }
        });
    }

    /**
     * Requests all photo categories with the API key. On code 200 the list's contents are replaced
     * by the response body and the current adapter is refreshed. Any other code leaves the list
     * empty with no message, and a network failure shows the generic error toast.
     */
    private void fetchPhotoCategories() {

        // Clearing first, and again at each answer, keeps repeated openings of the dialog from
        // duplicating categories.
        photoCategories.clear();

        Call<List<PhotoCategory>> callPhotoCategories = RetrofitClient.getClient().create(ProfileApi.class).getPhotos(
                AppConfig.API_KEY
        );

        callPhotoCategories.enqueue(new Callback<List<PhotoCategory>>() {
            @Override
            public void onFailure(Call<List<PhotoCategory>> call, Throwable t) {

                ToastHelper toastHelper = new ToastHelper(ProfileCreateActivity.this);

                toastHelper.showError(getString(R.string.error_toast));
            }

            @Override
            public void onResponse(Call<List<PhotoCategory>> call, Response<List<PhotoCategory>> response) {

                if (response.code() == 200) {

                    photoCategories.clear();
                    photoCategories.addAll(response.body());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Builds and shows a new full-screen photo picker on every call, wiring a new
     * PhotoCategoryAdapter over the shared photoCategories list. Here the adapter's third argument
     * is an empty string, whereas the edit screen passes "edit".
     */
    private void showPhotoDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_photo, null);

        builder.setView(view);
        dialog = builder.create();
        dialog.setCancelable(true);


        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Starts from the window's current attributes, so only width and height differ when lp is
        // applied after show().
        lp.copyFrom(window.getAttributes());

        //This makes the dialog take up the full width and height
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);

        ImageView closeButton = view.findViewById(R.id.close_iv);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        // With no item animator, a full notifyDataSetChanged refresh redraws without change
        // animations.
        recyclerView.setItemAnimator(null);

        adapter = new PhotoCategoryAdapter(this, photoCategories, "");
        // Must come before setAdapter, because RecyclerView throws if stable ids are switched once
        // the adapter has registered observers.
        adapter.setHasStableIds(true);

        recyclerView.setAdapter(adapter);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // The parameter shadows the dialog field; it refers to the dialog that was
                // cancelled.
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

}
