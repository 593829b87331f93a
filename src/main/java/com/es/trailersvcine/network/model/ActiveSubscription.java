package com.es.trailersvcine.network.model;

// An entry of the subscription history: the same JSON object as InactiveSubscription, whose
// getters the subscription list reads.
public class ActiveSubscription extends InactiveSubscription {
}
