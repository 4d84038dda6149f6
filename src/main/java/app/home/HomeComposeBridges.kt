package app.home

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import net.cylerel.app.R
import net.cylerel.app.core.features.user.UserSummaryDomainModel

// The home screen's decompiled Kotlin code calls composables the way the Compose compiler lays them
// out, with the composer and its change bits; these hand the calls on to the composables.

/** Runs [content] in [composer]. */
@Suppress("UNCHECKED_CAST")
internal fun composeIn(composer: Composer, content: @Composable () -> Unit) {
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

/** UserSummaryItem as the user strip's item content calls it. */
fun UserSummaryItem(
    currentUserId: Long,
    model: UserSummaryDomainModel,
    onClick: (UserSummaryDomainModel) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = { UserSummaryItem(currentUserId, model, onClick, modifier ?: Modifier) }
    composeIn(composer, content)
}

/**
 * The smart-tasks entry above the user strip (shown while smart tasks are on and one is open):
 * opens the smart tasks feed.
 */
fun IncidentDetailsRouteRecomposer(onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
    composeIn(composer) {
        TextButton(onClick = onClick, modifier = modifier ?: Modifier) {
            Icon(painterResource(R.drawable.baseline_description_24), contentDescription = null)
            Text(stringResource(R.string.home_smart_tasks))
        }
    }
}

/** The top bar's two actions: scan (left) and search. */
object ContentColorValue {
    val NavigateUp: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.baseline_tune_24), contentDescription = stringResource(R.string.home_scan))
    }
    val Action: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.baseline_sticky_note_2_24), contentDescription = stringResource(R.string.home_search))
    }
}
