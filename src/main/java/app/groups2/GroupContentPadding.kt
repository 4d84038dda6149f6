/*
 * Fills the group details body inside the scaffold's padding with one of three things: a loading
 * indicator, a notice for a restricted group, or a scrolling list of members whose clicks go to
 * onUserClick.
 */
package app.groups2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.group.RestrictedGroup
import loading.LoadingIndicator
import net.cylerel.app.R

@Composable
fun GroupContentPadding(
    state: GroupContentEffect,
    onUserClick: (Long) -> Unit,
    paddingValues: PaddingValues
) {
    // Applies the scaffold's inner padding so the content is not hidden under the top bar.
    val columnModifier =
        Modifier.Companion
            .padding(paddingValues)

    Column(
        modifier = columnModifier,
        verticalArrangement = Arrangement.Top
    ) {

        // Loading is checked first, so a restricted group still shows the indicator until loading
        // ends.
        if (state.isLoading) {
            LoadingIndicator(
                Modifier.fillMaxSize().padding(top = 16.dp)
            )

        } else if (state.group is RestrictedGroup) {

            Text(
                text = stringResource(R.string.group_restricted),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.onSecondary, RectangleShape)
                    .padding(16.dp, 16.dp, 16.dp, 16.dp),
                color = MaterialTheme.colors.onPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption
            )

        } else {

            // Weight 1 with fill true gives the list all the height left in the column, so it
            // scrolls within the screen.
            LazyColumn(
                modifier = Modifier.weight(
                    1f,
                    true
                ),
                contentPadding = PaddingValues(2.dp, 0.dp)
            ) {
                // Each row gets the whole list and its index and reads its own user from it.
                items(state.users.size) { index ->
                    UserSummaryListContent(state.users, onUserClick, index)
                }
            }
        }
    }
}
