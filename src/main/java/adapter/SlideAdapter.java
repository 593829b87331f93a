package adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.es.trailersvcine.AppConfig;
import com.es.trailersvcine.DetailsActivity;
import com.es.trailersvcine.R;
import com.es.trailersvcine.WebViewActivity;
import com.es.trailersvcine.models.home_content.Slide;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.BlurTransformation;

public class SlideAdapter extends RecyclerView.Adapter<SlideAdapter.SlideViewHolder> {
    /**
     * Package-private and kept as passed in; getItemCount reads its size each time.
     */
    ArrayList<Slide> slides;
    Context context;

    public SlideAdapter(Context context, ArrayList<Slide> slides) {
        this.slides = slides;
        this.context = context;
    }

    @NonNull
    @Override
    public SlideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_item, parent, false);
        return new SlideViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SlideViewHolder holder, int position) {
        // Every bind sets both texts, so a recycled holder never keeps the previous slide's title
        // or description.
        Slide slide = slides.get(position);
        holder.titleText.setText(slide.getTitle());
        holder.descriptionText.setText(slide.getDescription());

        SharedPreferences pref = context.getSharedPreferences("push", Context.MODE_PRIVATE);
        // Both branches use the same drawable as placeholder and error image; only the blur
        // differs.
        if(AppConfig.FULL_MODE && !pref.getBoolean("copyright",false)){
            Picasso.get().load(slide.getImageLink()).fit()
                    .error(R.drawable.cast_album_art_placeholder).placeholder(R.drawable.cast_album_art_placeholder).into(holder.imageView);
        }else{
            Picasso.get().load(slide.getImageLink()).fit().transform(new BlurTransformation(context, 25, 3))
                    .error(R.drawable.cast_album_art_placeholder).placeholder(R.drawable.cast_album_art_placeholder).into(holder.imageView);
        }



        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type matching ignores case. A type that matches none of the branches makes the
                // click do nothing.
                if (slide.getActionType().equalsIgnoreCase("tvseries") || slide.getActionType().equalsIgnoreCase("movie")) {
                    Intent intent = new Intent(context, DetailsActivity.class);
                    intent.putExtra("vType", slide.getActionType());
                    intent.putExtra("id", slide.getActionId());
                    // NEW_TASK lets the start work from a context that is not an Activity.
                    // CLEAR_TOP closes any activities above an existing DetailsActivity in the
                    // task instead of stacking another instance on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                } else if (slide.getActionType().equalsIgnoreCase("webview")) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", slide.getActionUrl());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                } else if (slide.getActionType().equalsIgnoreCase("external_browser")) {
                    // The URL leaves the app as an ACTION_VIEW intent, so whichever app handles
                    // that URI opens it, not this one.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(slide.getActionUrl()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                } else if (slide.getActionType().equalsIgnoreCase("tv")) {
                    // Same extras and flags as the movie and series branch. vType passes the type
                    // exactly as the slide holds it, so "TV" stays "TV".
                    Intent intent = new Intent(context, DetailsActivity.class);
                    intent.putExtra("vType", slide.getActionType());
                    intent.putExtra("id", slide.getActionId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
            }
        });
        // fillAfter keeps the focused card at its scaled-in size until focus moves away and the
        // scale-out runs.
        holder.parentLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Animation anim;
                if (hasFocus) {
                    anim = AnimationUtils.loadAnimation(context, R.anim.scale_in_tv);
                }else {
                    anim = AnimationUtils.loadAnimation(context, R.anim.scale_out_tv);
                }
                holder.parentLayout.startAnimation(anim);
                anim.setFillAfter(true);
            }
        });
    }


    @Override
    public int getItemCount() {
        return slides.size();
    }

    /**
     * An inner class whose views come from slider_item. parentLayout is the card that receives
     * clicks and focus.
     */
    class SlideViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, descriptionText;
        ImageView imageView;
        CardView parentLayout;

        public SlideViewHolder(@NonNull View v) {
            super(v);
            parentLayout = v.findViewById(R.id.lyt_parent);
            titleText = v.findViewById(R.id.title);
            descriptionText = v.findViewById(R.id.description);
            imageView = v.findViewById(R.id.imageview);
        }
    }
}
