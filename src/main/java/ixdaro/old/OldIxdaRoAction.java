/*
 * Runs one of three no-argument actions chosen by kind, using two captured objects, target and
 * argument, whose types must match that kind. Kind 0 forwards a state's location to a handler, and
 * kind 1 builds a paged comments flow for a task period. Any other kind calls a(6) on target and
 * then runs argument.
 */
package ixdaro.old;

import androidx.paging.m0_2;
import androidx.paging.n0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.cylerel.app.core.navigation.NavigationArgs;
import app.incidents.ui.IncidentLocationUIModel;
import app.tasks.comments.TaskCommentsViewModel;
import net.cylerel.app.tasks.comments.data.CommentsMapper;
import net.cylerel.app.tasks.comments.data.CommentsPagingSource;
import net.cylerel.app.tasks.comments.data.ProfileRepository;

public final class OldIxdaRoAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public OldIxdaRoAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Kind 0 needs a Function1 target and an IxdaRoState argument; only the
                // state's location is passed on.
                IncidentLocationUIModel location = ((IxdaRoState) this.argument).location;
                ((Function1) this.target).invoke(location);
                return Unit.INSTANCE;
            }
            case 1: {
                TaskCommentsViewModel viewModel = (TaskCommentsViewModel) this.target;
                ProfileRepository repository = viewModel.repository;
                NavigationArgs.TaskCommentsArgs args = (NavigationArgs.TaskCommentsArgs) this.argument;
                repository.getClass();
                // A new CommentsPagingSource and pager are created on every invoke, keyed by
                // args.periodId. The repository.getClass() call above throws first if the
                // repository is null.
                n0_2 config = new n0_2(40, 0, 0, 58);
                CommentsPagingSource source = new CommentsPagingSource(repository, args.periodId);
                androidx.paging.O_2 pager = new androidx.paging.O_2<>(new m0_2(source, null), config);
                // Pages from pager.e pass through CommentsMapper with the same repository. The
                // view model itself is handed to androidx.lifecycle.P_2.a for the second argument.
                return androidx.paging.j.a(Bc.e_2.u(new CommentsMapper(pager.e, repository), re.g_2.a), androidx.lifecycle.P_2.a(viewModel));
            }
            // Order matters here: a(6) on target runs before the argument callback is invoked.
            default: {
                ((o1.a_2) this.target).a(6);
                ((Function0) this.argument).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
