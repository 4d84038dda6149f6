/*
 * Back action for the create screens. Both branches pop the current screen off the Voyager
 * navigator and make the tab bar visible again, the reverse of CreateGroupCoroutine, which hides
 * it.
 */
package app.group.ui;

import app.tabroot.TabShellViewModel;

import core.lazy.UnitValue;

import kotlin.jvm.functions.Function0;

import cafe.adriel.voyager.navigator.Navigator;

import net.cylerel.app.admin.groups.creategroup.CreateGroupDestination;
import net.cylerel.app.admin.sensors.CreateBeaconDestination;

public final class CreateDestinationAction implements Function0<kotlin.Unit> {

    /**
     * 0 is the group screen and any other value the beacon screen; the two branches run the same
     * steps.
     */
    public final int type;

    public final Navigator navigator;

    public final TabShellViewModel viewModel;

    public CreateDestinationAction(Navigator navigator, TabShellViewModel viewModel, int type) {
        this.type = type;
        this.navigator = navigator;
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (this.type) {
            case 0:
                CreateGroupDestination createGroupDestination = CreateGroupDestination.INSTANCE;
                this.navigator.pop();
                // getClass throws NullPointerException only when the view model is null.
                // setTabBarVisible is static, so the instance is not otherwise used.
                this.viewModel.getClass();
                TabShellViewModel.setTabBarVisible(true);
                return UnitValue.INSTANCE;
            default:
                CreateBeaconDestination createBeaconDestination = CreateBeaconDestination.INSTANCE;
                this.navigator.pop();
                this.viewModel.getClass();
                TabShellViewModel.setTabBarVisible(true);
                return UnitValue.INSTANCE;
        }
    }
}
