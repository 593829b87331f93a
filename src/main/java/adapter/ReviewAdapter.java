/*
 * Binds a list of AvaliationModel reviews into avaliation_comment rows showing avatar, user id,
 * names, star rating and comment, and lets each row report its review. Binding loads the avatar
 * with Glide into a GIF view when the URL contains ".gif", or with Picasso into a circular image
 * otherwise, and shows only the view it used. The report button passes the bound review's id to
 * postReport, which sends it through Retrofit and shows a toast for the outcome.
 */
package adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.es.trailersvcine.AppConfig;
import com.es.trailersvcine.R;
import com.es.trailersvcine.models.AvaliationModel;
import com.es.trailersvcine.network.model.ResponseBodyDefault;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.network.api.RatingApi;
import app.network.RetrofitClient;
import app.db.DatabaseHelper;
import per.wsj.library.AndRatingBar;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.ToastHelper;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder> {
    public List<AvaliationModel> reviews;
    public Context context;

    public ReviewAdapter(Context context, List<AvaliationModel> reviews) {
        this.context = context;
        this.reviews = reviews;
    }

    /**
     * Builds a new DatabaseHelper and Retrofit service on every call and enqueues the request, so
     * it returns at once and the toast appears later from the callback. db.getUser().getUserId()
     * is read before sending, so a user record must exist locally.
     */
    private void postReport(String rId) {
        DatabaseHelper db = new DatabaseHelper(context);

        RatingApi ratingApi = RetrofitClient.getClient().create(RatingApi.class);
        Call<ResponseBodyDefault> call = ratingApi.reportRating(AppConfig.API_KEY, rId, db.getUser().getUserId());
        call.enqueue(new Callback<ResponseBodyDefault>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBodyDefault> call, @NonNull Response<ResponseBodyDefault> response) {
                // Three outcomes: HTTP 200 with status "success" (any case) shows a success toast,
                // HTTP 200 with another status shows the server's message, and any other code
                // shows e.g. "Erro code:500".
                if (response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        //enviou com sucesso
                        new ToastHelper(context).showSuccess("Report enviado com sucesso!");
                    } else {
                        //caiu pra um erro do servidor
                        new ToastHelper(context).showError(response.body().getMessage());
                    }
                } else {
                    //servidor respondeu com código de erro
                    new ToastHelper(context).showError("Erro code:" + response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBodyDefault> call, @NonNull Throwable t) {
                // Network or conversion failures end here and show the throwable's message as the
                // error.
                t.printStackTrace();
                new ToastHelper(context).showError(t.getMessage());
            }
        });
    }

    @NonNull
    @Override
    public ReviewAdapter.ReviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.avaliation_comment, parent, false);
        return new ReviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewAdapter.ReviewViewHolder holder, int position) {
        // The final review is what the report click captures; the later reads use
        // reviews.get(position), which is the same element while the list is unchanged.
        final AvaliationModel review = reviews.get(position);
        if (review != null) {
            // Any URL containing ".gif" anywhere counts as animated; each branch hides the other
            // view so a recycled row never shows both.
            if (reviews.get(position).getProfilePhoto().contains(".gif")) {
                // On API level N (24) and below the GIF is decoded at a fixed 120x120; newer
                // levels let Glide size it from the target view.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                    Glide.with(context).asGif().load(reviews.get(position).getProfilePhoto()).circleCrop().override(120, 120).into(holder.profileGif);
                } else {
                    Glide.with(context).asGif().load(reviews.get(position).getProfilePhoto()).circleCrop().into(holder.profileGif);
                }
                holder.profileGif.setVisibility(View.VISIBLE);
                holder.profilePhoto.setVisibility(View.GONE);
            } else {

                // Same version split for Picasso: fit() scales to the view's size only on older
                // levels, and the account-circle drawable shows while loading and on error.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                    Picasso.get().load(Uri.parse(reviews.get(position).getProfilePhoto())).placeholder(R.drawable.ic_account_circle_black).fit().error(R.drawable.ic_account_circle_black).into(holder.profilePhoto);
                } else {
                    Picasso.get().load(Uri.parse(reviews.get(position).getProfilePhoto())).placeholder(R.drawable.ic_account_circle_black).error(R.drawable.ic_account_circle_black).into(holder.profilePhoto);
                }
                holder.profileGif.setVisibility(View.GONE);
                holder.profilePhoto.setVisibility(View.VISIBLE);
            }
            // Shows the user id with a leading '#', e.g. 42 becomes "#42".
            holder.userId.setText("#" + reviews.get(position).getUserId());
            holder.profileName.setText(reviews.get(position).getProfileName());
            holder.username.setText(reviews.get(position).getUsername());
            holder.ratingBar.setRating(reviews.get(position).getRating());
            holder.comment.setText(reviews.get(position).getComment());

            // Set again on each bind, so a recycled holder reports the review it currently shows.
            holder.reportButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    postReport(review.getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Views are looked up once per holder; profilePhoto and profileGif share the avatar slot.
     */
    public class ReviewViewHolder extends RecyclerView.ViewHolder {
        CircleImageView profilePhoto;
        GifImageView profileGif;
        TextView profileName, username, comment, userId;
        AndRatingBar ratingBar;
        CardView reportButton;

        public ReviewViewHolder(View itemView) {
            super(itemView);
            profilePhoto = itemView.findViewById(R.id.image);
            profileGif = itemView.findViewById(R.id.image_gif);
            userId = itemView.findViewById(R.id.userId);
            username = itemView.findViewById(R.id.username);
            profileName = itemView.findViewById(R.id.profile_name);
            ratingBar = itemView.findViewById(R.id.rating_star_indicator);
            comment = itemView.findViewById(R.id.comments);
            reportButton = itemView.findViewById(R.id.report_avaliation);
        }
    }
}
