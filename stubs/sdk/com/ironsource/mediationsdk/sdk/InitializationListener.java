// Stand-in for the ironSource SDK, which cannot be had here: called back when init is done.
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
