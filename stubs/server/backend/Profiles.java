// The stand-in backend's profiles (ProfileApi): a user's profiles, kept in server.profiles in the
// JSON of the app's ProfileModel, their sharing with another account by its email, and the photo
// categories of the data file ("profile_photos"). A shared profile has its owner's user id as
// profile_share_id ("0" while not shared).
package backend;

import static backend.ApiServer.find;
import static backend.ApiServer.status;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public class Profiles {
    private final ApiServer server;

    public Profiles(ApiServer server) {
        this.server = server;
        server.handlers.put("all_profiles", this::allProfiles);
        server.handlers.put("get_profile", this::getProfile);
        server.handlers.put("create_profile", this::createProfile);
        server.handlers.put("update_profile_settings", this::updateSettings);
        server.handlers.put("update_share", this::updateShare);
        server.handlers.put("delete_profile", this::deleteProfile);
        server.handlers.put("photos", params -> server.data.get("profile_photos"));
    }

    /** Creates a profile as create_profile does (photoId from the data file's photos); for tests. */
    public static JsonObject addProfile(ApiServer server, String userId, String name, String photoId, boolean kids) {
        JsonObject profile = new JsonObject();
        int id = 1;
        while (server.profiles.containsKey(String.valueOf(id))) {
            id++;
        }
        profile.addProperty("profile_id", String.valueOf(id));
        profile.addProperty("profile_user_id", userId);
        profile.addProperty("profile_share_id", "0");
        profile.add("profile_share_token", JsonNull.INSTANCE);
        profile.addProperty("profile_email_share", "");
        server.profiles.put(String.valueOf(id), profile);
        return settings(server, profile, name, photoId, kids);
    }

    /** The profile with this id as the server holds it, or null; for tests. */
    public static JsonObject profile(ApiServer server, String profileId) {
        return server.profiles.get(profileId);
    }

    private static JsonObject settings(ApiServer server, JsonObject profile, String name, String photoId, boolean kids) {
        profile.addProperty("profile_name", name);
        profile.addProperty("profile_photo_id", photoId);
        profile.addProperty("profile_photo", photo(server, photoId));
        profile.addProperty("profile_type", kids);
        return profile;
    }

    // The URL of the data file's photo with this id, or null.
    private static String photo(ApiServer server, String photoId) {
        for (JsonElement category : server.data.getAsJsonArray("profile_photos")) {
            JsonObject photo = find(category.getAsJsonObject().getAsJsonArray("photos"), "photo_id", photoId);
            if (photo != null) {
                return photo.get("photo").getAsString();
            }
        }
        return null;
    }

    // The user's own profiles, then those shared with the user's email.
    private Object allProfiles(Map<String, String> params) {
        JsonObject user = server.users.get(params.get("user_id"));
        if (user == null) {
            return status("error", "Usuário não encontrado");
        }
        JsonArray list = new JsonArray();
        for (JsonObject profile : server.profiles.values()) {
            if (profile.get("profile_user_id").getAsString().equals(params.get("user_id"))) {
                list.add(profile);
            }
        }
        for (JsonObject profile : server.profiles.values()) {
            if (profile.get("profile_email_share").getAsString().equalsIgnoreCase(user.get("email").getAsString())) {
                list.add(profile);
            }
        }
        JsonObject body = status("success", "");
        body.add("profiles", list);
        return body;
    }

    private Object getProfile(Map<String, String> params) {
        JsonObject user = server.users.get(params.get("user_id"));
        JsonObject profile = server.profiles.get(params.get("profile_id"));
        if (user == null || profile == null || !(profile.get("profile_user_id").getAsString().equals(params.get("user_id"))
                || profile.get("profile_email_share").getAsString().equalsIgnoreCase(user.get("email").getAsString()))) {
            return status("error", "Perfil não encontrado");
        }
        return withStatus(profile, "success", "");
    }

    private Object createProfile(Map<String, String> params) {
        String userId = params.get("user_id");
        if (server.user(userId, params.get("user_token")) == null) {
            return status("error", "Sessão inválida, entre novamente");
        }
        String refusal = refusal(params);
        if (refusal != null) {
            return status("error", refusal);
        }
        int displays = displays(userId);
        if (server.profiles.values().stream().filter(p -> p.get("profile_user_id").getAsString().equals(userId)).count() >= displays) {
            return status("error", "O seu plano só permite apenas " + displays + " tela");
        }
        JsonObject profile = addProfile(server, userId, params.get("name").trim(), params.get("photo"), isKids(params));
        return withStatus(profile, "success", "Perfil criado!");
    }

    private Object updateSettings(Map<String, String> params) {
        JsonObject profile = ownProfile(params);
        if (profile == null) {
            return status("error", "Você não pode alterar este perfil");
        }
        String refusal = refusal(params);
        if (refusal != null) {
            return status("error", refusal);
        }
        settings(server, profile, params.get("name").trim(), params.get("photo"), isKids(params));
        return withStatus(profile, "success", "Perfil atualizado!");
    }

    // An empty email ends the share.
    private Object updateShare(Map<String, String> params) {
        JsonObject profile = ownProfile(params);
        if (profile == null) {
            return status("error", "Você não pode compartilhar este perfil");
        }
        String email = params.getOrDefault("email", "").trim();
        JsonObject owner = server.users.get(params.get("user_id"));
        boolean known = server.users.values().stream().anyMatch(u -> u.get("email").getAsString().equalsIgnoreCase(email));
        if (!email.isEmpty() && (!known || email.equalsIgnoreCase(owner.get("email").getAsString()))) {
            return status("error", "Nenhuma outra conta usa este e-mail");
        }
        profile.addProperty("profile_email_share", email);
        profile.addProperty("profile_share_id", email.isEmpty() ? "0" : params.get("user_id"));
        profile.add("profile_share_token", email.isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(UUID.randomUUID().toString()));
        return withStatus(profile, "success", email.isEmpty() ? "Compartilhamento removido!" : "Perfil compartilhado com " + email);
    }

    private Object deleteProfile(Map<String, String> params) {
        JsonObject profile = ownProfile(params);
        if (profile == null) {
            return status("error", "Você não pode excluir este perfil");
        }
        String id = profile.get("profile_id").getAsString();
        server.profiles.remove(id);
        server.favourites.remove(id);
        server.watching.remove(id);
        return withStatus(profile, "success", "Perfil deletado!");
    }

    // The profile of profile_id when it belongs to the user whose token is sent, else null.
    private JsonObject ownProfile(Map<String, String> params) {
        JsonObject profile = server.profiles.get(params.get("profile_id"));
        return server.user(params.get("user_id"), params.get("user_token")) != null && profile != null
                && profile.get("profile_user_id").getAsString().equals(params.get("user_id")) ? profile : null;
    }

    // What is wrong with the name and photo sent, or null.
    private String refusal(Map<String, String> params) {
        if (params.getOrDefault("name", "").trim().isEmpty()) {
            return "Digite um nome para o perfil";
        }
        return photo(server, params.get("photo")) == null ? "Selecione um personagem para seu perfil" : null;
    }

    // The type is the label the app's spinner shows: "Infantil" is a kids profile.
    private static boolean isKids(Map<String, String> params) {
        return "Infantil".equalsIgnoreCase(params.get("type"));
    }

    // The user's displays, as check_user_subscription_status answers them (the plan's; without a
    // paid plan, one).
    private int displays(String userId) {
        Function<Map<String, String>, Object> status = server.handlers.get("check_user_subscription_status");
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        JsonObject plan = status == null ? server.plans.get(userId) : new Gson().toJsonTree(status.apply(params)).getAsJsonObject();
        return plan != null && plan.has("displays") ? plan.get("displays").getAsInt() : 1;
    }

    private static JsonObject withStatus(JsonObject profile, String status, String message) {
        JsonObject body = profile.deepCopy();
        body.addProperty("status", status);
        body.addProperty("message", message);
        return body;
    }
}
