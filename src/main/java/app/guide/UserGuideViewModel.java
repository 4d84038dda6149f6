/*
 * View model holding the guide's dependencies and a MutableStateFlow of UserGuideViewState, seeded
 * with new UserGuideViewState(0) at construction.
 */
package app.guide;

import androidx.lifecycle.ViewModel;

import analytics.NetworkMonitor;

import app.featureflags.RuntimeBehaviour;
import app.userguide.UserGuideEntityDao;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class UserGuideViewModel extends ViewModel {
    public final NetworkMonitor networkMonitor;
    public final RuntimeBehaviour runtimeBehaviour;
    public final MutableStateFlow<UserGuideViewState> state;
    public final UserGuideEntityDao userGuideDao;

    public UserGuideViewModel(UserGuideEntityDao userGuideEntityDao, NetworkMonitor networkMonitor, RuntimeBehaviour runtimeBehaviour) {
        this.userGuideDao = userGuideEntityDao;
        this.networkMonitor = networkMonitor;
        this.runtimeBehaviour = runtimeBehaviour;
        // Public and mutable, so any holder can replace the value; MutableStateFlow does not emit
        // a value equal to the current one.
        this.state = StateFlowKt.MutableStateFlow(new UserGuideViewState(0));
    }
}
