/*
 * Lists live TV entries as card_live_tv cards that show only a title. Each bind attaches a focus
 * listener that scales the card in and out, and a click listener that checks AdPolicy. When a
 * login is required and missing, the click opens LoginActivity; otherwise startDetailsActivity
 * opens DetailsActivity with the item's type and id. The adapter reads its list by reference and
 * never changes it.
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
import com.es.trailersvcine.LoginActivity;
import com.es.trailersvcine.R;
import com.es.trailersvcine.models.CommonModels;

import java.util.List;

import app.ui.AdPolicy;

public class LiveTvAdapter extends RecyclerView.Adapter<LiveTvAdapter.LiveTvViewHolder> {

    private List<CommonModels> items;
    private final Context context;
    private int selectedPosition = -1;

    private boolean scrolling = true;

    private final int spanCount = 2;


    public LiveTvAdapter(Context context, List<CommonModels> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final LiveTvViewHolder holder, final int position) {
        final CommonModels model = this.items.get(position);
        holder.title.setText(model.getTitle());
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.scale_in_tv);
                    holder.itemView.startAnimation(myAnim);
                    // Fill-after keeps the scaled end state of each animation, so the focused card
                    // stays enlarged until focus leaves.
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
                // Login is enforced only when AdPolicy reports it as required; otherwise the
                // details screen opens for every user.
                if (AdPolicy.isLoginRequired(context)) {
                    if (AdPolicy.isLoggedIn(context)) {
                        startDetailsActivity(model);
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                } else {
                    startDetailsActivity(model);
                }
            }
        });
    }

    /**
     * Only the video type and id are passed, and no intent flags are set, so the activity starts
     * with the context's default task behaviour.
     */
    private void startDetailsActivity(CommonModels data) {
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra("vType", data.getVideoType());
        intent.putExtra("id", data.getId());
        context.startActivity(intent);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, tying ids to slots rather than to items.
        return position;
    }

    @Override
    public LiveTvViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_live_tv, parent, false);
        return new LiveTvViewHolder(view);
    }

    /**
     * Only the title view is cached, because binding sets nothing else on the card.
     */
    public class LiveTvViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView title;

        public LiveTvViewHolder(View v) {
            super(v);
            itemView = v;
            title = v.findViewById(R.id.name);
        }
    }

    /**
     * Each attach adds a scroll listener that sets scrolling to false on any state change.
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
