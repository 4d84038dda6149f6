/*
 * Holds shared composable pieces for the form page: two icons tinted with the theme's primary
 * colour, and three lazy-list items that each embed an Android view. Each embedded item remembers
 * its factory and updater, so the same objects are reused across recompositions rather than
 * rebuilt. TorlaViaContent places the header and footer around the progress rows, and it adds the
 * empty item when there is no media. With @JvmField on an object, each lambda is exposed as a
 * plain static field.
 */
package app.forms.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import app.core.views.EmptyMediaViewFactory
import app.core.views.ProgressFooterViewFactory
import app.core.views.ProgressFooterViewUpdater
import app.forms.header.ProgressHeaderViewUpdater
import app.forms.progress.ProgressHeaderViewFactory
import app.tasks.views.EmptyMediaViewUpdater
import net.cylerel.app.R

object FormPageComposables {

    /**
     * The null contentDescription marks the icon as decorative, so accessibility services skip it.
     */
    @JvmField
    val mediaIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_back),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
    }

    /**
     * The tint is read from the MaterialTheme in scope when the icon is composed, not when the
     * lambda is created.
     */
    @JvmField
    val progressIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.form_page_progress),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
    }

    // Shown above the progress list
    @JvmField
    val progressHeader: @Composable LazyItemScope.() -> Unit = {
        AndroidView(
            factory = remember { ProgressHeaderViewFactory(1) },
            modifier = Modifier.fillMaxSize(),
            update = remember { ProgressHeaderViewUpdater(3) }
        )
    }

    // Shown below the progress list
    @JvmField
    val progressFooter: @Composable LazyItemScope.() -> Unit = {
        AndroidView(
            factory = remember { ProgressFooterViewFactory(2) },
            modifier = Modifier.fillMaxSize(),
            update = remember { ProgressFooterViewUpdater(2) }
        )
    }

    // Shown when there is no media
    @JvmField
    val mediaEmptyItem: @Composable LazyItemScope.() -> Unit = {
        AndroidView(
            factory = remember { EmptyMediaViewFactory(3) },
            modifier = Modifier.fillMaxSize(),
            update = remember { EmptyMediaViewUpdater(4) }
        )
    }
}
