/*
 * Binds a list of photo categories to rows, each showing the category name above a nested grid of
 * that category's photos. Each row holder builds its own GridLayoutManager once, with 8 columns if
 * the device is in landscape when the holder is created and 4 otherwise. Every bind creates a
 * fresh inner adapter over the category's photo list and attaches it with that same layout
 * manager. Item ids are simply row positions.
 */
package adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.es.trailersvcine.R;
import com.es.trailersvcine.network.model.PhotoCategory;

import java.util.List;

/**
 * One row per photo category, each holding a nested grid of its photos. When type equals "edit"
 * (case-insensitive), the grid uses ProfileEditPhotoAdapter. Any other value uses PhotoAdapter.
 */
public class PhotoCategoryAdapter extends RecyclerView.Adapter<PhotoCategoryAdapter.CategoryViewHolder> {
    private final Context context;
    /**
     * The caller's list is held as given and read on every bind and count, so later changes to it
     * show only after the adapter is notified.
     */
    private List<PhotoCategory> categories;
    private final String type;

    public PhotoCategoryAdapter(Context context, List<PhotoCategory> categories, String type){
        this.context = context;
        this.categories = categories;
        this.type = type;
    }

    @NonNull
    @Override
    public PhotoCategoryAdapter.CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_photos_category_item, parent, false);

        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PhotoCategoryAdapter.CategoryViewHolder holder, int position) {
        final PhotoCategory category = categories.get(position);
        if(category != null) {
            holder.nameView.setText(category.getName());

            // type must be non-null, since equalsIgnoreCase is called on it here and again when
            // choosing the adapter to attach.
            if(type.equalsIgnoreCase("edit")) {
                holder.editAdapter = new ProfileEditPhotoAdapter(context, category.getPhotos());
                holder.editAdapter.setHasStableIds(true);
            } else {
                holder.otherAdapter = new PhotoAdapter(context, category.getPhotos());
                holder.otherAdapter.setHasStableIds(true);
            }

            // Nested scrolling is turned off so the inner grid does not scroll on its own inside
            // the outer list, and the null animator makes inner items appear without change
            // animations.
            holder.recycler.setHasFixedSize(false);
            holder.recycler.setNestedScrollingEnabled(false);
            holder.recycler.setItemAnimator(null);
            // The holder's single layout manager is reattached to the same inner RecyclerView on
            // each rebind, so it is never shared between two views.
            holder.recycler.setLayoutManager(holder.layoutManager);
            holder.recycler.setAdapter(type.equalsIgnoreCase("edit") ? holder.editAdapter:holder.otherAdapter);
        }
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids stay tied to an item only while the list is not
        // reordered.
        return position;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        RecyclerView recycler;
        GridLayoutManager layoutManager;
        ProfileEditPhotoAdapter editAdapter;
        PhotoAdapter otherAdapter;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.photo_name);

            recycler = itemView.findViewById(R.id.recyclerView);

            // Orientation is read only when a holder is created, so holders built in one
            // orientation keep their column count until new holders are made.
            if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutManager = new GridLayoutManager(context, 8);
            } else {
                layoutManager = new GridLayoutManager(context, 4);
            }
        }
    }
}
