/*
 * Continuation state for DataSyncSettingsController.determineDbState. Across suspension points it
 * keeps a saved model, two untyped values and an int, plus the result and the label. On resumption
 * it calls determineDbState with itself to carry on.
 */
package app.zmq;

import net.cylerel.app.core.network.model.datasync.state.DataSyncStateSettingApiModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "net.cylerel.app.core.network.zmq.DataSyncSettingsController", f = "DataSyncSettingsController.kt", l = {122,
        135, 144}, m = "determineDbState")
public final class DetermineDbStateContinuation extends ContinuationImpl {

    public final DataSyncSettingsController this$0;

    public int label;

    // Slots that determineDbState fills before it suspends, so it can restore its locals when
    // resumed.
    public Object saved0;

    public DataSyncStateSettingApiModel savedModel;

    public Object saved1;
    public Object result;
    public int savedInt;

    public DetermineDbStateContinuation(DataSyncSettingsController settingsController, ContinuationImpl continuation2)
    {

        super(continuation2);

        this.this$0 = settingsController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended state machine.
        this.label |= 0x80000000;
        return this.this$0.determineDbState(this);
    }
}
