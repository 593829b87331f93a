/*
 * Binds episode source entries into item_server_source cards labelled with the source label and a
 * 1-based number, e.g. label "HD" at position 2 shows "HD 3". A premium badge shows when the
 * server premium flag is "1", and the card is green_500 when the source origin is "1", red_600
 * otherwise. Clicks go to an optional OnSourceClickListener along with the source, position and
 * holder.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.es.trailersvcine.R;
import com.es.trailersvcine.models.SourcesEpisodeModel;

import java.util.List;

public class SourceAdapter extends RecyclerView.Adapter<SourceAdapter.SourceViewHolder> {
    private OnSourceClickListener listener;
    public List<SourcesEpisodeModel> sources;
    /**
     * When true, the first card requests focus each time it is bound.
     */
    public boolean autoFocus;
    public Context context;

    public SourceAdapter(Context context, List<SourcesEpisodeModel> sources, boolean autoFocus) {
        this.context = context;
        this.sources = sources;
        this.autoFocus = autoFocus;
    }

    @NonNull
    @Override
    public SourceAdapter.SourceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_server_source, parent, false);
        return new SourceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SourceAdapter.SourceViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The click listener captures source and the bind-time position, which is why the lint
        // check on position is suppressed.
        final SourcesEpisodeModel source = sources.get(position);

        if (position == 0 && autoFocus) {
            holder.card.requestFocus();
        }

        holder.quality.setText(source.getLabel() + " " + (position + 1));

        if (source.getServerPremium().equalsIgnoreCase("1")) {
            holder.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            holder.premiumBadge.setVisibility(View.GONE);
        }

        if (source.getSourceOrigin().equalsIgnoreCase("1")) {
            holder.card.setCardBackgroundColor(context.getResources().getColor(R.color.green_500));
        } else {
            holder.card.setCardBackgroundColor(context.getResources().getColor(R.color.red_600));
        }

        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, clicks do nothing.
                if (listener != null) {
                    listener.onSourceClicked(view, source, position, holder);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return sources.size();
    }

    public void setListener(OnSourceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the clicked view, its source, its bind-time position and its holder.
     */
    public interface OnSourceClickListener {
        void onSourceClicked(View view, SourcesEpisodeModel source, int pos, SourceViewHolder holder);
    }

    public class SourceViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public TextView quality;
        public ImageView premiumBadge;

        public SourceViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.card);
            quality = itemView.findViewById(R.id.quality);
            premiumBadge = itemView.findViewById(R.id.server_premium);
        }
    }
}
