/*
 * Exposes the repository's observed device-issue state as a StateFlow, records a screen view and
 * starts a settings refresh.
 */
package app.ui.sync;

import analytics.NetworkMonitor;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import deviceinfo.DeviceIssueRepository;
import deviceinfo.DeviceIssueState;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.FlowKt;

public final class DeviceIssueViewModel extends ViewModel {
    public final DeviceIssueRepository repository;
    public final StateFlow state;

    public DeviceIssueViewModel(DeviceIssueRepository repository, NetworkMonitor networkMonitor) {
        this.repository = repository;
        // Until the repository emits, readers see an empty issue list with all five flags false;
        // collection stops as soon as the last subscriber leaves, and the last value never
        // expires.
        this.state = FlowKt.stateIn(repository.observe(), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), new DeviceIssueState(EmptyList.INSTANCE, false, false, false, false, false));
        networkMonitor.trackScreen("screen_device_issues");
        // Launched last, after repository is set, because the effect reads repository.settings
        // through this view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshDeviceSettingsEffect(this, null));
    }
}
