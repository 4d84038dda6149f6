/*
 * Holds shared composable lambdas for the task screens: a back-arrow icon tinted with the theme's
 * onPrimary color, and a full-size empty-state item hosting an Android view.
 */
package app.tasks

import app.tasks.EmptyTaskListBinder as ItemActionLambda
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import empty.EmptyViewFactory
import net.cylerel.app.R

object TaskListComposables {

    /**
     * Used as the content of the top bar's back IconButton; the null content description leaves
     * the icon without an accessibility label.
     */
    val iconItem: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_arrow_back),
            null,
            tint = MaterialTheme.colors.onPrimary,
        )
    }

    /**
     * The factory and update objects are remembered, so AndroidView gets the same instances on
     * each recomposition.
     */
    val emptyItem: @Composable LazyItemScope.() -> Unit = {
        val fillElement = Modifier.fillMaxSize()
        val emptyProvider = remember { EmptyViewFactory(2) }
        val randomInspector = remember { ItemActionLambda(3) }
        AndroidView(emptyProvider, fillElement, randomInspector)
    }
}
