/*
 * Shows genre entries as focusable tiles, inflating layout_genre_item when the variant is "home"
 * and layout_genre_item_2 for any other value. Each tile shows its title on a gradient background,
 * scales up when it gains focus and back down when it loses it. On click it opens
 * ItemMovieActivity with the entry's id and title and the type given to the adapter. Each row's id
 * is its position.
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

import com.es.trailersvcine.ItemMovieActivity;
import com.es.trailersvcine.R;
import com.es.trailersvcine.models.CommonModels;

import java.util.List;

public class GenreItemAdapter extends RecyclerView.Adapter<GenreItemAdapter.GenreViewHolder> {

    private final Context context;
    private final List<CommonModels> items;
    private final int columnCount = 2;
    private final String type;
    /**
     * Compared with equals in onCreateViewHolder, so it must not be null.
     */
    private final String layoutVariant;

    private int selectedPosition = RecyclerView.NO_POSITION;
    private boolean animateEnabled = true;

    public GenreItemAdapter(Context context, List<CommonModels> items, String type, String layoutVariant) {
        this.context = context;
        this.items = items;
        this.type = type;
        this.layoutVariant = layoutVariant;
    }

    @NonNull
    @Override
    public GenreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutVariant.equals("home") ?
                LayoutInflater.from(context)
                .inflate(R.layout.layout_genre_item, parent, false) :
                LayoutInflater.from(context)
                .inflate(R.layout.layout_genre_item_2, parent, false);

        return new GenreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GenreViewHolder holder, int position) {
        CommonModels model = items.get(position);
        // A null entry returns before any view is touched, so the row keeps the text and listeners
        // from whatever it showed before.
        if (model == null) return;


        holder.nameText.setText(model.getTitle());
        holder.itemRoot.setBackgroundResource(R.drawable.gradient_1);

        // Gaining focus plays scale_in_tv and losing it plays scale_out_tv; fill-after keeps each
        // end state, so a focused tile stays enlarged until focus moves on.
        holder.itemRoot.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean scaleIn) {
                if(scaleIn) {
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_in_tv);
                    holder.itemRoot.startAnimation(animation);

                    animation.setFillAfter(true);
                } else {
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.scale_out_tv);
                    holder.itemRoot.startAnimation(animation);

                    animation.setFillAfter(true);
                }
            }
        });



        holder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigate to ItemMovieActivity
                Intent intent = new Intent(context, ItemMovieActivity.class);
                intent.putExtra("id", model.getId());
                intent.putExtra("title", model.getTitle());
                // The type is the adapter's, not the entry's, so every tile passes the same type.
                intent.putExtra("type", type);

                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Every scroll-state change, whether the list starts dragging, settles or goes idle, sets
        // animateEnabled to false; super is called once the listener is added.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                animateEnabled = false;
                super.onScrollStateChanged(rv, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }



    public class GenreViewHolder extends RecyclerView.ViewHolder {
        View itemRoot;
        TextView nameText;

        public GenreViewHolder(View itemView) {
            super(itemView);
            // The inflated root is itself the tile that takes focus, clicks and the scale
            // animations.
            itemRoot = itemView;
            nameText = itemView.findViewById(R.id.genre_name_tv);
        }
    }
}
