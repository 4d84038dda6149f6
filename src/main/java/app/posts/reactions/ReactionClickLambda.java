/*
 * Packs three click actions into one no-argument function, choosing by variant and casting the
 * captured target to the type that action needs. Variant 0 passes 0 to a one-argument callback,
 * variant 1 navigates up through a navigator, and any other variant flips a Boolean held in
 * mutable state.
 */
package app.posts.reactions;

import androidx.compose.runtime.MutableState;

import net.cylerel.app.stats.StatsDestination;

import core.lazy.UnitValue;

import functions.Function0;
import kotlin.jvm.functions.Function1;

import navigation.Navigator;

public final class ReactionClickLambda implements Function0 {
    // Selects which of the shared actions invoke() performs.
    public final int variant;
    public final Object target;

    public ReactionClickLambda(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        Object obj = this.target;
        switch (this.variant) {
            case 0:
                ((Function1) obj).invoke((Object) 0);
                return UnitValue.INSTANCE;
            case 1:
                StatsDestination statsDestination = StatsDestination.INSTANCE;
                ((Navigator) obj).navigateUp();
                return UnitValue.INSTANCE;
            default:
                MutableState mutableState = (MutableState) obj;
                // The state must already hold a non-null Boolean, or the unboxing throws; true
                // becomes false and false becomes true.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return UnitValue.INSTANCE;
        }
    }
}
