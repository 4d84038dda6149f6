/*
 * Holds two shared content objects, created once at class load, wrapping TextLambda and
 * IconLambda.
 */
package app.ui.sync;

import V0.b_2;

public final class ComposableSingletons {

    public static final b_2 textContent = new b_2(-1263859479, false, TextLambda.INSTANCE);

    public static final b_2 iconContent = new b_2(1848395655, false, IconLambda.INSTANCE);

}
