/*
 * On each invoke, calls a(6) on the captured list state first, then passes the value of e.size()
 * from the form state, boxed as an Integer, to onCountChanged.
 */
package app.incidents.editsummary;
import kotlin.jvm.functions.Function1;

public final class NotifyCountChanged implements db.a_2 {
    public final o1.a_2 listState;
    public final Function1 onCountChanged;
    public final MediaFormState viewModel;

    public NotifyCountChanged(o1.a_2 listState, Function1 onCountChanged, MediaFormState mediaFormState) {
        this.listState = listState;
        this.onCountChanged = onCountChanged;
        this.viewModel = mediaFormState;
    }

    @Override
    public final Object invoke() {
        o1.a_2 state = this.listState;
        Function1 countCallback = this.onCountChanged;
        state.a(6);
        Integer size = this.viewModel.e.size();
        countCallback.invoke(size);
        return Qa.x_2.a;
    }
}
