/*
 * Fills a lazy list with one media item per entry in the composer's contents, with no keys and a
 * null content type.
 */
package garvazo

import androidx.compose.foundation.lazy.LazyListScope
import app.domain.models.ActionMediaDomainModel

/**
 * Content of the composer's media row: one item per attached media
 */
class MediaListContent(
	private val state: CreateCommentViewState,
	private val itemContent: (ActionMediaDomainModel) -> Unit,
	private val emptyContent: (String) -> Unit
) : LazyListScope.() -> Unit {

	override fun invoke(scope: LazyListScope) {
		val contents = state.contents
		// The third constructor argument is passed through as MediaItemContent's remove callback.
		scope.items(contents.size, null, { index -> NullFactory(contents[index]) }, MediaItemContent(contents, itemContent, emptyContent))
	}
}
