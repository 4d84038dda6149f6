/*
 * Holds two shared ComposableLambda wrappers, around TagScreenTextLambda.INSTANCE and
 * TagScreenIconLambda.INSTANCE, each created once under its own numeric key.
 */
package app.beacon.create;

import app.compose.internal.ComposableLambda;

public final class TagScreenComposables {

    public static final ComposableLambda textLambda =
            new ComposableLambda(1856056746, false, TagScreenTextLambda.INSTANCE);

    public static final ComposableLambda iconLambda =
            new ComposableLambda(-655925048, false, TagScreenIconLambda.INSTANCE);
}
