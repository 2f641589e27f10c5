// Stands in for Google Play services' Feature.
package com.google.android.gms.common;

/** A named, versioned feature that a client needs from the Play services app. */
public final class Feature {

    public final String name;
    public final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
