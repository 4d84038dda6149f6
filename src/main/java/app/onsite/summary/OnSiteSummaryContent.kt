/*
 * Screen body drawn inside the given padding. While the state is loading, only a padded background
 * box is shown. After that, content appears only when the section is a task summary. That content
 * is a header row with icon, type title and date range, a horizontal row of sensor accounts, a
 * status action for editable sections, a divider, and then OnSiteSummaryRoute, which receives both
 * paging lists and the remaining handlers. Callback objects are remembered against the state and
 * their handler, so recomposition reuses them.
 */
package app.onsite.summary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.lambdas.SummaryActionLambda
import app.lambdas.SummaryListLambda
import app.onsite.OnSiteComment
import app.onsite.OnSiteSensorAccountSummary
import app.onsite.OnSiteTaskSummary
import app.onsite.OnSiteTimelineDomainModel
import app.ui.compose.BackgroundBox
import app.utils.formatRange
import app.utils.titleResFor
import app.utils.toDisplayDate
import net.cylerel.app.core.enums.onsite.OnSiteEntryStatus
import net.cylerel.app.core.features.user.UserSummaryDomainModel

internal class OnSiteSummaryContent(
    private val state: OnSiteSummaryScreenState,
    private val onItemClick: (OnSiteSensorAccountSummary) -> Unit,
    private val onStatusChange: (Long, Long, OnSiteEntryStatus, Long) -> Unit,
    private val pagingItems: LazyPagingItems<OnSiteTimelineDomainModel>,
    private val pagingComments: LazyPagingItems<OnSiteComment>,
    private val onRangeChange: (Long, Long, Long, Long) -> Unit,
    private val onPeriodChange: (Long, Long) -> Unit,
    private val onTextChange: (String) -> Unit,
    private val onAddClick: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onRetry: () -> Unit,
    private val onDelete: (Long) -> Unit,
    private val onUserSelected: (UserSummaryDomainModel) -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        val state = state
        // Loading takes precedence over any section: no header, accounts or detail area is drawn
        // until isLoading is false.
        if (state.isLoading) {
            // The background box fills the screen inside the padding.
            BackgroundBox(Modifier.fillMaxSize().padding(paddingValues))
        } else {
            val section = state.section
            // Only task summaries have content; other sections render nothing.
            if (section is OnSiteTaskSummary) {
                // Kept in a variable because the same unpadded full-size modifier is also handed
                // to OnSiteSummaryRoute at the end.
                val fillMaxSize = Modifier.fillMaxSize()
                Column(modifier = fillMaxSize.padding(paddingValues)) {
                    // Header row, centred horizontally and vertically: icon, then the title for
                    // the section type, then the date range.
                    Row(
                        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Decorative icon with no content description, 22 dp square, tinted with
                        // the theme's primary colour.
                        Icon(
                            painter = painterResource(2131231051),
                            contentDescription = null,
                            modifier = Modifier.size(22.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                        // The title's string resource is chosen from the section type.
                        Text(
                            text = stringResource(titleResFor(section.type)),
                            modifier = Modifier.padding(start = 4.dp),
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.bodySmall
                        )
                        // Both dates go through toDisplayDate first. formatRange also receives the
                        // section type, so the range text can depend on the type.
                        Text(
                            text = formatRange(
                                toDisplayDate(section.startDate),
                                toDisplayDate(section.date),
                                section.type
                            ),
                            modifier = Modifier.padding(start = 12.dp),
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    val onItemClick = onItemClick
                    // Builds the account row from the click handler and the state. It is
                    // remembered so LazyRow gets the same content object until either one changes.
                    val accountsContent = remember(state, onItemClick) {
                        SummaryListLambda(5, onItemClick, state)
                    }
                    // Horizontal account list with 8 dp padding on each side, as tall as its
                    // content.
                    LazyRow(
                        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                        contentPadding = PaddingValues(horizontal = 8.dp),
                        content = accountsContent as LazyListScope.() -> Unit
                    )
                    val onStatusChange = onStatusChange
                    // The status action is offered only for editable sections. Sections that are
                    // not editable go straight to the divider.
                    if (section.isEditable) {
                        val onStatusClick = remember(onStatusChange, state) {
                            SummaryActionLambda(5, onStatusChange, state)
                        }
                        // Tapping this text runs the remembered status action built from the
                        // four-argument status handler and the state.
                        Text(
                            text = stringResource(2131952159),
                            modifier = Modifier.clickable(onClick = onStatusClick as () -> Unit),
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.titleSmall
                        )
                    }
                    HorizontalDivider()
                    // Detail area below the divider. It gets the state, the section, both paging
                    // lists, every remaining handler and the full-size modifier.
                    OnSiteSummaryRoute(
                        state,
                        section,
                        pagingItems,
                        pagingComments,
                        onStatusChange,
                        onRangeChange,
                        onPeriodChange,
                        onTextChange,
                        onAddClick,
                        onRefresh,
                        onRetry,
                        onDelete,
                        onUserSelected,
                        fillMaxSize
                    )
                }
            }
        }
    }
}
