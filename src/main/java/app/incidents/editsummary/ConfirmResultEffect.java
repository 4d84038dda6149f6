package app.incidents.editsummary;

/* compiled from: EditIncidentSummaryScreen.kt */
@Wa.e_2(c = "net.cylerel.app.incidents.editsummary.EditIncidentSummaryScreenKt$EditIncidentSummaryScreen$1$1", f = "EditIncidentSummaryScreen.kt", l = {}, m = "invokeSuspend")
public final class ConfirmResultEffect extends Wa.i_2 implements db.p_2 {
    public final Boolean $isConfirmed;
    public final db.a_2<Qa.x_2> $onConfirmed;

    public ConfirmResultEffect(Boolean bool, db.a_2<Qa.x_2> function0, Ua.d_2<? super ConfirmResultEffect> continuation) {
        super(2, (Ua.d_2) continuation);
        this.$isConfirmed = bool;
        this.$onConfirmed = function0;
    }

    @Override
    public final Ua.d_2<Qa.x_2> create(Object obj, Ua.d_2<?> continuation) {
        return (Ua.d_2<Qa.x_2>) (Ua.d_2) new ConfirmResultEffect(this.$isConfirmed, this.$onConfirmed, (Ua.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConfirmResultEffect) (Object) create((coroutine.B_2) obj, (Ua.d_2) obj2)).invokeSuspend(Qa.x_2.a);
    }

    // Runs in one step with no suspension.
    @Override
    public final Object invokeSuspend(Object obj) {
        Va.a_2 coroutineSingletons = Va.a_2.COROUTINE_SUSPENDED;
        Qa.k_2.b(obj);
        Boolean isConfirmed = this.$isConfirmed;
        // Only an explicit true calls onConfirmed. Null and false both do nothing. The null check
        // also guards the unboxing.
        if (isConfirmed != null && isConfirmed) {
            this.$onConfirmed.invoke();
        }
        return Qa.x_2.a;
    }
}
