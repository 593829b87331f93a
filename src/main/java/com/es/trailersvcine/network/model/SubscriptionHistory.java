package com.es.trailersvcine.network.model;

import f9.a_2;
import f9.c_2;

import java.util.List;

public class SubscriptionHistory {
    /**
     * Both lists start as null rather than empty and stay null until set.
     */
    @a_2
    @c_2("active_subscription")
    private List<ActiveSubscription> activeSubscription = null;

    /**
     * Inactive entries reuse the ActiveSubscription type. Only the list they sit in tells them
     * apart.
     */
    @a_2
    @c_2("inactive_subscription")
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
