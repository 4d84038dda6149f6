/*
 * Turns four callback arguments into a push of an attendance destination onto a Voyager navigator,
 * with the entry status fixed to NONE, and returns Unit.
 */
package app.onsite.summary;

import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus;
import net.cylerel.app.onsite.attendance.OnSiteAttendanceDestination;

import core.lazy.UnitValue;
import kotlin.jvm.functions.Function4;
import cafe.adriel.voyager.navigator.Navigator;

public final class AttendanceDestinationFactory implements Function4 {
    public final Navigator navigator;

    public AttendanceDestinationFactory(Navigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The first two arguments must be non-null Longs, or unboxing throws; the last two are
        // only cast to Long, so they may be null.
        long longValue = ((Long) obj).longValue();
        long longValue2 = ((Long) obj2).longValue();
        this.navigator.push(new OnSiteAttendanceDestination(longValue, longValue2, OnSiteEntryStatus.NONE, (Long) obj3, (Long) obj4));
        return UnitValue.INSTANCE;
    }
}
