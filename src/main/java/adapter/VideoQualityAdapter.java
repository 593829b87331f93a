/*
 * Lists the available video qualities as cards and marks the selected one with the primary color,
 * starting with the first. A click reports the quality, its position and the holder to the
 * registered OnQualityClickListener. It then moves the selection to that position and rebinds
 * every row, so only one card stays highlighted.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.es.trailersvcine.R;
import com.es.trailersvcine.models.single_details.VideoQuality;

import java.util.ArrayList;
import java.util.List;

public class VideoQualityAdapter extends RecyclerView.Adapter<VideoQualityAdapter.VideoQualityViewHolder> {

    Context context;
    List<VideoQuality> qualities = new ArrayList<>();
    /**
     * Starts at 0, so the first quality shows as selected before any click.
     */
    private int selectedPosition = 0;
    private OnQualityClickListener listener;

    public interface OnQualityClickListener {
        void onQualityClick(View view,VideoQuality quality,int position,VideoQualityViewHolder holder);
    }

    public VideoQualityAdapter(Context context, List<VideoQuality> qualities) {
        this.context = context;
        this.qualities = qualities;
    }

    @NonNull
    @Override
    public VideoQualityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_video_quality, parent, false);
        return new VideoQualityViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoQualityViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final VideoQuality quality = qualities.get(position);
        holder.qualityText.setText(quality.getQualityName());

        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a click does nothing, not even move the highlight. The
                // listener runs before selectedPosition changes.
                if(listener!=null){
                    listener.onQualityClick(v,quality,position,holder);
                    selectedPosition = position;
                    // Rebinding all rows repaints both the old and the new selection. For example,
                    // going from 0 to 2 clears card 0 and colors card 2.
                    notifyDataSetChanged();
                }
            }
        });

        // Both branches set a color on every bind, so a recycled card never keeps a highlight from
        // its previous position.
        if(selectedPosition==position){
            holder.card.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        }else{
            holder.card.setCardBackgroundColor(context.getResources().getColor(R.color.black_window));
        }

    }

    @Override
    public int getItemCount() {
        return qualities.size();
    }

    /**
     * The click handler reads this field when clicked, so a listener set after binding still takes
     * effect.
     */
    public void setOnQualityClickListener(OnQualityClickListener listener) {
        this.listener = listener;
    }

    public class VideoQualityViewHolder extends RecyclerView.ViewHolder {
        public TextView qualityText;
        public CardView card;

        public VideoQualityViewHolder(View v) {
            super(v);
            card = v.findViewById(R.id.card);
            qualityText = v.findViewById(R.id.quality);
        }
    }

}
