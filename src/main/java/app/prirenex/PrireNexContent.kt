/*
 * Renders the seen-users LazyColumn in the scaffold's content slot, with the scaffold's padding on
 * the modifier and a kind-0 PrireNexListBuilder as the list body.
 */
package app.prirenex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import com.google.common.collect.ImmutableList

internal class PrireNexContent(
    private val users: ImmutableList<UserSummaryDomainModel>,
    private val onUserClick: (UserSummaryDomainModel) -> Unit,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Every side is zero, so the list adds no padding of its own; the footer item supplies the
        // bottom inset.
        val contentPadding = PaddingValues(
            start = 0.dp,
            top = 0.dp,
            end = 0.dp
        )
        // Padding comes before background, so the surface color fills only the area inside the
        // scaffold padding.
        val modifier = Modifier.fillMaxSize().padding(paddingValues).background(MaterialTheme.colors.surface)
        // Keyed on both inputs, so the builder is rebuilt only when the users or the click
        // callback change.
        val listBuilder = remember(users, onUserClick) { PrireNexListBuilder(0, users, onUserClick) }
        @Suppress("UNCHECKED_CAST")
        LazyColumn(
            modifier = modifier,
            reverseLayout = false,
            contentPadding = contentPadding,
            content = listBuilder as LazyListScope.() -> Unit
        )
    }
}
