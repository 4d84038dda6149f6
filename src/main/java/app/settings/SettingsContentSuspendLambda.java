package app.settings;

import app.tabroot.AllIncidentReportsViewModel;

/**
 * Completes in one pass without suspending; the annotation lists no suspension points.
 */
@Wa.e_2(c = "net.cylerel.app.settings.SettingsDestination$Content$1$1", f = "SettingsDestination.kt", l = {}, m = "invokeSuspend")
public final class SettingsContentSuspendLambda extends Wa.i_2 implements db.p_2 {
    public final AllIncidentReportsViewModel preferences;

    public SettingsContentSuspendLambda(AllIncidentReportsViewModel appPreferences, Ua.d_2<? super SettingsContentSuspendLambda> continuation) {
        super(2, (Ua.d_2) continuation);
        this.preferences = appPreferences;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs it to completion.
        return ((SettingsContentSuspendLambda) (Object) create((coroutine.B_2) obj, (Ua.d_2) obj2)).invokeSuspend(Qa.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Va.a_2 coroutineSingletons = Va.a_2.COROUTINE_SUSPENDED;
        Qa.k_2.b(obj);
        // setActive is static, so getClass() serves only to throw a NullPointerException when
        // preferences is null.
        this.preferences.getClass();
        AllIncidentReportsViewModel.setActive(true);
        return Qa.x_2.a;
    }

    @Override
    public final Ua.d_2<Qa.x_2> create(Object obj, Ua.d_2<?> continuation) {
        return (Ua.d_2<Qa.x_2>) (Ua.d_2) new SettingsContentSuspendLambda(this.preferences, (Ua.d_2) continuation);
    }
}
