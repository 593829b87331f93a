/*
 * Shows manga images in a RecyclerView, one manga layout with a single image view per entry.
 * Binding parses the entry's URL into a Uri and has Picasso load it into that view; a null entry
 * skips the load.
 */
package adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.es.trailersvcine.R;
import com.es.trailersvcine.network.model.Manga;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MangaAdapter extends RecyclerView.Adapter<MangaAdapter.MangaViewHolder> {

    private final Context context;
    private List<Manga> mangas;

    public MangaAdapter(Context context, List<Manga> mangas) {
        this.context = context;
        this.mangas = mangas;
    }

    @Override
    public void onBindViewHolder(
            @NonNull MangaViewHolder holder,
            int position
    ) {
        Manga manga = mangas.get(position);
        if(manga != null) {
            Picasso.get()
                    .load(Uri.parse(manga.getMangaUrl()))
                    .into(holder.poster);
        }
    }

    @NonNull
    @Override
    public MangaViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        // Inflates with the adapter's context and with the parent for layout params, without
        // attaching, since RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.manga, parent, false);
        return new MangaViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return mangas.size();
    }

    /**
     * Caches the image view once, so each bind only starts a load.
     */
    public class MangaViewHolder extends RecyclerView.ViewHolder {
        ImageView poster;
        public MangaViewHolder(View itemView) {
            super(itemView);

            poster = itemView.findViewById(R.id.imageview);
        }
    }
}
