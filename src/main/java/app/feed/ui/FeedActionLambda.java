/*
 * Packs five unrelated zero-argument actions into one Function0 and picks one by kind; each branch
 * casts the shared target to the type it expects. Kinds 0 and 2 build paged flows tied to a view
 * model's scope. Kind 1 flips a Boolean state, kind 3 pushes the all-reports screen onto a
 * navigator, and any other kind calls a Function1 with null. If a kind is paired with the wrong
 * target type, invoking it fails with ClassCastException.
 */
package app.feed.ui;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.m0_2;
import androidx.paging.n0_2;

import app.webview.MultiActionLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.cylerel.app.incidentfeed.IncidentsDestination;
import net.cylerel.app.incidentreports.allreports.AllIncidentReportsDestination;

import repository.MappedPagingFlow;
import repository.WorkRepository;

import work.WorkViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;

public final class FeedActionLambda implements Function0 {
    /**
     * Selects the branch in invoke(). Only 0 to 3 have their own cases, and every other value,
     * negative ones included, falls to the default.
     */
    public final int kind;
    public final Object target;

    public FeedActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    FeedSearchViewModel viewModel = (FeedSearchViewModel) target;
                    MutableStateFlow query = viewModel.query;
                    FeedSearchViewModel.QueryHandler queryHandler = new FeedSearchViewModel.QueryHandler(viewModel, null);
                    // Runs the query state flow through QueryHandler, then Bc.e_2.k with 500L,
                    // then SearchTransform. ResultHandler is applied after that, and the chain and
                    // the view model's scope go to androidx.paging.j.a, whose result is returned.
                    Flow results = Bc.e_2.C(Bc.e_2.k(new wi.g_2(queryHandler, query), 500L),
                            new FeedSearchViewModel.SearchTransform(viewModel, null));
                    FeedSearchViewModel.ResultHandler resultHandler =
                            new FeedSearchViewModel.ResultHandler(viewModel, null);
                    return androidx.paging.j.a(new wi.g_2(resultHandler, results),
                            ViewModelKt.getViewModelScope(viewModel));
                }
            case 1:
                {
                    MutableState flag = (MutableState) target;
                    // Unboxing throws NullPointerException if the state holds null, so this kind
                    // needs a state that holds a Boolean.
                    flag.setValue(!(Boolean) flag.getValue());
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    WorkViewModel viewModel = (WorkViewModel) target;
                    WorkRepository repository = viewModel.repository;
                    n0_2 config = new n0_2(10, 0, 0, 58);
                    MultiActionLambda sourceFactory = new MultiActionLambda(repository, 4);
                    // The pager's source factory is a MultiActionLambda of kind 4 over the
                    // repository. Its flow is wrapped in MappedPagingFlow with 0, passed through
                    // Bc.e_2.u with re.g_2.a, and bound to the view-model scope the same way as
                    // kind 0.
                    androidx.paging.O_2 pager = new androidx.paging.O_2<>(new m0_2(sourceFactory, null), config);
                    return androidx.paging.j.a(Bc.e_2.u(new MappedPagingFlow(pager.e, 0), re.g_2.a),
                            ViewModelKt.getViewModelScope(viewModel));
                }
            case 3:
                {
                    IncidentsDestination incidents = IncidentsDestination.INSTANCE;
                    AllIncidentReportsDestination allReports = AllIncidentReportsDestination.INSTANCE;
                    ((cafe.adriel.voyager.navigator.Navigator) target).push(allReports);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ((Function1) target).invoke(null);
                    return Unit.INSTANCE;
                }
        }
    }
}
