/*
 * Holds composable lambdas that are created once as fields of one object, so every caller gets the
 * same lambda instance. They provide an action label and icon, lazy-list items that wrap Android
 * views, and a bottom spacer. The item lambdas run in LazyItemScope, so they are built for lazy
 * list content.
 */
package melnozo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import detailbinders.DetailViewBinder
import detailviews.DetailViewFactory
import messageviews.MessageViewFactory

internal object ComposableSingletons {

    val actionText: @Composable () -> Unit = {
        Text(text = stringResource(2131953047))
    }

    /**
     * The icon has no content description, so accessibility services treat it as decorative.
     */
    val actionIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(2131230999),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimary,
        )
    }

    /**
     * The factory and the update callback are both remembered, so the same instances last across
     * recompositions of the item.
     */
    val detailItem: @Composable LazyItemScope.() -> Unit = {
        AndroidView(
            factory = remember { DetailViewFactory(1) },
            modifier = Modifier.fillMaxSize(),
            update = remember { DetailViewBinder(1) },
        )
    }

    /**
     * ItemBinder(0).invoke casts the view to MessageItemView and sets its message from a string
     * resource. MessageViewFactory must therefore produce a MessageItemView, or the cast fails.
     */
    val messageItem: @Composable LazyItemScope.() -> Unit = {
        val messageBinder = remember { ItemBinder(0) }
        AndroidView(
            factory = remember { MessageViewFactory(1) },
            modifier = Modifier.fillMaxSize(),
            update = messageBinder::invoke,
        )
    }

    /**
     * Its height follows the navigation bar inset, so the last entry can scroll clear of that bar.
     * The height is zero when the bar has no inset.
     */
    val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}
