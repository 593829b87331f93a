/*
 * Shows a season's episodes as cards inside DetailsActivity, displaying only the first
 * page-limited number of them. Each card shows a title built from the digits of the season and
 * episode titles, the publish date, watch progress, a watched toggle, and a thumbnail that is
 * blurred unless settings allow a plain image. Tapping a card passes it to the registered
 * OnEpisodeClickListener unless the activity blocks playback, and records the card as the last one
 * selected. Tapping the pin sends a watched toggle to the server and sets the icon from the reply.
 * The context must be a DetailsActivity, because binding casts it to reach playback checks and
 * loadMoreView.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.db.DatabaseHelper;
import jp.wasabeef.picasso.transformations.BlurTransformation;
import app.network.RetrofitClient;
import app.network.api.EpisodeApi;
import app.ui.ToastHelper;

import com.es.trailersvcine.AppConfig;
import com.es.trailersvcine.DetailsActivity;
import com.es.trailersvcine.R;
import com.es.trailersvcine.models.CommonModels;
import com.es.trailersvcine.models.EpiModel;
import com.es.trailersvcine.network.model.EpisodePinModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EpisodeListAdapter extends RecyclerView.Adapter<EpisodeListAdapter.EpisodeViewHolder> {

    /**
     * Set through setListener. While it is null, card taps still update the selection but start
     * nothing.
     */
    private OnEpisodeClickListener listener;
    private final CommonModels models;
    /**
     * A one-element array, so the anonymous click listeners can both read and replace the last
     * tapped holder. It is null until the first tap.
     */
    final EpisodeViewHolder[] selectedHolder = {null};
    private final Context context;
    /**
     * The number of rows reported to the RecyclerView. The constructor sets it to page times the
     * configured limit, and getItemCount caps it at the list size.
     */
    private int visibleCount = 30;

    public EpisodeListAdapter(Context context ,CommonModels models, int page) {
        this.models = models;
        this.context = context;
        // For example, with a limit of "30" and page 2 this is 60. The stored limit must parse as
        // an integer, or Integer.parseInt throws NumberFormatException.
        this.visibleCount = page * Integer.parseInt(new DatabaseHelper(context).getConfiguration().getAppConfig().getLimitPageEpisodes());
    }

    /**
     * Returns the previously tapped card to the grey title color and hides its play status. A null
     * holder, meaning no earlier tap, is ignored.
     */
    private void resetHolder(EpisodeViewHolder holder, int position) {
        if (holder != null) {
            holder.titleText.setTextColor(context.getResources().getColor(R.color.grey_20));
            holder.playStatusText.setVisibility(View.GONE);
        }
    }
    /**
     * The token sent is the profile's share token when one exists, otherwise the user's own token.
     * On success the server's message decides the icon: "add", ignoring case, means the episode is
     * now watched, and any other message means it is not watched. A non-200 response shows
     * nothing.
     */
    private void toggleWatched(String seasonId, String episodeId, String episodeName, EpisodeViewHolder holder){
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        RetrofitClient.getClient().create(EpisodeApi.class).
                updateEpisodePin(AppConfig.API_KEY,"0",seasonId, episodeId, databaseHelper.getProfile().getProfileShareToken() != null ? databaseHelper.getProfile().getProfileShareToken() : databaseHelper.getUser().getToken(), databaseHelper.getProfile().getProfileId()).enqueue(new Callback<EpisodePinModel>() {
            @Override
            public void onResponse(Call<EpisodePinModel> call, Response<EpisodePinModel> response) {
                if (response.code() == 200) {
                    if (response.body().getStatus().equals("success")) {
                        if (response.body().getMessage().equalsIgnoreCase("add"))
                        {
                            new ToastHelper(context).showInfo(episodeName+" Marcado como visto!");
                            holder.pinIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_visible));
                        }
                        else
                        {
                            new ToastHelper(context).showInfo(episodeName+" Marcado como não visto!");
                            holder.pinIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_visible_off));
                        }
                    } else {
                        new ToastHelper(context).showError(response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<EpisodePinModel> call, Throwable throwable) {
                new ToastHelper(context).showError("Ocorreu um erro, tente novamente mais tarde");
            }
        });
    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder holder, @SuppressLint("RecyclerView") int position) {
        EpiModel item = models.getListEpi().get(position);

        // For example, season "Temporada 1" and episode "Episódio 03" give "Episódio 1x03".
        holder.titleText.setText("Episódio " + item.getSeasonTitle().replaceAll("\\D+","")+"x"+item.getEpisodeTitle().replaceAll("\\D+","") );
        holder.dateText.setText("Públicado dia " + item.getDateAdded());
        holder.seasonText.setText(item.getSeasonTitle());

        // The progress bar appears only when continue-watching data exists, and its value is cast
        // to int.
        if(item.getContinueWatching() != null){
            holder.progressBar.setProgress((int) item.getContinueWatching().getProgress());
            holder.progressBar.setVisibility(View.VISIBLE);
        } else {
            holder.progressBar.setVisibility(View.GONE);
        }

        if (item.getPinned()){
            holder.pinIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_visible));
        } else {
            holder.pinIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_visible_off));
        }
        SharedPreferences prefs = context.getSharedPreferences("push", Context.MODE_PRIVATE);
        // Thumbnails are blurred unless plain images are enabled and no copyright flag is stored
        if (AppConfig.SHOW_UNBLURRED_IMAGES && !prefs.getBoolean("copyright", false)) {
                com.squareup.picasso.Picasso.get().load(item.getImageUrl()).fit().placeholder(R.drawable.cast_album_art_placeholder).error(R.drawable.cast_album_art_placeholder).into(holder.thumbnail);
        }else{
            // Uses the wasabeef BlurTransformation with radius 25 and downsampling 3.
            com.squareup.picasso.Picasso.get().load(item.getImageUrl()).transform(new BlurTransformation(context, 25, 3)).fit().placeholder(R.drawable.cast_album_art_placeholder).error(R.drawable.cast_album_art_placeholder).into(holder.thumbnail);
        }

        // Scales the card up when it gains focus and back down when it loses it. setFillAfter
        // keeps the end scale after each animation finishes.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus){
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_in_tv);
                    holder.itemView.startAnimation(animation);
                    animation.setFillAfter(true);
                }else {
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_out_tv);
                    holder.itemView.startAnimation(animation);
                    animation.setFillAfter(true);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When playback is blocked, the activity shows its blocked message anchored on
                // this card instead of notifying the listener.
                if (!((DetailsActivity)context).isPlaybackBlocked()) {
                    if (listener != null) {
                        listener.onEpisodeClick("normal", view, item, position, holder);
                    }
                }else{
                    ((DetailsActivity)context).showPlaybackBlocked(context, holder.itemView, ((DetailsActivity)context).getPlaybackBlockedInfo());
                }
                // Runs whether or not playback was blocked, so the tapped card always becomes the
                // selected one.
                resetHolder(selectedHolder[0], position);
                selectedHolder[0] = holder;
            }
        });

        holder.pinCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleWatched(item.getSeasonId(), item.getEpisodeId(), item.getEpisodeTitle(), holder);
            }
        });
        // Show the load-more control only when more episodes exist than are displayed
        if (models.getListEpi().size()>visibleCount) {
            ((DetailsActivity)context).loadMoreView.setVisibility(View.VISIBLE);
        } else {
            ((DetailsActivity)context).loadMoreView.setVisibility(View.GONE);
        }
    }

    @Override
    public EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_episode_item_vertical, parent, false);
        return new EpisodeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Lowers visibleCount to the list size and keeps it there. For example, 60 with 45
        // episodes becomes 45, and the value does not rise again if the list grows later. This
        // capped value is the one the load-more check in onBindViewHolder compares against.
        if (visibleCount> models.getListEpi().size()){
            visibleCount= models.getListEpi().size();
        }
        return visibleCount;
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id. These ids only stay stable while the episode order does
        // not change.
        return position;
    }

    public class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, dateText, seasonText, playStatusText;
        public ImageView thumbnail, pinIcon;
        public CardView pinCard;
        public ProgressBar progressBar;
        public View itemView;
        public EpisodeViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleText = itemView.findViewById(R.id.name);
            playStatusText = itemView.findViewById(R.id.play_status_tv);
            thumbnail = itemView.findViewById(R.id.image);
            seasonText = itemView.findViewById(R.id.season_name);
            dateText = itemView.findViewById(R.id.publish_date);
            pinCard = itemView.findViewById(R.id.pinEpisode);
            pinIcon = itemView.findViewById(R.id.pinEpisodeIcon);
            progressBar = itemView.findViewById(R.id.episode_progress);
        }
    }

    /**
     * Replaces any earlier listener. Pass null to stop click notifications.
     */
    public void setListener(OnEpisodeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives card taps. The shown code always passes type "normal", along with the tapped view,
     * the episode, its position and its holder.
     */
    public interface OnEpisodeClickListener {
        void onEpisodeClick(String type , View view, EpiModel item, int position, EpisodeViewHolder holder);
    }
}
