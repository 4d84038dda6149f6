/*
 * Performs a navigation step on the held Navigator, picked by kind, and returns the same Qa.x_2.a
 * object from every branch.
 */
package app.incidents.close;

import navigator.Navigator;

import net.cylerel.app.home.HomeDestination;
import net.cylerel.app.opentasks.OpenTasksDestination;

public final class HomeNavigationAction implements db.a_2 {
   public final int kind;
   public final Navigator navigator;

   public HomeNavigationAction(Navigator navigator, int kind) {
      this.kind = kind;
      this.navigator = navigator;
   }

   @Override
public Object invoke() {
        // Kinds 0 and 1 both pop one entry off the back stack; every other kind navigates to
        // OpenTasksDestination.
        switch(kind) {
            case 0:
                navigator.popBack();
                return Qa.x_2.a;
            case 1:
                navigator.popBack();
                return Qa.x_2.a;
            default:
                HomeDestination homeKey = HomeDestination.instance;
                navigator.navigate(OpenTasksDestination.instance);
                return Qa.x_2.a;
        }
   }
}
