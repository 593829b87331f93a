package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.es.trailersvcine.R;

/**
 * Long-duration toasts built on the toast_icon_text layout. The four methods differ only in icon
 * and card colour, plus white text for info. Each call inflates a fresh view, so one toast's view
 * is never reused by another.
 */
public class ToastHelper {

    Context context;
    LayoutInflater inflater;

    public ToastHelper (Context context) {
        this.context = context;
        // The inflater is fetched once from the constructor's context and reused by every show
        // method.
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void showWarning(String message)
    {
        Toast myToast = new Toast(context);
        myToast.setDuration(Toast.LENGTH_LONG);
        // With a null parent, the root's layout_ attributes in toast_icon_text are not applied.
        View view = inflater.inflate(R.layout.toast_icon_text, null);
        TextView text = (TextView)view.findViewById( R.id.message );
        text.setText(message);
        ImageView imageView = (ImageView)view.findViewById( R.id.icon );
        imageView.setImageResource(R.drawable.ic_warning_white_24dp);
        CardView parentView = (CardView)view.findViewById( R.id.parent_view );
        parentView.setCardBackgroundColor(context.getResources().getColor(R.color.yellow));
        myToast.setView(view);
        myToast.show();
    }
    public void showError(String message)
    {
        Toast myToast = new Toast(context);
        myToast.setDuration(Toast.LENGTH_LONG);
        View view = inflater.inflate(R.layout.toast_icon_text, null);
        TextView text = (TextView)view.findViewById( R.id.message );
        text.setText(message);
        ImageView imageView = (ImageView)view.findViewById( R.id.icon );
        imageView.setImageResource(R.drawable.ic_close);
        CardView parentView = (CardView)view.findViewById( R.id.parent_view );
        parentView.setCardBackgroundColor(context.getResources().getColor(R.color.red_600));
        myToast.setView(view);
        myToast.show();
    }
    public void showInfo(String message)
    {
        Toast myToast = new Toast(context);
        myToast.setDuration(Toast.LENGTH_LONG);
        View view = inflater.inflate(R.layout.toast_icon_text, null);
        TextView text = (TextView)view.findViewById( R.id.message );
        text.setText(message);
        // This is the same view as text, looked up again by R.id.message, so this line only sets
        // its colour to white.
        TextView text2 = (TextView)view.findViewById( R.id.message );
        text2.setTextColor(context.getResources().getColor(R.color.white));
        ImageView imageView = (ImageView)view.findViewById( R.id.icon );
        imageView.setImageResource(R.drawable.ic_notification_2);
        CardView parentView = (CardView)view.findViewById( R.id.parent_view );
        parentView.setCardBackgroundColor(context.getResources().getColor(R.color.black));
        myToast.setView(view);
        myToast.show();
    }
    public void showSuccess(String message)
    {
        Toast myToast = new Toast(context);
        myToast.setDuration(Toast.LENGTH_LONG);
        View view = inflater.inflate(R.layout.toast_icon_text, null);
        TextView text = (TextView)view.findViewById( R.id.message );
        text.setText(message);
        ImageView imageView = (ImageView)view.findViewById( R.id.icon );
        imageView.setImageResource(R.drawable.ic_done);
        CardView parentView = (CardView)view.findViewById( R.id.parent_view );
        parentView.setCardBackgroundColor(context.getResources().getColor(R.color.green_500));
        myToast.setView(view);
        myToast.show();
    }
}
