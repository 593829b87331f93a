// Part of the stand-in for the app's REST backend: a title's details and what its screen does.
// single_details (movies and series from the catalogue's "videos" with the data file's "details":
// servers, seasons and episodes, downloads, reviews, restriction; channels from "channels" with
// "channel_details": more streams and the program guide), with the profile's favourite, pins and
// continue-watching; the episodes' sources and the downloads; which quality files of a server
// exist ("stream_files"); the Wix instances of Wix links ("wix_videos"), answered without the
// API key; favourites; ratings and their reports; problem reports; the unlock code of restricted
// titles ("restriction_codes").
package backend;

import static backend.ApiServer.find;
import static backend.ApiServer.status;
import static backend.ApiServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Details {
    private static final String[] QUALITIES = {"urlhls", "url1080p", "url720p", "url480p", "url360p"};

    private final ApiServer server;
    // video id -> its reviews, in the JSON of the app's AvaliationModel (plus the profile_id).
    private final Map<String, List<JsonObject>> reviews = new HashMap<>();
    // profile_id -> the ids of the episodes it pinned as watched.
    private final Map<String, Set<String>> pins = new HashMap<>();
    // The users who entered a right unlock code.
    private final Set<String> unlocked = new HashSet<>();
    // "rating_id:user_id" of each review reported, and the problem reports sent.
    private final Set<String> reviewReports = new HashSet<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    // The last review id given (-1 before the first rating: then the data's highest).
    private int lastReviewId = -1;

    Details(ApiServer server) {
        this.server = server;
        server.handlers.put("single_details", this::singleDetails);
        server.handlers.put("episode_update_pin", this::updatePin);
        server.handlers.put("episode_download", this::episodeDownload);
        server.handlers.put("get_download", this::download);
        server.handlers.put("check_urls", this::checkUrls);
        server.handlers.put("vod.wix.com", this::wix);
        server.keyless.add("vod.wix.com");
        server.handlers.put("update_my_list", this::updateMyList);
        server.handlers.put("rating", this::rating);
        server.handlers.put("report_rating", this::reportRating);
        server.handlers.put("report", this::report);
        server.handlers.put("update_restriction_code", this::restrictionCode);
    }

    private JsonObject details(String videoId) {
        JsonObject all = server.data.getAsJsonObject("details");
        return all != null && all.has(videoId) ? all.getAsJsonObject(videoId) : new JsonObject();
    }

    private JsonObject video(String videoId) {
        return find(server.data.getAsJsonArray("videos"), "videos_id", videoId);
    }

    private JsonArray list(JsonObject object, String key) {
        return object.has(key) ? object.getAsJsonArray(key) : new JsonArray();
    }

    private List<JsonObject> reviews(String videoId) {
        return reviews.computeIfAbsent(videoId, id -> {
            List<JsonObject> list = new ArrayList<>();
            list(details(id), "reviews").forEach(review -> list.add(review.getAsJsonObject().deepCopy()));
            return list;
        });
    }

    // A user's token, or the share token of the profile sent (which the app sends for its profile
    // when it has one).
    private boolean knownToken(String token, String profileId) {
        JsonObject profile = profileId == null ? null : server.profiles.get(profileId);
        return token != null && (server.users.values().stream().anyMatch(user -> user.get("token").getAsString().equals(token))
                || profile != null && ApiServer.sharedWith(profile, token));
    }

    private JsonObject userByToken(String token) {
        for (JsonObject user : server.users.values()) {
            if (user.get("token").getAsString().equals(token)) {
                return user;
            }
        }
        return null;
    }

    // The episode (with its season's id and name added) of this season and episode id, or null.
    private JsonObject episode(String seasonId, String episodeId) {
        JsonObject all = server.data.has("details") ? server.data.getAsJsonObject("details") : new JsonObject();
        for (String videoId : all.keySet()) {
            JsonObject season = find(list(all.getAsJsonObject(videoId), "season"), "seasons_id", String.valueOf(seasonId));
            JsonObject episode = season == null ? null : find(list(season, "episodes"), "episodes_id", String.valueOf(episodeId));
            if (episode != null) {
                return episode;
            }
        }
        return null;
    }

    private List<JsonObject> watching(String profileId) {
        return server.watching.getOrDefault(profileId == null ? "" : profileId, List.of());
    }

    private Object singleDetails(Map<String, String> params) {
        String id = params.getOrDefault("id", "");
        String profileId = params.get("profile_id");
        if ("tv".equals(params.get("type"))) {
            JsonObject channel = find(server.data.getAsJsonArray("channels"), "live_tv_id", id);
            if (channel == null) {
                return status("error", "Canal não encontrado");
            }
            JsonObject answer = channel.deepCopy();
            JsonObject more = server.data.getAsJsonObject("channel_details");
            JsonObject extra = more != null && more.has(id) ? more.getAsJsonObject(id) : new JsonObject();
            answer.add("additional_media_source", list(extra, "additional_media_source"));
            answer.add("program_guide", list(extra, "program_guide"));
            return answer;
        }
        JsonObject video = video(id);
        String type = "movie".equals(params.get("type")) ? "movies" : "tvseries";
        if (video == null || !(video.get("type").getAsString().equals(type) || type.equals("tvseries") && video.get("type").getAsString().equals("animes"))) {
            return status("error", "Vídeo não encontrado");
        }
        JsonObject details = details(id);
        JsonObject answer = video.deepCopy();
        answer.remove("genres");
        answer.addProperty("status", "success");
        answer.addProperty("is_favorite", server.favourites.getOrDefault(profileId == null ? "" : profileId, List.of()).contains(id));
        JsonObject user = userByToken(params.get("token"));
        if (details.has("restricted") && details.get("restricted").getAsBoolean() && (user == null || !unlocked.contains(user.get("user_id").getAsString()))) {
            answer.addProperty("blocked_info", "Conteúdo restrito: informe o código de desbloqueio para assistir.");
        }
        JsonArray videos = new JsonArray();
        for (JsonElement element : list(details, "videos")) {
            JsonObject server = element.getAsJsonObject().deepCopy();
            for (JsonObject watching : watching(profileId)) {
                if (watching.get("video_id").getAsString().equals(id) && server.get("video_file_id").getAsString().equals(text(watching, "source_id"))) {
                    server.add("continue_watching", watching);
                }
            }
            videos.add(server);
        }
        answer.add("videos", videos);
        JsonArray seasons = new JsonArray();
        Set<String> pinned = pins.getOrDefault(profileId == null ? "" : profileId, Set.of());
        for (JsonElement element : list(details, "season")) {
            JsonObject season = element.getAsJsonObject().deepCopy();
            for (JsonElement episodeElement : list(season, "episodes")) {
                JsonObject episode = episodeElement.getAsJsonObject();
                String episodeId = episode.get("episodes_id").getAsString();
                episode.remove("sources");
                episode.remove("quality");
                episode.addProperty("episode_pinned", pinned.contains(episodeId));
                for (JsonObject watching : watching(profileId)) {
                    if (episodeId.equals(text(watching, "episode_id"))) {
                        episode.add("continue_watching", watching);
                    }
                }
            }
            seasons.add(season);
        }
        answer.add("season", seasons);
        // Related: the other titles of its type that share a genre with it.
        JsonArray related = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("videos")) {
            JsonObject other = element.getAsJsonObject();
            boolean sharesGenre = false;
            for (JsonElement genre : other.getAsJsonArray("genres")) {
                sharesGenre |= video.getAsJsonArray("genres").contains(genre);
            }
            if (sharesGenre && other != video && other.get("type").equals(video.get("type")) && related.size() < 10) {
                related.add(other);
            }
        }
        answer.add("related_movie", related);
        JsonArray avaliations = new JsonArray();
        reviews(id).forEach(avaliations::add);
        answer.add("avaliations", avaliations);
        return answer;
    }

    private Object updatePin(Map<String, String> params) {
        String profileId = params.get("profile_id");
        if (!knownToken(params.get("user_token"), profileId) || profileId == null) {
            return status("error", "Sessão inválida, entre novamente");
        }
        String episodeId = params.get("episode_id");
        if (episode(params.get("season_id"), episodeId) == null) {
            return status("error", "Episódio não encontrado");
        }
        Set<String> pinned = pins.computeIfAbsent(profileId, p -> new HashSet<>());
        if (pinned.remove(episodeId)) {
            return status("success", "remove");
        }
        pinned.add(episodeId);
        return status("success", "add");
    }

    private Object episodeDownload(Map<String, String> params) {
        if (!knownToken(params.get("user_token"), null)) {
            return status("error", "Entre na sua conta para assistir");
        }
        JsonObject episode = episode(params.get("season_id"), params.get("episode_id"));
        if (episode == null) {
            return status("error", "Episódio não encontrado");
        }
        JsonObject answer = status("success", "");
        answer.add("sources", list(episode, "sources"));
        answer.addProperty("quality", text(episode, "quality"));
        answer.addProperty("download_type", "direct");
        return answer;
    }

    private Object download(Map<String, String> params) {
        if (!knownToken(params.get("user_token"), null)) {
            return status("error", "Entre na sua conta para baixar");
        }
        if (video(params.getOrDefault("video_id", "")) == null) {
            return status("error", "Vídeo não encontrado");
        }
        JsonObject answer = status("success", "");
        answer.add("list_links", list(details(params.get("video_id")), "downloads"));
        return answer;
    }

    // 1 for each quality URL sent that is one of the stream files this server holds.
    private Object checkUrls(Map<String, String> params) {
        JsonArray files = server.data.has("stream_files") ? server.data.getAsJsonArray("stream_files") : new JsonArray();
        JsonObject answer = new JsonObject();
        int found = 0;
        for (String quality : QUALITIES) {
            String url = params.get(quality);
            int exists = url != null && files.contains(new JsonPrimitive(url)) ? 1 : 0;
            answer.addProperty(quality, exists);
            found += exists;
        }
        answer.addProperty("status", found > 0 ? "success" : "error");
        answer.addProperty("message", found > 0 ? "" : "Nenhuma qualidade disponível para este servidor");
        return answer;
    }

    // The Wix instance of a video: the URL of each of its files.
    private Object wix(Map<String, String> params) {
        JsonObject all = server.data.getAsJsonObject("wix_videos");
        String video = params.getOrDefault("video", "");
        if (all == null || !all.has(video)) {
            JsonObject answer = new JsonObject();
            answer.addProperty("error_code", "404");
            answer.addProperty("error_description", "Video not found");
            return answer;
        }
        return all.get(video);
    }

    private Object updateMyList(Map<String, String> params) {
        String profileId = params.getOrDefault("profile_id", "");
        String videoId = params.getOrDefault("videos_id", "");
        if (profileId.isEmpty()) {
            return status("error", "Escolha um perfil");
        }
        if (video(videoId) == null) {
            return status("error", "Vídeo não encontrado");
        }
        List<String> list = server.favourites.computeIfAbsent(profileId, p -> new ArrayList<>());
        if (list.remove(videoId)) {
            return status("success", "remove");
        }
        list.add(videoId);
        return status("success", "add");
    }

    // A profile's rating of a video, with its comment; a new one replaces the profile's last.
    private Object rating(Map<String, String> params) {
        JsonObject profile = server.profiles.get(params.getOrDefault("profile_id", ""));
        String videoId = params.getOrDefault("video_id", "");
        float rating;
        try {
            rating = Float.parseFloat(params.getOrDefault("rating", "0"));
        } catch (NumberFormatException e) {
            rating = 0;
        }
        if (profile == null) {
            return status("error", "Perfil não encontrado");
        }
        if (video(videoId) == null) {
            return status("error", "Vídeo não encontrado");
        }
        if (rating <= 0 || rating > 5) {
            return status("error", "Escolha uma nota de 1 a 5 estrelas");
        }
        String userId = profile.get("profile_user_id").getAsString();
        List<JsonObject> list = reviews(videoId);
        list.removeIf(review -> profile.get("profile_id").getAsString().equals(text(review, "profile_id")));
        if (lastReviewId < 0) {
            lastReviewId = 0;
            for (JsonElement review : allDataReviews()) {
                lastReviewId = Math.max(lastReviewId, review.getAsJsonObject().get("id").getAsInt());
            }
        }
        JsonObject review = new JsonObject();
        review.addProperty("id", String.valueOf(++lastReviewId));
        review.addProperty("user_id", userId);
        review.addProperty("username", server.users.containsKey(userId) ? server.users.get(userId).get("name").getAsString() : "");
        review.addProperty("profile_id", profile.get("profile_id").getAsString());
        review.addProperty("profile_name", text(profile, "profile_name"));
        review.addProperty("profile_photo", text(profile, "profile_photo") == null ? "" : text(profile, "profile_photo"));
        review.addProperty("rating", rating);
        review.addProperty("comment", params.getOrDefault("comment", ""));
        list.add(0, review);
        return status("success", "Avaliação enviada!");
    }

    private JsonArray allDataReviews() {
        JsonArray all = new JsonArray();
        JsonObject details = server.data.has("details") ? server.data.getAsJsonObject("details") : new JsonObject();
        for (String videoId : details.keySet()) {
            all.addAll(list(details(videoId), "reviews"));
        }
        return all;
    }

    private Object reportRating(Map<String, String> params) {
        String ratingId = params.getOrDefault("rating_id", "");
        String userId = params.getOrDefault("user_id", "");
        if (!server.users.containsKey(userId)) {
            return status("error", "Entre na sua conta para denunciar");
        }
        boolean exists = false;
        for (JsonElement review : allDataReviews()) {
            exists |= review.getAsJsonObject().get("id").getAsString().equals(ratingId);
        }
        for (List<JsonObject> each : reviews.values()) {
            exists |= each.stream().anyMatch(review -> review.get("id").getAsString().equals(ratingId));
        }
        if (!exists) {
            return status("error", "Avaliação não encontrada");
        }
        if (!reviewReports.add(ratingId + ":" + userId)) {
            return status("error", "Você já denunciou esta avaliação");
        }
        return status("success", "Denúncia recebida");
    }

    private Object report(Map<String, String> params) {
        if (!server.users.containsKey(params.getOrDefault("user_id", ""))) {
            return status("error", "Entre na sua conta para reportar");
        }
        String videoId = params.getOrDefault("video_id", "");
        boolean exists = "tv".equals(params.get("type"))
                ? find(server.data.getAsJsonArray("channels"), "live_tv_id", videoId) != null
                : video(videoId) != null;
        if (!exists) {
            return status("error", "Vídeo não encontrado");
        }
        if (params.getOrDefault("report", "").isEmpty()) {
            return status("error", "Escolha o problema");
        }
        reports.add(params);
        return status("success", "Obrigado! Vamos verificar o problema.");
    }

    private Object restrictionCode(Map<String, String> params) {
        String userId = params.get("user_id");
        if (server.user(userId, params.get("user_token")) == null) {
            return status("error", "Sessão inválida, entre novamente");
        }
        JsonArray codes = server.data.has("restriction_codes") ? server.data.getAsJsonArray("restriction_codes") : new JsonArray();
        if (!codes.contains(new JsonPrimitive(params.getOrDefault("code", "").trim()))) {
            return status("error", "Código inválido");
        }
        unlocked.add(userId);
        return status("success", "Conteúdo desbloqueado!");
    }
}
