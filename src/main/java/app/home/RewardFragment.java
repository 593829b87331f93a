/*
 * Shows a reward ranking screen: the user's invite code, position and points, a podium for the
 * first three entries and a list for the rest. When the view is created, initViews binds the
 * views, keeps the placeholder texts, hands the shared rankings list to the adapter and starts
 * loadRanking if the network is up; swipe-to-refresh repeats the same check. loadRanking sends an
 * asynchronous Retrofit request whose callback fills the views and stores the podium rewards that
 * the info cards show later. Visibility moves between the progress bar, the scroll view with the
 * content and the coordinator layout with the no-item message.
 */
package app.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.es.trailersvcine.AppConfig;
import com.es.trailersvcine.MainActivity;
import com.es.trailersvcine.R;
import com.es.trailersvcine.network.model.RankingModel;
import com.es.trailersvcine.network.model.RewardRanking;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import adapter.RankingAdapter;
import app.db.DatabaseHelper;
import app.network.RetrofitClient;
import app.network.api.RewardApi;
import app.ui.AppUtils;
import app.ui.NetworkChecker;
import app.ui.SearchDialog;
import app.ui.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardFragment extends Fragment {

    private LinearLayout searchRootLayout;
    private ImageButton menuButton, searchButton, channelListButton;
    private ImageView logoImage;
    /**
     * Set in onCreateView by casting the host activity, so hosting this fragment in any other
     * activity throws ClassCastException there; only the menu button uses it, to open the drawer.
     */
    private MainActivity mainActivity;
    /**
     * Created in initViews; each load takes the user id from its stored user.
     */
    private DatabaseHelper session;

    private RecyclerView topList;
    private RankingAdapter adapter;
    /**
     * The same list instance the adapter reads, so it is only cleared and refilled, never
     * replaced; it holds entries from the fourth onward.
     */
    private List<RankingModel> rankings = new ArrayList<>();
    private CardView top1Info, top2Info, top3Info, copyCodeCard;
    private CircleImageView top1Photo, top2Photo, top3Photo;
    private GifImageView top1PhotoGif, top2PhotoGif, top3PhotoGif;
    private TextView codeText, totalPointsText, positionText, dateText, top1Name, top2Name, top3Name, top1Points, top2Points, top3Points, noItemText;
    /**
     * Reward texts of the first three entries from the latest successful load; they stay null
     * until one arrives and are passed as they are to the info dialogs.
     */
    private String firstReward, secondReward, thirdReward;
    // The layout's texts with their %date%, %value% and %points% placeholders, kept so that every
    // load fills them anew.
    private String dateTemplate, pointsTemplate, topPointsTemplate;

    private SwipeRefreshLayout swipeLayout;
    private ProgressBar progressBar;
    private CoordinatorLayout coordinatorLayout;
    /**
     * scrollView holds the loaded content and is shown only after an HTTP 200; coordinatorLayout
     * holds the no-item text shown when offline.
     */
    private NestedScrollView scrollView;

    /**
     * Called from the first load and from each swipe refresh, always after initViews has built the
     * adapter and list it touches here; the result arrives later through the callback, not as a
     * return value.
     */
    private void loadRanking(String userId) {

        // The rankings list was handed to the adapter at setup and is refilled in place below, so
        // it is cleared (and the adapter told) before each request to avoid stacking rows from
        // earlier loads.
        topList.removeAllViews();
        rankings.clear();
        adapter.notifyDataSetChanged();

        // A service is built from the shared client on each call; the request carries the API key
        // from AppConfig and the given user id.
        RewardApi api = RetrofitClient.getClient().create(RewardApi.class);
        Call<RewardRanking> call = api.getRewardRanking(AppConfig.API_KEY, userId);
        call.enqueue(new Callback<RewardRanking>() {

            @Override
            public void onFailure(Call<RewardRanking> call, Throwable throwable) {
                // The callback can arrive after the fragment has left its activity; getString
                // needs an attached fragment and would throw, so the result is dropped instead.
                if (!isAdded()) return;
                // On failure the loading indicators stop and an error is shown. The content stays
                // hidden if it has never loaded.
                swipeLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                new ToastHelper(getContext()).showError(getString(R.string.fetch_error));
            }

            @Override
            public void onResponse(Call<RewardRanking> call, Response<RewardRanking> response) {
                if (!isAdded()) return;

                // Only HTTP 200 shows the content. Any other code stops the loading indicators and
                // shows an error, as a failure does.
                if (response.code() == 200) {
                    swipeLayout.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    coordinatorLayout.setVisibility(View.GONE);

                    // The status check ignores case; a 200 whose status is anything else still
                    // shows the scroll view but leaves every text as the layout or the previous
                    // load left it.
                    if (response.body().getStatus().equalsIgnoreCase("success")) {

                        // The template is kept from the layout, so each load replaces the
                        // placeholder in the original text rather than in text already filled by
                        // an earlier load.
                        dateText.setText(dateTemplate.replace("%date%", response.body().getDateFinal()));

                        // Uppercased with the default locale; the copy card reads this view, so
                        // the copied code is uppercase too.
                        codeText.setText(response.body().getMyRewardInfo().getMyCode().toUpperCase());
                        positionText.setText(response.body().getMyRewardInfo().getMyPosition());
                        // For example, a template of "%value% pts" with points "150" shows "150
                        // pts".
                        totalPointsText.setText(pointsTemplate.replace("%value%", response.body().getMyRewardInfo().getMyPoints()));

                        // With an empty list the podium keeps its earlier names, photos and
                        // rewards, while the lower list stays empty because it was cleared before
                        // the request.
                        if (response.body().getRankingList().size() > 0) {
                            // The first three entries fill the podium, the rest go to the list
                            for (int i=0; i<response.body().getRankingList().size(); i++) {
                                RankingModel model = response.body().getRankingList().get(i);
                                // The index alone picks the slot: with five entries, indices 0 to
                                // 2 fill the podium and indices 3 and 4 become adapter rows 0 and
                                // 1.
                                if (i == 0) {

                                    top1Name.setText(model.getProfileName());

                                    top1Points.setText(topPointsTemplate.replace("%points%", model.getPoints()));

                                    // Animated avatars are shown in the GIF view
                                    if (model.getPhoto().contains(".gif")) {
                                        Glide.with(getContext()).asGif()
                                                .load(model.getPhoto())
                                                .circleCrop()
                                                .placeholder(R.drawable.ic_account_circle_black)
                                                .error(R.drawable.ic_account_circle_black)
                                                .into(top1PhotoGif);
                                        top1Photo.setVisibility(View.GONE);
                                        top1PhotoGif.setVisibility(View.VISIBLE);
                                    } else {
                                        Picasso.get()
                                                .load(Uri.parse(model.getPhoto()))
                                                .placeholder(R.drawable.ic_account_circle_black)
                                                .error(R.drawable.ic_account_circle_black)
                                                .into(top1Photo);
                                        top1Photo.setVisibility(View.VISIBLE);
                                        top1PhotoGif.setVisibility(View.GONE);
                                    }
                                    
                                    
                                    // Read later by the first info card's click listener.
                                    firstReward = model.getReward();
                                } else if (i == 1) {

                                    // Same steps as the first slot, aimed at the second podium
                                    // views and reward.
                                    top2Name.setText(model.getProfileName());

                                    top2Points.setText(topPointsTemplate.replace("%points%", model.getPoints()));

                                    if (model.getPhoto().contains(".gif")) {
                                        Glide.with(getContext()).asGif()
                                                .load(model.getPhoto())
                                                .circleCrop()
                                                .placeholder(R.drawable.ic_account_circle_black)
                                                .error(R.drawable.ic_account_circle_black)
                                                .into(top2PhotoGif);
                                        top2Photo.setVisibility(View.GONE);
                                        top2PhotoGif.setVisibility(View.VISIBLE);
                                    } else {
                                        Picasso.get()
                                                .load(Uri.parse(model.getPhoto()))
                                                .placeholder(R.drawable.ic_account_circle_black)
                                                .error(R.drawable.ic_account_circle_black)
                                                .into(top2Photo);
                                        top2Photo.setVisibility(View.VISIBLE);
                                        top2PhotoGif.setVisibility(View.GONE);
                                    }
                                    
                                    secondReward = model.getReward();
                                } else if (i == 2) {
                                    // Same steps as the first slot, aimed at the third podium
                                    // views and reward.
                                    top3Name.setText(model.getProfileName());

                                    top3Points.setText(topPointsTemplate.replace("%points%", model.getPoints()));

                                    if (model.getPhoto().contains(".gif")) {
                                        Glide.with(getContext()).asGif()
                                                .load(model.getPhoto())
                                                .circleCrop()
                                                .placeholder(R.drawable.ic_account_circle_black)
                                                .error(R.drawable.ic_account_circle_black)
                                                .into(top3PhotoGif);
                                        top3Photo.setVisibility(View.GONE);
                                        top3PhotoGif.setVisibility(View.VISIBLE);
                                    } else {
                                        Picasso.get()
                                                .load(Uri.parse(model.getPhoto()))
                                                .placeholder(R.drawable.ic_account_circle_black)
                                                .error(R.drawable.ic_account_circle_black)
                                                .into(top3Photo);
                                        top3Photo.setVisibility(View.VISIBLE);
                                        top3PhotoGif.setVisibility(View.GONE);
                                    }
                                    
                                    thirdReward = model.getReward();
                                } else {
                                    rankings.add(model);
                                }
                            }
                            // One notification after the loop covers every row appended above.
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Non-200 codes leave the scroll view as it was, so content from an earlier
                    // load stays on screen under the error toast.
                    swipeLayout.setRefreshing(false);
                    progressBar.setVisibility(View.GONE);
                    new ToastHelper(getContext()).showError(getString(R.string.fetch_error));
                }
            }
        });
    }

    /**
     * Runs once per view creation; the order matters, because the templates must be read before
     * the first load overwrites those texts, and the adapter and session must exist before
     * loadRanking is called below.
     */
    private void initViews(View view) {
        
        searchRootLayout = view.findViewById(R.id.search_root_layout);
        menuButton = view.findViewById(R.id.menu_btn);
        searchButton = view.findViewById(R.id.search_btn);
        channelListButton = view.findViewById(R.id.channel_list);
        logoImage = view.findViewById(R.id.logo_toolbar);

        swipeLayout = view.findViewById(R.id.swipe_layout);
        scrollView = view.findViewById(R.id.scrollView);
        // Starting state: content hidden and spinner shown until the first response or the offline
        // branch changes them.
        scrollView.setVisibility(View.GONE);
        coordinatorLayout = view.findViewById(R.id.coordinator_lyt);
        progressBar = view.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        noItemText = view.findViewById(R.id.tv_noitem);

        copyCodeCard = view.findViewById(R.id.copy_code);

        codeText = view.findViewById(R.id.code);
        totalPointsText = view.findViewById(R.id.total_points);
        positionText = view.findViewById(R.id.position);
        dateText = view.findViewById(R.id.text_date);

        top1Name = view.findViewById(R.id.top_1_name);
        top2Name = view.findViewById(R.id.top_2_name);
        top3Name = view.findViewById(R.id.top_3_name);

        top1Points = view.findViewById(R.id.top_1_points);
        top2Points = view.findViewById(R.id.top_2_points);
        top3Points = view.findViewById(R.id.top_3_points);
        // Reads the placeholder texts as the layout defines them; top1Points' text serves as the
        // template for all three podium point labels.
        dateTemplate = dateText.getText().toString();
        pointsTemplate = totalPointsText.getText().toString();
        topPointsTemplate = top1Points.getText().toString();

        top1PhotoGif = view.findViewById(R.id.top_1_photo_gif);
        top2PhotoGif = view.findViewById(R.id.top_2_photo_gif);
        top3PhotoGif = view.findViewById(R.id.top_3_photo_gif);

        top1Photo = view.findViewById(R.id.top_1_photo);
        top2Photo = view.findViewById(R.id.top_2_photo);
        top3Photo = view.findViewById(R.id.top_3_photo);

        top1Info = view.findViewById(R.id.top_1_info);
        top2Info = view.findViewById(R.id.top_2_info);
        top3Info = view.findViewById(R.id.top_3_info);

        topList = view.findViewById(R.id.top_last);
        topList.setLayoutManager(new LinearLayoutManager(getContext()));
        topList.setHasFixedSize(false);
        // Nested scrolling is off so the list scrolls along with the enclosing scroll view instead
        // of on its own.
        topList.setNestedScrollingEnabled(false);

        // The adapter gets the field's list itself, which is why loadRanking only mutates it.
        adapter = new RankingAdapter(getContext(), rankings);
        topList.setAdapter(adapter);

        session = new DatabaseHelper(getContext());

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                // The network is checked again on each pull; when offline, content already loaded
                // is hidden behind the no-internet message and the refresh spinner is stopped.
                if (new NetworkChecker(getContext()).isNetworkAvailable()) {
                    loadRanking(session.getUser().getUserId());
                } else {
                    noItemText.setText(getString(R.string.no_internet));
                    progressBar.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                    swipeLayout.setRefreshing(false);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // First load; the offline branch does not touch the swipe spinner because no refresh has
        // started.
        if (new NetworkChecker(getContext()).isNetworkAvailable()) {
            loadRanking(session.getUser().getUserId());
        } else {
            noItemText.setText(getString(R.string.no_internet));
            progressBar.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.VISIBLE);
        }

        copyCodeCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The message is built from whatever the code view shows at click time, so before
                // a successful load it carries the layout's own text.
                String inviteText = "Assista filmes e séries grátis no VisionCine e concorra a prêmios incríveis todo mês\n\n" +
                 "Utilize o meu código e assista sem anúncios:\n\n" + codeText.getText().toString() +
                 "\n\nhttps://play.google.com/store/apps/details?id=com.es.trailersvcine";

                // Any exception here, including one from getContext or the clipboard service, ends
                // in the error toast instead of escaping the click.
                try {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Código de Convite", inviteText);
                    clipboard.setPrimaryClip(clip);
                    new ToastHelper(getContext()).showSuccess("Código copiado com sucesso!");
                } catch (Exception e) {
                    new ToastHelper(getContext()).showError("Erro ao copiar");
                }
            }
        });

        top1Info.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Shows the first-place label with the stored reward, which is null if no
                // successful load has filled it.
                AppUtils.showRewardInfo(getContext(), "1º", firstReward);
            }
        });

        top2Info.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AppUtils.showRewardInfo(getContext(), "2º", secondReward);
            }
        });

        top3Info.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AppUtils.showRewardInfo(getContext(), "3º", thirdReward);
            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast happens on every view creation; the inflated view is returned for the fragment
        // manager to attach.
        mainActivity = (MainActivity)getActivity();
        return inflater.inflate(R.layout.fragment_reward, null);
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs after onViewCreated, so these buttons are already bound; each start sets
        // fresh listeners that replace the previous ones.
        menuButton.setVisibility(View.VISIBLE);
        menuButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mainActivity.openDrawer();
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The dialog is only constructed; no reference is kept.
                new SearchDialog(getContext());
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view, such as one rebuilt after a return from the back stack, rebinds
        // everything and starts a new load, reusing the same rankings list.
        initViews(view);
    }
}
