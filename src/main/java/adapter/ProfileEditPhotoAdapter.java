/*
 * Binds a list of PhotoModel entries into selectable circular thumbnails and passes the chosen one
 * to the hosting ProfileEditActivity. Each bind picks Glide's GIF view or Picasso's image view
 * from the URL, then colours the card from the activity's selectedPhotoId. A click writes that id
 * and the large preview onto the activity, notifies the activity's adapter so the highlight moves,
 * and dismisses the activity's dialog if it has one. The adapter reads and writes activity fields
 * directly, so it only works with that activity as its context.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.es.trailersvcine.ProfileEditActivity;
import com.es.trailersvcine.R;
import com.es.trailersvcine.network.model.PhotoModel;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Grid adapter for picking a profile photo. The context must be a ProfileEditActivity, because
 * both binding and clicks cast it to that type.
 */
public class ProfileEditPhotoAdapter extends RecyclerView.Adapter<ProfileEditPhotoAdapter.PhotoViewHolder>{
    /**
     * Besides inflating and image loading, every cast to ProfileEditActivity goes through this
     * context, so passing any other Context makes binding throw ClassCastException.
     */
    private final Context context;
    /**
     * Replaced by the constructor's list. Only the reference is stored, so later changes the
     * caller makes to that list show after a notify.
     */
    private List<PhotoModel> photos = new ArrayList<>();
    private int selectedPosition = -1;

    public ProfileEditPhotoAdapter(Context context, List<PhotoModel> photos){
        this.context = context;
        this.photos = photos;
    }

    @NonNull
    @Override
    public ProfileEditPhotoAdapter.PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches item views itself. Passing parent
        // still lets the item layout's size attributes apply.
        View view = inflater.inflate(R.layout.photo, parent, false);

        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ProfileEditPhotoAdapter.PhotoViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final PhotoModel photo = photos.get(position);
// A null entry skips all binding below, so no image, listener or highlight is set for that row.
if(photo != null) {
    // Any URL containing ".gif" anywhere, path or query included, is loaded by Glide as an
    // animated GIF into the GIF view.
    if(photo.getPhoto().contains(".gif")) {
        Glide.with(context)
                .asGif()
                .placeholder(R.drawable.ic_account_circle_black)
                .error(R.drawable.ic_account_circle_black)
                .load(photo.getPhoto())
                .circleCrop()
                .into(holder.gifAvatarView);

        // Both visibilities are set on every bind because holders are reused. A holder that last
        // showed a static image must hide it now.
        holder.gifAvatarView.setVisibility(View.VISIBLE);
        holder.avatarView.setVisibility(View.GONE);
    } else {
        // Non-GIF photos load through Picasso into the circular image view.
        Picasso.get()
                .load(Uri.parse(photo.getPhoto()))
                .placeholder(R.drawable.ic_account_circle_black)
                .error(R.drawable.ic_account_circle_black)
                .into(holder.avatarView);

        holder.avatarView.setVisibility(View.VISIBLE);
        holder.gifAvatarView.setVisibility(View.GONE);
    }

    // Clicking sets the activity's selected id before notifyDataSetChanged. The rebind then
    // highlights the new card and clears the old one.
    holder.cardView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            selectedPosition = position;

            ((ProfileEditActivity)context).selectedPhotoId = Integer.parseInt(photo.getPhotoId());

            // Gives the tapped card its colour at once. The notify further down rebinds the cards,
            // and each bind then recolours its card from selectedPhotoId.
            holder.cardView.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            ((ProfileEditActivity) context).defaultPhotoLayout.setVisibility(View.GONE);

            // The large preview on the activity follows the same ".gif" rule as the thumbnails,
            // showing one preview view and hiding the other.
            if(photo.getPhoto().contains(".gif")) {

                // Loads into the activity's own preview views, not this holder's, with the same
                // default icon while loading and on error.
                Glide.with(context)
                        .asGif()
                        .load(photo.getPhoto())
                        .circleCrop()
                        .placeholder(R.drawable.ic_account_circle_black)
                        .error(R.drawable.ic_account_circle_black)
                        .into(((ProfileEditActivity)context).photoGifImage);

                ((ProfileEditActivity)context).photoGifImage.setVisibility(View.VISIBLE);
                ((ProfileEditActivity)context).photoImage.setVisibility(View.GONE);
            } else {
                Picasso.get()
                        .load(Uri.parse(photo.getPhoto()))
                        .placeholder(R.drawable.ic_account_circle_black)
                        .error(R.drawable.ic_account_circle_black)
                        .into(((ProfileEditActivity)context).photoImage);

                ((ProfileEditActivity)context).photoGifImage.setVisibility(View.GONE);
                ((ProfileEditActivity)context).photoImage.setVisibility(View.VISIBLE);
            }

            ((ProfileEditActivity)context).adapter.notifyDataSetChanged();

            // The dialog is dismissed only when the activity holds one.
            if(((ProfileEditActivity)context).dialog != null) {
                ((ProfileEditActivity)context).dialog.dismiss();
            }
        }
    });

    // The highlight comes from the activity's selectedPhotoId, not from selectedPosition, so every
    // bind recomputes it. Integer.parseInt throws NumberFormatException if the photo id is not
    // numeric.
    if(((ProfileEditActivity)context).selectedPhotoId == Integer.parseInt(photo.getPhotoId())) {
        // On a match the card takes colorPrimary. Every other card is reset to transparent, so a
        // recycled highlighted card does not keep its colour.
        holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
    } else {
        holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.transparent));
    }
}
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the stable id, because PhotoCategoryAdapter enables stable ids.
        // Ids are only valid while the list order is unchanged.
        return position;
    }

    /**
     * Looks the three views up once per holder, so binding does not search the layout again.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatarView;
        GifImageView gifAvatarView;
        CardView cardView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in R.layout.photo with these view types, since each result is
            // assigned to a typed field.
            cardView = itemView.findViewById(R.id.item);
            avatarView = itemView.findViewById(R.id.image);
            gifAvatarView = itemView.findViewById(R.id.image_gif);
        }
    }
}
