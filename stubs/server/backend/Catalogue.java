// Part of the stand-in for the app's REST backend: the catalogue's lists. Movies, series and
// animes by type or genre in the order the app's order_list names, genres, live TV channels and
// their categories, a profile's favourites, and the reward ranking, all paged where the app pages.
package backend;

import static backend.ApiServer.find;
import static backend.ApiServer.status;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.Collator;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Catalogue {
    static final int PAGE_SIZE = 12;
    private static final List<String> TYPES = List.of("movies", "tvseries", "animes");
    // By the app's order_list: 0 recently added, 1 releases, 2 best rated, 3 alphabetical.
    private static final List<Comparator<JsonObject>> ORDERS = List.of(
            Comparator.comparing((JsonObject v) -> v.get("date_added").getAsString()).reversed(),
            Comparator.comparing((JsonObject v) -> v.get("release").getAsString()).reversed(),
            Comparator.comparingDouble((JsonObject v) -> v.get("rate_avaliation").getAsDouble()).reversed(),
            Comparator.comparing((JsonObject v) -> v.get("title").getAsString(), Collator.getInstance(new Locale("pt", "BR"))));

    private final ApiServer server;

    Catalogue(ApiServer server) {
        this.server = server;
        server.handlers.put("movies", this::movies);
        server.handlers.put("all_genre", params -> server.data.get("genres"));
        server.handlers.put("featured_tv_channel", this::featuredChannels);
        server.handlers.put("favorite", this::favourites);
        server.handlers.put("all_tv_channel_by_category", this::channelCategories);
        server.handlers.put("reward_ranking", this::rewardRanking);
    }

    // Videos of a type (movies, tvseries, animes) and/or of a genre or category id, ordered.
    private Object movies(Map<String, String> params) {
        String type = params.getOrDefault("type", "");
        String id = params.getOrDefault("id", "");
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement element : server.data.getAsJsonArray("videos")) {
            JsonObject video = element.getAsJsonObject();
            if ((!TYPES.contains(type) || video.get("type").getAsString().equals(type))
                    && (id.isEmpty() || video.getAsJsonArray("genres").contains(new JsonPrimitive(id)))) {
                videos.add(video);
            }
        }
        int order = number(params.get("order"), 0);
        videos.sort(ORDERS.get(order >= 0 && order < ORDERS.size() ? order : 0));
        return withWatching(page(videos, params), params.get("profile_id"));
    }

    // The channels of a category id, or without one the home's featured row (home.featured_tv), in its order.
    private Object featuredChannels(Map<String, String> params) {
        String id = params.getOrDefault("id", "");
        List<JsonObject> channels = new ArrayList<>();
        if (id.isEmpty()) {
            for (JsonElement featuredId : server.data.getAsJsonObject("home").getAsJsonArray("featured_tv")) {
                JsonObject channel = find(server.data.getAsJsonArray("channels"), "live_tv_id", featuredId.getAsString());
                if (channel != null) {
                    channels.add(channel);
                }
            }
        } else {
            for (JsonElement element : server.data.getAsJsonArray("channels")) {
                if (element.getAsJsonObject().get("category_id").getAsString().equals(id)) {
                    channels.add(element.getAsJsonObject());
                }
            }
        }
        return page(channels, params);
    }

    // The profile's favourite videos, in the order they were added.
    private Object favourites(Map<String, String> params) {
        List<JsonObject> videos = new ArrayList<>();
        for (String videoId : server.favourites.getOrDefault(params.getOrDefault("profile_id", ""), List.of())) {
            JsonObject video = find(server.data.getAsJsonArray("videos"), "videos_id", videoId);
            if (video != null) {
                videos.add(video);
            }
        }
        return withWatching(page(videos, params), params.get("profile_id"));
    }

    // Every live TV category with its channels, for a signed-in user's (or shared profile's) token.
    private Object channelCategories(Map<String, String> params) {
        String token = params.getOrDefault("token", "");
        boolean known = server.users.values().stream().anyMatch(user -> user.get("token").getAsString().equals(token))
                || server.profiles.values().stream().anyMatch(profile -> ApiServer.sharedWith(profile, token));
        if (!known) {
            return status("error", "Sessão inválida");
        }
        JsonArray categories = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("tv_categories")) {
            JsonObject category = element.getAsJsonObject().deepCopy();
            JsonArray channels = new JsonArray();
            for (JsonElement channel : server.data.getAsJsonArray("channels")) {
                if (channel.getAsJsonObject().get("category_id").getAsString().equals(category.get("live_tv_category_id").getAsString())) {
                    channels.add(channel);
                }
            }
            category.add("channels", channels);
            categories.add(category);
        }
        return categories;
    }

    // The ranking of the data file's entries and of this server's users who earned points (each
    // user who signed up with a user's invite code and has an active plan earns that user
    // points_per_subscription), with the asking user's code, points and position.
    private Object rewardRanking(Map<String, String> params) {
        JsonObject me = server.users.get(params.getOrDefault("user_id", ""));
        if (me == null) {
            return status("error", "Usuário não encontrado");
        }
        JsonObject reward = server.data.getAsJsonObject("reward_ranking");
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonElement element : reward.getAsJsonArray("ranking")) {
            ranked.add(element.getAsJsonObject().deepCopy());
        }
        for (JsonObject user : server.users.values()) {
            int points = points(user, reward.get("points_per_subscription").getAsInt());
            if (points > 0) {
                JsonObject entry = new JsonObject();
                entry.addProperty("user_id", user.get("user_id").getAsString());
                entry.addProperty("profile_name", user.get("name").getAsString());
                entry.addProperty("photo", user.has("image_url") ? user.get("image_url").getAsString() : reward.get("photo").getAsString());
                entry.addProperty("points", points);
                ranked.add(entry);
            }
        }
        ranked.sort(Comparator.comparingInt((JsonObject entry) -> entry.get("points").getAsInt()).reversed());
        JsonArray rewards = reward.getAsJsonArray("rewards");
        int myPosition = ranked.size() + 1;
        for (int i = 0; i < ranked.size(); i++) {
            JsonObject entry = ranked.get(i);
            entry.addProperty("position", String.valueOf(i + 1));
            entry.addProperty("reward", i < rewards.size() ? rewards.get(i).getAsString() : "");
            entry.addProperty("points", entry.get("points").getAsString());
            if (entry.has("user_id") && entry.get("user_id").getAsString().equals(me.get("user_id").getAsString())) {
                myPosition = i + 1;
            }
        }
        JsonObject mine = new JsonObject();
        mine.addProperty("my_code", code(me));
        mine.addProperty("my_points", String.valueOf(points(me, reward.get("points_per_subscription").getAsInt())));
        mine.addProperty("my_position", String.valueOf(myPosition));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("message", "");
        // The ranking closes at the end of the current month.
        answer.addProperty("date", LocalDate.now().with(TemporalAdjusters.lastDayOfMonth()).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
        JsonArray ranking = new JsonArray();
        ranked.forEach(ranking::add);
        answer.add("ranking", ranking);
        answer.add("my_reward_info", mine);
        return answer;
    }

    // A user's invite code: the account's reference_code, or one made from the user id.
    private static String code(JsonObject user) {
        return user.has("reference_code") ? user.get("reference_code").getAsString()
                : String.format("ind%04d", Integer.parseInt(user.get("user_id").getAsString()));
    }

    // Points for the users who signed up with this user's code ("invited_with") and have an active plan.
    private int points(JsonObject user, int perSubscription) {
        int points = 0;
        for (JsonObject other : server.users.values()) {
            JsonObject plan = server.plans.get(other.get("user_id").getAsString());
            if (other.has("invited_with") && other.get("invited_with").getAsString().equalsIgnoreCase(code(user))
                    && plan != null && plan.get("status").getAsString().equalsIgnoreCase("active")) {
                points += perSubscription;
            }
        }
        return points;
    }

    // Page "page" (from 1) of PAGE_SIZE items; past the end, an empty page.
    private static List<JsonObject> page(List<JsonObject> items, Map<String, String> params) {
        int from = (Math.max(number(params.get("page"), 1), 1) - 1) * PAGE_SIZE;
        return from >= items.size() ? List.of() : items.subList(from, Math.min(from + PAGE_SIZE, items.size()));
    }

    // Copies of the videos, each with the profile's continue-watching for it, if any.
    private JsonArray withWatching(List<JsonObject> videos, String profileId) {
        JsonArray answer = new JsonArray();
        for (JsonObject video : videos) {
            JsonObject copy = video.deepCopy();
            for (JsonObject watching : server.watching.getOrDefault(profileId == null ? "" : profileId, List.of())) {
                if (watching.get("video_id").getAsString().equals(video.get("videos_id").getAsString())) {
                    copy.add("continue_watching", watching);
                }
            }
            answer.add(copy);
        }
        return answer;
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
