/*
 * Lists subscription packages as cards showing name, description and a price formatted as
 * Brazilian real currency. A badge marks the package whose type matches the active status read
 * from the local DatabaseHelper. A card scales up when it gains focus and back down when it loses
 * focus. A click opens PurchasePlanSettingsActivity, passing the package's plan id, name, raw
 * price string and screen settings as intent extras.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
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

import com.es.trailersvcine.PurchasePlanSettingsActivity;
import com.es.trailersvcine.R;
import com.es.trailersvcine.network.model.Package;
import com.safedk.android.utils.Logger;

import app.db.DatabaseHelper;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.PackageViewHolder> {
    private final Context context;
    private final List<Package> packages;
    /**
     * Created once per adapter and asked for the active package type on every bind.
     */
    private DatabaseHelper session;

    public class PackageViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        TextView hasPlanBadge;
        ImageView logo;
        TextView title;
        TextView description;
        TextView price;
        TextView payButton;

        public PackageViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.item);
            hasPlanBadge = itemView.findViewById(R.id.has_plan);
            logo = itemView.findViewById(R.id.package_logo);
            title = itemView.findViewById(R.id.package_title);
            description = itemView.findViewById(R.id.package_description);
            price = itemView.findViewById(R.id.package_price);
            payButton = itemView.findViewById(R.id.button_pay);
        }
    }

    public PackageAdapter(Context context, List<Package> packages) {
        this.context = context;
        this.packages = packages;
        this.session = new DatabaseHelper(context);
    }

    // Logs the call before starting the activity; a null intent is ignored.
    private static void launchActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    @NonNull
    public PackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's context.
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_package_item, parent, false);
        return new PackageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PackageViewHolder holder, int position) {
        final Package packageModel = this.packages.get(position);
        if (packageModel != null) {
            // The comparison ignores case. For example, active type "premium" and package type
            // "Premium" show the badge; any other pair hides it.
            if (this.session.getActiveStatus().getPackageType().equalsIgnoreCase(packageModel.getType())) {
                holder.hasPlanBadge.setVisibility(View.VISIBLE);
            } else {
                holder.hasPlanBadge.setVisibility(View.GONE);
            }
            holder.title.setText(packageModel.getName());
            holder.description.setText(packageModel.getDescription());
            // The price string is parsed to a double and formatted for pt-BR. For example, "19.9"
            // shows as R$ with a comma decimal, 19,90. A price that is not a number throws
            // NumberFormatException during bind.
            Locale ptBr = new Locale("pt", "BR");
            holder.price.setText(NumberFormat.getCurrencyInstance(ptBr).format(Double.parseDouble(packageModel.getPrice())));
            holder.card.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // v is the card itself. setFillAfter keeps the scaled size after the animation
                    // ends, until the opposite animation replaces it.
                    if (hasFocus) {
                        Animation scale = AnimationUtils.loadAnimation(context, R.anim.scale_in_tv);
                        v.startAnimation(scale);
                        scale.setFillAfter(true);
                        return;
                    }
                    Animation scale = AnimationUtils.loadAnimation(context, R.anim.scale_out_tv);
                    v.startAnimation(scale);
                    scale.setFillAfter(true);
                }
            });
            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The price is passed as the raw string, not the formatted text, so the next
                    // screen gets "19.9" rather than the currency text. The extra keys must match
                    // the ones PurchasePlanSettingsActivity reads.
                    Intent intent = new Intent(context, PurchasePlanSettingsActivity.class);
                    intent.putExtra("id", packageModel.getPlanId());
                    intent.putExtra("namePlan", packageModel.getName());
                    intent.putExtra("valuePlan", packageModel.getPrice());
                    intent.putExtra("screensPrice", packageModel.getScreensPrice());
                    intent.putExtra("screensMax", packageModel.getScreensMax());
                    launchActivity(context, intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.packages.size();
    }
}
