// Stand-in for PAX NeptuneLite's NeptuneLiteUser: this host has no PAX terminal, so no DAL.
package com.pax.neptuneliteapi;

import android.content.Context;

public final class NeptuneLiteUser {
    private static NeptuneLiteUser instance;

    public static synchronized NeptuneLiteUser getInstance() {
        if (instance == null) {
            instance = new NeptuneLiteUser();
        }
        return instance;
    }

    /** The DAL of the PAX terminal; there is none here, so this always fails. */
    public synchronized Object getDal(Context context) throws Exception {
        throw new Exception("PAX DAL is not available on this terminal");
    }
}
