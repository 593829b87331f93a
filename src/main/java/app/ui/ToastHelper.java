/*
 * Shows a long toast built from a custom card layout that holds an icon and a message. Each of the
 * four methods inflates a fresh toast_icon_text view; they differ only in icon and card color, and
 * showInfo also sets the text to white. The context passed in supplies the inflater, the toast and
 * the color lookups.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.es.trailersvcine.R;

public class ToastHelper {

    Context context;
    LayoutInflater inflater;

    /**
     * The inflater is fetched once here and reused by every show call.
     */
    public ToastHelper (Context context) {
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Warning style: a warning icon on the yellow card.
     */
    public void showWarning(String message)
    {
        Toast myToast = new Toast(context);
        myToast.setDuration(Toast.LENGTH_LONG);
        // Inflating with a null parent gives a new, unattached view for each toast, so toasts
        // never share views.
        View view = inflater.inflate(R.layout.toast_icon_text, null);
        TextView text = view.findViewById( R.id.message );
        text.setText(message);
        ImageView imageView = view.findViewById( R.id.icon );
        imageView.setImageResource(R.drawable.ic_warning_white_24dp);
        CardView parentView = view.findViewById( R.id.parent_view );
        // getColor(int) on Resources resolves the color without a theme.
        parentView.setCardBackgroundColor(context.getResources().getColor(R.color.yellow));
        myToast.setView(view);
        myToast.show();
    }
    /**
     * Error style: a close icon on the red_600 card; SearchDialog uses this for its failures.
     */
    public void showError(String message)
    {
        Toast myToast = new Toast(context);
        myToast.setDuration(Toast.LENGTH_LONG);
        View view = inflater.inflate(R.layout.toast_icon_text, null);
        TextView text = view.findViewById( R.id.message );
        text.setText(message);
        ImageView imageView = view.findViewById( R.id.icon );
        imageView.setImageResource(R.drawable.ic_close);
        CardView parentView = view.findViewById( R.id.parent_view );
        parentView.setCardBackgroundColor(context.getResources().getColor(R.color.red_600));
        myToast.setView(view);
        myToast.show();
    }
    /**
     * Info style: a notification icon on a black card, with the message text set to white.
     */
    public void showInfo(String message)
    {
        Toast myToast = new Toast(context);
        myToast.setDuration(Toast.LENGTH_LONG);
        View view = inflater.inflate(R.layout.toast_icon_text, null);
        TextView text = view.findViewById( R.id.message );
        text.setText(message);
        text.setTextColor(context.getResources().getColor(R.color.white));
        ImageView imageView = view.findViewById( R.id.icon );
        imageView.setImageResource(R.drawable.ic_notification_2);
        CardView parentView = view.findViewById( R.id.parent_view );
        parentView.setCardBackgroundColor(context.getResources().getColor(R.color.black));
        myToast.setView(view);
        myToast.show();
    }
    /**
     * Success style: a done icon on the green_500 card.
     */
    public void showSuccess(String message)
    {
        Toast myToast = new Toast(context);
        myToast.setDuration(Toast.LENGTH_LONG);
        View view = inflater.inflate(R.layout.toast_icon_text, null);
        TextView text = view.findViewById( R.id.message );
        text.setText(message);
        ImageView imageView = view.findViewById( R.id.icon );
        imageView.setImageResource(R.drawable.ic_done);
        CardView parentView = view.findViewById( R.id.parent_view );
        parentView.setCardBackgroundColor(context.getResources().getColor(R.color.green_500));
        myToast.setView(view);
        myToast.show();
    }
}
