/*
 * Holds reusable composable content lambdas for list rows, empty states and button labels. Item
 * lambdas run in a LazyItemScope, so they can be placed directly as lazy-list items. Empty-state
 * lambdas take no receiver. Label lambdas run in a RowScope, so they can be passed as a button's
 * content slot.
 */
package app.incidents.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.ui.ListDivider
import com.mapbox.maps.MapView
import net.cylerel.app.R

object ItemRenderers {
    /**
     * A divider with top padding that separates sections of the list.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        ListDivider(modifier = Modifier.padding(top = 16.dp))
    }

    /**
     * Embeds a classic MapView that fills the item. The empty update block means nothing from
     * composition is pushed to the map after it is created.
     */
    val mapItem: @Composable LazyItemScope.() -> Unit = {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context -> MapView(context) },
            update = { }
        )
    }

    val emptyMessageItem: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.incident_feed_empty_message)
        )
    }

    /**
     * The null contentDescription makes accessibility services treat the icon as decorative.
     */
    val emptyIconItem: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_incidents_flagdriver_alerts_empty),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.g()
        )
    }

    /**
     * Labels are uppercased at runtime with Kotlin's uppercase(), which applies invariant-locale
     * rules rather than the device locale, so the string resources themselves need not be
     * uppercase.
     */
    val primaryButtonItem: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.beacon_distribution_beaconstatus_create).uppercase(),
            color = MaterialTheme.colorScheme.g()
        )
    }

    val secondaryButtonItem: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.nav_navigation_drawer_notifications).uppercase(),
            color = MaterialTheme.colorScheme.g()
        )
    }

    val retryButtonItem: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.nav_navigation_drawer_notifications).uppercase(),
            color = MaterialTheme.colorScheme.g()
        )
    }

    val dismissButtonItem: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.nav_navigation_drawer_notifications).uppercase(),
            color = MaterialTheme.colorScheme.g()
        )
    }
}
