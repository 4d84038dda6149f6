/*
 * Holds two shared composable lambdas: one renders the create-sensor-comment title text and one
 * renders the return-arrow icon.
 */
package app.comment.ui;

import app.compose.internal.ComposableLambda;

public final class CreateSensorCommentComposables {
  /**
   * The title composable is wrapped once in a static field, so every composition reuses this
   * instance. CreateSensorCommentScaffold passes it to Scaffold.
   */
  public static final ComposableLambda titleLambda =
    new ComposableLambda(-24970794, false, CreateSensorCommentTitle.INSTANCE);

  /**
   * Shared return-arrow icon content. SubmitButtonContent uses it as the IconButton content.
   */
  public static final ComposableLambda navIconLambda =
    new ComposableLambda(2077833848, false, CreateSensorCommentNavIcon.INSTANCE);
}
