// The stand-in backend's accounts: log in (password or code), password reset, sign-up, the account
// check of each start (which records the device), the e-mail and phone verification and the
// subscription status of a user.
package backend;

import static backend.ApiServer.status;
import static backend.ApiServer.text;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

class Accounts {
    private final ApiServer server;
    // The e-mails a password reset was asked for (the stand-in for the mail sent).
    final List<String> resets = new ArrayList<>();

    Accounts(ApiServer server) {
        this.server = server;
        server.handlers.put("login", this::login);
        server.handlers.put("login_token", this::loginToken);
        server.handlers.put("password_reset", this::passwordReset);
        server.handlers.put("signup", this::signup);
        server.handlers.put("check_user_information", this::checkUserInformation);
        server.handlers.put("check_user_subscription_status", this::subscriptionStatus);
        server.handlers.put("verify_email", this::verifyEmail);
        server.handlers.put("confirm_email", this::confirmEmail);
        server.handlers.put("update_phone_verify", this::updatePhoneVerify);
    }

    private JsonObject byKey(String key, String value) {
        for (JsonObject user : server.users.values()) {
            if (value != null && value.equalsIgnoreCase(text(user, key))) {
                return user;
            }
        }
        return null;
    }

    // The user as the app's UserModel, without the password.
    private static JsonObject answer(JsonObject user) {
        JsonObject body = user.deepCopy();
        body.remove("password");
        body.remove("email_code");
        body.remove("phone_code");
        body.addProperty("status", "success");
        body.addProperty("message", "Login efetuado com sucesso");
        return body;
    }

    private static boolean banned(JsonObject user) {
        return user.get("status").getAsString().equalsIgnoreCase("banned");
    }

    private Object login(Map<String, String> params) {
        JsonObject user = byKey("email", params.get("email"));
        if (user == null || !user.get("password").getAsString().equals(params.get("password"))) {
            return status("error", "E-mail ou senha incorretos");
        }
        return banned(user) ? status("error", "Conta suspensa") : answer(user);
    }

    // A code logs in: the account's token or, when the account has one, its device code.
    private Object loginToken(Map<String, String> params) {
        JsonObject user = byKey("token", params.get("token"));
        if (user == null) {
            user = byKey("device_code", params.get("token"));
        }
        if (user == null) {
            return status("error", "Código inválido");
        }
        return banned(user) ? status("error", "Conta suspensa") : answer(user);
    }

    private Object passwordReset(Map<String, String> params) {
        if (byKey("email", params.get("email")) == null) {
            return status("error", "E-mail não cadastrado");
        }
        resets.add(params.get("email"));
        return status("success", "Enviamos as instruções para " + params.get("email"));
    }

    private Object signup(Map<String, String> params) {
        if (byKey("email", params.get("email")) != null) {
            return status("error", "Este e-mail já está em uso");
        }
        if (byKey("username", params.get("username")) != null) {
            return status("error", "Este nome de usuário já está em uso");
        }
        JsonObject user = server.addUser(params.get("name"), params.get("email"), params.get("password"));
        user.addProperty("username", params.get("username"));
        user.addProperty("phone", params.get("phone"));
        user.addProperty("datebirth", params.get("datebirth"));
        user.addProperty("gender", params.get("genre"));
        user.addProperty("email_verify", false);
        user.addProperty("phone_verify", false);
        user.addProperty("join_date", user.get("date").getAsString());
        JsonObject body = answer(user);
        body.addProperty("message", "Conta criada com sucesso");
        return body;
    }

    // Checks the session and records the device into server.devices; a device that was
    // disconnected ("Desconectado") is signed out and forgotten, so the next login records it anew.
    private Object checkUserInformation(Map<String, String> params) {
        JsonObject user = server.user(params.get("user_id"), params.get("user_token"));
        if (user == null) {
            return status("logout", "Sessão expirada, entre novamente");
        }
        if (banned(user)) {
            return status("banned", "Conta suspensa");
        }
        List<JsonObject> devices = server.devices.computeIfAbsent(params.get("user_id"), id -> new ArrayList<>());
        String now = LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        for (JsonObject device : devices) {
            if (device.get("device_id").getAsString().equals(params.get("device_id"))) {
                if (device.get("device_status").getAsString().equals("Desconectado")) {
                    devices.remove(device);
                    return status("logout", "Este dispositivo foi desconectado");
                }
                device.addProperty("last_update", now);
                return status("success", "Conta sincronizada");
            }
        }
        JsonObject device = new JsonObject();
        device.addProperty("device_id", params.get("device_id"));
        device.addProperty("device_name", params.get("device_model"));
        device.addProperty("ip", "127.0.0.1");
        device.addProperty("date", LocalDate.now().toString());
        device.addProperty("last_update", now);
        device.addProperty("device_status", "Conectado");
        devices.add(device);
        return status("success", "Conta sincronizada");
    }

    // Sends a new code to the user's e-mail: the user keeps it as "email_code" (the stand-in for the mail).
    private Object verifyEmail(Map<String, String> params) {
        JsonObject user = server.users.get(params.get("user_id"));
        if (user == null || !user.get("email").getAsString().equalsIgnoreCase(params.get("email"))) {
            return status("error", "Usuário não encontrado");
        }
        user.addProperty("email_code", String.format("%06d", new Random().nextInt(1_000_000)));
        return status("success", "Enviamos um código para " + params.get("email"));
    }

    private Object confirmEmail(Map<String, String> params) {
        JsonObject user = server.users.get(params.get("user_id"));
        if (user == null || !user.get("email").getAsString().equalsIgnoreCase(params.get("email"))) {
            return status("error", "Usuário não encontrado");
        }
        return confirm(user, "email_code", params.get("code"), "email_verify", "E-mail verificado com sucesso");
    }

    // The phone's code is the one support gives over WhatsApp: the user's "phone_code" (a test's
    // own call sets it, as support would); a user without one matches no code.
    private Object updatePhoneVerify(Map<String, String> params) {
        JsonObject user = server.users.get(params.get("user_id"));
        if (user == null) {
            return status("error", "Usuário não encontrado");
        }
        return confirm(user, "phone_code", params.get("code"), "phone_verify", "Telefone verificado com sucesso");
    }

    // The right code marks the user verified (the code is then spent); any other is refused.
    private static Object confirm(JsonObject user, String codeKey, String code, String verifiedKey, String message) {
        if (code == null || !code.equals(text(user, codeKey))) {
            return status("error", "Código incorreto");
        }
        user.remove(codeKey);
        user.addProperty(verifiedKey, true);
        return status("success", message);
    }

    // The plan of the user or, for a profile shared with the user (shared_id), of its owner; no
    // plan is an inactive status.
    private Object subscriptionStatus(Map<String, String> params) {
        String owner = params.get("user_id");
        JsonObject user = server.users.get(owner);
        for (JsonObject profile : server.profiles.values()) {
            if (user != null && params.get("shared_id") != null && params.get("shared_id").equals(text(profile, "profile_share_id"))
                    && user.get("email").getAsString().equalsIgnoreCase(text(profile, "profile_email_share"))) {
                owner = text(profile, "profile_user_id");
            }
        }
        JsonObject plan = server.plans.get(owner);
        if (plan != null) {
            return plan;
        }
        JsonObject none = new JsonObject();
        none.addProperty("status", "inactive");
        none.addProperty("plan_id", 0);
        none.addProperty("package_title", "");
        none.addProperty("expire_date", "");
        none.addProperty("displays", "1");
        none.addProperty("package_type", "");
        none.addProperty("expire_time", 0);
        return none;
    }
}
