/*
 * Keeps the suspended state of syncCymeVan on CymeVanUseCase. The start and end indexes, the
 * forceRefresh flag, the period status and a saved use case reference survive between suspensions,
 * while label tracks the resume point.
 */
package app.cymevan.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import net.cylerel.app.core.enums.activity.monitor.MonitorActivityPeriodStatus;

@DebugMetadata(m = "syncCymeVan", c = "net.cylerel.app.cymevan.domain.CymeVanUseCase", f = "CymeVanUseCase.kt", l = {48, 77, 108})
public final class SyncCymeVanContinuation extends ContinuationImpl {
    public int label;
    public int endIndex;
    public int startIndex;
    public boolean forceRefresh;
    public Object result;
    public CymeVanUseCase savedUseCase;
    public final CymeVanUseCase useCase;
    public MonitorActivityPeriodStatus periodStatus;

    public SyncCymeVanContinuation(CymeVanUseCase cymeVanUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = cymeVanUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume, so syncCymeVan can take its state from this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.syncCymeVan(null, 0, 0, false, this);
    }
}
