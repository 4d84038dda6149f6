/*
 * Emits one AccountChip per container, in list order, each with 4dp padding, into the caller's
 * layout scope. Each chip's action reports that container's id to onAccountRemoved.
 */
package accounts.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.common.collect.ImmutableList

@Composable
fun AccountListContent(
    accounts: ImmutableList<Container>,
    onAccountRemoved: (Long) -> Unit
) {
    // The remembered lambda is keyed on both the callback and the account, so a chip gets a new
    // handler only when either changes.
    for (account in accounts) AccountChip(
        account,
        remember(
            onAccountRemoved,
            account
        ) { { onAccountRemoved(account.id) } },
        Modifier.padding(4.dp)
    )
}
