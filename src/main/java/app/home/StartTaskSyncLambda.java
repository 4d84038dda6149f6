package app.home;

/**
 * Coroutine body run once per int value. Any nonzero value starts the navigator and 0 stops it, so
 * negative values start it too.
 */
@Wa.e_2(c = "net.cylerel.app.home.HomeViewModel$startTaskSync$2", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class StartTaskSyncLambda extends Wa.i_2 implements db.p_2 {
    public int I$0;
    public final HomeViewModel this$0;

    public StartTaskSyncLambda(HomeViewModel homeViewModel, Ua.d_2<? super StartTaskSyncLambda> continuation) {
        super(2, (Ua.d_2) continuation);
        this.this$0 = homeViewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int intValue = ((Number) o).intValue();
        Ua.d_2 continuation = (Ua.d_2) o1;
        return ((StartTaskSyncLambda) (Object) create(Integer.valueOf(intValue), continuation)).invokeSuspend(Qa.x_2.a);
    }

    @Override
    public final Ua.d_2<Qa.x_2> create(Object obj, Ua.d_2<?> continuation) {
        int intValue = ((Number) obj).intValue();
        StartTaskSyncLambda startTaskSyncLambda = new StartTaskSyncLambda(this.this$0, (Ua.d_2) continuation);
        // The value is stored on the new instance so invokeSuspend sees it. For example, create(3)
        // leads to start and create(0) to stop.
        startTaskSyncLambda.I$0 = intValue;
        return (Ua.d_2<Qa.x_2>) (Ua.d_2) startTaskSyncLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Va.a_2 coroutineSingletons = Va.a_2.COROUTINE_SUSPENDED;
        Qa.k_2.b(obj);
        if (this.I$0 != 0) {
            this.this$0.navigator.start();
        } else {
            this.this$0.navigator.stop();
        }
        return Qa.x_2.a;
    }
}
