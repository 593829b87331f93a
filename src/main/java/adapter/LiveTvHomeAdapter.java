/*
 * Shows live TV entries on the home screen as card_live_tv_home cards with a title. Each bind
 * installs a focus listener that scales the card with the scale_in_tv and scale_out_tv animations.
 * It also installs a click listener that opens DetailsActivity through startDetailsActivity. No
 * login check is made before the details screen opens.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.es.trailersvcine.DetailsActivity;
import com.es.trailersvcine.R;
import com.es.trailersvcine.models.CommonModels;

import java.util.List;

public class LiveTvHomeAdapter extends RecyclerView.Adapter<LiveTvHomeAdapter.LiveTvHomeViewHolder> {

    List<CommonModels> items;
    Context context;

    public LiveTvHomeAdapter(Context context, List<CommonModels> items) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public LiveTvHomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View cardView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_live_tv_home, parent, false);

        return new LiveTvHomeViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(
            @NonNull LiveTvHomeViewHolder holder,
            int position
    ) {
        // The item is captured per bind, so the click listener always opens the entry most
        // recently bound to this card.
        CommonModels data = items.get(position);
        holder.title.setText(data.getTitle());
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.scale_in_tv);
                    holder.itemView.startAnimation(myAnim);
                    // Fill-after holds each animation's final scale, so the card stays enlarged
                    // while focused and returns to size when focus leaves.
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
            public void onClick(View v) {
                startDetailsActivity(data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the card's views once per holder so binding only sets text.
     */
    public class LiveTvHomeViewHolder extends RecyclerView.ViewHolder {
        public ImageView poster;
        public TextView title;
        public View itemView;

        public LiveTvHomeViewHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.name);
            this.itemView = itemView;
        }
    }


    /**
     * NEW_TASK allows starting from a non-activity context. CLEAR_TOP brings back an existing
     * DetailsActivity in the task by finishing the activities above it. The type and id are the
     * only extras.
     */
    private void startDetailsActivity(CommonModels data) {
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra("vType", data.getVideoType());
        intent.putExtra("id", data.getId());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


}
