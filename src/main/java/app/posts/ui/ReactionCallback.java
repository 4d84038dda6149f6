/*
 * Zero-argument function that forwards a post's uuid and one PostOption's order to a two-argument
 * callback, returning Unit so it can serve where a Kotlin function is expected.
 */
package app.posts.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import postmodel.PostItem;
import postmodel.PostOption;

public final class ReactionCallback implements Function0 {
  public final Function2 callback;
  public final PostItem item;
  public final PostOption data;

  public ReactionCallback(Function2 callback, PostItem item, PostOption data) {
    this.callback = callback;
    this.item = item;
    this.data = data;
  }

  @Override
  public final Object invoke() {
    String uuid = this.item.uuid;
    // order is a boxed Integer and is passed through unchanged, null included.
    Integer order = this.data.order;
    this.callback.invoke(uuid, order);
    return Unit.INSTANCE;
  }
}
