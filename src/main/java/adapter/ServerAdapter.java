/*
 * Lists playback servers in one of two layouts picked by the type string: "tv" inflates
 * card_server, any other value card_server_two. In the "tv" layout, binding the first row
 * highlights it, passes its server type to the hosting DetailsActivity and announces its stream
 * URL to the listener. In the other layout rows read "SERVIDOR …", are green when the title
 * contains "dublado", and premium rows reach the listener only for premium subscribers, opening
 * PurchasePlanActivity for others. Accepted clicks call onServerClicked and then
 * onServerSelectionDone.
 */
package adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.es.trailersvcine.DetailsActivity;
import com.es.trailersvcine.PurchasePlanActivity;
import com.es.trailersvcine.R;
import com.es.trailersvcine.models.CommonModels;

import java.util.ArrayList;
import java.util.List;

import app.ui.AdPolicy;

public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.ServerViewHolder> {
    private List<CommonModels> models = new ArrayList<>();
    private final Context context;
    private final String type;
    /**
     * Holder highlighted as selected; it is set only when position 0 binds in the "tv" layout, and
     * its text turns grey on each click.
     */
    private ServerViewHolder selectedHolder;
    private OnServerSelectionListener listener;

    public ServerAdapter(Context context, List<CommonModels> models, String type) {
        this.models = models;
        this.context = context;
        this.type = type;
    }

    @Override
    public ServerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (type.equals("tv")) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_server, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_server_two, parent, false);
        }
        return new ServerViewHolder(v);
    }

    /**
     * Turns a holder's name text back to grey_60; a null holder is ignored.
     */
    public void resetHolderColor(ServerViewHolder holder, int position) {
        if (holder != null) {
            holder.name.setTextColor(context.getResources().getColor(R.color.grey_60));
        }
    }

    @Override
    public void onBindViewHolder(ServerViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        CommonModels model = models.get(position);
        if (type.equals("tv")) {
            holder.name.setText(model.getTitle());

            // Set the first item as selected by default
            if (position == 0) {
                // Runs every time row 0 is rebound, so the highlight, setServerType and
                // onStreamUrlReady can repeat; the context must be a DetailsActivity for the cast
                // below.
                selectedHolder = holder; // Store the reference to the selected holder
                holder.name.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                ((DetailsActivity) context).setServerType(model.getServerType());
                if (listener != null) {
                    listener.onStreamUrlReady(model.getStreamUrl()); // Notify when stream URL is ready
                }
            }

            // Resets the previous highlight, then hands the row's model, position and holder to
            // the listener; with no listener only the reset happens.
            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset the previous selected holder's color
                    if (selectedHolder != null) {
                        selectedHolder.name.setTextColor(context.getResources().getColor(R.color.grey_60)); // Reset color
                    }

                    if (listener != null) {
                        listener.onServerClicked(v, models.get(position), position, holder);
                        listener.onServerSelectionDone();
                    }

                }
            });
        } else {
            if (position == 0) {
                // Gives the first card focus when it binds in the non-"tv" layout.
                holder.card.requestFocus();
            }

            if (model.getServerPremium().equalsIgnoreCase("1")) {
                // The number is position + 1: a premium row at position 1 titled "HD" reads
                // "SERVIDOR HD 2", a free one "SERVIDOR HD FREE 2".
                holder.name.setText("SERVIDOR " + model.getTitle() + " " + (position + 1));
            } else {
                holder.name.setText("SERVIDOR " + model.getTitle() + " FREE " + (position + 1));
            }
            // Case-insensitive match: any title containing "dublado" gets green_500, every other
            // title red_600.
            if (model.getTitle().toLowerCase().contains("dublado")) {
                holder.card.setCardBackgroundColor(context.getResources().getColor(R.color.green_500));
            } else {
                holder.card.setCardBackgroundColor(context.getResources().getColor(R.color.red_600));
            }

            if (model.getServerPremium() != null && model.getServerPremium().equalsIgnoreCase("1")) {
                holder.premiumBadge.setVisibility(View.VISIBLE);
            } else {
                holder.premiumBadge.setVisibility(View.GONE);
            }

            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset the previous selected holder's color
                    if (selectedHolder != null) {
                        selectedHolder.name.setTextColor(context.getResources().getColor(R.color.grey_60)); // Reset color
                    }

                    if (listener != null) {
                        if (model.getServerPremium() != null && model.getServerPremium().equalsIgnoreCase("1")) {
                            // Premium servers need both a subscription and a plan type of
                            // "premium" (any case); otherwise the purchase screen opens and the
                            // listener is not called.
                            if (AdPolicy.hasSubscription((Activity) context) && AdPolicy.getPlanType(context).equalsIgnoreCase("premium")) {
                                listener.onServerClicked(v, models.get(position), position, holder);
                                listener.onServerSelectionDone();
                            } else {
                                context.startActivity(new Intent(context, PurchasePlanActivity.class));
                            }
                        } else {
                            listener.onServerClicked(v, models.get(position), position, holder);
                            listener.onServerSelectionDone();
                        }
                    }

                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public void setListener(OnServerSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * onStreamUrlReady fires when the first "tv" row binds; onServerClicked then
     * onServerSelectionDone fire on each accepted click.
     */
    public interface OnServerSelectionListener {
        void onStreamUrlReady(String streamUrl); // Method to handle stream URL

        void onServerSelectionDone();

        void onServerClicked(View view, CommonModels model, int position, ServerViewHolder holder);
    }

    public class ServerViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public CardView card;
        public ImageView premiumBadge;

        public ServerViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            card = itemView.findViewById(R.id.select_server);
            premiumBadge = itemView.findViewById(R.id.server_premium);
        }
    }
}
