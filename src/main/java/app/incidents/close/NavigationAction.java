/*
 * Maps a kind to one action on a single loosely typed argument: building a route, setting a flag
 * to false, switching tab, navigating, sending a value or building an incident feed. Kinds 0, 4
 * and the default return the object they build; the rest return Qa.x_2.a.
 */
package app.incidents.close;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.P_2;

import navigator.Navigator;

import net.cylerel.app.HomeTab;
import net.cylerel.app.beacons.BeaconScannerDestination;
import net.cylerel.app.core.enums.IncidentFeedSortType;
import net.cylerel.app.core.enums.incident.IncidentStatus;
import net.cylerel.app.core.navigation.NavigationArgs;
import app.evdato.ui.RecommendedIncidentsViewModel;
import net.cylerel.app.settings.SettingsDestination;

import routes.NavigationArgsKt;

import tabs.TabSwitcher;
import kotlin.jvm.functions.Function1;

public final class NavigationAction implements db.a_2 {
   public final int kind;
   /**
    * Its runtime type must match kind, for example a Navigator for 3 or a Function1 for 5;
    * otherwise the cast throws ClassCastException.
    */
   public final Object argument;

   public NavigationAction(Object argument, int kind) {
      this.kind = kind;
      this.argument = argument;
   }

   @Override
public Object invoke() {
        switch(kind) {
            // Kinds 0 and 4 only convert the args into a route; no navigation happens here.
            case 0: {
                NavigationArgs.IncidentArgs route = (NavigationArgs.IncidentArgs)argument;
                return NavigationArgsKt.toRoute(route);
            }
            case 1: {
                MutableState state = (MutableState)argument;
                state.setValue(Boolean.FALSE);
                return Qa.x_2.a;
            }
            case 2: {
                HomeTab homeTab = HomeTab.instance;
                ((TabSwitcher)argument).selectTab(homeTab);
                return Qa.x_2.a;
            }
            // Always opens the beacon scanner with all three flags false.
            case 3: {
                SettingsDestination settingsKey = SettingsDestination.instance;
                BeaconScannerDestination beaconScannerKey = new BeaconScannerDestination(false, false, false);
                ((Navigator)argument).navigate(beaconScannerKey);
                return Qa.x_2.a;
            }
            case 4: {
                NavigationArgs.EditUserArgs route = (NavigationArgs.EditUserArgs)argument;
                return NavigationArgsKt.toRoute(route);
            }
            case 5: {
                // The callback always receives 1.
                Integer value = 1;
                ((Function1)argument).invoke(value);
                return Qa.x_2.a;
            }
            // Passes the repository's PENDING incidents, ordered by LAST_UPDATED, together with
            // P_2.a(viewModel) to androidx.paging.j.a and returns that result.
            default: {
                RecommendedIncidentsViewModel viewModel = (RecommendedIncidentsViewModel)argument;
                return androidx.paging.j.a(viewModel.incidentRepository.observeIncidents(IncidentStatus.PENDING, IncidentFeedSortType.LAST_UPDATED),
                        P_2.a(viewModel));
            }
        }
   }
}
