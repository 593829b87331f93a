package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.es.trailersvcine.R;
import com.es.trailersvcine.network.model.ActiveSubscription;

import java.util.List;

/**
 * Lists a user's subscriptions with plan, purchase, start and expiry dates. It reports
 * action-button clicks through OnSubscriptionActionListener.
 */
public class ActiveSubscriptionAdapter extends RecyclerView.Adapter<ActiveSubscriptionAdapter.ActiveSubscriptionViewHolder> {
    private final List<ActiveSubscription> subscriptions;
    private final Context context;
    private OnSubscriptionActionListener listener; // Interface para notificar eventos

    // Construtor do adapter
    public ActiveSubscriptionAdapter(List<ActiveSubscription> subscriptions, Context context) {
        this.subscriptions = subscriptions;
        this.context = context;
    }

    // Cria uma nova view para cada item da lista
    @NonNull
    @Override
    public ActiveSubscriptionAdapter.ActiveSubscriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.active_subscription_layout, parent, false);
        return new ActiveSubscriptionAdapter.ActiveSubscriptionViewHolder(v);
    }

    // Associa os dados ao ViewHolder
    @Override
    public void onBindViewHolder(@NonNull ActiveSubscriptionAdapter.ActiveSubscriptionViewHolder holder, int position) {
        ActiveSubscription subscription = subscriptions.get(position); // Obtém o item correspondente à posição
        if (subscription != null) {
            // The serial is 1-based, so position 0 shows "1".
            holder.serialNo.setText(position + 1 + ""); // Define o número da posição na lista
            holder.plan.setText(subscription.getPlanTitle()); // Define o título do plano
            holder.purchaseDate.setText(subscription.getPaymentTimestamp()); // Define a data da aquisição
            holder.fromDate.setText(subscription.getStartDate()); // Define a data de início
            holder.toDate.setText(subscription.getExpireDate()); // Define a data de expiração

            // Only status "0" shows the status text and hides the action button. Other values
            // leave both views as they are.
            if (subscription.getStatus().equalsIgnoreCase("0")) {
                holder.statusText.setVisibility(View.VISIBLE); // Exibe o texto do status
                holder.actionButton.setVisibility(View.GONE); // Esconde o botão de ação
            }
        }
    }


    // Define o listener para ações no adapter
    public void setListener(OnSubscriptionActionListener listener) {
        this.listener = listener;
    }

    // Retorna a quantidade de itens na lista
    @Override
    public int getItemCount() {
        return subscriptions.size();
    }

    // Classe ViewHolder que mantém as views de cada item
    public class ActiveSubscriptionViewHolder extends RecyclerView.ViewHolder {
        TextView serialNo, plan, purchaseDate, fromDate, toDate, statusText;
        Button actionButton;

        public ActiveSubscriptionViewHolder(View itemView) {
            super(itemView);
            // Inicializa as views
            serialNo = itemView.findViewById(R.id.serial_no_tv);
            plan = itemView.findViewById(R.id.plan_tv);
            purchaseDate = itemView.findViewById(R.id.purchase_date_tv);
            fromDate = itemView.findViewById(R.id.from_tv);
            toDate = itemView.findViewById(R.id.to_tv);
            statusText = itemView.findViewById(R.id.status_tv);
            actionButton = itemView.findViewById(R.id.action_bt);

            // Define ação de clique para o botão
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onSubscriptionAction(subscriptions.get(getAdapterPosition()).getSubscriptionId(), getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Receives the clicked subscription's id and its adapter position.
     */
    public interface OnSubscriptionActionListener {
        void onSubscriptionAction(String subscriptionId, int position);
    }
}
