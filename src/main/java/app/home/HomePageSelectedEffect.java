package app.home;

import Qa.k_2;
import Qa.x_2;
import Ua.d_2;
import Va.a_2;
import Wa.e_2;
import Wa.i_2;
import db.l_2;
import db.p_2;
import coroutine.B_2;
import x0.b_2;

/**
 * Sends the pager's current page to onPageSelected each time the block runs. It has no suspension
 * points, so it finishes in one pass.
 */
@e_2(c = "net.cylerel.app.home.HomeScreenKt$HomeScreen$3$2$1", f = "HomeScreen.kt", l = {}, m = "invokeSuspend")
public final class HomePageSelectedEffect extends i_2 implements p_2 {

    public final l_2<Integer, x_2> onPageSelected;
    public final b_2 pagerState;

    public HomePageSelectedEffect(l_2 function1, b_2 pagerState, d_2 continuation2) {
        super(2, continuation2);
        this.onPageSelected = function1;
        this.pagerState = pagerState;
    }

    @Override
    public final d_2<x_2> create(Object obj, d_2<?> continuation2) {
        // Each run gets a new instance on the given continuation, sharing the same callback and
        // pager state.
        return (d_2<x_2>) (d_2) new HomePageSelectedEffect(this.onPageSelected, this.pagerState, continuation2);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((HomePageSelectedEffect) (Object) create((B_2) o, (d_2) o2)).invokeSuspend(x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        k_2.b(obj);
        // Passes pagerState.j() boxed as an Integer.
        this.onPageSelected.invoke(new Integer(this.pagerState.j()));
        return x_2.a;
    }
}
