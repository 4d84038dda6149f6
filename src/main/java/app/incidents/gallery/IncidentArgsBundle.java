/*
 * Reads the incident navigation arguments stored in a Bundle under one fixed key, as a typed
 * Parcelable.
 */
package app.incidents.gallery;

import android.os.Bundle;

import net.cylerel.app.core.navigation.NavigationArgs;

public final class IncidentArgsBundle {
    public static Object getIncidentArgs(Bundle bundle) {
        return bundle.getParcelable("OVER_C_KEY_ARG", NavigationArgs.IncidentArgs.class);
    }
}
