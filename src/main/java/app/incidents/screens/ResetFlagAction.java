/*
 * No-argument action on a MutableState whose effect depends on variant. Variant 0 passes the state
 * to IncidentSearchScreensKt.setFlagValue with false. Any other variant first sets the shared
 * ForegroundServiceStateHolder flow to STARTED and then sets the state to false.
 */
package app.incidents.screens;

import androidx.compose.runtime.MutableState;

import app.foregroundservice.ForegroundServiceState;
import app.foregroundservice.ForegroundServiceStateHolder;

import core.lazy.UnitValue;

import db.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ResetFlagAction implements Function0 {
    public final int variant;
    public final MutableState state;

    public ResetFlagAction(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override // db.Function0
    public final Object invoke() {
        MutableState state = this.state;
        switch (this.variant) {
            case 0:
                IncidentSearchScreensKt.setFlagValue(state, false);
                return UnitValue.INSTANCE;
            default:
                {
                    // The shared service flow is updated before the local state, so code reading
                    // the flow when the local flag turns false already finds STARTED.
                    ForegroundServiceState started = ForegroundServiceState.STARTED;
                    MutableStateFlow serviceState = ForegroundServiceStateHolder.state;
                    serviceState.setValue(started);
                    state.setValue(Boolean.FALSE);
                    return UnitValue.INSTANCE;
                }
        }
    }
}
