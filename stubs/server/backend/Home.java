// Part of the stand-in for the app's REST backend: the main screen. The home content of a profile
// (slider, banner, notifications, football games, featured TV, genres, its continue-watching row
// and the rows of the catalogue), the search on the catalogue's titles, the profile's
// continue-watching removals, movie requests, and the channel-list access of premium users. The
// home-only data is the data file's "home".
package backend;

import static backend.ApiServer.find;
import static backend.ApiServer.status;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;

public class Home {
    // Each server's movie requests, in the order they came (profile_id, type, name, description).
    private static final Map<ApiServer, List<JsonObject>> REQUESTS = Collections.synchronizedMap(new WeakHashMap<>());

    private final ApiServer server;

    Home(ApiServer server) {
        this.server = server;
        REQUESTS.put(server, Collections.synchronizedList(new ArrayList<>()));
        server.handlers.put("home_content_for_android", this::homeContent);
        server.handlers.put("search_new", this::search);
        server.handlers.put("remove_watching", this::removeWatching);
        server.handlers.put("clear_watching", this::clearWatching);
        server.handlers.put("request_movies", this::requestMovies);
        server.handlers.put("list_channels", this::listChannels);
    }

    /** The movie requests this server has kept; for tests. */
    public static List<JsonObject> requests(ApiServer server) {
        return REQUESTS.get(server);
    }

    /** Puts a video on a profile's continue-watching row, as save_watching does; for tests. */
    public static void watch(ApiServer server, String profileId, String videoId, float progress) {
        JsonObject watching = new JsonObject();
        watching.addProperty("video_id", videoId);
        watching.addProperty("progress", progress);
        watching.addProperty("position", 0);
        server.watching.computeIfAbsent(profileId, id -> new ArrayList<>()).add(watching);
    }

    /** What a profile is watching, as the server holds it; for tests. */
    public static List<JsonObject> watching(ApiServer server, String profileId) {
        return server.watching.getOrDefault(profileId, List.of());
    }

    private JsonObject home() {
        return server.data.getAsJsonObject("home");
    }

    // The profile of profile_id when the token sent is its owner's, the one it is shared with, or
    // its share token (the app sends the profile's share token when it has one); else null.
    private JsonObject profile(String profileId, String token) {
        JsonObject profile = server.profiles.get(profileId == null ? "" : profileId);
        if (profile == null || token == null) {
            return null;
        }
        JsonObject owner = server.users.get(profile.get("profile_user_id").getAsString());
        for (JsonObject user : server.users.values()) {
            if (user.get("token").getAsString().equals(token) && (user == owner
                    || user.get("email").getAsString().equalsIgnoreCase(profile.get("profile_email_share").getAsString()))) {
                return profile;
            }
        }
        return ApiServer.sharedWith(profile, token) ? profile : null;
    }

    private Object homeContent(Map<String, String> params) {
        JsonObject profile = profile(params.get("profile_id"), params.get("token"));
        if (profile == null) {
            // Refused: the server answers with an error code, and the app shows its empty state.
            throw new IllegalArgumentException("Perfil não encontrado");
        }
        String profileId = profile.get("profile_id").getAsString();
        JsonObject answer = new JsonObject();
        answer.add("slider", slider());
        answer.add("banner", home().get("banner"));
        answer.add("notifications", home().get("notifications"));
        answer.add("football_games", home().get("football_games"));
        JsonArray featured = new JsonArray();
        for (JsonElement id : home().getAsJsonArray("featured_tv")) {
            featured.add(channel(id.getAsString()));
        }
        answer.add("featured_tv_channel", featured);
        answer.add("all_genre", server.data.get("genres"));

        int size = home().get("section_size").getAsInt();
        JsonArray sections = new JsonArray();
        // One card per video, the last watched first.
        List<JsonObject> watched = new ArrayList<>(server.watching.getOrDefault(profileId, List.of()));
        Collections.reverse(watched);
        List<JsonObject> continueVideos = new ArrayList<>();
        for (JsonObject watching : watched) {
            JsonObject video = video(watching.get("video_id").getAsString());
            if (video != null && !continueVideos.contains(video)) {
                continueVideos.add(video);
            }
        }
        if (!continueVideos.isEmpty()) {
            sections.add(section("", "Continuar Assistindo", "continue", continueVideos, profileId));
        }
        for (JsonElement element : home().getAsJsonArray("sections")) {
            String type = element.getAsJsonObject().get("type").getAsString();
            sections.add(section("", element.getAsJsonObject().get("name").getAsString(), type,
                    newest(video -> video.get("type").getAsString().equals(type), size), profileId));
        }
        answer.add("features_home_content", sections);

        JsonArray genres = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("genres")) {
            JsonObject genre = element.getAsJsonObject();
            JsonPrimitive id = genre.getAsJsonPrimitive("genre_id");
            List<JsonObject> videos = newest(video -> video.getAsJsonArray("genres").contains(id), size);
            if (!videos.isEmpty()) {
                genres.add(section(id.getAsString(), genre.get("name").getAsString(), "genre", videos, profileId));
            }
        }
        answer.add("features_genre_and_movie", genres);
        return answer;
    }

    // The slides, those of a video or channel with its title, description and picture.
    private JsonObject slider() {
        JsonObject slider = home().getAsJsonObject("slider").deepCopy();
        for (JsonElement element : slider.getAsJsonArray("slide")) {
            JsonObject slide = element.getAsJsonObject();
            String type = slide.get("action_type").getAsString();
            JsonObject item = type.equals("tv") ? channel(slide.get("action_id").getAsString())
                    : type.equals("movie") || type.equals("tvseries") ? video(slide.get("action_id").getAsString()) : null;
            if (item != null) {
                slide.add("title", item.has("title") ? item.get("title") : item.get("tv_name"));
                slide.add("description", item.get("description"));
                slide.add("image_link", item.get("thumbnail_url"));
            }
        }
        return slider;
    }

    private JsonObject section(String genreId, String name, String type, List<JsonObject> videos, String profileId) {
        JsonObject section = new JsonObject();
        section.addProperty("genre_id", genreId);
        section.addProperty("name", name);
        section.addProperty("type", type);
        JsonArray list = new JsonArray();
        for (JsonObject video : videos) {
            JsonObject copy = video.deepCopy();
            for (JsonObject watching : server.watching.getOrDefault(profileId, List.of())) {
                if (watching.get("video_id").getAsString().equals(video.get("videos_id").getAsString())) {
                    copy.add("continue_watching", watching);
                }
            }
            list.add(copy);
        }
        section.add("videos", list);
        return section;
    }

    // The newest videos (by date added) that pass the filter, at most size of them.
    private List<JsonObject> newest(Predicate<JsonObject> filter, int size) {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement element : server.data.getAsJsonArray("videos")) {
            if (filter.test(element.getAsJsonObject())) {
                videos.add(element.getAsJsonObject());
            }
        }
        videos.sort(Comparator.comparing((JsonObject video) -> video.get("date_added").getAsString()).reversed());
        return videos.subList(0, Math.min(size, videos.size()));
    }

    private JsonObject video(String id) {
        return find(server.data.getAsJsonArray("videos"), "videos_id", id);
    }

    private JsonObject channel(String id) {
        return find(server.data.getAsJsonArray("channels"), "live_tv_id", id);
    }

    // Videos and live channels whose title holds the query, ignoring case and accents.
    private Object search(Map<String, String> params) {
        if (profile(params.get("profile_id"), params.get("token")) == null) {
            return status("error", "Perfil não encontrado");
        }
        String query = plain(params.getOrDefault("query", ""));
        JsonArray data = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("videos")) {
            if (!query.isEmpty() && plain(element.getAsJsonObject().get("title").getAsString()).contains(query)) {
                data.add(element);
            }
        }
        for (JsonElement element : server.data.getAsJsonArray("channels")) {
            JsonObject channel = element.getAsJsonObject();
            if (!query.isEmpty() && plain(channel.get("tv_name").getAsString()).contains(query)) {
                JsonObject item = new JsonObject();
                item.add("videos_id", channel.get("live_tv_id"));
                item.add("title", channel.get("tv_name"));
                item.add("description", channel.get("description"));
                item.add("thumbnail_url", channel.get("thumbnail_url"));
                item.add("poster_url", channel.get("poster_url"));
                item.add("is_paid", channel.get("is_paid"));
                item.addProperty("is_tvseries", "-1");
                item.addProperty("rating", "L");
                item.addProperty("release", "Ao vivo");
                data.add(item);
            }
        }
        JsonObject answer = status("success", data.size() + " resultados");
        answer.add("data", data);
        return answer;
    }

    private static String plain(String text) {
        return Normalizer.normalize(text.trim().toLowerCase(), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    private Object removeWatching(Map<String, String> params) {
        JsonObject profile = profile(params.get("profile_id"), params.get("user_token"));
        if (profile == null) {
            return status("error", "Sessão inválida, entre novamente");
        }
        List<JsonObject> watching = server.watching.getOrDefault(profile.get("profile_id").getAsString(), new ArrayList<>());
        if (!watching.removeIf(item -> item.get("video_id").getAsString().equals(params.get("video_id")))) {
            return status("error", "Este título não está em Continuar Assistindo");
        }
        return status("success", "Removido de Continuar Assistindo");
    }

    private Object clearWatching(Map<String, String> params) {
        JsonObject profile = profile(params.get("profile_id"), params.get("user_token"));
        if (profile == null) {
            return status("error", "Sessão inválida, entre novamente");
        }
        server.watching.remove(profile.get("profile_id").getAsString());
        return status("success", "Continuar Assistindo foi limpo");
    }

    // Kept unless the name is empty, the title is already in the catalogue, or the profile asked
    // for it before.
    private Object requestMovies(Map<String, String> params) {
        String name = params.getOrDefault("name", "").trim();
        if (server.profiles.get(params.getOrDefault("profile_id", "")) == null) {
            return status("error", "Perfil não encontrado");
        }
        if (name.isEmpty()) {
            return status("error", "Digite o nome do título");
        }
        for (JsonElement element : server.data.getAsJsonArray("videos")) {
            if (plain(element.getAsJsonObject().get("title").getAsString()).equals(plain(name))) {
                return status("error", "\"" + name + "\" já está no catálogo");
            }
        }
        List<JsonObject> requests = requests(server);
        for (JsonObject request : requests) {
            if (request.get("profile_id").getAsString().equals(params.get("profile_id")) && plain(request.get("name").getAsString()).equals(plain(name))) {
                return status("error", "Você já pediu \"" + name + "\"");
            }
        }
        JsonObject request = new JsonObject();
        request.addProperty("profile_id", params.get("profile_id"));
        request.addProperty("type", params.getOrDefault("type", ""));
        request.addProperty("name", name);
        request.addProperty("description", params.getOrDefault("description", ""));
        requests.add(request);
        return status("success", "Pedido de \"" + name + "\" enviado!");
    }

    // The channel-list access of a premium user (or of a profile shared by one), for a list type.
    private Object listChannels(Map<String, String> params) {
        JsonObject user = server.users.get(params.getOrDefault("user_id", ""));
        String token = params.getOrDefault("user_token", "");
        boolean known = user != null && (user.get("token").getAsString().equals(token)
                || server.profiles.values().stream().anyMatch(profile -> profile.get("profile_user_id").getAsString().equals(user.get("user_id").getAsString())
                && ApiServer.sharedWith(profile, token)));
        if (!known) {
            return status("error", "Sessão inválida, entre novamente");
        }
        JsonObject plan = server.plans.get(user.get("user_id").getAsString());
        if (plan == null || !plan.get("status").getAsString().equalsIgnoreCase("active")
                || !plan.get("package_type").getAsString().equalsIgnoreCase("premium")) {
            return status("error", "A lista de canais é exclusiva do plano Premium");
        }
        JsonObject iptv = home().getAsJsonObject("iptv");
        String type = params.getOrDefault("type", "");
        if (!iptv.getAsJsonArray("list_types").contains(new JsonPrimitive(type))) {
            return status("error", "Tipo de lista desconhecido");
        }
        String username = String.format("etv%04d", Integer.parseInt(user.get("user_id").getAsString()));
        String password = user.get("token").getAsString().substring(0, 8);
        String dns = iptv.get("dns").getAsString();
        JsonObject answer = status("success", "");
        answer.addProperty("dns", dns);
        answer.addProperty("username", username);
        answer.addProperty("password", password);
        answer.addProperty("list_type", dns + "/get.php?username=" + username + "&password=" + password
                + "&type=m3u_plus&output=" + (type.equals("hls") ? "m3u8" : type));
        answer.addProperty("web_player", iptv.get("web_player").getAsString() + "/?username=" + username);
        return answer;
    }
}
