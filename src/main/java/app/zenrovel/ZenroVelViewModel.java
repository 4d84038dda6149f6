/*
 * A view model for the incident comment screen. It keeps the incident id together with the comment
 * text, a live-data stream of one-shot boolean events, and the text field state. It reports a
 * screen view once when it is created.
 */
package app.zenrovel;

import analytics.NetworkMonitor;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.compose.ui.text.input.TextFieldValue;

import app.incident2.IncidentUpdater;

import app.oneshot.OneShot;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import net.cylerel.app.core.navigation.NavigationArgs;

public final class ZenroVelViewModel extends ViewModel {
    public final IncidentUpdater repository;
    public final MutableStateFlow<CommentViewState> commentText;
    public final MutableLiveData<OneShot<Boolean>> events;
    public final MutableState<TextFieldValue> uiState;

    public ZenroVelViewModel(NavigationArgs.IncidentArgs incidentId, IncidentUpdater repository, NetworkMonitor networkMonitor) {
        this.repository = repository;
        // Starts with the uuid from the incident's navigation args and an empty text.
        this.commentText = StateFlowKt.MutableStateFlow(new CommentViewState(incidentId.getIncidentUuid(), ""));
        this.events = new MutableLiveData<>();
        // With structural equality, setting a value equal to the current one does not notify
        // readers.
        this.uiState = SnapshotStateKt.mutableStateOf(O1.TextFieldValues.textFieldValue(""), SnapshotStateKt.structuralEqualityPolicy());
        // Runs in the constructor, so the screen is reported once per view model instance.
        networkMonitor.trackScreen("screen_incident_comment");
    }
}
