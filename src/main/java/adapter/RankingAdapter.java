/*
 * Fills ranking rows with a position, profile name, points and avatar taken from each
 * RankingModel. The avatar goes through Glide into the GIF view when its URL contains ".gif" and
 * through Picasso into the circular view otherwise, and the unused view is hidden. There is no
 * click handling or selection state.
 */
package adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.es.trailersvcine.R;
import com.es.trailersvcine.network.model.RankingModel;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Reward ranking rows below the podium: position, photo, profile name and points.
 */
public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.RankingViewHolder> {
    private final Context context;
    /**
     * Stored by reference and only read. Changes to it need a notify from the caller.
     */
    private final List<RankingModel> rankings;

    public class RankingViewHolder extends RecyclerView.ViewHolder {
        TextView position, name, points;
        CircleImageView photo;
        GifImageView photoGif;

        public RankingViewHolder(View itemView) {
            super(itemView);
            position = itemView.findViewById(R.id.ranking_position);
            name = itemView.findViewById(R.id.ranking_name);
            points = itemView.findViewById(R.id.ranking_points);
            photo = itemView.findViewById(R.id.image);
            photoGif = itemView.findViewById(R.id.image_gif);
        }
    }

    public RankingAdapter(Context context, List<RankingModel> rankings) {
        this.context = context;
        this.rankings = rankings;
    }

    @NonNull
    @Override
    public RankingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ranking, parent, false);
        return new RankingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RankingViewHolder holder, int position) {
        RankingModel model = rankings.get(position);
        // A position of 4 shows as "4º" and 120 points as "120 pontos". Each value is joined to
        // its suffix by string concatenation.
        holder.position.setText(model.getPosition() + "º");
        holder.name.setText(model.getProfileName());
        holder.points.setText(model.getPoints() + " pontos");

        // Animated avatars go to the GIF view, as on the podium.
        if (model.getPhoto().contains(".gif")) {
            Glide.with(context).asGif()
                    .load(model.getPhoto())
                    .circleCrop()
                    .placeholder(R.drawable.ic_account_circle_black)
                    .error(R.drawable.ic_account_circle_black)
                    .into(holder.photoGif);
            // Both views are set on each bind, since a reused row may have shown the other kind of
            // avatar.
            holder.photo.setVisibility(View.GONE);
            holder.photoGif.setVisibility(View.VISIBLE);
        } else {
            Picasso.get()
                    .load(Uri.parse(model.getPhoto()))
                    .placeholder(R.drawable.ic_account_circle_black)
                    .error(R.drawable.ic_account_circle_black)
                    .into(holder.photo);
            holder.photo.setVisibility(View.VISIBLE);
            holder.photoGif.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the list given to the constructor.
        return rankings.size();
    }
}
