/*
 * Shows a list of navigation entries as cards, each with a title and an image resource, and keeps
 * one entry highlighted. The type string given at construction fixes which card layout every row
 * uses. A card scales up when it gains focus and scales back down when focus leaves, and each end
 * size is kept. A click goes to the registered listener, and then the clicked index becomes the
 * highlighted one. The whole list is then rebound so only that card shows the primary color.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.es.trailersvcine.R;
import com.es.trailersvcine.models.NavigationModel;

import java.util.ArrayList;
import java.util.List;

public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.NavigationViewHolder> {
    private final Context context;
    private List<NavigationModel> items = new ArrayList<>();
    private OnItemClickListener listener;
    /**
     * Index of the highlighted card. It starts at 0, so the first entry is highlighted before any
     * click.
     */
    private int selectedPosition = 0;
    /**
     * Read in onCreateViewHolder to pick the card layout for every row.
     */
    private final String type;

    public class NavigationViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public ImageView image;
        public TextView name;

        public NavigationViewHolder(View itemView) {
            super(itemView);
            this.card = itemView.findViewById(R.id.item);
            this.image = itemView.findViewById(R.id.image);
            this.name = itemView.findViewById(R.id.name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, NavigationModel navigationModel, int position, NavigationViewHolder navigationViewHolder);
    }

    /**
     * The list is stored as given, so changes the caller makes to it appear after a notify call.
     */
    public NavigationAdapter(Context context, List<NavigationModel> items, String type) {
        this.items = items;
        this.context = context;
        this.type = type;
    }

    @Override
    public void onBindViewHolder(final NavigationViewHolder holder, @SuppressLint({"RecyclerView"}) final int position) {
        // Fills the card from the model at this position: its title text and a drawable resource
        // id for the image.
        final NavigationModel model = this.items.get(position);
        holder.name.setText(model.getTitle());
        holder.image.setImageResource(model.getImg());
        // setFillAfter(true) keeps the card at the animation's final scale. A focused card stays
        // enlarged until focus moves away and the scale-out animation replaces it.
        holder.card.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Animation scale = AnimationUtils.loadAnimation(context, R.anim.scale_in_tv);
                    holder.card.startAnimation(scale);
                    scale.setFillAfter(true);
                    return;
                }
                Animation scale = AnimationUtils.loadAnimation(context, R.anim.scale_out_tv);
                holder.card.startAnimation(scale);
                scale.setFillAfter(true);
            }
        });
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click does nothing, not even moving the highlight.
                if (listener != null) {
                    listener.onItemClick(v, items.get(position), position, holder);
                    // The highlight moves only after the listener returns. notifyDataSetChanged
                    // rebinds every row, so the old card goes back to black_window and the clicked
                    // one gets colorPrimary.
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            }
        });
        // The color is set on every bind because a recycled holder keeps the background of the row
        // it showed before.
        if (this.selectedPosition == position) {
            holder.card.setCardBackgroundColor(this.context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.card.setCardBackgroundColor(this.context.getResources().getColor(R.color.black_window));
        }
    }

    @Override
    public NavigationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Null or "normal" in any case picks card_nav_view_2. For example "NORMAL" gets
        // card_nav_view_2, while "grid" gets card_nav_view.
        if (type == null || type.equalsIgnoreCase("normal")) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_nav_view_2, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_nav_view, parent, false);
        }
        return new NavigationViewHolder(itemView);
    }

    /**
     * Only one listener is kept. A later call replaces the earlier one, and passing null turns
     * clicks off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
