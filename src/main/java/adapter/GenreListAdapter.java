/*
 * Fills the home screen with genre rows, each showing the genre name, a horizontal nested list of
 * its items through ContinueWatchingAdapter, and one button. For a genre of type "continue" the
 * button reads "Limpar" and asks the backend to clear continue-watching for the current profile.
 * On a success status it removes the continue rows from the genres list and redraws. For every
 * other genre the button reads "Ver Mais" and opens ItemMovieActivity with the genre's id, name
 * and type. The genres list is the caller's own and is changed in place by that removal.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.db.DatabaseHelper;
import app.network.api.ContinueWatchingApi;
import app.network.RetrofitClient;
import app.ui.ToastHelper;

import com.es.trailersvcine.AppConfig;
import com.es.trailersvcine.ItemMovieActivity;
import com.es.trailersvcine.R;
import com.es.trailersvcine.models.CommonModels;
import com.es.trailersvcine.models.GenreModel;
import com.es.trailersvcine.network.model.ContinueWatchingModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenreListAdapter extends RecyclerView.Adapter<GenreListAdapter.GenreRowViewHolder> {

    private List<GenreModel> genres = new ArrayList<>();
    private final Context context;
    private final List<CommonModels> continueItems = new ArrayList<>();

    private int lastPosition = -1;
    private boolean animateEnabled = true;

    private final int columnCount;

    public GenreListAdapter(Context context, List<GenreModel> genres) {
        this.columnCount = 2;

        this.genres = genres;
        this.context = context;
    }

    @NonNull
    @Override
    public GenreRowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_genre_home, parent, false);
        return new GenreRowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GenreRowViewHolder holder, int position) {
        GenreModel genre = genres.get(position);

        holder.titleText.setText(genre.getName());

        // Nested horizontal adapter for the items of the genre
        ContinueWatchingAdapter adapter = new ContinueWatchingAdapter(context, genre.getList());
        // Must come before setAdapter, because setHasStableIds throws once the adapter has
        // registered observers.
        adapter.setHasStableIds(true);
        holder.itemsRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        holder.itemsRecycler.setAdapter(adapter);

        // The "continue" row's button clears the list instead of opening more items
        if (genre.getType() != null && genre.getType().equals("continue")) {
            holder.moreButton.setText("Limpar");
        } else {
            holder.moreButton.setText("Ver Mais");
        }

        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null-safe form sends a genre with no type down the "Ver Mais" path.
                if("continue".equals(genre.getType())) {
                    clearContinueWatching();
                    return;
                }

                Intent intent = new Intent(context, ItemMovieActivity.class);
                intent.putExtra("id", genre.getId());
                intent.putExtra("title", genre.getName());
                intent.putExtra("type", genre.getType());

                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return genres.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Any scroll-state change sets animateEnabled to false.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                animateEnabled = false;
                super.onScrollStateChanged(rv, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class GenreRowViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        RecyclerView itemsRecycler;
        Button moreButton;

        public GenreRowViewHolder(View itemView) {
            super(itemView);
            // Each row holds its own nested RecyclerView, looked up once at inflation.
            titleText = itemView.findViewById(R.id.tv_name);
            itemsRecycler = itemView.findViewById(R.id.recyclerView);
            moreButton = itemView.findViewById(R.id.btn_more);
        }
    }

    /**
     * Builds a fresh database helper and API service on each call. The request runs
     * asynchronously, and Retrofit delivers the callback on the main thread, so toasts and list
     * updates can run there.
     */
    private void clearContinueWatching() {
        DatabaseHelper dbHelper = new DatabaseHelper(context);

        ContinueWatchingApi continueWatchingApi = RetrofitClient.getClient().create(ContinueWatchingApi.class);

        // Prefers the profile's share token and falls back to the user's token only when it is
        // null; getProfile() must not return null.
        String token = dbHelper.getProfile().getProfileShareToken() != null ? dbHelper.getProfile().getProfileShareToken() : dbHelper.getUser().getToken();

        Call<ContinueWatchingModel> call = continueWatchingApi.clearWatching(
                AppConfig.API_KEY,
                token,
                dbHelper.getProfile().getProfileId()
        );

        call.enqueue(new Callback<ContinueWatchingModel>() {
            @Override
            public void onResponse(Call<ContinueWatchingModel> call, Response<ContinueWatchingModel> response) {
                // Only HTTP 200 is handled. Any other code shows a generic error and leaves the
                // list unchanged.
                if (response.code() == 200) {
                    // A 200 response is assumed to carry a body with a non-null status.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        new ToastHelper(context).showSuccess(response.body().getMessage());

                        // remove(i--) steps back after each removal so the row that shifts into
                        // slot i is checked too. With [continue, action], removing index 0 makes i
                        // -1, the loop raises it to 0, and action is checked next. The match
                        // ignores case, unlike the checks in onBindViewHolder, and
                        // notifyDataSetChanged runs on each pass.
                        for (int i = 0; i < genres.size(); i++) {
                            if ("continue".equalsIgnoreCase(genres.get(i).getType())) {
                                genres.remove(i--);
                            }
                            notifyDataSetChanged();
                        }
                    } else {
                        new ToastHelper(context).showError(response.body().getMessage());
                    }
                } else {
                    new ToastHelper(context).showError("Ocorreu um erro, tente novamente mais tarde");
                }
            }

            @Override
            public void onFailure(Call<ContinueWatchingModel> call, Throwable t) {
                new ToastHelper(context).showError("Ocorreu um erro, tente novamente mais tarde");
            }
        });
    }
}
