// Stand-in for the Cast framework, which cannot be had here: a session manager that has no
// session.
package com.google.android.gms.cast.framework;

/**
 * Offers no methods, unlike the framework's, which has getCurrentCastSession among others.
 */
public class SessionManager {

    SessionManager() {
    }
}
