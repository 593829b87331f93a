/*
 * Shows continue-watching cards in a RecyclerView. Each bind fills a card_home_view card from a
 * CommonModels item: poster, classification, rating, a language or season label, release date and
 * progress bar. It also wires focus, click and long-press handlers. A click opens DetailsActivity,
 * or LoginActivity when AdPolicy requires a login the user lacks. A long press on an item with
 * progress opens a confirmation dialog. Confirming calls the removal API through Retrofit, and on
 * success the callback removes matching entries from the items list and refreshes the adapter.
 */
package adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.es.trailersvcine.AppConfig;
import com.es.trailersvcine.DetailsActivity;
import com.es.trailersvcine.LoginActivity;
import com.es.trailersvcine.R;
import com.es.trailersvcine.models.CommonModels;
import com.es.trailersvcine.network.model.ContinueWatchingModel;
import com.squareup.picasso.Picasso;

import java.util.List;

import per.wsj.library.AndRatingBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.db.DatabaseHelper;
import app.network.api.ContinueWatchingApi;
import app.ui.AdPolicy;
import app.ui.AppUtils;
import app.ui.ToastHelper;
import app.network.RetrofitClient;
import jp.wasabeef.picasso.transformations.BlurTransformation;

public class ContinueWatchingAdapter extends RecyclerView.Adapter<ContinueWatchingAdapter.ContinueWatchingViewHolder> {

    /**
     * Backing list, kept by reference. deleteContinueWatching removes entries from it in place, so
     * the caller's list changes as well.
     */
    private List<CommonModels> items;
    private final Context context;
    private int selectedPosition = -1;

    private boolean scrolling = true;

    private final int spanCount = 2;


    public ContinueWatchingAdapter(Context context, List<CommonModels> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final ContinueWatchingViewHolder holder, final int position) {
        // A null entry is skipped entirely, so nothing on the card is reset or rebound for it.
        final CommonModels model = items.get(position);
        if (model != null) {
            holder.title.setText(model.getTitle());
            SharedPreferences preferences = context.getSharedPreferences("push", Context.MODE_PRIVATE);
            // Posters are shown blurred unless enabled and not flagged for copyright
            if (AppConfig.SHOW_POSTERS && !preferences.getBoolean("copyright", false))
                Picasso.get().load(model.getImageUrl()).fit().placeholder(R.drawable.poster_placeholder).error(R.drawable.poster_placeholder).into(holder.poster);
            else
                Picasso.get().load(model.getImageUrl()).fit().transform(new BlurTransformation(context, 25, 3)).placeholder(R.drawable.poster_placeholder).error(R.drawable.poster_placeholder).into(holder.poster);
            AppUtils.applyClassificationStyle(context, holder.classification, holder.indication, model.getRating());
            try {
                // A null or empty rating string shows 0 stars. A string that fails to parse, such
                // as "abc", makes Float.parseFloat throw; the exception is caught and the rating
                // is also set to 0.
                if (model.getRateAvaliation() != null && !model.getRateAvaliation().equalsIgnoreCase("")) {
                    holder.ratingBar.setRating(Float.parseFloat(model.getRateAvaliation()));
                } else {
                    holder.ratingBar.setRating(Float.parseFloat("0.0"));
                }
            } catch (Exception e) {
                holder.ratingBar.setRating(Float.parseFloat("0.0"));
            }
            // Type is matched case-insensitively, so "Movie" and "movie" both count. Any other
            // type hides the language label, and a movie with neither dub nor subtitles shows it
            // empty.
            if (model.getVideoType().equalsIgnoreCase("movie")) {
                holder.languageInclude.setVisibility(View.VISIBLE);
                if (model.isHasDub() && model.isHasLeg()) {
                    holder.languageText.setText("DUB/LEG");
                } else if (model.isHasDub() && !model.isHasLeg()) {
                    holder.languageText.setText("Dublado");
                } else if (!model.isHasDub() && model.isHasLeg()) {
                    holder.languageText.setText("Legendado");
                } else {
                    holder.languageText.setText("");
                }
            } else if (model.getVideoType().equalsIgnoreCase("tvseries")) {
                holder.languageInclude.setVisibility(View.VISIBLE);
                // The season label is singular only for exactly one season: 1 gives "1 Temporada",
                // 3 gives "3 Temporadas" and 0 gives "0 Temporada".
                holder.languageText.setText(model.getTotalSeasons() > 1 ? model.getTotalSeasons() + " Temporadas" : model.getTotalSeasons() + " Temporada");
            } else {
                holder.languageInclude.setVisibility(View.GONE);
            }
            holder.releaseDate.setText(model.getReleaseDate());
            // The int cast drops any fraction, so 42.8 shows as 42. An item without progress hides
            // the bar. Any exception here leaves the bar as it was.
            try {
                if(model.getContinueWatchings() != null) {
                    holder.progressBar.setProgress((int) model.getContinueWatchings().getProgress());
                    holder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    holder.progressBar.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {}
            // Gaining focus scales the card up with scale_in_tv, and losing it scales the card
            // back with scale_out_tv. Fill-after keeps each animation's end state, so the card
            // stays scaled instead of snapping back.
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.scale_in_tv);
                        holder.itemView.startAnimation(myAnim);
                        myAnim.setFillAfter(true);
                    } else {
                        Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.scale_out_tv);
                        holder.itemView.startAnimation(myAnim);
                        myAnim.setFillAfter(true);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When login is required and the user is not logged in, the click goes to
                    // LoginActivity and the details screen is not opened. Otherwise both branches
                    // build the same details intent.
                    if (AdPolicy.isLoginRequired(context)) {
                        if (AdPolicy.isLoggedIn(context)) {
                            Intent intent = new Intent(context, DetailsActivity.class);
                            intent.putExtra("vType", model.getVideoType());
                            intent.putExtra("id", model.getId());
                            // Autoplay is requested only for items that carry continue-watching
                            // data, the same test that shows the progress bar and enables the
                            // delete dialog.
                            intent.putExtra("autoplay", model.getContinueWatchings() != null);
                            // NEW_TASK lets the activity start from a non-activity context.
                            // CLEAR_TOP reuses an existing DetailsActivity in the task by
                            // finishing the activities above it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        } else {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                    } else {
                        Intent intent = new Intent(context, DetailsActivity.class);
                        intent.putExtra("vType", model.getVideoType());
                        intent.putExtra("id", model.getId());
                        intent.putExtra("autoplay", model.getContinueWatchings() != null);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Only items with continue-watching data can be deleted. For them the long
                    // press opens the dialog and returns true to consume the event; otherwise the
                    // title is shown as a toast and false leaves the long press unconsumed.
                    if(model.getContinueWatchings() != null) {
                        openDeleteDialog(model.getTitle(), model.getId());
                        return true;
                    }else {
                        Toast.makeText(context, model.getTitle(), Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
            });
        }

    }

    /**
     * Builds a non-cancelable confirmation dialog for one item. Back presses and outside taps do
     * not close it; it closes through the close icon, the cancel button, or a response to the
     * delete request.
     */
    private void openDeleteDialog(String name, String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.dialog_delete_continue_watching, null);
        builder.setView(rootView);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);

        TextView titleDialog = rootView.findViewById(R.id.title);
        Button delButton = rootView.findViewById(R.id.continue_delete);
        Button notDelButton = rootView.findViewById(R.id.continue_not_delete);
        ImageView closeIv = rootView.findViewById(R.id.close_iv);

        // Every "%name%" in the layout's title text is replaced by the item name, so a text of
        // "Remove %name%?" with name "Up" becomes "Remove Up?".
        String text = titleDialog.getText().toString();
        text = text.replace("%name%", name);
        titleDialog.setText(text);

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The dialog is passed along so the network callback can dismiss it once the server
        // answers.
        delButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteContinueWatching(id, dialog);
            }
        });

        notDelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Sends the removal request asynchronously. The list changes only after the server reports
     * success, not before the call.
     */
    private void deleteContinueWatching(String id, AlertDialog dialog) {
        DatabaseHelper db = new DatabaseHelper(context);
        // Authenticates with the current profile's share token when it is non-null, otherwise with
        // the logged-in user's token. The profile id and the item id are sent with it.
        RetrofitClient.getClient()
                .create(ContinueWatchingApi.class)
                .removeWatching(
                        AppConfig.API_KEY,
                        db.getProfile().getProfileShareToken() != null ? db.getProfile().getProfileShareToken() : db.getUser().getToken(),
                        db.getProfile().getProfileId(),
                        id
                )
                .enqueue(new Callback<ContinueWatchingModel>() {
                    @Override
                    public void onResponse(Call<ContinueWatchingModel> call, Response<ContinueWatchingModel> response) {
                        // Any status other than 200 skips both toasts and the list update, but the
                        // dialog is still dismissed below.
                        if(response.code() == 200) {
                            // Success is judged by the body's status text, matched
                            // case-insensitively, not only by the HTTP code. A 200 with any other
                            // status shows the server message as an error.
                            if(response.body().getStatus().equalsIgnoreCase("success")) {
                                new ToastHelper(context).showSuccess(response.body().getMessage());
                                // Every entry whose id matches, ignoring case, is removed. The
                                // index steps back after each removal so the element shifted into
                                // that slot is checked too. With ids [a, b, b, c] and id b, index
                                // 1 is removed, the second b moves to index 1, and the loop checks
                                // it next.
                                for(int i = 0; i < items.size(); i++) {
                                    if(items.get(i).getId().equalsIgnoreCase(id)) {
                                        items.remove(i--);
                                    }
                                    notifyDataSetChanged();
                                }
                            } else {
                                new ToastHelper(context).showError(response.body().getMessage());
                            }
                        }
                        // Reached for every response, whether or not the removal succeeded.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ContinueWatchingModel> call, Throwable throwable) {
                        // A failed call shows a generic error and leaves the dialog open.
                        new ToastHelper(context).showError("Ocorreu um erro, tente novamente mais tarde");
                    }
                });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The position is used as the id, so an id belongs to a slot rather than to an item. After a
     * removal, the items below take over their neighbours' ids.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ContinueWatchingViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_home_view, parent, false);
        return new ContinueWatchingViewHolder(view);
    }

    /**
     * Holds the views of one card_home_view card, looked up once in the constructor so each bind
     * only sets values.
     */
    public class ContinueWatchingViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView poster;
        public TextView title;
        public View languageInclude;
        public TextView languageText;
        public CardView classification;
        public TextView indication;
        public TextView releaseDate;
        public AndRatingBar ratingBar;
        public ProgressBar progressBar;

        public ContinueWatchingViewHolder(View v) {
            super(v);
            itemView = v;
            poster = v.findViewById(R.id.image);
            title = v.findViewById(R.id.name);
            languageInclude = v.findViewById(R.id.language_include);
            languageText = v.findViewById(R.id.lang_text);
            classification = v.findViewById(R.id.classification);
            indication = v.findViewById(R.id.indication);
            releaseDate = v.findViewById(R.id.release_date_tv);
            progressBar = v.findViewById(R.id.progressBar);
            ratingBar = v.findViewById(R.id.rating_star_indicator);
        }
    }


    /**
     * Each attach registers a scroll listener on that RecyclerView, and any scroll state change
     * sets scrolling to false.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                scrolling = false;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }
}
