/*
 * Continuation state for DataSyncSettingsController.updateStateRevision. Across suspensions it
 * keeps a patch type, a state revision entity, a state model, a controller and one untyped slot,
 * along with the result and the label. On resumption it calls updateStateRevision with three null
 * arguments and itself.
 */
package app.zmq;

import net.cylerel.app.core.enums.datasync.DataSyncPatchType;
import net.cylerel.app.core.network.model.datasync.state.DataSyncStateApiModel;
import app.state.StateRevisionEntity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.core.network.zmq.DataSyncSettingsController", f = "DataSyncSettingsController.kt", l = {177,
        186, 190, 191}, m = "updateStateRevision")
public final class UpdateStateRevisionContinuation extends ContinuationImpl {

    public final DataSyncSettingsController this$0;

    public int label;

    // These slots hold the method's locals while it is suspended, so it can continue without its
    // original arguments, which are passed as null on resumption.
    public DataSyncPatchType patchType;
    public StateRevisionEntity revision;
    public Object saved0;

    public DataSyncStateApiModel stateModel;
    public DataSyncSettingsController controller;
    public Object result;

    public UpdateStateRevisionContinuation(DataSyncSettingsController settingsController, ContinuationImpl continuation2)
    {

        super(continuation2);

        this.this$0 = settingsController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended state machine.
        this.label |= 0x80000000;
        return this.this$0.updateStateRevision(null,null,null, this);
    }
}
