/*
 * Builds a titled admin card that lists accounts as pill-shaped chips and ends with a full-width
 * button. With an empty list it shows a centered message, which uses the error color when checked
 * is true. Otherwise the chips wrap across lines in a FlowRow. Tapping a chip's button calls
 * onAccountRemoved with that container's id, and the bottom button calls onEditAccounts. The
 * title, button label and empty text come from string resources, each with a default that callers
 * can override.
 */
package accounts.ui

import net.cylerel.app.R
import admin.AdminItemDetailCard
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.common.collect.ImmutableList
import theme.buttonShape

/**
 * Pill-shaped surface that sizes itself to its content, so chips of different name lengths sit
 * side by side in the flow.
 */
@Composable
fun AccountChip(
    container: Container,
    onEdit: () -> Unit,
    modifier: Modifier
) {
    Surface(
        modifier.wrapContentSize(),
        // theme shape with every corner rounded to 50%
        MaterialTheme.shapes.small.copy(all = CornerSize(50)),
        MaterialTheme.colors.background
    ) {
        AccountItemContent(container, onEdit)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AccountsCard(
    containers: ImmutableList<Container>,
    checked: Boolean,
    onAccountRemoved: (Long) -> Unit,
    onEditAccounts: () -> Unit,
    modifier: Modifier,
    @StringRes titleRes: Int = R.string.accounts,
    @StringRes labelRes: Int = R.string.add_account,
    @StringRes emptyRes: Int = R.string.no_accounts
) {
    AdminItemDetailCard(modifier, stringResource(titleRes)) {
        // Checked only changes the empty message's color, and has no effect once at least one
        // account exists.
        if (containers.isEmpty()) {
            Text(
                stringResource(emptyRes),
                Modifier
                    .padding(top = 16.dp, bottom = 8.dp)
                    .fillMaxWidth(),
                color = if (checked) MaterialTheme.colors.error else MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )
        } else {
            // There is no bottom padding here because the button below already adds 16dp on every
            // side.
            FlowRow(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp, 16.dp, 16.dp, 0.dp)
            ) {
                AccountListContent(containers, onAccountRemoved)
            }
        }

        // This button is shown in both branches, so accounts can always be added even when the
        // list is empty.
        Button(
            remember(onEditAccounts) { { onEditAccounts() } },
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            shape = MaterialTheme.shapes.buttonShape()
        ) {
            UppercaseButtonLabel(labelRes)
        }
    }
}
