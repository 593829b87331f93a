/*
 * Lists the playable links for a movie or episode and starts playback when one is tapped. A link
 * hosted on vod.wix.com is not shown as it is. Binding that item requests its quality variants,
 * removes the original entry, appends one entry per stream the response provides, and redraws the
 * list. Tapping an entry first checks the premium flag: users without a premium plan are sent to
 * the plan purchase screen. Otherwise the link and its subtitles go to VideoPlayer, together with
 * the request headers when the item has any. contentType, season and episode only affect the
 * titles that are shown and passed to the player.
 */
package adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.network.RetrofitClient;
import app.network.api.VideoApi;
import app.ui.AdPolicy;
import app.ui.ToastHelper;
import ui.VideoPlayer;

import com.es.trailersvcine.PurchasePlanActivity;
import com.es.trailersvcine.R;
import com.es.trailersvcine.models.DownloadModel;
import com.es.trailersvcine.models.SubtitleModel;
import com.es.trailersvcine.models.WixInstance;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadListAdapter extends RecyclerView.Adapter<DownloadListAdapter.DownloadViewHolder> {
    public Activity activity;
    private List<DownloadModel> downloads;
    /**
     * When this equals "tvseries", ignoring case, titles include the season and episode.
     */
    private String contentType;
    private String episode;
    private String season;
    private AlertDialog dialog;

    public DownloadListAdapter(Activity activity, List<DownloadModel> downloads, AlertDialog dialog, String contentType, String season, String episode) {
        this.activity = activity;
        this.downloads = downloads;
        this.dialog = dialog;
        this.contentType = contentType;
        this.season = season;
        this.episode = episode;
    }

    private void resolveWixDownloads(DownloadModel download) {
        String baseUrl = "https://"+download.getLinkUrl().split("https://")[1].split("/")[0]+"/";
        RetrofitClient.getClientForUrl(baseUrl).create(VideoApi.class).fetchUrl(download.getLinkUrl()).enqueue(new Callback<WixInstance>() {
            @Override
            public void onResponse(Call<WixInstance> call, Response<WixInstance> response) {
                // A non-200 response leaves the list unchanged and shows no message.
                if(response.code() == 200){
                    // The original item is removed first. Each variant is then appended to the end
                    // of the list in the order auto, 1080p, 720p, 480p, 360p, skipping any the
                    // response lacks. Every variant keeps the original label and is marked
                    // non-premium ("0").
                    downloads.remove(download);
                    if (response.body().getHlsM3u8() != null){
                        DownloadModel auto = new DownloadModel();
                        auto.setLinkUrl(response.body().getHlsM3u8());
                        auto.setServerPremium("0");
                        auto.setLabel(download.getLabel());
                        auto.setQuality("Automático");
                        downloads.add(auto);
                    }
                    if (response.body().getMP4_1080p() != null){
                        DownloadModel p1080 = new DownloadModel();
                        p1080.setLinkUrl(response.body().getMP4_1080p());
                        p1080.setLabel(download.getLabel());
                        p1080.setServerPremium("0");
                        p1080.setQuality("1080p");
                        downloads.add(p1080);
                    }
                    if (response.body().getMP4_720p() != null){
                        DownloadModel p720 = new DownloadModel();
                        p720.setLinkUrl(response.body().getMP4_720p());
                        p720.setLabel(download.getLabel());
                        p720.setServerPremium("0");
                        p720.setQuality("720p");
                        downloads.add(p720);
                    }
                    if (response.body().getMP4_480p() != null){
                        DownloadModel p480 = new DownloadModel();
                        p480.setLinkUrl(response.body().getMP4_480p());
                        p480.setLabel(download.getLabel());
                        p480.setQuality("480p");
                        p480.setServerPremium("0");
                        downloads.add(p480);
                    }
                    if (response.body().getMP4_360p() != null){
                        DownloadModel p360 = new DownloadModel();
                        p360.setLinkUrl(response.body().getMP4_360p());
                        p360.setLabel(download.getLabel());
                        p360.setServerPremium("0");
                        p360.setQuality("360p");
                        downloads.add(p360);
                    }
                    // Rebinds all rows so that the removed entry and the new entries appear.
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<WixInstance> call, Throwable t) {
                new ToastHelper(activity).showError(t.getMessage());
            }
        });
    }
    @Override
    public void onBindViewHolder(@NonNull DownloadViewHolder holder, int position) {
        // Binding a Wix item starts the request and sets none of the holder's text. A request is
        // started on every bind of that item until a response removes it from the list.
        DownloadModel download = downloads.get(position);
        if (download.getLinkUrl().contains("vod.wix.com")){
            resolveWixDownloads(download);
        }else {
            // For a series with label "L", season "T2" and episode "E5", the title becomes "L T2
            // E5". For any other content type the title is just "L".
            String episodeTitle = contentType.equalsIgnoreCase("tvseries") ? download.getLabel() + " " + season + " " + episode : download.getLabel();
            // A null or empty quality is shown as "Sem informações".
            String quality = download.getQuality() != null && !download.getQuality().equalsIgnoreCase("") ? download.getQuality() : "Sem informações";
            holder.titleText.setText(episodeTitle);
            holder.resolutionText.setText(quality);
            // Clears any size text that a recycled holder may still show.
            holder.sizeText.setText("");
            // The premium icon appears only when serverPremium equals "1". serverPremium must not
            // be null, because equalsIgnoreCase is called on it.
            if (download.getServerPremium().equalsIgnoreCase("1")) {
                holder.premiumIcon.setVisibility(View.VISIBLE);
            } else {
                holder.premiumIcon.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A premium server needs plan type "premium", ignoring case. Without it, the
                    // purchase screen opens and nothing plays.
                    if (download.getServerPremium().equalsIgnoreCase("1")) {
                        if (!AdPolicy.getPlanType(activity).equalsIgnoreCase("premium")) {
                            activity.startActivity(new Intent(activity, PurchasePlanActivity.class));
                            return;
                        }
                    }
                    // Headers come as "Name=value,Name2=value2". For example, "Referer=a,
                    // Origin=b" gives {Referer=a, Origin=b}. A pair without "=" is skipped, and a
                    // value may itself contain "=".
                    if (download.getHeaders() != null && download.getHeaders().length() > 0) {
                        String[] pairs = download.getHeaders().split(",");
                        Map<String, String> headers = new HashMap<>();
                        for (String pair : pairs) {
                            String[] header = pair.split("=", 2);
                            if (header.length == 2) headers.put(header[0].trim(), header[1].trim());
                        }
                        // Maps each URL to the title given to the player. For a series, only the
                        // digits of season and episode are kept, so "Temporada 2" and "Episódio
                        // 05" give "L 2x05". Each subtitle URL gets that title plus " Legenda em "
                        // and its language. Because this is a HashMap, a subtitle with the same
                        // URL as the video replaces the video's title, and entry order is not
                        // kept.
                        Map<String, String> urls = new HashMap<>();
                        urls.put(download.getLinkUrl(), contentType.equalsIgnoreCase("tvseries") ? download.getLabel() + " " + season.replaceAll("\\D+", "") + "x" + episode.replaceAll("\\D+", "") : download.getLabel());
                        if (download.getSubtitles() != null && download.getSubtitles().size() > 0) {
                            for (SubtitleModel item : download.getSubtitles()) {
                                urls.put(item.getUrl(), (contentType.equalsIgnoreCase("tvseries") ? download.getLabel() + " " + season.replaceAll("\\D+", "") + "x" + episode.replaceAll("\\D+", "") : download.getLabel()) + " Legenda em " + item.getLanguage());
                            }
                        }
                        try {
                            VideoPlayer.playWithHeaders(activity, urls, headers, true, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Stops here so the header-less playback below does not also start.
                        return;
                    }
                    // Without headers, the same URL-to-title map is built and played through
                    // VideoPlayer.play.
                    try {
                        Map<String, String> urls = new HashMap<>();
                        urls.put(download.getLinkUrl(), contentType.equalsIgnoreCase("tvseries") ? download.getLabel() + " " + season.replaceAll("\\D+", "") + "x" + episode.replaceAll("\\D+", "") : download.getLabel());
                        if (download.getSubtitles() != null && download.getSubtitles().size() > 0) {
                            for (SubtitleModel item : download.getSubtitles()) {
                                urls.put(item.getUrl(), (contentType.equalsIgnoreCase("tvseries") ? download.getLabel() + " " + season.replaceAll("\\D+", "") + "x" + episode.replaceAll("\\D+", "") : download.getLabel()) + " Legenda em " + item.getLanguage());
                            }
                        }
                        VideoPlayer.play(activity, urls, true, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public DownloadListAdapter.DownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_download_item_vertical, parent, false);
        return new DownloadViewHolder(view);
    }

    @Override
    public int getItemCount() {

        return downloads.size();
    }

    /**
     * Holds the views of one download row. Its itemView field refers to the same view as the
     * inherited itemView.
     */
    public class DownloadViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, resolutionText ,sizeText;
        public ImageView premiumIcon;
        public View itemView;
        public DownloadViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleText = itemView.findViewById(R.id.name);
            resolutionText = itemView.findViewById(R.id.resolution_tv);
            sizeText = itemView.findViewById(R.id.size_tv);
            premiumIcon = itemView.findViewById(R.id.server_premium);
        }
    }
}
