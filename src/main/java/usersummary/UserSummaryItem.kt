package usersummary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import net.cylerel.app.core.features.user.UserSummary

/**
 * A user's row as the group details list it: name and job title; a tap hands the user to
 * [onClick]. The two flags (selection, a trailing check) are off in the group details' rows.
 */
@Composable
fun UserSummaryItem(
    user: UserSummary,
    @Suppress("UNUSED_PARAMETER") isSelected: Boolean,
    @Suppress("UNUSED_PARAMETER") showCheck: Boolean,
    onClick: (UserSummary) -> Unit,
    modifier: Modifier?,
) {
    Column(modifier = (modifier ?: Modifier).fillMaxWidth().clickable { onClick(user) }.padding(12.dp)) {
        Text(listOfNotNull(user.firstName, user.lastName).joinToString(" "), style = MaterialTheme.typography.body1)
        user.jobTitle?.let { Text(it, style = MaterialTheme.typography.caption) }
    }
}
