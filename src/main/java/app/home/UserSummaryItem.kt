/*
 * Draws one user as a clickable avatar with a short name below it, and passes the model back
 * through onClick. When the model's userId equals currentUserId, a check badge in the primary
 * colour overlaps the avatar and the label shows the "you" string. Otherwise a UserSummary is
 * labelled with its first name and last initial, and any other model type gets an empty label.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import net.cylerel.app.core.features.user.HubUser
import net.cylerel.app.core.features.user.RestrictedUser
import net.cylerel.app.core.features.user.TwitterUser
import net.cylerel.app.core.features.user.UserSummary
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import app.ui.compose.UserSummaryCard
import net.cylerel.app.R
import androidx.compose.ui.text.style.MiddleEllipsis

@Composable
fun UserSummaryItem(
    currentUserId: Long,
    model: UserSummaryDomainModel,
    onClick: (UserSummaryDomainModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The click modifier sits on the Column, so tapping either the avatar or the name triggers
    // onClick.
    Column(modifier = modifier.clickable { onClick(model) }) {
        Box(Modifier, contentAlignment = Alignment.Center) {
            UserSummaryCard(model, Modifier.size(45.dp))
            if (model.userId == currentUserId) {
                // A 24dp circle moved 5dp right and down from the centre of the 45dp avatar. It
                // forms the badge background.
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .offset(5.dp, 5.dp)
                        .clip(CircleShape)
                        .background(color = MaterialTheme.colorScheme.primary),
                )
                // It has the same size and offset as the circle, so the icon sits on it. The 4dp
                // padding leaves a 16dp glyph, and a null contentDescription keeps screen readers
                // from announcing it.
                Icon(
                    painter = painterResource(R.drawable.check_bold),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .padding(4.dp)
                        .offset(5.dp, 5.dp),
                    tint = MaterialTheme.colorScheme.onPrimary
                )
            }
        }

        // The label is capped at 80dp and one line, and long names are shortened in the middle.
        Text(
            text = if (model.userId != currentUserId) {
                // For example, firstName "Ana" and lastName "Lopez" give "Ana L". If both are null
                // the result is a single space, because the format keeps the separator.
                when (model) {
                    is UserSummary -> String.format("%s %s", model.firstName ?: "", model.lastName?.firstOrNull() ?: "")
                    else -> ""
                }
             } else {
                stringResource(R.string.you)
            },
            modifier = Modifier
                .sizeIn(maxWidth = 80.dp)
                .wrapContentWidth()
                .padding(top = 4.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.MiddleEllipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall,
        )
    }

}
