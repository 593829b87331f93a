/*
 * Shows live TV categories in a RecyclerView and a dialog with playlist access details. It loads
 * categories through Retrofit only when the ad policy check passes and the stored active package
 * is premium; otherwise it opens the purchase screen. Android calls onCreateView, which caches the
 * host activity, then onViewCreated, which binds views and may start the first request, then
 * onStart, which wires the toolbar buttons to those bound views. The categories list is shared
 * with every adapter the fragment creates, so requests and refreshes change it in place and then
 * notify the adapter. The channel-list button builds a new dialog on each click, and the dialog
 * fetches credentials again whenever its list type changes.
 */
package app.home;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.es.trailersvcine.AppConfig;
import com.es.trailersvcine.MainActivity;
import com.es.trailersvcine.PurchasePlanActivity;
import com.es.trailersvcine.R;
import com.es.trailersvcine.network.model.IPTVModel;
import com.es.trailersvcine.network.model.LiveTvCategory;

import adapter.LiveTvCategoryAdapter;
import app.db.DatabaseHelper;
import app.network.api.IptvApi;
import app.network.api.LiveTvApi;
import app.ui.AdPolicy;
import app.ui.NetworkChecker;
import app.ui.SearchDialog;
import app.ui.ToastHelper;
import app.network.RetrofitClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChannelListFragment extends Fragment {

    /**
     * Set by casting getActivity() in onCreateView, so a host other than MainActivity fails there
     * with a ClassCastException; bindViews and the button listeners depend on it being set first.
     */
    private MainActivity mainActivity;
    private RecyclerView recyclerView;
    private CoordinatorLayout coordinatorLayout;
    private LiveTvCategoryAdapter adapter;
    private TextView emptyText;
    /**
     * The list is never reassigned, so each adapter built in bindViews or onConfigurationChanged
     * wraps the same instance and sees every addAll and clear made here.
     */
    private List<LiveTvCategory> categories = new ArrayList<>();
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout searchLayout;
    /**
     * Assigned in bindViews; their visibility and click listeners are set again in onStart each
     * time the fragment starts.
     */
    private ImageButton menuButton, searchButton, shoppingButton, channelListButton;
    private ImageView logoView;

    /**
     * Sends the profile's user id and share token when they are non-null and falls back to the
     * account's user id and token otherwise. On a 200 reply whose status is "success" in any
     * letter case, it writes five fields into the given views. Otherwise it shows the server
     * message or a generic error. The dialog calls it with "hls" when it opens and again with each
     * list type picked in the spinner.
     */
    private void fetchPlaylistInfo(TextView dns_list, TextView username_list, TextView password_list, TextView link_list, TextView m3u_player_list, String listType) {
        DatabaseHelper databaseHelper = new DatabaseHelper(getContext());
        IptvApi iptvApi = RetrofitClient.getClient().create(IptvApi.class);
        Call<IPTVModel> call = iptvApi.listChannels(
                AppConfig.API_KEY,
                databaseHelper.getProfile().getProfileUserId()!=null?databaseHelper.getProfile().getProfileUserId():databaseHelper.getUser().getUserId(),
                databaseHelper.getProfile().getProfileShareToken()!=null?databaseHelper.getProfile().getProfileShareToken():databaseHelper.getUser().getToken(),
                listType
        );
        call.enqueue(new Callback<IPTVModel>() {
            @Override
            public void onResponse(Call<IPTVModel> call, Response<IPTVModel> response) {
                // The reply can arrive after the fragment is detached, when getContext() would
                // return null for the toast.
                if (!isAdded()) return;
                if (response.code() == 200) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        dns_list.setText(response.body().getDns());
                        username_list.setText(response.body().getUsername());
                        password_list.setText(response.body().getPassword());
                        link_list.setText(response.body().getListType());
                        m3u_player_list.setText(response.body().getWebPlayer());
                    } else {
                        new ToastHelper(getContext()).showError(response.body().getMessage());
                    }
                } else {
                    new ToastHelper(getContext()).showError("Erro ao exibir informações");
                }
            }

            @Override
            public void onFailure(Call<IPTVModel> call, Throwable t) {
                // Only logs, so the views keep their earlier values, or the layout's text on the
                // first call.
                t.printStackTrace();
            }
        });
    }

    /**
     * Appends the reply to categories without clearing it, so a caller that reloads must clear
     * the list first or the categories appear twice.
     */
    private void requestCategories() {
        // The profile type boolean is sent as the string "1" or "0", and the token uses the same
        // share-token-then-user-token fallback as fetchPlaylistInfo.
        DatabaseHelper databaseHelper = new DatabaseHelper(getContext());
        LiveTvApi liveTvApi = RetrofitClient.getClient().create(LiveTvApi.class);
        Call<List<LiveTvCategory>> call = liveTvApi.getTvCategories(
                AppConfig.API_KEY,
                databaseHelper.getProfile().getProfileId(),
                databaseHelper.getProfile().getProfileType()?"1":"0",
                databaseHelper.getProfile().getProfileShareToken()!=null?databaseHelper.getProfile().getProfileShareToken():databaseHelper.getUser().getToken()
        );
        call.enqueue(new Callback<List<LiveTvCategory>>() {
            @Override
            public void onResponse(Call<List<LiveTvCategory>> call, Response<List<LiveTvCategory>> response) {
                if (!isAdded()) return;
                // Both loading indicators stop whatever the reply, so neither the first load nor a
                // pull-to-refresh keeps spinning.
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                if (response.code() == 200) {
                    // Appends to whatever the list holds: with 3 categories left over and a reply
                    // of 4, the list ends with 7.
                    categories.addAll(response.body());
                    // An empty result makes the empty-state container visible, with whatever text
                    // emptyText currently holds.
                    if (categories.size() == 0) {
                        coordinatorLayout.setVisibility(View.VISIBLE);
                    } else {
                        // The whole list may have changed, so a full notify is used; no item
                        // animator is set, so nothing animates.
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                    emptyText.setText(getResources().getString(R.string.something_went_text));
                    new ToastHelper(mainActivity).showError("Something went wrong...");
                }
            }

            @Override
            public void onFailure(Call<List<LiveTvCategory>> call, Throwable t) {
                // Unlike the non-200 branch, a transport failure shows no toast, only the message
                // in the empty-state view.
                if (!isAdded()) return;
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                coordinatorLayout.setVisibility(View.VISIBLE);
                emptyText.setText(getResources().getString(R.string.something_went_text));
                t.printStackTrace();
            }
        });
    }

    private void bindViews(View rootView) {
        // FLAG_SECURE is set on the activity's window, not on this fragment's view, so it covers
        // everything that window shows.
        mainActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        progressBar = rootView.findViewById(R.id.progressBar);
        // Shown before any request; the category callbacks and the offline branch hide it.
        progressBar.setVisibility(View.VISIBLE);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_layout);
        coordinatorLayout = rootView.findViewById(R.id.coordinator_lyt);
        emptyText = rootView.findViewById(R.id.tv_noitem);
        searchLayout = rootView.findViewById(R.id.search_root_layout);
        menuButton = rootView.findViewById(R.id.menu_btn);
        searchButton = rootView.findViewById(R.id.search_btn);
        shoppingButton = rootView.findViewById(R.id.shopping_btn);
        channelListButton = rootView.findViewById(R.id.channel_list);
        logoView = rootView.findViewById(R.id.logo_toolbar);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(null);

        // The orientation at bind time picks the adapter's boolean mode; onConfigurationChanged
        // makes the same choice again.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            adapter = new LiveTvCategoryAdapter(mainActivity, categories, true);
        } else {
            adapter = new LiveTvCategoryAdapter(mainActivity, categories, false);
        }
        // RecyclerView refuses to change stable-id mode once the adapter has observers, so this
        // must come before setAdapter.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);

        // Categories load only for a premium package; otherwise the purchase screen is opened
        if (AdPolicy.shouldShowAds(getActivity()) && new DatabaseHelper(getContext()).getActiveStatus().getPackageType().equalsIgnoreCase("premium")) {
            // Both the ad policy check and a case-insensitive "premium" package type are required
            // to get here; the network is checked first so an offline start shows the no-internet
            // text instead of sending a request.
            if (new NetworkChecker(mainActivity).isNetworkAvailable()) {
                requestCategories();
            } else {
                emptyText.setText(getString(R.string.no_internet));
                progressBar.setVisibility(View.GONE);
                coordinatorLayout.setVisibility(View.VISIBLE);
            }

            // Refresh order matters: the list is cleared before requestCategories appends, because
            // that method never clears it, and the adapter is notified so it does not keep
            // positions from the old list.
            swipeRefreshLayout.setOnRefreshListener(() -> {
                coordinatorLayout.setVisibility(View.GONE);
                categories.clear();
                recyclerView.removeAllViews();
                adapter.notifyDataSetChanged();
                // The offline branch must stop the refresh spinner itself, since no callback will
                // run.
                if (new NetworkChecker(mainActivity).isNetworkAvailable()) {
                    requestCategories();
                } else {
                    emptyText.setText(getString(R.string.no_internet));
                    progressBar.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                }
            });

            // onStart later sets this button to GONE as well, whatever the config says.
            if (!AppConfig.ENABLE_SHOPPING) {
                shoppingButton.setVisibility(View.GONE);
            }
            // Returning here keeps a premium user off the purchase screen.
            return;
        }
        // Reached when either condition fails: no categories are requested and no refresh listener
        // is installed.
        startActivity(new Intent(getContext(), PurchasePlanActivity.class));
    }

    /**
     * Builds a new dialog, new views and new listeners on each click, so nothing carries over
     * between openings.
     */
    private void showChannelListDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_channel_list, null);
        dialogBuilder.setView(dialogView);

        final AlertDialog alertDialog = dialogBuilder.create();
        // Back presses and outside touches do not dismiss it, so close_iv is the normal way out.
        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.black_transparent);

        ImageView close_iv = dialogView.findViewById(R.id.close_iv);
        CardView get_dns = dialogView.findViewById(R.id.get_dns);
        TextView dns_list = dialogView.findViewById(R.id.dns_list);
        CardView get_username = dialogView.findViewById(R.id.get_username);
        TextView username_list = dialogView.findViewById(R.id.username_list);
        CardView get_password = dialogView.findViewById(R.id.get_password);
        TextView password_list = dialogView.findViewById(R.id.password_list);
        Button openSmarters = dialogView.findViewById(R.id.openSmarters);
        Button openWebCaster = dialogView.findViewById(R.id.openWebVideoCaster);
        // Created in code and never added to the dialog, so it is not shown; it only holds the web
        // player address from fetchPlaylistInfo for openM3uPlayer to read.
        TextView m3u_player_list = new TextView(getContext());
        Button openM3uPlayer = dialogView.findViewById(R.id.openWebPlayer);
        Button openSupport = dialogView.findViewById(R.id.openSupport);
        TextView link_list = dialogView.findViewById(R.id.link_list);
        Button copyLink = dialogView.findViewById(R.id.copy_link);
        Spinner spinListChannel = dialogView.findViewById(R.id.spinListChannel);

        // Copied into an ArrayList that backs both the spinner and the lookup in onItemSelected,
        // so spinner positions index it directly.
        List<String> items = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.list_type)));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinListChannel.setAdapter(adapter);
        // Fills the fields for "hls" at once. Spinner also reports its initial selection once it
        // is laid out, so the entry at position 0 is fetched too.
        fetchPlaylistInfo(dns_list, username_list, password_list, link_list, m3u_player_list, "hls");

        close_iv.setOnClickListener(v -> alertDialog.dismiss());

        spinListChannel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedListType = items.get(i);
                fetchPlaylistInfo(dns_list, username_list, password_list, link_list, m3u_player_list, selectedListType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // With the dialog not cancelable, this runs only if cancel() is called on it explicitly.
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });

        // Each copy handler copies whatever its view shows when tapped, which is the layout's text
        // if no reply has arrived yet. Any exception, including a null clipboard service, ends in
        // the error toast.
        get_dns.setOnClickListener(v -> {
            try {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Dns", dns_list.getText().toString());
                clipboard.setPrimaryClip(clip);
                new ToastHelper(getContext()).showSuccess("Dns copiado com sucesso!");
            } catch (Exception ex) {
                new ToastHelper(getContext()).showError("Erro ao copiar");
            }
        });

        get_username.setOnClickListener(v -> {
            try {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Username", username_list.getText().toString());
                clipboard.setPrimaryClip(clip);
                new ToastHelper(getContext()).showSuccess("Nome de Usuário copiado com sucesso!");
            } catch (Exception ex) {
                new ToastHelper(getContext()).showError("Erro ao copiar");
            }
        });

        get_password.setOnClickListener(v -> {
            try {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Password", password_list.getText().toString());
                clipboard.setPrimaryClip(clip);
                new ToastHelper(getContext()).showSuccess("Senha copiado com sucesso!");
            } catch (Exception ex) {
                new ToastHelper(getContext()).showError("Erro ao copiar");
            }
        });

        copyLink.setOnClickListener(v -> {
            try {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Lista de Canais", link_list.getText().toString());
                clipboard.setPrimaryClip(clip);
                new ToastHelper(getContext()).showSuccess("Link copiado com sucesso!");
            } catch (Exception ex) {
                new ToastHelper(getContext()).showError("Erro ao copiar");
            }
        });

        // Opens the stored web player address with ACTION_VIEW. Any exception from parsing the
        // address or starting the activity, such as no app handling it, shows an error toast
        // instead of crashing.
        openM3uPlayer.setOnClickListener(v -> {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK starts the target in its own task, and REORDER_TO_FRONT brings an
                // existing instance forward instead of stacking another.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                i.setData(Uri.parse(m3u_player_list.getText().toString()));
                startActivity(i);
            } catch (Exception ignore) {
                new ToastHelper(getContext()).showError("Ocorreu um erro!");
            }
        });

        openSupport.setOnClickListener(v -> {
            try {
                DatabaseHelper databaseHelper = new DatabaseHelper(getContext());
                // Read from the stored configuration at click time; a null anywhere in the chain
                // or in the address throws and is caught below.
                String support_link = databaseHelper.getConfiguration().getAppConfig().getSupportUrl();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(support_link));
                startActivity(intent);
            } catch (Exception ex) {
                new ToastHelper(getContext()).showError("Erro não foi possivel iniciar a opção");
            }
        });

        // Opens a fixed app-store page with the same flags and error handling as the web player
        // button; the page in openWebCaster below works the same way.
        openSmarters.setOnClickListener(view -> {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.nst.smartersplayer"));
                startActivity(i);
            } catch (Exception e) {
                new ToastHelper(getContext()).showError("Ocorreu um erro!");
            }
        });

        openWebCaster.setOnClickListener(view -> {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.instantbits.cast.webvideo"));
                startActivity(i);
            } catch (Exception e) {
                new ToastHelper(getContext()).showError("Ocorreu um erro!");
            }
        });
        // Shown only after every listener is attached, so no early tap is missed.
        alertDialog.show();
    }

    /**
     * This runs only when the host activity handles orientation changes itself; otherwise the
     * fragment is recreated and bindViews chooses the mode. The new adapter wraps the same
     * categories, so loaded data survives without a new request.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The two branches differ only in the adapter's boolean. Replacing the adapter rebinds
        // every row from the shared categories list, and stable ids are set again before
        // setAdapter for the same reason as in bindViews.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
            recyclerView.setHasFixedSize(false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setItemAnimator(null);
            adapter = new LiveTvCategoryAdapter(mainActivity, categories, true);
            adapter.setHasStableIds(true);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
            recyclerView.setHasFixedSize(false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setItemAnimator(null);
            adapter = new LiveTvCategoryAdapter(mainActivity, categories, false);
            adapter.setHasStableIds(true);
            recyclerView.setAdapter(adapter);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Cached here because bindViews, which runs next from onViewCreated, uses it right away.
        mainActivity = (MainActivity) getActivity();
        // A null root means the layout's own root attributes are not matched to a parent here; the
        // fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_livetv, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // May start the first category request, or start the purchase activity while this fragment
        // stays in place.
        bindViews(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts, so these listeners are attached again after the app
        // returns to the foreground.
        menuButton.setVisibility(View.VISIBLE);
        menuButton.setOnClickListener(view -> mainActivity.openDrawer());
        // A new SearchDialog is built on each tap; nothing of it is kept in this fragment.
        searchButton.setOnClickListener(view-> new SearchDialog(getContext()));
        // Always hidden here, whatever ENABLE_SHOPPING is, because onStart runs after bindViews.
        shoppingButton.setVisibility(View.GONE);
        channelListButton.setVisibility(View.VISIBLE);
        channelListButton.setOnClickListener(view-> showChannelListDialog());
    }
}
