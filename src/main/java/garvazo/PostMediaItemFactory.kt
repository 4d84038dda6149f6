/*
 * Builds a new PostMediaItemView for each context that the embedding composable supplies.
 */
package garvazo

import android.content.Context
import net.cylerel.app.posts.PostMediaItemView

object PostMediaItemFactory : Function1<Context, PostMediaItemView> {
  override fun invoke(context: Context): PostMediaItemView {
    return PostMediaItemView(context, null, 6, 0)
  }
}
