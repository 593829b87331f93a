/*
 * Holds subscription history as two ActiveSubscription lists, filled by Gson through the no-args
 * constructor: one from the active_subscription key and one from inactive_subscription.
 */
package com.es.trailersvcine.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscriptionHistory {
    @Expose
    @SerializedName("active_subscription")
    private List<ActiveSubscription> activeSubscription = null;

    /**
     * Uses the same ActiveSubscription element type as the active list. Like that list, it is null
     * rather than empty when its key is absent.
     */
    @Expose
    @SerializedName("inactive_subscription")
    private List<ActiveSubscription> inactiveSubscription = null;

    /**
    *  No args constructor for use in serialization
    *
    */
    public SubscriptionHistory() {
    }

    public List<ActiveSubscription> getActiveSubscription() {
        return activeSubscription;
    }

    public void setActiveSubscription(List<ActiveSubscription> activeSubscription) {
        this.activeSubscription = activeSubscription;
    }

    public List<ActiveSubscription> getInactiveSubscription() {
        return inactiveSubscription;
    }

    public void setInactiveSubscription(List<ActiveSubscription> inactiveSubscription) {
        this.inactiveSubscription = inactiveSubscription;
    }
}
