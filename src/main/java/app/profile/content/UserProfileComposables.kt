/*
 * Keeps the profile screen's fixed composable content (icons, back button text, menu labels and
 * the photo picker cell) as lambdas held in object fields. Callers pass these same instances on
 * every composition rather than building new lambdas inline. Each lambda's receiver matches the
 * slot it fills: RowScope for button and menu item content, LazyItemScope for a lazy list item.
 */
package app.profile.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.interop.ItemViewFactory
import app.ui.widget.ItemViewUpdater
import net.cylerel.app.R

internal object UserProfileComposables {

    /**
     * Icon content with a null contentDescription, so accessibility services skip it as
     * decorative; the same pattern repeats for the camera, gallery and delete icons.
     */
    val ProfileIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_format_quote_filled),
            contentDescription = null,
            tint = MaterialTheme.colors.primary,
        )
    }

    /**
     * Reads the localized back label at composition time and uppercases it, drawn in the theme's
     * error color.
     */
    val TextButtonLambda: @Composable RowScope.() -> Unit = {
        val backTitle = stringResource(R.string.back)
        Text(
            text = backTitle.uppercase(),
            color = MaterialTheme.colors.error,
        )
    }

    val CameraIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_camera),
            contentDescription = null,
            tint = MaterialTheme.colors.primary,
        )
    }

    val GalleryIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_menu),
            contentDescription = null,
            tint = MaterialTheme.colors.primary,
        )
    }

    val DeleteIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            tint = MaterialTheme.colors.primary,
        )
    }

    /**
     * Label for the first item in the photo dropdown menu.
     */
    val ReportMenuItemLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.user_report_content),
            color = MaterialTheme.colors.primary,
        )
    }

    /**
     * Label for the second item in the photo dropdown menu.
     */
    val BlockMenuItemLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.user_block),
            color = MaterialTheme.colors.primary,
        )
    }

    /**
     * The view factory and updater are remembered without keys, so AndroidView receives the same
     * two instances for as long as this item stays in composition; the numbers are passed through
     * unchanged.
     */
    val PhotoPickerItemLambda: @Composable LazyItemScope.() -> Unit = {
        AndroidView(
            factory = remember { ItemViewFactory(3) },
            modifier = Modifier.fillMaxSize(),
            update = remember { ItemViewUpdater(1) },
        )
    }
}
