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

import com.es.trailersvcine.AppConfig;
import com.es.trailersvcine.DetailsActivity;
import com.es.trailersvcine.R;
import com.es.trailersvcine.network.model.CommonModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import per.wsj.library.AndRatingBar;
import jp.wasabeef.picasso.transformations.BlurTransformation;
import app.ui.AppUtils;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {
    /**
     * The initial empty list is replaced by the constructor argument, which the adapter reads from
     * directly.
     */
    private List<CommonModel> models = new ArrayList<>();
    private final Context context;

    public SearchAdapter(Context context, List<CommonModel> models) {
        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_search_item, parent, false);
        return new SearchViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        CommonModel model = models.get(position);
        if (model != null) {
            holder.title.setText(model.getTitle());
            holder.description.setText(model.getDescription());
            holder.releaseDate.setText(model.getRelease());
            // AppUtils sets the classification card's color and text from the model's rating
            // value.
            AppUtils.applyClassificationStyle(context, holder.classificationCard, holder.indication, model.getRating());

            // The rating string is parsed as a float; null, empty or unparsable text all give 0.
            // For example "4.5" shows 4.5 stars, while "abc" throws, falls into the catch and
            // shows 0.
            try {
                if (model.getRateAvaliation() != null && !model.getRateAvaliation().equalsIgnoreCase("")) {
                    holder.ratingBar.setRating(Float.parseFloat(model.getRateAvaliation()));
                } else {
                    holder.ratingBar.setRating(Float.parseFloat("0.0"));
                }
            } catch (Exception e) {
                holder.ratingBar.setRating(Float.parseFloat("0.0"));
            }


            // Only "-1", "0" and "1" set an icon; other values leave the view's background as it
            // was.
            if (model.getIsTvseries().equalsIgnoreCase("-1")) {
                //is a live
                holder.itemType.setBackground(context.getResources().getDrawable(R.drawable.outline_live_tv_24));
            } else if (model.getIsTvseries().equalsIgnoreCase("0")) {
                //is a movie
                holder.itemType.setBackground(context.getResources().getDrawable(R.drawable.outline_movie_24));
            } else if (model.getIsTvseries().equalsIgnoreCase("1")) {
                //is a tv
                holder.itemType.setBackground(context.getResources().getDrawable(R.drawable.outline_local_movies_24));
            }
            SharedPreferences pushPreferences = context.getSharedPreferences("push", Context.MODE_PRIVATE);
            if (AppConfig.SHOW_POSTERS && !pushPreferences.getBoolean("copyright", false)) {
                Picasso.get().load(model.getThumbnailUrl()).fit().placeholder(R.drawable.poster_placeholder).error(R.drawable.poster_placeholder).into(holder.poster);
            } else {
                // Blurred variant using BlurTransformation with radius 25 and sampling 3, with the
                // same placeholder and error image.
                Picasso.get().load(model.getThumbnailUrl()).fit().transform(new BlurTransformation(context, 25, 3)).placeholder(R.drawable.poster_placeholder).error(R.drawable.poster_placeholder).into(holder.poster);
            }

            // Code "0" shows a dub/subtitle label, code "1" shows the season count, and any other
            // code hides the label block.
            if (model.getIsTvseries().equalsIgnoreCase("0")) {
                //is a movie
                holder.languageInclude.setVisibility(View.VISIBLE);
                // With neither dub nor subtitle flag set, the language text is empty.
                if (model.isHasDub() && model.isHasLeg()) {
                    holder.language.setText("DUB/LEG");
                } else if (model.isHasDub() && !model.isHasLeg()) {
                    holder.language.setText("Dublado");
                } else if (!model.isHasDub() && model.isHasLeg()) {
                    holder.language.setText("Legendado");
                } else {
                    holder.language.setText("");
                }
            } else if (model.getIsTvseries().equalsIgnoreCase("1")) {
                //is a tv
                holder.languageInclude.setVisibility(View.VISIBLE);
                // Plural only above one season: 3 gives "3 Temporadas", 1 gives "1 Temporada", and
                // 0 also gives "0 Temporada".
                holder.language.setText(model.getTotalSeasons() > 1 ? model.getTotalSeasons() + " Temporadas" : model.getTotalSeasons() + " Temporada");
            } else {
                holder.languageInclude.setVisibility(View.GONE);
            }

            // On focus the card plays scale_in_tv and setFillAfter keeps it at the end scale; on
            // losing focus scale_out_tv plays and is held the same way.
            holder.root.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        Animation scaleInAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_in_tv);
                        holder.root.startAnimation(scaleInAnimation);
                        scaleInAnimation.setFillAfter(true);
                    } else {
                        Animation scaleOutAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_out_tv);
                        holder.root.startAnimation(scaleOutAnimation);
                        scaleOutAnimation.setFillAfter(true);
                    }
                }
            });

            // Opens DetailsActivity with "id" set to the video id and "vType" set to "tv", "movie"
            // or "tvseries" for codes "-1", "0" and "1"; other codes send no vType.
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DetailsActivity.class);
                    if (model.getIsTvseries().equalsIgnoreCase("-1")) {
                        //is a live
                        intent.putExtra("vType", "tv");
                    } else if (model.getIsTvseries().equalsIgnoreCase("0")) {
                        //is a movie
                        intent.putExtra("vType", "movie");
                    } else if (model.getIsTvseries().equalsIgnoreCase("1")) {
                        //is a tv
                        intent.putExtra("vType", "tvseries");
                    }
                    intent.putExtra("id", model.getVideosId());
                    context.startActivity(intent);
                }
            });

            // Shows the full title in a toast; returning false leaves the long press unconsumed.
            holder.root.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Toast.makeText(context, model.getTitle(), Toast.LENGTH_LONG).show();
                    return false;
                }

            });
        }
    }
   @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id.
        return position;
    }


    /**
     * root is the whole card, used as the focus and click target; the other fields are its child
     * views.
     */
    public class SearchViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public TextView title, description, releaseDate, indication, language;
        public AndRatingBar ratingBar;
        public ImageView poster;
        public CardView classificationCard;
        public ImageView itemType;
        public View languageInclude;

        public SearchViewHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            title = itemView.findViewById(R.id.name);
            classificationCard = itemView.findViewById(R.id.classification);
            indication = itemView.findViewById(R.id.indication);
            languageInclude = itemView.findViewById(R.id.language_include);
            description = itemView.findViewById(R.id.description);
            releaseDate = itemView.findViewById(R.id.release_date_tv);
            poster = itemView.findViewById(R.id.image);
            ratingBar = itemView.findViewById(R.id.rating_star_indicator);
            itemType = itemView.findViewById(R.id.item_type);
            language = itemView.findViewById(R.id.lang_text);
        }
    }
}
