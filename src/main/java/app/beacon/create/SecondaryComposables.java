/*
 * Holds two shared ComposableLambda wrappers, around SecondaryTextLambda.INSTANCE and
 * SecondaryIconLambda.INSTANCE, each built once under its own fixed numeric key.
 */
package app.beacon.create;

import app.compose.internal.ComposableLambda;

public final class SecondaryComposables {
    public static final ComposableLambda textLambda = new ComposableLambda(-1431518052, false, SecondaryTextLambda.INSTANCE);
    public static final ComposableLambda iconLambda = new ComposableLambda(766848698, false, SecondaryIconLambda.INSTANCE);
}
