package adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AdPolicy;
import app.ui.AppUtils;

import com.es.trailersvcine.AppConfig;
import com.es.trailersvcine.DetailsActivity;
import com.es.trailersvcine.LoginActivity;
import com.es.trailersvcine.R;
import com.es.trailersvcine.models.CommonModels;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import per.wsj.library.AndRatingBar;
import jp.wasabeef.picasso.transformations.BlurTransformation;

public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MovieViewHolder> {

    /**
     * The initial empty list is replaced by the constructor's list, which is kept as passed in.
     */
    private List<CommonModels> movies = new ArrayList<>();
    private final Context context;
    private int selectedIndex = -1;
    private boolean scrollEnabled = true;
    private final int columnCount = 2;

    public MovieAdapter(Context context, List<CommonModels> movies) {
        this.movies = movies;
        this.context = context;
    }

    /**
     * Holds the views of card_item_view. languageInclude wraps languageText and is shown or hidden
     * depending on the video type.
     */
    public class MovieViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView releaseDateText;
        public TextView indicationText;
        public TextView languageText;
        public AndRatingBar ratingBar;
        public ImageView posterImage;
        public CardView classificationCard;
        public View rootView;
        public View languageInclude;

        public MovieViewHolder(View v) {
            super(v);

            rootView = v;
            posterImage = v.findViewById(R.id.image);
            titleText = v.findViewById(R.id.name);
            languageInclude = v.findViewById(R.id.language_include);
            classificationCard = v.findViewById(R.id.classification);
            indicationText = v.findViewById(R.id.indication);
            releaseDateText = v.findViewById(R.id.release_date_tv);
            ratingBar = v.findViewById(R.id.rating_star_indicator);
            languageText = v.findViewById(R.id.lang_text);
        }
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        CommonModels movie = movies.get(position);

        holder.releaseDateText.setText(movie.getReleaseDate());

        holder.titleText.setText(movie.getTitle());

        // Styling of the classification card and its text is handed to AppUtils and driven by the
        // item's rating string.
        AppUtils.applyClassificationStyle(context, holder.classificationCard, holder.indicationText, movie.getRating());

        // A null or empty rateAvaliation gives 0. A numeric string such as "4.5" sets 4.5. Text
        // such as "abc" makes parseFloat throw NumberFormatException, and the catch also sets 0.
        try{
            if (movie.getRateAvaliation() != null && !movie.getRateAvaliation().equalsIgnoreCase("")){
                holder.ratingBar.setRating(Float.parseFloat(movie.getRateAvaliation()));
            }else {
                holder.ratingBar.setRating(Float.parseFloat("0.0"));
            }
        } catch (Exception ex) {
            holder.ratingBar.setRating(Float.parseFloat("0.0"));
        }

        // The comparison ignores case, so "Movie" and "movie" both take this branch. Any type
        // other than movie or tvseries hides the label entirely.
        if (movie.getVideoType().equalsIgnoreCase("movie")){
            holder.languageInclude.setVisibility(View.VISIBLE);
            // Both tracks give "DUB/LEG" and a single track gives its own label. No track gives an
            // empty label.
            if (movie.isHasDub() && movie.isHasLeg()) {
                holder.languageText.setText("DUB/LEG");
            }else if (movie.isHasDub() && !movie.isHasLeg()) {
                holder.languageText.setText("Dublado");
            }else if (!movie.isHasDub() && movie.isHasLeg()){
                holder.languageText.setText("Legendado");
            }else {
                holder.languageText.setText("");
            }
        }else if (movie.getVideoType().equalsIgnoreCase("tvseries")){
            holder.languageInclude.setVisibility(View.VISIBLE);
            // The label is plural only above one: 1 gives "1 Temporada", 3 gives "3 Temporadas"
            // and 0 gives "0 Temporada".
            holder.languageText.setText(movie.getTotalSeasons() > 1 ? movie.getTotalSeasons() + " Temporadas" : movie.getTotalSeasons() + " Temporada");
        }else {
            holder.languageInclude.setVisibility(View.GONE);
        }


        // The preference is read on every bind, so a change to the flag shows on cards as they are
        // rebound.
        SharedPreferences pref = context.getSharedPreferences("push", Context.MODE_PRIVATE);
        if (AppConfig.FULL_MODE && !pref.getBoolean("copyright", false)) {
            Picasso.get().load(movie.getImageUrl()).fit()
                    .placeholder(R.drawable.poster_placeholder)
                    .error(R.drawable.poster_placeholder)
                    .into(holder.posterImage);
        } else {
            // Same load as the branch above with a blur transformation added. Both branches use
            // the same drawable as placeholder and error image.
            Picasso.get().load(movie.getImageUrl()).fit()
                    .transform(new BlurTransformation(context, 25, 3))
                    .placeholder(R.drawable.poster_placeholder)
                    .error(R.drawable.poster_placeholder)
                    .into(holder.posterImage);
        }

        // Replaced on each bind. fillAfter keeps the scaled state after the animation ends, so the
        // focused card stays enlarged until it loses focus.
        holder.rootView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Animation anim;
                if (hasFocus) {
                    anim = AnimationUtils.loadAnimation(context, R.anim.scale_in_tv);
                } else {
                    anim = AnimationUtils.loadAnimation(context, R.anim.scale_out_tv);
                }
                holder.rootView.startAnimation(anim);
                anim.setFillAfter(true);
            }
        });

        // The login checks run at click time, not at bind time, so a login made after the card was
        // bound takes effect on the next click.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdPolicy.isLoginRequired(context)){
                    if (AdPolicy.isLoggedIn(context)){
                        openDetails(movie);
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                }else {
                    openDetails(movie);
                }
            }
        });

        holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Toast.makeText(context, movie.getTitle(), Toast.LENGTH_LONG).show();
                return false;
            }
        });
    }

    /**
     * Sends "vType", "id" and "autoplay", which is true whenever the item carries
     * continue-watching data.
     */
    private void openDetails(CommonModels movie) {
        // vType carries the item's own video type, so movies and series reach DetailsActivity with
        // the type they were bound with.
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra("vType", movie.getVideoType());
        intent.putExtra("id", movie.getId());
        intent.putExtra("autoplay", movie.getContinueWatchings() != null);
        context.startActivity(intent);
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context. attachToRoot is false because RecyclerView attaches
        // the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item_view, parent, false);
        return new MovieViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id names a slot in the list rather than a particular movie.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Each attach adds one more listener. Every scroll state change, idle included, sets
        // scrollEnabled to false, and no code here sets it back.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                scrollEnabled = false;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }
}
