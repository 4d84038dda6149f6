package app.forms.formpages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.status.PageStatus
import kotlin.coroutines.Continuation
import net.cylerel.app.R

/**
 * The effect FormPagesContent runs when the form's page count is known (FormPagesScreenEffect, the
 * decompiled body): a one-page form hands its state to [onChanged] (which opens the page).
 */
@Suppress("UNCHECKED_CAST")
suspend fun FormPagesEffect(state: FormPagesViewState, onChanged: (FormPagesViewState) -> Unit) {
    val body = FormPagesScreenEffect(state, onChanged, null as Continuation<FormPagesScreenEffect>?)
    body.invokeSuspend(Unit)
}

/**
 * The page list under the top bar: a progress indicator while loading, a note when the pages can't
 * be loaded or there are none, else the sensor's period header (if any) and one row per page with
 * its status; tapping a page hands the state and the page's id to [navigateToFormPage].
 */
@Composable
fun ScreenContent(
    isLoading: Boolean,
    isError: Boolean,
    state: FormPagesViewState,
    navigateToFormPage: (FormPagesViewState, Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    when {
        isLoading -> Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        isError || state.pages.isEmpty() -> Text(
            text = stringResource(R.string.form_pages_no_data),
            modifier = modifier.fillMaxWidth().padding(16.dp),
            style = MaterialTheme.typography.body1,
        )
        else -> LazyColumn(modifier.fillMaxSize()) {
            state.sensorInfo?.let { sensorInfo -> item { SensorHeader(sensorInfo) } }
            items(state.pages) { page ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { navigateToFormPage(state, page.page.id) }
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(page.page.title.orEmpty(), Modifier.weight(1f), style = MaterialTheme.typography.subtitle1)
                    Text(
                        stringResource(
                            when (page.status) {
                                is PageStatus.Submitted -> R.string.form_page_submitted
                                is PageStatus.Pending -> R.string.form_page_pending
                                PageStatus.NotStarted -> R.string.form_page_not_started
                            }
                        ),
                        style = MaterialTheme.typography.caption,
                    )
                }
            }
        }
    }
}

/** The top bar of a screen opened from another: its title and a back arrow. */
@Composable
fun DefaultSecondLevelTopAppBar(title: String, back: () -> Unit) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = back) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
        },
    )
}
