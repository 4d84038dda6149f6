/*
 * Draws a tinted 30 dp icon. Tapping it passes the number of attached media in the given state to
 * the callback.
 */
package garvazo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.cylerel.app.R

class BadgeContent(
	private val onCountChanged: (Int) -> Unit,
	private val state: CreateCommentViewState
) : @Composable (BoxScope.() -> Unit) {

	@Composable
	override fun invoke(scope: BoxScope) {
		Icon(
			painter = painterResource(id = R.drawable.ic_gallery),
			tint = MaterialTheme.colorScheme.g(),
			contentDescription = null,
			modifier = Modifier.size(30.dp)
				.clickable { onCountChanged(state.contents.size) }
		)
	}
}
