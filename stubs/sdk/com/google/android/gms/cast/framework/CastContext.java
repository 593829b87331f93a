// Stand-in for the Cast framework, which cannot be had here (there is no cast device): the shared
// context, whose session manager has no session.
package com.google.android.gms.cast.framework;

import android.content.Context;

public class CastContext {

    private static final CastContext INSTANCE = new CastContext();

    private final SessionManager sessionManager = new SessionManager();

    public static CastContext getSharedInstance(Context context) {
        return INSTANCE;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
