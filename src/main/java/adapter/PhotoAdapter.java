/*
 * Shows avatar choices during profile creation and writes the picked one into the hosting
 * ProfileCreateActivity. A photo URL containing ".gif" loads as an animated GIF into a GIF view.
 * Any other URL loads as a bitmap into a circular view, and the view not in use is hidden. A click
 * stores the photo id in the activity, shows a preview in the activity's own image views, rebinds
 * the activity's adapter and closes its dialog if one is set. The highlight on each bind comes
 * from the activity's selectedPhotoId.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.es.trailersvcine.ProfileCreateActivity;
import com.es.trailersvcine.R;
import com.es.trailersvcine.network.model.PhotoModel;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {
    private final Context context;
    private List<PhotoModel> photos = new ArrayList<>();
    private int selectedPosition = -1;

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        CircleImageView photo;
        GifImageView gifPhoto;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            this.card = itemView.findViewById(R.id.item);
            this.photo = itemView.findViewById(R.id.image);
            this.gifPhoto = itemView.findViewById(R.id.image_gif);
        }
    }

    public PhotoAdapter(Context context, List<PhotoModel> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public void onBindViewHolder(@NonNull final PhotoViewHolder holder, @SuppressLint({"RecyclerView"}) final int position) {
        final PhotoModel photoModel = this.photos.get(position);
        if (photoModel != null) {
            // This is a substring test on the whole URL, so "a.gif?x=1" is also treated as a GIF.
            if (photoModel.getPhoto().contains(".gif")) {
                // On API level N and below, the GIF is loaded at 120x120. Newer versions load it
                // at the size Glide works out for the target view.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                    Glide.with(this.context).asGif().load(photoModel.getPhoto()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_account_circle_black).error(R.drawable.ic_account_circle_black).dontAnimate().override(120, 120).into(holder.gifPhoto);
                } else {
                    Glide.with(this.context).asGif().load(photoModel.getPhoto()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_account_circle_black).error(R.drawable.ic_account_circle_black).dontAnimate().into(holder.gifPhoto);
                }
                holder.gifPhoto.setVisibility(View.VISIBLE);
                holder.photo.setVisibility(View.GONE);
            } else {
                // DiskCacheStrategy.ALL caches both the original and the transformed image on
                // disk. The same account icon serves as placeholder and as error image.
                Glide.with(this.context).asBitmap().load(Uri.parse(photoModel.getPhoto())).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_account_circle_black).error(R.drawable.ic_account_circle_black).dontAnimate().into(holder.photo);
                holder.photo.setVisibility(View.VISIBLE);
                holder.gifPhoto.setVisibility(View.GONE);
            }
            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The photo id string must parse as an int, or the click throws
                    // NumberFormatException.
                    selectedPosition = position;
                    ((ProfileCreateActivity) context).selectedPhotoId = Integer.parseInt(photoModel.getPhotoId());
                    // This sets the card's plain background directly. The rebind that follows
                    // applies the card background color through the check below.
                    holder.card.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                    ((ProfileCreateActivity) context).defaultPhotoLayout.setVisibility(View.GONE);
                    // The preview uses Glide with a circle crop for GIFs and Picasso for still
                    // images, and shows only the matching activity view.
                    if (photoModel.getPhoto().contains(".gif")) {
                        Glide.with(context).asGif().load(photoModel.getPhoto()).circleCrop().into(((ProfileCreateActivity) context).photoGifImage);
                        ((ProfileCreateActivity) context).photoGifImage.setVisibility(View.VISIBLE);
                        ((ProfileCreateActivity) context).photoImage.setVisibility(View.GONE);
                    } else {
                        Picasso.get().load(Uri.parse(photoModel.getPhoto())).placeholder(R.drawable.ic_account_circle_black).error(R.drawable.ic_account_circle_black).into(((ProfileCreateActivity) context).photoImage);
                        ((ProfileCreateActivity) context).photoGifImage.setVisibility(View.GONE);
                        ((ProfileCreateActivity) context).photoImage.setVisibility(View.VISIBLE);
                    }
                    ((ProfileCreateActivity) context).adapter.notifyDataSetChanged();
                    // The dialog is closed after the activity's adapter is told to rebind. A null
                    // dialog is skipped.
                    if (((ProfileCreateActivity) context).dialog != null) {
                        ((ProfileCreateActivity) context).dialog.dismiss();
                    }
                }
            });
            // The bind-time highlight compares photo ids, so the chosen card stays highlighted
            // through recycling and reordering. Every other card gets a transparent background.
            if (((ProfileCreateActivity) this.context).selectedPhotoId == Integer.parseInt(photoModel.getPhotoId())) {
                holder.card.setCardBackgroundColor(this.context.getResources().getColor(R.color.colorPrimary));
            } else {
                holder.card.setCardBackgroundColor(this.context.getResources().getColor(R.color.transparent));
            }
        }
    }

    @Override
    @NonNull
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.photo, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.photos.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the positions themselves, so an item's id changes if the list is reordered.
        return position;
    }
}
