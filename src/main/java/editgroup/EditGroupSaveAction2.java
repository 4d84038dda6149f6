package editgroup;

import app.tabroot.AllIncidentReportsViewModel;

/**
 * This body never suspends, so one pass completes it after marking the view model active.
 */
@Wa.e_2(c = "net.cylerel.app.admin.groups.editgroup.EditGroupDestination$Content$1$1", f = "EditGroupDestination.kt", l = {}, m = "invokeSuspend")
public final class EditGroupSaveAction2 extends Wa.i_2 implements db.p_2 {

    public final AllIncidentReportsViewModel screen;

    public EditGroupSaveAction2(AllIncidentReportsViewModel screen, Ua.d_2<? super EditGroupSaveAction2> completion) {
        super(2, (Ua.d_2) completion);
        this.screen = screen;
    }

    @Override
    public final Ua.d_2<Qa.x_2> create(Object value, Ua.d_2<?> completion) {
        return (Ua.d_2) new EditGroupSaveAction2(screen, (Ua.d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Every invoke builds a fresh instance through create, so separate launches share no
        // state.
        return ((EditGroupSaveAction2) (Object) create((coroutine.B_2) scope, (Ua.d_2) completion)).invokeSuspend(Qa.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Va.a_2 coroutineState = Va.a_2.COROUTINE_SUSPENDED;
        Qa.k_2.b(result);
        // setActive is static; this call only makes a null screen throw NullPointerException
        // first.
        screen.getClass();
        AllIncidentReportsViewModel.setActive(true);
        return Qa.x_2.a;
    }
}
