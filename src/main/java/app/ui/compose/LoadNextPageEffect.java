package app.ui.compose;

@Wa.e_2(c = "net.cylerel.app.core.ui.composables.LoadNextPageKt$LoadNextPage$1$1", f = "LoadNextPage.kt", l = {}, m = "invokeSuspend")
public final class LoadNextPageEffect extends Wa.i_2 implements db.p_2 {
    public final db.a_2<Qa.x_2> onLoadNext;

    public LoadNextPageEffect(db.a_2<Qa.x_2> onLoadNext, Ua.d_2<? super LoadNextPageEffect> continuation) {
        super(2, (Ua.d_2) continuation);
        this.onLoadNext = onLoadNext;
    }

    @Override
    public final Ua.d_2<Qa.x_2> create(Object value, Ua.d_2<?> continuation) {
        // Each launch gets a fresh instance that shares onLoadNext. The value argument is not
        // used.
        return (Ua.d_2<Qa.x_2>) (Ua.d_2) new LoadNextPageEffect(this.onLoadNext, (Ua.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadNextPageEffect) (Object) create((coroutine.B_2) scope, (Ua.d_2) continuation)).invokeSuspend(Qa.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Va.a_2 suspended = Va.a_2.COROUTINE_SUSPENDED;
        Qa.k_2.b(result);
        this.onLoadNext.invoke();
        return Qa.x_2.a;
    }
}
