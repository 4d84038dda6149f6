/*
 * Holds one static, shared MutableStateFlow for the foreground service state, which starts as
 * STOPPED.
 */
package app.foregroundservice;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ForegroundServiceStateHolder {

    public static final MutableStateFlow serviceState = StateFlowKt.MutableStateFlow(ForegroundServiceState.STOPPED);

}
