/*
 * Shows a list of notices, each colored and given an icon by its type, with an optional action
 * button and a close button. Type "error" gives red with a warning icon, "warning" gives yellow
 * with an info icon, and any other type gives green with a check icon. The action button appears
 * only when the notice has a button value. Its button type decides what a tap does: open an
 * activity class in the app package, send a view intent for a URI, or open TermsActivity with the
 * value as its url. Tapping close removes the notice from the shared list and rebinds every row.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.es.trailersvcine.R;
import com.es.trailersvcine.TermsActivity;
import com.es.trailersvcine.network.model.NotificationModel;
import com.safedk.android.utils.Logger;

import java.util.List;

import app.ui.ToastHelper;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    /**
     * The list is public and is the caller's own list object, so the close button removes entries
     * from the caller's data as well.
     */
    public Context context;
    public List<NotificationModel> notifications;

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        LinearLayout baseLayout;
        CardView buttonCard;
        ImageView icon;
        ImageView closeButton;
        TextView text;
        TextView buttonText;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            this.baseLayout = itemView.findViewById(R.id.notification_base);
            this.buttonCard = itemView.findViewById(R.id.notification_button);
            this.icon = itemView.findViewById(R.id.notification_icon);
            this.closeButton = itemView.findViewById(R.id.notification_button_close);
            this.text = itemView.findViewById(R.id.notification_text);
            this.buttonText = itemView.findViewById(R.id.notification_button_text);
        }
    }

    public NotificationAdapter(Context context, List<NotificationModel> notifications) {
        this.context = context;
        this.notifications = notifications;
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
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, @SuppressLint({"RecyclerView"}) final int position) {
        // A null entry leaves the holder as it was, with no text, colors or listeners set for this
        // position.
        final NotificationModel notification = this.notifications.get(position);
        if (notification != null) {
            // Type matching ignores case, so "Error" and "ERROR" both get the red style.
            if (notification.getNotificationType().equalsIgnoreCase("error")) {
                holder.baseLayout.setBackgroundColor(this.context.getResources().getColor(R.color.red_600));
                holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_warning_white_24dp));
            } else if (notification.getNotificationType().equalsIgnoreCase("warning")) {
                holder.baseLayout.setBackgroundColor(this.context.getResources().getColor(R.color.yellow));
                holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_info));
            } else {
                holder.baseLayout.setBackgroundColor(this.context.getResources().getColor(R.color.green_500));
                holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_checked_checkbox));
            }
            holder.text.setText(notification.getNotificationText());
            // The button is shown only when the button value is non-empty.
            if (!notification.getNotificationButtonValue().equalsIgnoreCase("")) {
                holder.buttonCard.setVisibility(View.VISIBLE);
                holder.buttonText.setText(notification.getNotificationButtonText());
                // A new listener is set on each bind, so a recycled holder always acts for the
                // notice it now shows.
                holder.buttonCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button types are checked in turn. A type that matches none of the
                        // three makes the tap do nothing.
                        if (notification.getNotificationButtonType().equalsIgnoreCase("app")) {
                            // The button value names an activity class inside the app package
                            try {
                                // For example, the value "MainActivity" resolves to
                                // com.es.trailersvcine.MainActivity. A name with no such class
                                // throws ClassNotFoundException, and the catch shows it as an
                                // error toast with the exception message.
                                Intent intent = new Intent(context, Class.forName("com.es.trailersvcine." + notification.getNotificationButtonValue()));
                                launchActivity(context, intent);
                                return;
                            } catch (Exception e) {
                                new ToastHelper(context).showError("Ocorreu um erro: " + e.getMessage());
                                return;
                            }
                        }
                        if (notification.getNotificationButtonType().equalsIgnoreCase("internal")) {
                            try {
                                // FLAG_ACTIVITY_NEW_TASK lets the view intent start from any
                                // context. FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing
                                // instance of the target activity forward. If no app handles the
                                // URI, the start fails and the catch shows an error toast.
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                intent.setData(Uri.parse(notification.getNotificationButtonValue()));
                                launchActivity(context, intent);
                                return;
                            } catch (Exception e) {
                                new ToastHelper(context).showError("Ocorreu um erro: " + e.getMessage());
                                return;
                            }
                        }
                        if (notification.getNotificationButtonType().equalsIgnoreCase("external")) {
                            // The notice text is passed as the page title next to the button value
                            // as the url.
                            Intent intent = new Intent(context, TermsActivity.class);
                            intent.putExtra("url", notification.getNotificationButtonValue());
                            intent.putExtra("title", notification.getNotificationText());
                            launchActivity(context, intent);
                        }
                    }
                });
            } else {
                holder.buttonCard.setVisibility(View.GONE);
            }
            // The position here is the one captured at bind time. Removing an entry shifts later
            // entries down, and notifyDataSetChanged rebinds every row so each close listener gets
            // its new index.
            holder.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Removing at an index past the end throws IndexOutOfBoundsException. The
                        // catch prints it, so the tap does not crash.
                        if (notifications.size() > 0) {
                            notifications.remove(position);
                            notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Read on each layout pass, so a removal shows up once notifyDataSetChanged runs.
        return this.notifications.size();
    }
}
