/*
 * Supplies the constant integer 4 each time it is invoked, with no captured state.
 */
package app.posts.reactions;

import kotlin.jvm.functions.Function0;

public final class ReactionsFourSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return 4;
    }
}
