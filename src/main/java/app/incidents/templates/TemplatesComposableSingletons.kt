/*
 * Holds the fixed composable pieces of the templates screen as single shared lambdas. Each is
 * created once and reused by the top bar, the list builder and the footer button, not rebuilt on
 * recomposition. The list pieces embed Android views through AndroidView.
 */
package app.incidents.templates

import net.cylerel.app.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import net.cylerel.app.incidents.twitterreplies.ReplyTemplateItem

internal object TemplatesComposableSingletons {

    /**
     * Title slot of the templates top bar.
     */
    val emptyTextContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.emptyTemplates))
    }

    /**
     * Icon inside the top bar's navigation button; it is decorative, so it has no content
     * description.
     */
    val leadingIconContent: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_package_variant_plus_black_24dp),
            contentDescription = null,
            tint = MaterialTheme.colors.g())
    }


    /**
     * List header used when there is more than one template; its view is an ExpandableHintItem.
     */
    val listHeaderContent: @Composable LazyItemScope.() -> Unit = {
        AndroidView(modifier = Modifier.fillMaxWidth(),
            update = { view ->
                val item = view as ExpandableHintItem
            },
            factory = { context ->
                ExpandableHintItem(context)
            })
    }

    /**
     * List header used when there is exactly one template, whether or not loading has finished.
     */
    val singleTemplateContent: @Composable LazyItemScope.() -> Unit = {
        AndroidView(modifier = Modifier.fillMaxWidth(),
            update = { view ->
                val item = view as ReplyTemplateItem

            },
            factory = { context ->
                ReplyTemplateItem(context)
            })
    }

    /**
     * Label of the add-template button. uppercase() with no locale argument uses the invariant
     * locale, so the text does not change with the device language.
     */
    val addButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.buttonAddTemplate)
            .uppercase(),
            modifier = Modifier.padding(4.dp),
            textAlign = TextAlign.Center)
    }

    /**
     * Fills the list with an EmptyFeedView in the loaded-but-empty state.
     */
    val emptyListContent: @Composable LazyItemScope.() -> Unit = {
        AndroidView(modifier = Modifier.fillMaxWidth(),
            update = { view ->
                val item = view as EmptyFeedView
            },
            factory = { context ->
                EmptyFeedView(context)
            })
    }
}
