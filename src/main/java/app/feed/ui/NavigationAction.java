/*
 * Runs one of four zero-argument actions on an untyped target, chosen by kind: popping a
 * navigator, building the paged sensor search flow, calling a Function1 with false, or reading a
 * string through a SessionHolder's provider. Each branch casts the target to its own type, so a
 * mismatched pair fails with ClassCastException. The search branch has the same shape as kind 0 of
 * FeedActionLambda, but uses SensorSearchViewModel's handlers.
 */
package app.feed.ui;

import androidx.lifecycle.ViewModelKt;

import app.sensor.search.SensorSearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import session.SessionHolder;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;

/**
 * kind 0 calls c() on a cafe.adriel.voyager.navigator.Navigator. Kind 1 builds the sensor search flow, kind 2 passes false to a
 * Function1, and any other kind reads from a SessionHolder.
 */
public final class NavigationAction implements Function0 {
    public final int kind;
    public final Object target;

    public NavigationAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ((cafe.adriel.voyager.navigator.Navigator) this.target).pop();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SensorSearchViewModel viewModel = (SensorSearchViewModel) this.target;
                    MutableStateFlow query = viewModel.query;
                    SensorSearchViewModel.QueryHandler queryHandler =
                            new SensorSearchViewModel.QueryHandler(viewModel, null);
                    // Chains the query flow through QueryHandler, Bc.e_2.k with 500L and
                    // SearchTransform, then ResultHandler. It then binds the result to the
                    // view-model scope through androidx.paging.j.a.
                    Flow results = Bc.e_2.C(Bc.e_2.k(new wi.g_2(queryHandler, query), 500L),
                            new SensorSearchViewModel.SearchTransform(viewModel, null));
                    SensorSearchViewModel.ResultHandler resultHandler =
                            new SensorSearchViewModel.ResultHandler(viewModel, null);
                    return androidx.paging.j.a(new wi.g_2(resultHandler, results),
                            ViewModelKt.getViewModelScope(viewModel));
                }
            case 2:
                {
                    Boolean value = Boolean.FALSE;
                    ((Function1) this.target).invoke(value);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String value = ((SessionHolder) this.target).provider.read(true);
                    // Passes true to read and turns a null result into the empty string, so this
                    // kind never returns null.
                    return value == null ? "" : value;
                }
        }
    }
}
