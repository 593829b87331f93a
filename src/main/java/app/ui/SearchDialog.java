/*
 * Shows a search dialog whose text field queries a remote search endpoint and lists the results.
 * Every non-empty text change calls searchApi, and so does the editor action; searchApi cancels
 * the call held in searchCall before enqueuing a new one. The items list is shared: the response
 * callback clears and refills it, and the adapter reads it after being told the data changed.
 * Emptying the field cancels the pending call, clears the list and brings back the default hint.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.es.trailersvcine.AppConfig;
import com.es.trailersvcine.R;
import com.es.trailersvcine.network.model.CommonModel;
import com.es.trailersvcine.network.model.SearchNewModel;

import adapter.SearchAdapter;
import app.db.DatabaseHelper;
import app.network.api.SearchApi;
import app.network.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchDialog {

    private final Context context;
    private RecyclerView recyclerView;
    private DatabaseHelper database;
    private final List<CommonModel> items;
    private SearchAdapter adapter;
    private TextView resultsText;
    private TextView defaultText;
    private TextView notFoundText;
    /** The pending search, cancelled when a newer query or an empty field replaces it. */
    private Call<SearchNewModel> searchCall;

    /**
     * Building the object opens the dialog at once; there is no separate call to show it.
     */
    public SearchDialog(Context mContext) {
        this.context = mContext;
        database = new DatabaseHelper(context);
        items = new ArrayList<>();
        // Must stay last, because it reads database and items, which are set above.
        showSearchDialog();
    }

    private void showSearchDialog() {
        try {
            final AlertDialog.Builder dialog = new AlertDialog.Builder(this.context);
            LayoutInflater inflater = LayoutInflater.from(this.context);
            View dialogView = inflater.inflate(R.layout.dialog_search, null);
            dialog.setView(dialogView);
            final AlertDialog alertDialog = dialog.create();
            alertDialog.setCancelable(true);
            // Replaces the default dialog window background with the black_transparent color
            // resource.
            alertDialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);
            resultsText = dialogView.findViewById(R.id.results_search);
            recyclerView = dialogView.findViewById(R.id.recyclerView);
            // The adapter gets the same items list that the callbacks clear and refill, so each
            // change to it is followed by notifyDataSetChanged.
            adapter = new SearchAdapter(context, items);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setHasFixedSize(false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setItemAnimator(null);
            // Stable ids are set before setAdapter, because RecyclerView.Adapter rejects this
            // change once observers are registered.
            adapter.setHasStableIds(true);
            recyclerView.setAdapter(adapter);
            final EditText searchInput = dialogView.findViewById(R.id.search_input);
            ImageView closeIv = dialogView.findViewById(R.id.close_iv);
            notFoundText = dialogView.findViewById(R.id.text_notfound);
            defaultText = dialogView.findViewById(R.id.default_text);

            closeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });
            // Searches only when the field is non-empty, and returns true so the action counts as
            // handled either way.
            searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (searchInput.getText().toString().length() > 0) {
                        searchApi(searchInput.getText().toString());
                    }
                    return true;
                }
            });
            // Focus is requested before show, so the field is the focused view when the dialog
            // opens.
            searchInput.requestFocus();
            alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    d.dismiss();
                }
            });
            searchInput.addTextChangedListener(new TextWatcher() {
                // Holds the current field text; it is written and read only inside onTextChanged.
                String lastText = "";

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    // A null sequence only clears the list, without notifying the adapter or
                    // changing any visibility.
                    if (s == null) {
                        items.clear();
                        return;
                    }
                    lastText = s.toString();
                    // Empty text brings back the default hint, hides the list, the count and the
                    // not-found text, and cancels a pending search.
                    if (lastText.length() <= 0) {
                        defaultText.setVisibility(View.VISIBLE);
                        notFoundText.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        resultsText.setVisibility(View.GONE);
                        if (searchCall != null) {
                            searchCall.cancel();
                        }
                        items.clear();
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    defaultText.setVisibility(View.GONE);
                    // Each change sends its own request, which cancels the one still pending.
                    searchApi(lastText);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            alertDialog.show();
        } catch (Exception e) {
            Log.e("Erro", String.valueOf(e.getMessage()));
            ToastHelper toast = new ToastHelper(context);
            toast.showError(e.getMessage());
        }
    }

    /**
     * Cancelling first means only the latest query can update the list; the cancelled call ends in
     * onFailure, which ignores it.
     */
    private void searchApi(String text) {
        if (searchCall != null) {
            searchCall.cancel();
        }
        // Profile values are read from the database on every call: the profile type flag is sent
        // as "1" or "0", and the share token is sent when present, otherwise the user's token.
        searchCall = RetrofitClient.getClient()
                .create(SearchApi.class)
                .search(AppConfig.API_KEY, text, database.getProfile().getProfileId(), database.getProfile().getProfileType() ? "1" : "0", database.getProfile().getProfileShareToken() != null ? database.getProfile().getProfileShareToken() : database.getUser().getToken());
        searchCall.enqueue(new Callback<SearchNewModel>() {
            @Override
            public void onResponse(Call<SearchNewModel> call, Response<SearchNewModel> response) {
                // Only HTTP 200 is handled; other codes, a status other than success, or null data
                // leave the list and views as they were.
                if (response.code() == 200) {

                    SearchNewModel model = response.body();
                    if (model.getStatus().equalsIgnoreCase("success")) {
                        if (model.getData() != null) {
                            // An empty data list clears the items and swaps the list and the count
                            // for the not-found text; the "0 Resultados" count is set but stays
                            // hidden.
                            if (model.getData().size() <= 0) {
                                items.clear();
                                resultsText.setText("0 Resultados");
                                resultsText.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                                notFoundText.setVisibility(View.VISIBLE);
                            } else {
                                items.clear();
                                // For example, 3 results reads "3 Resultados". The not-found text
                                // of an earlier search is hidden.
                                resultsText.setText(model.getData().size() + " Resultados");
                                resultsText.setVisibility(View.VISIBLE);
                                notFoundText.setVisibility(View.GONE);
                                items.addAll(model.getData());
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchNewModel> call, Throwable t) {
                // A call cancelled by a newer query or by an emptied field lands here; returning
                // early keeps it from showing an error toast.
                if (call.isCanceled()) {
                    return;
                }
                ToastHelper toast = new ToastHelper(context);
                toast.showError("Erro " + t.getMessage());
            }
        });
    }
}
