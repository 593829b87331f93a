/*
 * Edits an existing profile. The launching intent supplies the profile's id, name, photo id, photo
 * URL and a boolean profile_type, which prefill the name field, the photo and the spinner. The
 * photo picker works as on the create screen: opening it starts a category request and builds a
 * dialog, and the request's answer refreshes that dialog's adapter through the shared
 * photoCategories list. Save sends the profile id together with the current name, selectedPhotoId
 * and spinner label to the update endpoint, authenticated with the stored user's id and token. On
 * success the app restarts into ProfileSelectActivity in a fresh task.
 */
package com.es.trailersvcine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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

import com.bumptech.glide.Glide;
import com.es.trailersvcine.network.model.PhotoCategory;
import com.es.trailersvcine.network.model.ProfileModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.safedk.android.utils.Logger;
import com.squareup.picasso.Picasso;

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

public class ProfileEditActivity extends AppCompatActivity {

    /**
     * Replaced on each showPhotoDialog call; the category response refreshes whichever adapter was
     * created last.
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
    private Button saveButton;
    /**
     * The same list object is given to every picker adapter, so it is only ever cleared and
     * refilled, never reassigned.
     */
    private final List<PhotoCategory> photoCategories = new ArrayList<>();
    public AlertDialog dialog;
    /**
     * Starts from the photo id in the intent, so saving without opening the picker resends the
     * current photo.
     */
    public int selectedPhotoId = 0;
    /**
     * 1 when the boolean extra is true, otherwise 0. It is used only to pick the spinner's
     * starting label.
     */
    private int profileType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate and setContentView, before any view is inflated.
        AppUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);

        backButton = findViewById(R.id.des_back_iv);
        logoView = findViewById(R.id.logo);
        defaultPhotoLayout = findViewById(R.id.default_photo);
        photoImage = findViewById(R.id.image);
        photoGifImage = findViewById(R.id.image_gif);
        nameInput = findViewById(R.id.name);
        profileTypeSpinner = findViewById(R.id.profileType);
        showPhotosView = findViewById(R.id.show_photos);
        saveButton = findViewById(R.id.save_profile);


        // Records one SELECT_CONTENT analytics event each time this screen is created, tagged with
        // the screen name.
        final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id");
        analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "profile_edit_activity");
        analyticsBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "activity");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, analyticsBundle);

        // Kept final so the save click handler can send it.
        final String profileId = getIntent().getStringExtra("profile_id");
        nameInput.setText(getIntent().getStringExtra("profile_name"));
        // A missing or non-numeric extra makes parseInt throw NumberFormatException, and onCreate
        // fails.
        selectedPhotoId = Integer.parseInt(getIntent().getStringExtra("profile_photo_id"));
        // A missing extra defaults to false, which gives 0.
        profileType = getIntent().getBooleanExtra("profile_type", false) ? 1 : 0;

        // A real photo is shown from here on, so the default placeholder layout is hidden.
        defaultPhotoLayout.setVisibility(View.GONE);

        // A URL containing ".gif" anywhere is loaded as an animated, circle-cropped GIF. Any other
        // URL goes through Picasso into the static circle image, with a placeholder and an error
        // icon. Exactly one of the two views is left visible. A missing URL extra makes contains
        // throw NullPointerException.
        if (getIntent().getStringExtra("profile_photo_url").contains(".gif")) {
            Glide.with(this).asGif().load(getIntent().getStringExtra("profile_photo_url")).circleCrop().into(photoGifImage);

            photoImage.setVisibility(View.GONE);
            photoGifImage.setVisibility(View.VISIBLE);
        } else {
            Picasso.get().load(Uri.parse(getIntent().getStringExtra("profile_photo_url"))).placeholder(R.drawable.ic_account_circle_black)
                    .error(R.drawable.ic_account_circle_black).into(photoImage);
            photoImage.setVisibility(View.VISIBLE);
            photoGifImage.setVisibility(View.GONE);
        }

        // The labels are copied from the string-array resource; the label text, not its index, is
        // what save sends.
        final List<String> spinnerItemList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.profile_type)));

        // Spinner Drop down elements
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, spinnerItemList);

        // Drop down layout style
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Setting adapter to spinner
        profileTypeSpinner.setAdapter(adapter);

        // Maps profileType back to a label: 1 looks up "Infantil" and 0 looks up "Comum". indexOf
        // returns that label's position, or -1 if the resource array lacks it.
        int profileTypeValue = spinnerItemList.indexOf(profileType > 0 ? "Infantil" : "Comum");

        profileTypeSpinner.setSelection(profileTypeValue);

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
                // Starts the asynchronous category request before the dialog exists. Its answer is
                // handled after this click returns and refreshes the adapter that showPhotoDialog
                // assigns.
                fetchPhotoCategories();

                showPhotoDialog();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameInput.getText().toString();
                String photo = String.valueOf(selectedPhotoId);
                // The displayed label, not profileType, is sent as the type.
                String pType = profileTypeSpinner.getSelectedItem().toString();

                // Unlike the create screen, save does not check selectedPhotoId, because the
                // intent has already filled it in.
                requestUpdateProfile(name, profileId, photo, pType);
            }
        });
        //endregion
    }

    /**
     * Requests all photo categories with the API key. On code 200 the list's contents are replaced
     * by the response body and the current adapter is refreshed. Any other code leaves the list
     * empty with no message. A network failure is logged and shows the generic error toast.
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

                // String.valueOf turns a null message into the text "null", so a string is always
                // passed to the log call.
                Log.e("Erro", String.valueOf(t.getMessage()));

                ToastHelper toastHelper = new ToastHelper(ProfileEditActivity.this);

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
     * Builds and shows a new full-screen photo picker on every call, over the shared
     * photoCategories list. This screen passes "edit" as the adapter's third argument, whereas the
     * create screen passes an empty string.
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

        adapter = new PhotoCategoryAdapter(this, photoCategories, "edit");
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

    /**
     * Sends the update with the API key, the stored user's id and token, and the profile id from
     * the intent. Status "success", in any letter case, shows the server message and moves on. Any
     * other status shows the server message as an error. A non-200 code shows a fixed message
     * instead of the error_toast resource used on failure.
     */
    private void requestUpdateProfile(String name, String profileId, String photo, String pType) {

        DatabaseHelper databaseHelper = new DatabaseHelper(ProfileEditActivity.this);

        Call<ProfileModel> callProfileUpdate = RetrofitClient.getClient().create(ProfileApi.class).updateProfileSettings(
                AppConfig.API_KEY,
                databaseHelper.getUser().getUserId(),
                databaseHelper.getUser().getToken(),
                profileId,
                name,
                photo,
                pType
        );

        callProfileUpdate.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {

                ToastHelper toastHelper = new ToastHelper(ProfileEditActivity.this);

                toastHelper.showError(getString(R.string.error_toast));
            }

            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {

                if (response.code() == 200) {

                    if(response.body().getStatus().equalsIgnoreCase("success")){
                        new ToastHelper(ProfileEditActivity.this)
                                .showSuccess(response.body().getMessage());

                        Intent profileSelect = new Intent(ProfileEditActivity.this, ProfileSelectActivity.class);
                        // NEW_TASK combined with CLEAR_TASK clears the current task, so
                        // ProfileSelectActivity becomes its only activity and Back cannot return
                        // here. NO_ANIMATION skips the transition.
                        profileSelect.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        profileSelect.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        profileSelect.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        safedkStartActivity(ProfileEditActivity.this, profileSelect);
                        finish();
                    }else{
                        new ToastHelper(ProfileEditActivity.this)
                                .showError(response.body().getMessage());
                    }

                } else {
                    new ToastHelper(ProfileEditActivity.this)
                            .showError("Erro ao Alterar Perfil, Tente novamente");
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

}
