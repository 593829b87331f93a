/*
 * Shows the account's profiles as a list where each row is either a create-profile tile or a
 * profile card with name, photo and shared or kid badges. A tap on a card opens a management
 * dialog or selects the profile, depending on the host ProfileSelectActivity's editMode flag. The
 * context passed in must be that activity, because click handlers and network callbacks cast it to
 * call editMode, loadProfiles and finish. Delete, select and share each build a ProfileApi call
 * from the user stored in DatabaseHelper and handle the reply asynchronously: delete and share
 * reload the host list, while select stores the chosen profile locally and restarts MainActivity
 * as a new task.
 */
package adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.db.DatabaseHelper;
import app.network.RetrofitClient;
import app.network.api.ProfileApi;
import app.ui.ToastHelper;

import com.bumptech.glide.Glide;
import com.es.trailersvcine.AppConfig;
import com.es.trailersvcine.MainActivity;
import com.es.trailersvcine.ProfileCreateActivity;
import com.es.trailersvcine.ProfileEditActivity;
import com.es.trailersvcine.ProfileSelectActivity;
import com.es.trailersvcine.R;
import com.es.trailersvcine.network.model.ProfileModel;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder> {

    private final Context context;
    private final List<ProfileModel> profiles;

    public ProfileAdapter(Context context, List<ProfileModel> profiles){
        this.context = context;
        this.profiles = profiles;
    }

    @NonNull
    @Override
    public ProfileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.profile_item, parent, false);

        return new ProfileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ProfileViewHolder holder, int position) {
        final ProfileModel profile = profiles.get(position);
        if(profile != null) {
            // Both views are set visible or gone in each branch because a recycled holder may last
            // have shown the other kind of row.
            if(profile.getCreateProfile()) {
                holder.createProfileView.setVisibility(View.VISIBLE);
                holder.profileLayout.setVisibility(View.GONE);
                holder.createProfileView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DatabaseHelper db = new DatabaseHelper(context);
                        // One is subtracted so the create tile itself is not counted as a profile.
                        // For example, with a plan of "3" displays and three profiles plus the
                        // tile, 4 - 1 = 3 >= 3, so the limit error is shown instead of opening the
                        // create screen. The displays value is parsed as an int, so a non-numeric
                        // value throws NumberFormatException.
                        if(profiles.size()-1 >= Integer.parseInt(db.getActiveStatus().getDisplays())) {
                            new ToastHelper(context).showError("O seu plano só permite apenas "+db.getActiveStatus().getDisplays()+" tela");
                        } else {
                            Intent intent = new Intent(context, ProfileCreateActivity.class);
                            context.startActivity(intent);
                        }
                    }
                });
            } else {
                holder.createProfileView.setVisibility(View.GONE);
                holder.profileLayout.setVisibility(View.VISIBLE);
                holder.nameView.setText(profile.getProfileName());

                // The share id is parsed as an int and any value above zero shows the shared
                // badge; a non-numeric id throws NumberFormatException.
                if(Integer.parseInt(profile.getProfileShareId()) > 0) {
                    holder.sharedIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.sharedIcon.setVisibility(View.GONE);
                }

                if(profile.getProfileType()) {
                    holder.kidIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.kidIcon.setVisibility(View.GONE);
                }

                // Any photo URL containing ".gif" is loaded by Glide as an animated GIF, cropped
                // to a circle and sized to 540x810. Every other URL goes to Picasso into the
                // CircleImageView. Each branch hides the other view so a recycled row never shows
                // both.
                if (profile.getProfilePhoto().contains(".gif")) {
                    Glide.with(context)
                            .asGif()
                            .load(Uri.parse(profile.getProfilePhoto()))
                            .circleCrop()
                            .override(540,810)
                            .into(holder.gifPhotoView);

                    holder.gifPhotoView.setVisibility(View.VISIBLE);
                    holder.photoView.setVisibility(View.GONE);
                } else {
                    Picasso.get()
                            .load(profile.getProfilePhoto())
                            .into(holder.photoView);

                    holder.photoView.setVisibility(View.VISIBLE);
                    holder.gifPhotoView.setVisibility(View.GONE);
                }

                holder.profileLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // editMode is read at tap time, not bind time, so switching modes in the
                        // activity changes what already-bound rows do without rebinding them.
                        if (((ProfileSelectActivity) context).editMode) {
                            showProfileOptions(profile);
                        } else {
                            requestSelectProfile(profile.getProfileId());
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ProfileViewHolder extends RecyclerView.ViewHolder {
        private final View profileLayout;
        private final TextView nameView;
        private final CircleImageView photoView;
        private final GifImageView gifPhotoView;
        private final ImageView kidIcon, sharedIcon;
        private final View createProfileView;

        public ProfileViewHolder(View itemView) {
            super(itemView);

            profileLayout = itemView.findViewById(R.id.profile);
            nameView = itemView.findViewById(R.id.profile_name);
            photoView = itemView.findViewById(R.id.profile_photo);
            gifPhotoView = itemView.findViewById(R.id.profile_photo_gif);
            kidIcon = itemView.findViewById(R.id.profile_kid);
            sharedIcon = itemView.findViewById(R.id.profile_shared);
            createProfileView = itemView.findViewById(R.id.create_new_profile);
        }
    }

    /**
     * Deletes the profile using the stored user id and token. A 200 reply whose status is "error"
     * shows the server message; any other 200 reloads the host list and shows a success toast.
     * Non-200 replies and transport failures show a generic error. The body is assumed non-null on
     * 200.
     */
    private void requestDeleteProfile(String id) {
        final DatabaseHelper db = new DatabaseHelper(context);

        ProfileApi api = RetrofitClient.getClient().create(ProfileApi.class);

        Call<ProfileModel> call = api.deleteProfile(AppConfig.API_KEY, db.getUser().getUserId(), db.getUser().getToken(), id);
        call.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {

                if(response.code() == 200) {

                    if(response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("error")) {
                        new ToastHelper(context).showError(response.body().getMessage());
                    } else {
                        ((ProfileSelectActivity)context).loadProfiles(db.getUser().getUserId());
                        new ToastHelper(context).showSuccess("Perfil deletado!");

                    }
                } else {
                    new ToastHelper(context).showError("Erro ao Deletar o perfil, entre em contato com o suporte.");
                }
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                Log.e("Erro in delete profile", String.valueOf(t.getMessage()));
                new ToastHelper(context).showError("Erro ao Deletar o perfil, entre em contato com o suporte.");
            }
        });
    }

    /**
     * Selects a profile by sending the stored user id and the profile id, without the token.
     */
    private void requestSelectProfile(String id) {
        final DatabaseHelper db = new DatabaseHelper(context);

        ProfileApi api = RetrofitClient.getClient().create(ProfileApi.class);

        Call<ProfileModel> call = api.getProfile(AppConfig.API_KEY, db.getUser().getUserId(), id);
        call.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {

                if(response.code() == 200) {
                    ProfileModel model = response.body();

                    if(model.getStatus() != null && model.getStatus().equalsIgnoreCase("error")) {
                        new ToastHelper(context).showError(model.getMessage());
                    } else {
                        // The profile table is cleared before inserting, so the local table holds
                        // only the newly selected profile.
                        db.clearProfileTable();
                        db.insertProfile(model);

                        // Sets the "profile_status" flag in the private preferences file of the
                        // same name, marking that a profile has been chosen.
                        SharedPreferences sharedpreferences = context.getSharedPreferences("profile_status", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putBoolean("profile_status", true);
                        editor.apply();
                        editor.commit();

                        Intent intent = new Intent(context, MainActivity.class);

                        // NEW_TASK with CLEAR_TASK starts MainActivity on a fresh task and removes
                        // the selection screen from the back stack; finish then closes the host
                        // activity explicitly.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                        context.startActivity(intent);

                        ((ProfileSelectActivity) context).finish();
                    }
                } else {
                    new ToastHelper(context).showError("Erro ao Selecionar o perfil, entre em contato com o suporte.");
                }
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                Log.e("Erro in select profile", String.valueOf(t.getMessage()));
                new ToastHelper(context).showError("Erro ao Selecionar o perfil, entre em contato com o suporte.");
            }
        });
    }

    /**
     * Sends the new share email for the profile. Unlike delete, success here requires the status
     * to equal "success" ignoring case, so a null status falls into the error branch and shows the
     * server message. The dialog is closed only on success, so the user can correct the email and
     * try again.
     */
    private void requestShareProfile(AlertDialog dialog, String id, String email) {
        final DatabaseHelper db = new DatabaseHelper(context);

        ProfileApi api = RetrofitClient.getClient().create(ProfileApi.class);

        Call<ProfileModel> call = api.updateShare(AppConfig.API_KEY, db.getUser().getUserId(), db.getUser().getToken(), id, email);
        call.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {

                if (response.code() == 200) {

                    if ("success".equalsIgnoreCase(response.body().getStatus())) {
                        new ToastHelper(context).showSuccess(response.body().getMessage());
                        ((ProfileSelectActivity) context).loadProfiles(db.getUser().getUserId());
                        dialog.dismiss();
                    } else {
                        new ToastHelper(context).showError(response.body().getMessage());
                    }
                } else {
                    new ToastHelper(context).showError("Ocorreu um erro, tente novamente mais tarde");
                }
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                Log.e("Erro in share profile", String.valueOf(t.getMessage()));
                new ToastHelper(context).showError("Ocorreu um erro, tente novamente mais tarde");
            }
        });
    }

    /**
     * Opens the share dialog prefilled with the profile's current share email.
     */
    private void showShareDialog(String id, String email) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);

        View dialogView = inflater.inflate(R.layout.dialog_profile_share, null);
        dialogBuilder.setView(dialogView);

        final AlertDialog dialog = dialogBuilder.create();
        // Because the dialog is not cancelable, back and outside taps do not close it; only the
        // close icon or a successful share dismisses it.
        dialog.setCancelable(false);

        dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);

        final ImageView closeIcon = dialogView.findViewById(R.id.close_iv);
        final EditText emailInput = dialogView.findViewById(R.id.email_share);
        final Button saveBtn = dialogView.findViewById(R.id.save);

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        emailInput.setText(email);

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The email is read from the field at tap time, so the user's edits are what gets
                // sent.
                requestShareProfile(dialog, id, emailInput.getText().toString());

            }
        });

        dialog.show();
    }

    /**
     * Builds the non-cancelable management dialog for one profile, offering edit, share and delete
     * actions plus a close icon.
     */
    private void showProfileOptions(ProfileModel profile) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);

        View dialogView = inflater.inflate(R.layout.dialog_profile_popup, null);
        dialogBuilder.setView(dialogView);

        final AlertDialog dialog = dialogBuilder.create();
        dialog.setCancelable(false);

        dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);

        final TextView nameView = dialogView.findViewById(R.id.profile_title);
        final CardView editButton = dialogView.findViewById(R.id.editProfile);
        final CardView shareButton = dialogView.findViewById(R.id.shareProfile);
        final CardView deleteButton = dialogView.findViewById(R.id.deleteProfile);
        final ImageView closeIcon = dialogView.findViewById(R.id.close_iv);

        nameView.setText("Gerenciar "+profile.getProfileName());

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatabaseHelper db = new DatabaseHelper(context);

                // Editing is allowed only when the profile's owner id matches the logged-in user
                // id, ignoring case; the profile's id, name, photo id, photo URL and type are
                // passed to the edit screen as extras.
                if(profile.getProfileUserId().equalsIgnoreCase(db.getUser().getUserId())) {
                    Intent intent = new Intent(context, ProfileEditActivity.class);

                    intent.putExtra("profile_id", profile.getProfileId());
                    intent.putExtra("profile_name", profile.getProfileName());
                    intent.putExtra("profile_photo_id", profile.getProfilePhotoId());
                    intent.putExtra("profile_photo_url", profile.getProfilePhoto());
                    intent.putExtra("profile_type", profile.getProfileType());

                    context.startActivity(intent);
                } else {
                    new ToastHelper(context).showError("Você não pode alterar este perfil");
                }
                // The menu closes whether editing was allowed or refused.
                dialog.dismiss();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share dialog opens first, then this menu closes, so the user moves straight
                // from one dialog to the next.
                showShareDialog(profile.getProfileId(), profile.getProfileEmailShare());
                dialog.dismiss();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete request is sent at once with no confirmation step, and the menu
                // closes before the reply arrives.
                requestDeleteProfile(profile.getProfileId());
                dialog.dismiss();
            }
        });

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
