/*
 * A deferred navigation step: destinationIndex picks what the stored Navigator does when invoked,
 * and every case returns UnitValue.INSTANCE. Indexes 0 and 2 both go back, 1 opens the user
 * notifications destination, and any other index opens the beacon scanner.
 */
package app.search.ui;

import core.lazy.UnitValue;
import db.Function0;
import net.cylerel.app.account.AccountDestination;
import net.cylerel.app.admin.sensors.CreateBeaconDestination;
import net.cylerel.app.beacons.BeaconScannerDestination;
import net.cylerel.app.search.SearchDestination;
import net.cylerel.app.usernotifications.UserNotificationsDestination;
import app.navigation.Navigator;

public final class NavigationAction implements Function0 {
    public final int destinationIndex;
    public final Navigator navigator;

    public NavigationAction(Navigator navigator, int destinationIndex) {
        this.destinationIndex = destinationIndex;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        Navigator navigator = this.navigator;
        // Negative indexes and any value above 2 fall to the default case.
        switch (destinationIndex) {
            case 0: {
                SearchDestination destination = SearchDestination.INSTANCE;
                navigator.navigateBack();
                return UnitValue.INSTANCE;
            }
            case 1: {
                AccountDestination destination = AccountDestination.INSTANCE;
                navigator.navigate(UserNotificationsDestination.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 2: {
                navigator.navigateBack();
                return UnitValue.INSTANCE;
            }
            // Each invocation builds a new BeaconScannerDestination with all three flags set to
            // true.
            default: {
                CreateBeaconDestination destination = CreateBeaconDestination.INSTANCE;
                navigator.navigate(new BeaconScannerDestination(true, true, true));
                return UnitValue.INSTANCE;
            }
        }
    }
}
