/*
 * Binds each match model to an item_football row: both team icons load through Picasso, the names
 * and date are set as text, and a card button is shown or hidden by its label. The button's click
 * branches on the model's open type, compared without regard to case. "app" opens DetailsActivity
 * with the value as id and vType "tv". "internal" hands the value as a URI to any app that can
 * view it. "external" opens TermsActivity with the value as url and both team names as title, and
 * any other open type makes the click do nothing.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ToastHelper;

import com.es.trailersvcine.DetailsActivity;
import com.es.trailersvcine.R;
import com.es.trailersvcine.TermsActivity;
import com.es.trailersvcine.models.FootballModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FootballAdapter extends RecyclerView.Adapter<FootballAdapter.FootballViewHolder> {

    /**
     * Holds the caller's list itself, not a copy; the empty list set here is replaced by the
     * constructor argument.
     */
    private List<FootballModel> games = new ArrayList<>();
    private Context context;

    public FootballAdapter(List<FootballModel> games, Context context) {
        this.games = games;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull final FootballViewHolder holder, final int position) {
        // Captured as final so the click listener below acts on the model bound at this position.
        final FootballModel model = games.get(position);

        // The icon string is parsed into a Uri before loading. The same account drawable is passed
        // to both placeholder and error for each team icon.
        Picasso.get().load(Uri.parse(model.getTime1Icon()))
                .placeholder(R.drawable.ic_account_circle_black)
                .error(R.drawable.ic_account_circle_black)
                .into(holder.team1Icon);

        Picasso.get().load(Uri.parse(model.getTime2Icon()))
                .placeholder(R.drawable.ic_account_circle_black)
                .error(R.drawable.ic_account_circle_black)
                .into(holder.team2Icon);

        holder.team1Name.setText(model.getTime1Name());
        holder.team2Name.setText(model.getTime2Name());
        holder.date.setText(model.getDate());

        // An empty button text hides the whole button card, and any other shows it.
        // getButtonText() must not return null here.
        if(model.getButtonText().length() <= 0) {
            holder.goButton.setVisibility(View.GONE);
        } else {
            holder.goButton.setVisibility(View.VISIBLE);
        }

        // The label is set even when the card is hidden, so a recycled row never keeps an older
        // label.
        holder.buttonText.setText(model.getButtonText());

        // A new listener replaces the previous one on every bind, so a recycled holder always
        // opens its current model.
        holder.goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The open type is read at click time and must not be null, since equalsIgnoreCase
                // is called on it.
                if(model.getOpenType().equalsIgnoreCase("app")) {
                    Intent intent = new Intent(context, DetailsActivity.class);
                    intent.putExtra("vType", "tv");
                    intent.putExtra("id", model.getValue());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                } else if(model.getOpenType().equalsIgnoreCase("internal")) {
                    // Uri.parse and startActivity both sit inside the try, so a value that no
                    // installed app can view ends in an error toast instead of an uncaught
                    // exception.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.setData(Uri.parse(model.getValue()));

                        context.startActivity(intent);
                    } catch (Exception exception) {
                        new ToastHelper(context).showError("Ocorreu um erro: " + exception.getMessage());
                    }
                } else if(model.getOpenType().equalsIgnoreCase("external")) {
                    // No intent flags are set on this path; the title joins both names, so teams
                    // "A" and "B" give "A x B".
                    Intent intent = new Intent(context, TermsActivity.class);
                    intent.putExtra("url", model.getValue());
                    intent.putExtra("title", model.getTime1Name() + " x " + model.getTime2Name());

                    context.startActivity(intent);
                }
            }
        });
    }

    @NonNull
    @Override
    public FootballViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        View itemView = LayoutInflater
                .from( parent.getContext() )
                .inflate( R.layout.item_football,parent, false );

        return new FootballViewHolder( itemView );
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item moved from index 2 to index 3 reports a different id.
        return position;
    }

    /**
     * Looks up each child view once per inflated row so later binds reuse the references.
     */
    public class FootballViewHolder extends RecyclerView.ViewHolder {

        ImageView team1Icon;
        ImageView team2Icon;

        TextView team1Name;
        TextView team2Name;
        TextView date;
        TextView buttonText;

        CardView goButton;

        public FootballViewHolder(@NonNull View itemView) {
            super(itemView);

            team1Icon = itemView.findViewById(R.id.time_1_icon);
            team2Icon = itemView.findViewById(R.id.time_2_icon);

            team1Name = itemView.findViewById(R.id.time_1_name);
            team2Name = itemView.findViewById(R.id.time_2_name);

            date = itemView.findViewById(R.id.date);

            goButton = itemView.findViewById(R.id.go_game);
            buttonText = itemView.findViewById(R.id.text_button);
        }
    }
}
