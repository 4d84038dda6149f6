/*
 * Zero-argument callback that picks one of five actions by externalMethodId and casts
 * externalReceiver to the type that action needs, so a receiver of the wrong type throws
 * ClassCastException. Ids 0 and 3 build routes from edit-group or task-detail arguments. Id 1
 * reads a reason, id 2 opens the home tab, and any other id reports a sort choice.
 */
package editgroup;

import app.form.ComposeState;

import navigation.NavigationArgsKt;

import app.core.translation.TranslatedStringModel;

import app.tabroot.TabRootNavigator;

import net.cylerel.app.core.enums.IncidentFeedSortType;
import net.cylerel.app.core.navigation.NavigationArgs;
import net.cylerel.app.home.HomeDestination;
import kotlin.jvm.functions.Function1;

public final class EditGroupCallback implements db.a_2 {

    public final int externalMethodId;
    public final Object externalReceiver;

    public EditGroupCallback(Object externalReceiver, int externalMethodId) {
        this.externalMethodId = externalMethodId;
        this.externalReceiver = externalReceiver;
    }

    @Override
    public final Object invoke() {
        switch (externalMethodId) {
            case 0: {
                return NavigationArgsKt.toRoute(
                        (NavigationArgs.EditGroupArgs) externalReceiver);
            }
            case 1: {
                // Ra.x_2.Q is given the reason field; if it yields null the method returns null,
                // otherwise the original text of that model.
                final TranslatedStringModel firstReason =
                        Ra.x_2.Q(((ComposeState) externalReceiver).reason);
                return firstReason == null ? null : firstReason.original;
            }
            case 2: {
                HomeDestination home = HomeDestination.INSTANCE;
                TabRootNavigator.openHome((TabRootNavigator) externalReceiver);
                return Qa.x_2.a;
            }
            case 3: {
                return NavigationArgsKt.toRoute(
                        (NavigationArgs.TaskDetailArgs) externalReceiver);
            }
            default: {
                // Any id outside 0 to 3 lands here and passes CREATED_DATE to the receiver.
                final IncidentFeedSortType sortType = IncidentFeedSortType.CREATED_DATE;
                Function1 onSortSelected = (Function1) externalReceiver;
                onSortSelected.invoke(sortType);
                return Qa.x_2.a;
            }
        }
    }
}
