package app.incidents.editsummary;

/* compiled from: EditIncidentSummaryScreen.kt */
@Wa.e_2(c = "net.cylerel.app.incidents.editsummary.EditIncidentSummaryScreenKt$EditIncidentSummaryScreen$6$1$1$2$1$1", f = "EditIncidentSummaryScreen.kt", l = {}, m = "invokeSuspend")
public final class RequestFocusEffect extends Wa.i_2 implements db.p_2 {
    public final f1.B_2 $focusState;

    public RequestFocusEffect(f1.B_2 focusState, Ua.d_2<? super RequestFocusEffect> continuation) {
        super(2, (Ua.d_2) continuation);
        this.$focusState = focusState;
    }

    @Override
    public final Ua.d_2<Qa.x_2> create(Object obj, Ua.d_2<?> continuation) {
        return (Ua.d_2<Qa.x_2>) (Ua.d_2) new RequestFocusEffect(this.$focusState, (Ua.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RequestFocusEffect) (Object) create((coroutine.B_2) obj, (Ua.d_2) obj2)).invokeSuspend(Qa.x_2.a);
    }

    // Single step with no suspension. It calls f1.B_2.b once on the captured focus state. create()
    // copies only $focusState into each new instance.
    @Override
    public final Object invokeSuspend(Object obj) {
        Va.a_2 coroutineSingletons = Va.a_2.COROUTINE_SUSPENDED;
        Qa.k_2.b(obj);
        f1.B_2.b(this.$focusState);
        return Qa.x_2.a;
    }
}
