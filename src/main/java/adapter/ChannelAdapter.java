/*
 * Shows live TV channels as focusable cards in a RecyclerView, inflating card_live_tv for each
 * holder and filling it with the channel name. A focused card scales in and an unfocused one
 * scales out. A click opens DetailsActivity with the type "tv" and that channel's live TV id. The
 * list is kept as passed in, so later changes by the caller show once the adapter is notified.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.es.trailersvcine.DetailsActivity;
import com.es.trailersvcine.R;
import com.es.trailersvcine.network.model.Channel;

import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> {

    /**
     * Stored as given. getItemCount reads its size on each call, and entries may be null.
     */
    private final List<Channel> channels;
    private final Context context;
    private int selectedIndex = -1;
    private boolean scrollEnabled = true;
    private final int columnCount = 2;

    public ChannelAdapter(Context context, List<Channel> channels) {
        this.context = context;
        this.channels = channels;
    }

    /**
     * Caches the card root, which receives the focus and click listeners, and the name label
     * inside it.
     */
    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        View container;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            nameText = itemView.findViewById(R.id.name);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        Channel channel = channels.get(position);
        // Null entries are allowed in the list; binding clears the holder's name and click and
        // returns.
        if (channel == null) {
            holder.nameText.setText("");
            holder.container.setOnClickListener(null);
            return;
        }

        holder.nameText.setText(channel.getTvName());

        // Set on every bind, so a recycled holder drops the listener of its previous channel.
        // fillAfter keeps the end scale once the animation stops, so a focused card stays enlarged
        // until focus leaves.
        holder.container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Animation anim = AnimationUtils.loadAnimation(context, R.anim.scale_in_tv);
                    holder.container.startAnimation(anim);
                    anim.setFillAfter(true);
                } else {
                    Animation anim = AnimationUtils.loadAnimation(context, R.anim.scale_out_tv);
                    holder.container.startAnimation(anim);
                    anim.setFillAfter(true);
                }
            }
        });


        // The listener captures the channel bound here, so a click opens the channel this holder
        // showed at bind time.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailsActivity.class);
                intent.putExtra("vType", "tv");
                intent.putExtra("id", channel.getLiveTvId());
                context.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's. attachToRoot is false
        // because RecyclerView adds the view itself.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.card_live_tv, parent, false);
        return new ChannelViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Each attach adds one more listener. Any scroll state change, idle included, sets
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
