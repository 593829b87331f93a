// The stand-in backend's account settings (UserApi, SetPasswordApi, DeviceApi): the account as the
// account screen shows it, each change of it checked against the current password, the first
// password of an account made through a sign-in provider (its "firebase_uid"), the deactivation,
// and the devices that signed in (server.devices, recorded by check_user_information) with the
// account's device code, which logs in as login_token does.
package backend;

import static backend.ApiServer.status;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

class AccountSettings {
    private final ApiServer server;

    AccountSettings(ApiServer server) {
        this.server = server;
        server.handlers.put("user_details_by_user_id", this::userDetails);
        server.handlers.put("user_details_update", this::update);
        server.handlers.put("set_password", this::setPassword);
        server.handlers.put("device_list", this::deviceList);
        server.handlers.put("device_logout", this::deviceLogout);
    }

    // Another account than this one that has this value under key.
    private boolean taken(JsonObject user, String key, String value) {
        for (JsonObject other : server.users.values()) {
            if (other != user && other.has(key) && !other.get(key).isJsonNull() && other.get(key).getAsString().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    // The account as the app's UserModel, without the password and codes.
    private Object userDetails(Map<String, String> params) {
        JsonObject user = server.users.get(params.get("id"));
        if (user == null) {
            return status("error", "Usuário não encontrado");
        }
        JsonObject body = user.deepCopy();
        body.remove("password");
        body.remove("email_code");
        body.remove("phone_code");
        body.remove("firebase_uid");
        if (!body.has("join_date")) {
            body.add("join_date", user.get("date"));
        }
        body.addProperty("status", "success");
        body.addProperty("message", "");
        return body;
    }

    // One change of the account (type: username, email, phone, date, gender, password, disable),
    // with the current password; the answer's data is the type.
    private Object update(Map<String, String> params) {
        JsonObject user = server.users.get(params.get("user_id"));
        String type = params.get("type");
        String value = params.get("data");
        if (user == null) {
            return status("error", "Usuário não encontrado");
        }
        if (!user.get("password_available").getAsBoolean() || !user.get("password").getAsString().equals(params.get("password"))) {
            return status("error", "Senha atual incorreta");
        }
        if (value == null || value.isEmpty()) {
            return status("error", "Preencha todos os campos");
        }
        switch (type) {
            case "username":
                if (taken(user, "username", value)) {
                    return status("error", "Este nome de usuário já está em uso");
                }
                user.addProperty("username", value);
                break;
            case "email":
                if (taken(user, "email", value)) {
                    return status("error", "Este e-mail já está em uso");
                }
                user.addProperty("email", value);
                user.addProperty("email_verify", false);
                break;
            case "phone":
                user.addProperty("phone", value);
                user.addProperty("phone_verify", false);
                break;
            case "date":
                user.addProperty("datebirth", value);
                break;
            case "gender":
                user.addProperty("gender", value);
                break;
            case "password":
                user.addProperty("password", value);
                break;
            case "disable":
                user.addProperty("status", "disabled");
                user.addProperty("disable_reason", value);
                break;
            default:
                return status("error", "Tipo desconhecido");
        }
        JsonObject body = status("success", type.equals("disable") ? "Conta desativada" : "Informações atualizadas com sucesso");
        body.addProperty("data", type);
        return body;
    }

    // The first password of an account without one, for the provider's user that made it.
    private Object setPassword(Map<String, String> params) {
        JsonObject user = server.users.get(params.get("user_id"));
        if (user == null || !user.has("firebase_uid") || !user.get("firebase_uid").getAsString().equals(params.get("firebase_auth_uid"))) {
            return status("error", "Usuário não encontrado");
        }
        if (user.get("password_available").getAsBoolean()) {
            return status("error", "Esta conta já tem uma senha");
        }
        String password = params.get("password");
        if (password == null || password.length() < 6) {
            return status("error", "A senha deve ter no minimo 6 caracteres");
        }
        user.addProperty("password", password);
        user.addProperty("password_available", true);
        return status("success", "Senha definida");
    }

    // The account's device code (made at its first listing) and the devices that signed in.
    private Object deviceList(Map<String, String> params) {
        JsonObject user = server.user(params.get("user_id"), params.get("user_token"));
        if (user == null) {
            return status("error", "Sessão expirada, entre novamente");
        }
        if (!user.has("device_code")) {
            user.addProperty("device_code", String.format("%08d", new Random().nextInt(100_000_000)));
        }
        JsonObject body = status("success", "");
        body.add("device_code", user.get("device_code"));
        JsonArray list = new JsonArray();
        server.devices.getOrDefault(params.get("user_id"), new ArrayList<>()).forEach(list::add);
        body.add("devices", list);
        return body;
    }

    // Marks another device of the account "Desconectado": its next check_user_information signs it out.
    private Object deviceLogout(Map<String, String> params) {
        JsonObject user = server.user(params.get("user_id"), params.get("user_token"));
        if (user == null) {
            return status("error", "Sessão expirada, entre novamente");
        }
        List<JsonObject> devices = server.devices.getOrDefault(params.get("user_id"), new ArrayList<>());
        for (JsonObject device : devices) {
            if (device.get("device_id").getAsString().equals(params.get("device_id"))) {
                device.addProperty("device_status", "Desconectado");
                return status("success", "Dispositivo desconectado");
            }
        }
        return status("error", "Dispositivo não encontrado");
    }
}
