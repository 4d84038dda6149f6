/*
 * Draws the forgot-PIN screen frame: a top app bar with a back arrow, plus a heading and a text
 * button below it. The arrow and the button call the same callback. ForgotPinTopBar only forwards
 * its arguments to ForgotPinTopBarContent, so both entry points share one layout. The scaffold's
 * inner padding is applied to the body column so the heading starts below the bar rather than
 * under it.
 */
package app.login.forgotpin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.cylerel.app.R

/**
 * Exposes the callback under the name navigateBack and passes the modifier through unchanged to
 * the Scaffold.
 */
@Composable
fun ForgotPinTopBar(navigateBack: () -> Unit, modifier: Modifier = Modifier) {
    ForgotPinTopBarContent(navigateBack, modifier)
}

@Composable
fun ForgotPinTopBarContent(onBackClick: () -> Unit, modifier: Modifier = Modifier) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        // A null contentDescription leaves the back arrow without a spoken label
                        // for screen readers.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
        backgroundColor = MaterialTheme.colors.background,
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
            ) {
                // The heading spans the full width with 16dp side margins and 8dp above, and its
                // text is aligned to the start edge.
                Text(
                    text = stringResource(id = R.string.login),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                        .fillMaxWidth(),
                    color = MaterialTheme.colors.onBackground,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.body1
                )

                // The row uses the same 16dp and 8dp margins as the heading, so the button lines
                // up directly under it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                ) {
                    // wrapContentSize keeps the button only as wide as its label. Pressing it
                    // calls onBackClick, just like the arrow in the top bar.
                    TextButton(
                        onClick = { onBackClick() },
                        modifier = Modifier.wrapContentSize()
                    ) {
                        Text(text = stringResource(id = R.string.back_to_login))
                    }
                }
            }
        }
    )
}
