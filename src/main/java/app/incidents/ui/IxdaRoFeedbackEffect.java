package app.incidents.ui;

import Qa.k_2;
import Qa.x_2;
import Ua.d_2;
import Va.a_2;
import Wa.e_2;
import Wa.i_2;
import db.l_2;
import db.p_2;

/**
 * Reports a created incident uuid to exactly one of the two callbacks. Nothing is invoked while
 * createdIncidentUuid is null.
 */
@e_2(c = "net.cylerel.app.incidents.ixdaro.IxdaRoScreenKt$IxdaRoScreen$5$1", f = "IxdaRoScreen.kt", l = {}, m = "invokeSuspend")
public final class IxdaRoFeedbackEffect extends i_2 implements p_2 {
    public final IxdaRoViewState $state;
    public final l_2<String, x_2> $onSuccess;
    public final l_2<String, x_2> $onFailure;

    public IxdaRoFeedbackEffect(IxdaRoViewState state, l_2<? super String, x_2> onSuccess, l_2<? super String, x_2> onFailure, d_2<? super IxdaRoFeedbackEffect> continuation) {
        super(2, (d_2) continuation);
        this.$state = state;
        this.$onSuccess = (l_2<String, x_2>) onSuccess;
        this.$onFailure = (l_2<String, x_2>) onFailure;
    }

    @Override
    public final d_2<x_2> create(Object value, d_2<?> completion) {
        return (d_2<x_2>) (d_2) new IxdaRoFeedbackEffect(this.$state, this.$onSuccess, this.$onFailure, (d_2) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh copy through create, so every run starts from the captured
        // state and callbacks.
        return ((IxdaRoFeedbackEffect) (Object) create(obj, (d_2) obj2)).invokeSuspend(x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        a_2 coroutineSuspended = a_2.COROUTINE_SUSPENDED;
        k_2.b($result);
        String str = this.$state.createdIncidentUuid;
        if (str != null) {
            // When returnIncidentUuid is false the uuid goes to onSuccess; when it is true it goes
            // to onFailure.
            if (!this.$state.returnIncidentUuid) {
                this.$onSuccess.invoke(str);
            } else {
                this.$onFailure.invoke(str);
            }
        }
        return x_2.a;
    }
}
