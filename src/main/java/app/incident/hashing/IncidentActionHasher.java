/*
 * Supplies a static hash mixer for incident actions and a listener event whose invoke only casts
 * its argument and calls getClass on it.
 */
package app.incident.hashing;

import androidx.media3.common.util.ListenerSet;

import net.cylerel.app.core.enums.incident.IncidentAction;

import p3.b_2;

public final class IncidentActionHasher implements ListenerSet.Event {
    public static int combineHash(IncidentAction incidentAction, int addend, int factor) {
        int hashCode = incidentAction.hashCode();
        // Computes (hashCode + addend) * factor with int wrap on overflow, for example hash 10,
        // addend 3 and factor 31 give 403.
        return (hashCode + addend) * factor;
    }

    @Override
    public void invoke(Object obj) {
        b_2 result = (b_2) obj;
        result.getClass();
    }
}
