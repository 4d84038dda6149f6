/*
 * Packs six small no-argument actions into one Function0, and the int variant chosen at
 * construction decides how invoke casts the untyped target and what it does with it. Variant 0
 * turns incident-search navigation args into parameters. Variant 1 calls a one-argument callback
 * with null, and variant 2 applies a GroupContentEffect's action to its item. Variant 3 finds or
 * creates the dependency scope of a ScopeActivity, variant 4 clears a view model's
 * loading-invalidated flow, and any other value sets a MutableState to false. The target must
 * match the variant, or the cast throws ClassCastException.
 */
package app.incidents.screens;

import androidx.compose.runtime.MutableState;

import app.camera.ui.GroupContentEffect;
import app.evdato.ui.RecommendedIncidentsViewModel;

import core.lazy.UnitValue;

import db.Function0;
import kotlin.jvm.functions.Function1;

import factory.ScopeFactory;

import kotlinx.coroutines.flow.MutableStateFlow;

import locator.ComponentLocator;

import navargs.NavigationArgsKt;

import net.cylerel.app.core.navigation.NavigationArgs;

import org.koin.androidx.scope.ScopeActivity;

import scoping.DependencyScope;

import support.ScopeIds;

public final class ActionDispatcher implements Function0 {
    /**
     * Selects the branch in invoke; every value other than 0 to 4, including negatives, falls to
     * the default branch.
     */
    public final int variant;
    /**
     * Its runtime type must suit the variant; nothing checks this before the cast.
     */
    public final Object target;

    public ActionDispatcher(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // db.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return NavigationArgsKt.toParameters((NavigationArgs.IncidentSearchArgs) this.target);
            case 1:
                {
                    ((Function1) this.target).invoke(null);
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    GroupContentEffect groupContentEffect = (GroupContentEffect) this.target;
                    groupContentEffect.action.invoke(groupContentEffect.item);
                    return UnitValue.INSTANCE;
                }
            case 3:
                {
                    // Reuse the activity's existing scope, or create one if none is registered yet.
                    ScopeActivity activity = (ScopeActivity) this.target;
                    // The scope is looked up in the activity's container under the id derived from
                    // that same activity.
                    DependencyScope scope = ComponentLocator.containerOf(activity).findScope(ScopeIds.idOf(activity));
                    // A null lookup means no scope is registered under that id, so the factory is
                    // called with the activity passed as both of its arguments.
                    return scope == null ? ScopeFactory.create(activity, activity) : scope;
                }
            case 4:
                {
                    RecommendedIncidentsViewModel recommendedIncidentsViewModel = (RecommendedIncidentsViewModel) this.target;
                    Boolean value = Boolean.FALSE;
                    MutableStateFlow loadingState = recommendedIncidentsViewModel.isLoadingInvalidated;
                    loadingState.setValue(value);
                    return UnitValue.INSTANCE;
                }
            default:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
        }
    }
}
