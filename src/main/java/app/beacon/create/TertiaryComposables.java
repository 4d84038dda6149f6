/*
 * Builds, in its static initializer, one shared ComposableLambda around
 * TertiaryIconLambda.INSTANCE.
 */
package app.beacon.create;

import app.compose.internal.ComposableLambda;

public final class TertiaryComposables {
    public static final ComposableLambda iconLambda;

    static {
        iconLambda = new ComposableLambda(-945207315, false, TertiaryIconLambda.INSTANCE);
    }
}
