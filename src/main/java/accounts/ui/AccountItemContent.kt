/*
 * Lays out one account chip's contents in a row: an icon chosen by account type, the account name
 * and a close button. The place icon is used for LOCATION and the person icon for every other
 * type. The name takes the leftover width through weight(1f) and is cut to one line with an
 * ellipsis, so a long name shrinks instead of pushing the button out. The button's handler is
 * remembered per onEditAccounts and only calls it. Through AccountChip, AccountListContent passes
 * a removal callback here.
 */
package accounts.ui

import net.cylerel.app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import net.cylerel.app.core.enums.configuration.account.AccountType

/** Chip content: account type icon, account name and a trailing action button. */
@Composable
fun AccountItemContent(
    container: Container,
    onEditAccounts: () -> Unit
) {
    Row(Modifier.padding(horizontal = 4.dp), Arrangement.Start, Alignment.CenterVertically) {
        // Decorative icon with no content description, tinted onBackground to match the chip's
        // background surface.
        Icon(
            painterResource(if (container.accountType == AccountType.LOCATION) R.drawable.ic_place_24 else R.drawable.ic_person_24),
            null,
            Modifier
                .padding(start = 8.dp)
                .size(20.dp),
            MaterialTheme.colors.onBackground
        )

        Text(
            container.name,
            Modifier.padding(start = 8.dp).weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body2
        )

        // The wrapper lambda is remembered with onEditAccounts as key, so it stays the same across
        // recompositions until the callback changes.
        IconButton(
            remember(onEditAccounts) { { onEditAccounts() } },
            Modifier
                .padding(8.dp)
                .size(20.dp)
        ) {
            Icon(Icons.Filled.Close, null)
        }
    }
}
