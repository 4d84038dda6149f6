package app.zenrovel;

import analytics.NetworkMonitor;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.text.DetailItem;

import app.incident2.IncidentUpdater;

import app.oneshot.OneShot;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import net.cylerel.app.core.navigation.NavigationArgs;

/**
 * Holds the comment draft for one incident. The text starts empty and is keyed to the incident
 * UUID taken from the navigation arguments.
 */
public final class ZenroVelViewModel extends ViewModel {
    public final IncidentUpdater repository;
    public final MutableStateFlow commentText;
    public final MutableLiveData<OneShot<Boolean>> events;
    public final MutableState<DetailItem> uiState;

    public ZenroVelViewModel(NavigationArgs.IncidentArgs incidentId, IncidentUpdater repository, NetworkMonitor networkMonitor) {
        this.repository = repository;
        this.commentText = StateFlowKt.MutableStateFlow(new CommentViewState(incidentId.incidentUuid, ""));
        this.events = new MutableLiveData<>();
        this.uiState = SnapshotStateKt.mutableStateOf(new DetailItem("", 0L, 6));
        // The screen is tracked once per view model creation, not on each recomposition.
        networkMonitor.trackScreen("screen_incident_comment");
    }
}
