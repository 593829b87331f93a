/*
 * Lists payment methods as cards, each colored, titled and given a logo from that method's
 * settings. The chosen method is written straight into fields of the hosting
 * PurchasePlanSettingsActivity. Binding row 0 preselects its method, and a click on any card
 * selects that card's method instead. Selecting sets the activity's method text, slug, open type
 * and URL template. It also shows or hides the activity's CPF input, depending on whether the
 * method requests a CPF.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.es.trailersvcine.PurchasePlanSettingsActivity;
import com.es.trailersvcine.R;
import com.es.trailersvcine.network.model.PaymentSettingsModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder> {
    /**
     * This context is cast to PurchasePlanSettingsActivity on bind and on click, so it must be
     * that activity or a ClassCastException is thrown.
     */
    private Context context;
    private List<PaymentSettingsModel> settings;

    public class PaymentViewHolder extends RecyclerView.ViewHolder{
        CardView card;
        TextView title;
        ImageView logo;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            this.card = itemView.findViewById(R.id.item);
            this.title = itemView.findViewById(R.id.title);
            this.logo = itemView.findViewById(R.id.logo);
        }
    }

    public PaymentAdapter(Context context, List<PaymentSettingsModel> settings) {
        this.context = context;
        this.settings = settings;
    }

    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_payment_model, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder holder, int position) {
        final PaymentSettingsModel payment = settings.get(position);
        if (payment != null) {

            // Row 0 acts as the default. Every bind of it writes its method into the activity, in
            // the same way a click does.
            if (position == 0) {
                ((PurchasePlanSettingsActivity)context).methodSelectedText.setText(payment.getName());
                ((PurchasePlanSettingsActivity)context).paymentMethod = payment.getSlug();
                ((PurchasePlanSettingsActivity)context).openType = payment.getOpenType();
                ((PurchasePlanSettingsActivity)context).externalUrlTemplate = payment.getUrl();

                // The CPF layout and the CPF view are switched together, so the input and its
                // companion view are always shown or hidden as a pair.
                if (payment.getRequestCpf()) {
                    ((PurchasePlanSettingsActivity)context).cpfLayout.setVisibility(View.VISIBLE);
                    ((PurchasePlanSettingsActivity)context).cpfView.setVisibility(View.VISIBLE);
                } else {
                    ((PurchasePlanSettingsActivity)context).cpfLayout.setVisibility(View.GONE);
                    ((PurchasePlanSettingsActivity)context).cpfView.setVisibility(View.GONE);
                }
            }

            // The colors are strings parsed by Color.parseColor, such as "#1E88E5" or "red". A
            // string it cannot parse throws IllegalArgumentException.
            holder.card.setCardBackgroundColor(Color.parseColor(payment.getBackgroundColor()));
            holder.title.setText(payment.getName());
            holder.title.setTextColor(Color.parseColor(payment.getTitleColor()));
            // The background image URL is loaded by Picasso in the background into the logo view.
            Picasso.get().load(Uri.parse(payment.getBackgroundImage())).into(holder.logo);
        }

        // The listener is set even when the entry is null. It captures the payment object from
        // this bind.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PurchasePlanSettingsActivity) context).paymentMethod = payment.getSlug();
                ((PurchasePlanSettingsActivity) context).methodSelectedText.setText(payment.getName());
                ((PurchasePlanSettingsActivity) context).openType = payment.getOpenType();
                ((PurchasePlanSettingsActivity) context).externalUrlTemplate = payment.getUrl();

                if (payment.getRequestCpf()) {
                    ((PurchasePlanSettingsActivity)context).cpfLayout.setVisibility(View.VISIBLE);
                    ((PurchasePlanSettingsActivity)context).cpfView.setVisibility(View.VISIBLE);
                } else {
                    ((PurchasePlanSettingsActivity)context).cpfLayout.setVisibility(View.GONE);
                    ((PurchasePlanSettingsActivity)context).cpfView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return settings.size();
    }
}
