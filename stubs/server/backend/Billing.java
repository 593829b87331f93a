// The stand-in backend's plans and billing (PackageApi, SubscriptionApi): the plans and payment
// methods of the data file ("packages", "payment_methods"), the price of a plan for a duration and
// a number of displays, and a user's subscriptions. No payment completes here: a user's active
// subscription is the plan a test's own call gave (server.givePlan); cancelling it ends the plan
// and keeps it in the user's past subscriptions.
package backend;

import static backend.ApiServer.find;
import static backend.ApiServer.status;
import static backend.ApiServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Billing {
    private final ApiServer server;
    // user_id -> the subscriptions that ended, in the JSON of the app's ActiveSubscription.
    private final Map<String, List<JsonObject>> past = new HashMap<>();
    private int lastSubscriptionId = 0;

    Billing(ApiServer server) {
        this.server = server;
        server.handlers.put("all_package", this::allPackages);
        server.handlers.put("check_value_payment", this::price);
        server.handlers.put("payment_settings", this::paymentSettings);
        server.handlers.put("subscription_history", this::history);
        server.handlers.put("cancel_subscription", this::cancel);
    }

    // The enabled plan with this id, or null.
    private JsonObject plan(String planId) {
        JsonObject plan = find(server.data.getAsJsonArray("packages"), "plan_id", planId);
        return plan != null && text(plan, "status").equals("1") ? plan : null;
    }

    // The enabled plans, for a known user.
    private Object allPackages(Map<String, String> params) {
        JsonArray packages = new JsonArray();
        JsonObject body = status("success", "");
        if (server.users.get(params.get("user_id")) == null) {
            body = status("error", "Usuário não encontrado");
        } else {
            for (JsonElement plan : server.data.getAsJsonArray("packages")) {
                if (text(plan.getAsJsonObject(), "status").equals("1")) {
                    packages.add(plan);
                }
            }
        }
        body.add("packages", packages);
        return body;
    }

    // The total in the message: the plan's price covers its "screens" displays, each further one
    // up to screens_max costs screens_price; duration 1 (one month) and 2 (monthly) are one
    // month, 3 (yearly) twelve.
    private Object price(Map<String, String> params) {
        JsonObject plan = plan(params.get("plan_id"));
        JsonObject body;
        int duration = Integer.parseInt(params.get("duration"));
        int displays = Integer.parseInt(params.get("displays"));
        if (plan == null) {
            body = status("error", "Plano não encontrado");
        } else if (displays < 1 || displays > plan.get("screens_max").getAsInt()) {
            body = status("error", "Este plano permite no máximo " + plan.get("screens_max").getAsString() + " telas");
        } else if (duration < 1 || duration > 3) {
            body = status("error", "Duração inválida");
        } else {
            double month = plan.get("price").getAsDouble()
                    + Math.max(0, displays - plan.get("screens").getAsInt()) * plan.get("screens_price").getAsDouble();
            body = status("success", String.format(Locale.ROOT, "%.2f", duration == 3 ? month * 12 : month));
        }
        body.add("packages", new JsonArray());
        return body;
    }

    private Object paymentSettings(Map<String, String> params) {
        JsonObject body = new JsonObject();
        boolean known = server.users.get(params.get("user_id")) != null && plan(params.get("plan_id")) != null;
        body.addProperty("status", known ? "success" : "error");
        body.add("payment_settings_model_list", known ? server.data.getAsJsonArray("payment_methods") : new JsonArray());
        return body;
    }

    // The user's plan, while active, as a subscription (it gets an id and a start at its first listing).
    private JsonObject activeSubscription(String userId) {
        JsonObject plan = server.plans.get(userId);
        if (plan == null || !"active".equalsIgnoreCase(text(plan, "status"))) {
            return null;
        }
        if (!plan.has("subscription_id")) {
            plan.addProperty("subscription_id", String.valueOf(++lastSubscriptionId));
            plan.addProperty("start_date", LocalDate.now().toString());
        }
        JsonObject subscription = new JsonObject();
        subscription.add("subscription_id", plan.get("subscription_id"));
        subscription.addProperty("plan_title", text(plan, "package_title"));
        subscription.add("start_date", plan.get("start_date"));
        subscription.addProperty("expire_date", text(plan, "expire_date"));
        subscription.add("payment_timestamp", plan.get("start_date"));
        subscription.addProperty("status", "1");
        return subscription;
    }

    private Object history(Map<String, String> params) {
        JsonObject body = new JsonObject();
        JsonArray active = new JsonArray();
        JsonObject subscription = activeSubscription(params.get("user_id"));
        if (subscription != null) {
            active.add(subscription);
        }
        JsonArray inactive = new JsonArray();
        past.getOrDefault(params.get("user_id"), new ArrayList<>()).forEach(inactive::add);
        body.add("active_subscription", active);
        body.add("inactive_subscription", inactive);
        return body;
    }

    // Ends the user's active subscription with this id: the plan is gone, the subscription past.
    private Object cancel(Map<String, String> params) {
        JsonObject subscription = activeSubscription(params.get("user_id"));
        if (subscription == null || !subscription.get("subscription_id").getAsString().equals(params.get("subscription_id"))) {
            return status("error", "Assinatura não encontrada");
        }
        server.plans.remove(params.get("user_id"));
        subscription.addProperty("status", "0");
        subscription.addProperty("expire_date", LocalDate.now().toString());
        past.computeIfAbsent(params.get("user_id"), id -> new ArrayList<>()).add(0, subscription);
        return status("success", "Assinatura cancelada");
    }
}
