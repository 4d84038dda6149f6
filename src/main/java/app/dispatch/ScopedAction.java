/*
 * Zero-argument function with four behaviours picked by kind. Kind 0 builds a paged search-results
 * flow from a TaskDetailViewModel. Kind 1 calls openPlayStore with a Context. Kind 2 resolves and
 * links a Koin scope for a fragment. Any other kind runs a wrapped Function0. Kinds 0 and 2 return
 * the object they build, and the others return Unit.
 */
package app.dispatch;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.koin.androidx.scope.ScopeFragment;

import collections.CollectionUtils;
import components.ScopeComponent;
import core.lazy.UnitValue;
import app.tasks.timeline.RegistryAccess;
import fragments.FragmentScopes;
import kotlin.jvm.functions.Function0;
import helpers.ScopeIds;
import net.cylerel.app.ConnectionBannerKt;
import operators.FlowOperators;
import scopes.Scope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import transforms.TransformedFlow;

public final class ScopedAction implements Function0 {
    public final int kind;
    public final Object target;

    public ScopedAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Each kind-0 call builds a new pipeline from the view model's searchQuery state
                // flow. Calling it twice yields two independent flows.
                TaskDetailViewModel viewModel = (TaskDetailViewModel) this.target;
                MutableStateFlow searchQuery = viewModel.searchQuery;
                TaskDetailViewModel.SearchQueryTransform queryTransform = new TaskDetailViewModel.SearchQueryTransform(viewModel, null);
                // query changes are debounced by 500 ms before results are loaded
                Flow results = FlowOperators.flatMapLatest(FlowOperators.debounce(new TransformedFlow(queryTransform, searchQuery), 500L), new TaskDetailViewModel.SearchResultsLoader(viewModel, null));
                TaskDetailViewModel.PagingTransform pagingTransform = new TaskDetailViewModel.PagingTransform(viewModel, null);
                // The results are mapped through PagingTransform. They are passed, together with a
                // value derived from the view model, to androidx.paging.j.a, whose return value is
                // what kind 0 returns.
                return androidx.paging.j.a(new TransformedFlow(pagingTransform, results), androidx.lifecycle.P_2.a(viewModel));
            }
            case 1:
                // Kind 1 casts the target to Context, so any other type fails with
                // ClassCastException.
                ConnectionBannerKt.openPlayStore((Context) this.target);
                return UnitValue.INSTANCE;
            case 2: {
                // For kind 2, an existing scope registered under the fragment's scope id is
                // reused. A new one is created only when the lookup returns null.
                Fragment fragment = (ScopeFragment) this.target;
                Scope scope = RegistryAccess.getRegistry(fragment).getScopeOrNull(ScopeIds.getScopeId(fragment));
                if (scope == null) {
                    scope = FragmentScopes.createScope(fragment, fragment);
                }
                FragmentActivity activity = fragment.getActivity();
                // The parent is linked only when the activity implements ScopeComponent and
                // returns a non-null scope. A null activity fails the instanceof test and falls to
                // the warning branch.
                ScopeComponent component = activity instanceof ScopeComponent ? (ScopeComponent) activity : null;
                Scope parentScope = component != null ? component.getScope() : null;
                if (parentScope != null) {
                    Scope[] parentScopes = {parentScope};
                    // A root scope cannot take links, so kind 2 throws here instead of returning a
                    // scope.
                    if (scope.isRoot) {
                        throw new IllegalStateException("Can't add scope link to a root scope");
                    }
                    // Linking runs on every kind-2 call, including when the scope was found
                    // already registered.
                    CollectionUtils.addAll(scope.linkedScopes, parentScopes);
                } else {
                    // Without a parent, only a warning is logged, and the unlinked scope is still
                    // returned.
                    scope.registry.logger.warn("Fragment '" + fragment + "' can't be linked to parent activity scope. No Parent Activity Scope found.");
                }
                return scope;
            }
            // Any other kind casts the target to Function0, runs it, and returns Unit.
            default:
                ((Function0) this.target).invoke();
                return UnitValue.INSTANCE;
        }
    }
}
