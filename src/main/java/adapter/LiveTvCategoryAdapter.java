/*
 * Shows live TV categories, each as a titled row holding its own nested RecyclerView of channels.
 * Binding a category sets the title and builds a grid layout manager whose column count follows
 * the screen orientation. It then attaches a new ChannelAdapter over that category's channel list.
 * The "more" button in each row is hidden once, when the view holder is created.
 */
package adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.es.trailersvcine.R;
import com.es.trailersvcine.network.model.LiveTvCategory;

import java.util.List;

public class LiveTvCategoryAdapter extends RecyclerView.Adapter<LiveTvCategoryAdapter.LiveTvCategoryViewHolder> {

    private final Context context;
    private final List<LiveTvCategory> categories;
    private final Boolean enabled;

    public LiveTvCategoryAdapter(Context context, List<LiveTvCategory> categories, Boolean enabled) {
        this.context = context;
        this.categories = categories;
        this.enabled = enabled;
    }

    @Override
    public void onBindViewHolder(
            @NonNull LiveTvCategoryViewHolder holder,
            int position
    ) {
        LiveTvCategory category = categories.get(position);
        if(category != null) {
            holder.title.setText(category.getTitle());

            GridLayoutManager gridLayoutManager;
            int spanCount;
            // Landscape gets 6 columns and portrait gets 3, so 12 channels fill two rows in
            // landscape and four in portrait. The orientation is read again on every bind.
            if (this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                spanCount = 6;
                gridLayoutManager = new GridLayoutManager(context, spanCount);
            } else {
                spanCount = 3;
                gridLayoutManager = new GridLayoutManager(context, spanCount);
            }

            // A fresh adapter and layout manager are created on every bind, so a recycled row
            // never keeps the channels of the category it showed before.
            ChannelAdapter channelAdapter = new ChannelAdapter(this.context, category.getChannels());

            holder.channelList.setLayoutManager(gridLayoutManager);
            holder.channelList.setAdapter(channelAdapter);
            // Fixed size is off because the nested grid's height depends on how many channels the
            // category has.
            holder.channelList.setHasFixedSize(false);
        }
    }

    @NonNull
    @Override
    public LiveTvCategoryViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        // Inflates with the parent for layout params but without attaching, since RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(this.context)
                .inflate(
                        R.layout.layout_livetv_category_item,
                        parent,
                        false
                );
        return new LiveTvCategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class LiveTvCategoryViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        Button moreButton;
        RecyclerView channelList;


        public LiveTvCategoryViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.tv_name);
            moreButton = view.findViewById(R.id.btn_more);
            channelList = view.findViewById(R.id.recyclerView);

            moreButton.setVisibility(View.GONE);
        }
    }
}
