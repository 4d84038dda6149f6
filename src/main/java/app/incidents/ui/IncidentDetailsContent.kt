/*
 * Renders the incident details screen as two layers stacked in one Box: a scrolling column of
 * sections and a bar fixed to the bottom edge. Every section reads from the one detailsState
 * snapshot, and each optional section appears only when its list is non-empty or its timer state
 * is non-null. Taps never change local state; each one goes to one of the callback parameters, so
 * the caller owns all updates and must pass a new detailsState for the screen to change. Two
 * classic Android views are hosted through AndroidView and rebound with the current state and
 * callbacks on update.
 */
package app.incidents.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import java.util.Locale

import net.cylerel.app.core.Theme
import net.cylerel.app.core.enums.incident.IncidentPriority
import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.incidents.lornetix.LorneTixActionUIModel

/**
 * Stateless composable: it remembers only the scroll position, and everything else comes from its
 * parameters. Because the bottom bar is drawn as a later child of the same Box, it paints over the
 * scrolling column rather than sharing space with it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IncidentDetailsContent(
    paddingValues: PaddingValues,
    primaryAction: DetailItem,
    onPrimaryClick: (DetailItem) -> Unit,
    secondaryAction: DetailItem,
    onSecondaryClick: (DetailItem) -> Unit,
    detailsState: IxdaRoViewState,
    onMediaActionClick: (LorneTixActionUIModel) -> Unit,
    onMediaSelected: (ContentDomainModel, List<LorneTixActionUIModel>) -> Unit,
    theme: Theme,
    onNoteClick: (IncidentLocationUIModel) -> Unit,
    onRetry: () -> Unit,
    onIdsSelected: (List<Long>) -> Unit,
    onBulkAction: (
        scheduled: MutableSet<Long>,
        onScene: MutableSet<Long>,
        transferred: MutableSet<Long>
    ) -> Unit,
    onItemAction: (IncidentPromoteUIActions) -> Unit,
    onPriorityChanged: (priority: IncidentPriority) -> Unit,
    onTabSelected: (tab: Int) -> Unit
) {
    // Order of modifiers matters here: the scaffold padding is applied first, then only the bottom
    // IME inset, so an open keyboard lifts both layers by its height without adding side or top
    // insets.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues)
            .windowInsetsPadding(WindowInsets.ime.only(WindowInsetsSides.Bottom))
    ) {
        // Scrollable form; the bottom padding keeps it clear of the bottom bar
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 100.dp)
                .navigationBarsPadding()
        ) {
            // Section header for the primary action; uppercase() with no argument follows the
            // device locale, unlike the on-scene header further down, which passes Locale.ROOT.
            Text(
                text = stringResource(R.string.social_responder_quick_actions).uppercase(),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.sectionTitle,
                style = MaterialTheme.typography.labelLarge
            )

            // The tapped item comes back through onTap and is forwarded unchanged, so the caller
            // receives the same DetailItem it passed in as primaryAction.
            GenericButton(
                item = primaryAction,
                text = stringResource(R.string.requester_dispatch),
                modifier = Modifier.fillMaxWidth(),
                maxLength = 64,
                onTap = {
                    onPrimaryClick(it)
                }
            )

            // Each divider uses 16 dp on all four sides, giving the same gap above and below every
            // section.
            HorizontalDivider(Modifier.padding(horizontal = 16.dp, vertical = 16.dp))

            // Header for the second action button, styled the same way as the first section
            // header.
            Text(
                text = stringResource(R.string.config_patient).uppercase(),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.sectionTitle,
                style = MaterialTheme.typography.labelLarge
            )

            // Same pattern as the primary button, with a larger maxLength passed through to
            // GenericButton.
            GenericButton(
                item = secondaryAction,
                text = stringResource(R.string.requester_button_transfer),
                modifier = Modifier.fillMaxWidth(),
                maxLength = 2000,
                onTap = {
                    onSecondaryClick(it)
                }
            )

            // This divider is always shown; the dividers for the optional sections below appear
            // only together with their sections.
            HorizontalDivider(Modifier.padding(horizontal = 16.dp, vertical = 16.dp))

            // The media strip and its divider are skipped entirely when the list is empty, so no
            // blank row or stray divider is left behind.
            if (detailsState.media.isNotEmpty()) {
                // A horizontal lazy list inside a vertical scroll works because the two scroll on
                // different axes; contentPadding insets the first and last cards without clipping
                // them while scrolling.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    contentPadding = PaddingValues(horizontal = 16.dp)
                ) {
                    // Each card gets both media callbacks as they are; the content and its action
                    // list are chosen inside MediaCard.
                    items(detailsState.media) { media ->
                        MediaCard(
                            media = media,
                            onActionClick = onMediaActionClick,
                            onMediaSelected = onMediaSelected
                        )
                    }
                }
                HorizontalDivider(Modifier.padding(horizontal = 16.dp, vertical = 16.dp))
            }

            // timerState acts as the switch for the location view: when it is null, the view, its
            // divider, the bottom-bar dot badge and the location button action are all inactive.
            if (detailsState.timerState != null) {
                // The factory runs once, when the view first enters composition; update runs again
                // whenever the state it reads changes, so bind must handle being called repeatedly
                // on the same view instance.
                AndroidView(
                    factory = { context -> IncidentLocationView(context) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                    update = { view ->
                        view.bind(theme, detailsState, onRetry, onNoteClick)
                    }
                )

                // Closes the location section and is shown only when the view above it is.
                HorizontalDivider(Modifier.padding(horizontal = 16.dp, vertical = 16.dp))
            }

            // Responder names are taken as strings; null or blank entries still count toward the
            // bottom-bar badge but are left out of the grid.
            if (detailsState.availableResponders.isNotEmpty()) {
                // Section header shown only when there is at least one available responder.
                Text(
                    text = stringResource(R.string.requester_transfer_responders).uppercase(),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.sectionTitle,
                    style = MaterialTheme.typography.labelLarge
                )

                // The whole grid is a single click target; there is no per-name tap.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The grid lists availableResponders, but the tap passes
                            // queuedResponders, the id list, to the caller.
                            onIdsSelected(detailsState.queuedResponders)
                        }
                        .padding(16.dp)
                ) {
                    // With seven names, chunked yields rows of 3, 3 and 1; in the last row,
                    // getOrNull(1) and getOrNull(2) return null, so only the first cell is drawn.
                    detailsState.availableResponders
                        .chunked(3) // Split the list into rows of 3
                        .forEach { row ->
                            Row {
                                // A blank name skips the whole cell, icon included, so the
                                // remaining cells in that row move left to fill the gap.
                                if (!row.getOrNull(0).isNullOrBlank()) {
                                    // weight(1f, fill = false) caps each cell at an equal share of
                                    // the row but lets a short name take less, so long names
                                    // ellipsize instead of pushing the other cells off screen.
                                    Row(
                                        modifier = Modifier
                                            .wrapContentWidth()
                                            .weight(1f, fill = false)
                                    ) {
                                        // Decorative icon with no content description; the name
                                        // beside it carries the meaning.
                                        Icon(
                                            painter = painterResource(R.drawable.ic_responder),
                                            contentDescription = null,
                                            modifier = Modifier.size(20.dp),
                                            tint = MaterialTheme.colorScheme.onSurface
                                        )
                                        // The end padding of 8 dp separates this cell from the
                                        // next one; the elvis fallback is never reached, because
                                        // the blank check above already excludes null.
                                        Text(
                                            text = row.getOrNull(0) ?: "",
                                            modifier = Modifier.padding(start = 4.dp, end = 8.dp),
                                            color = MaterialTheme.colorScheme.onSurface,
                                            fontWeight = FontWeight.Normal,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                            style = MaterialTheme.typography.bodyMedium
                                        )
                                    }
                                }

                                // Second column of the row; it follows the same rule as the first
                                // cell.
                                if (!row.getOrNull(1).isNullOrBlank()) {
                                    // Shares the row width with its siblings on the same terms as
                                    // the first cell.
                                    Row(
                                        modifier = Modifier
                                            .wrapContentWidth()
                                            .weight(1f, fill = false)
                                    ) {
                                        // Same icon as in the other cells, with no content
                                        // description.
                                        Icon(
                                            painter = painterResource(R.drawable.ic_responder),
                                            contentDescription = null,
                                            modifier = Modifier.size(20.dp),
                                            tint = MaterialTheme.colorScheme.onSurface
                                        )
                                        // Middle cell, also with 8 dp end padding before the third
                                        // cell.
                                        Text(
                                            text = row.getOrNull(1) ?: "",
                                            modifier = Modifier.padding(start = 4.dp, end = 8.dp),
                                            color = MaterialTheme.colorScheme.onSurface,
                                            fontWeight = FontWeight.Normal,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                            style = MaterialTheme.typography.bodyMedium
                                        )
                                    }
                                }

                                // Third column; when the row has fewer than three names, getOrNull
                                // returns null and the cell is skipped.
                                if (!row.getOrNull(2).isNullOrBlank()) {
                                    // Same weighting as the other two cells, so all three share
                                    // the row width equally.
                                    Row(
                                        modifier = Modifier
                                            .wrapContentWidth()
                                            .weight(1f, fill = false)
                                    ) {
                                        // Same icon again, with no content description.
                                        Icon(
                                            painter = painterResource(R.drawable.ic_responder),
                                            contentDescription = null,
                                            modifier = Modifier.size(20.dp),
                                            tint = MaterialTheme.colorScheme.onSurface
                                        )
                                        // The last cell in a row has no end padding, because
                                        // nothing follows it in that row.
                                        Text(
                                            text = row.getOrNull(2) ?: "",
                                            modifier = Modifier.padding(start = 4.dp),
                                            color = MaterialTheme.colorScheme.onSurface,
                                            fontWeight = FontWeight.Normal,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                            style = MaterialTheme.typography.bodyMedium
                                        )
                                    }
                                }
                            }
                        }
                }

                // No top padding here, because the grid's own 16 dp padding already gives the
                // space above this divider.
                HorizontalDivider(
                    Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp)
                )
            }

            // The on-scene section appears only when pages has entries, matching the count badge
            // on the bottom bar.
            if (detailsState.pages.isNotEmpty()) {
                // Locale.ROOT keeps the uppercasing the same on every device locale.
                Text(
                    text = stringResource(R.string.title_on_scene_updates).uppercase(Locale.ROOT),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.sectionTitle,
                    style = MaterialTheme.typography.labelLarge
                )

                // The message text is also the tap target for the bulk action, and its padding
                // sits inside clickable so the whole padded area responds to taps.
                Text(
                    text = detailsState.message,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Only the middle set is filled, with each page's second value.
                            // Turning them into a set drops duplicates: pages paired with 5, 5 and
                            // 9 give the set {5, 9}, while the badge below still shows 3.
                            onBulkAction(
                                mutableSetOf(),
                                detailsState.pages.map { it.second }.toMutableSet(),
                                mutableSetOf()
                            )
                        }
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Normal,
                    style = MaterialTheme.typography.bodyMedium
                )

                // Final divider of the scroll column; the 100 dp bottom padding comes after it.
                HorizontalDivider(
                    Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp)
                )
            }
        }

        // Bottom bar pinned to the bottom of the screen
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Chip strip shown above the bar only when there are actions to offer.
            if (detailsState.paramedics.isNotEmpty()) {
                // Separates the chip strip from the content scrolling behind it.
                HorizontalDivider(Modifier.fillMaxWidth())
                // The background is opaque so that scrolled content beneath the overlay does not
                // show through the chips.
                LazyRow(
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.background)
                ) {
                    // Each chip sends its own action object to onItemAction.
                    items(detailsState.paramedics) { action ->
                        ChoiceChip(
                            item = action,
                            onClick = {
                                onItemAction(action)
                            }
                        )
                    }
                }
            }

            // Always shown, marking the top edge of the icon bar whether or not chips are present.
            HorizontalDivider(Modifier.fillMaxWidth())

            // The four weighted columns split the width left over after the priority view, which
            // takes only its content width, so the icons stay evenly spaced whatever that view's
            // size.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(MaterialTheme.colorScheme.bottomBarBackground)
                    .navigationBarsPadding(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Location slot, the first of the four equally weighted icon slots.
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .weight(1f)
                ) {
                    // The badge is a plain dot with no count, shown only while timerState is
                    // non-null.
                    BadgedBox(
                        badge = {
                            if (detailsState.timerState != null) {
                                // Badge with no content draws the small dot form.
                                Badge()
                            }
                        }
                    ) {
                        // let makes the tap do nothing when timerState is null, so onNoteClick
                        // always receives a non-null model.
                        IconButton(onClick = { detailsState.timerState?.let(onNoteClick) }) {
                            // Icon only, with no content description.
                            Icon(
                                painter = painterResource(R.drawable.ic_location),
                                contentDescription = null
                            )
                        }
                    }
                }

                // On-scene slot; it uses the same column weight as the other slots.
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .weight(1f)
                ) {
                    // Counts pages entries, not distinct ids, so duplicates are still counted.
                    BadgedBox(
                        badge = {
                            if (detailsState.pages.isNotEmpty()) {
                                // The count is shown as plain text, with no upper cap.
                                Badge { Text(detailsState.pages.size.toString()) }
                            }
                        }
                    ) {
                        // Sends the same three sets as tapping the on-scene message in the scroll
                        // column, so both entry points behave the same.
                        IconButton(
                            onClick = {
                                onBulkAction(
                                    mutableSetOf(),
                                    detailsState.pages.map { it.second }.toMutableSet(),
                                    mutableSetOf()
                                )
                            }
                        ) {
                            // On-scene icon, with no content description.
                            Icon(
                                painter = painterResource(R.drawable.ic_on_scene),
                                contentDescription = null
                            )
                        }
                    }
                }

                // The view is created once and rebound on updates; each bind passes the current
                // priority and the same change callback, so a selection inside the view reaches
                // the caller only through onPriorityChanged.
                AndroidView(
                    factory = { context -> PrioritySelectorView(context) },
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 8.dp, end = 8.dp),
                    update = { view ->
                        view.bind(detailsState.priority, onPriorityChanged)
                    }
                )

                // Responder slot, weighted the same as the other icon slots.
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .weight(1f)
                ) {
                    // The badge counts availableResponders, blank entries included, so it can
                    // exceed the number of names shown in the grid.
                    BadgedBox(
                        badge = {
                            if (detailsState.availableResponders.isNotEmpty()) {
                                // Shows the size of the full list, not the number of names drawn
                                // in the grid.
                                Badge { Text(detailsState.availableResponders.size.toString()) }
                            }
                        }
                    ) {
                        // Same callback and the same id list as tapping the responder grid.
                        IconButton(onClick = { onIdsSelected(detailsState.queuedResponders) }) {
                            // Responder icon, with no content description.
                            Icon(
                                painter = painterResource(R.drawable.ic_responder),
                                contentDescription = null
                            )
                        }
                    }
                }

                // Last slot; its badge counts the chip actions shown above the bar.
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .weight(1f)
                ) {
                    // The badge hides when there are no chip actions, and the chip strip above
                    // hides then too.
                    BadgedBox(
                        badge = {
                            if (detailsState.paramedics.isNotEmpty()) {
                                // Count of paramedics entries, matching the number of chips.
                                Badge { Text(detailsState.paramedics.size.toString()) }
                            }
                        }
                    ) {
                        // Passes the state's current selectedType back to the caller; the screen
                        // does not pick or change a tab itself.
                        IconButton(onClick = { onTabSelected(detailsState.selectedType) }) {
                            // Tabs icon, with no content description.
                            Icon(
                                painter = painterResource(R.drawable.ic_tabs),
                                contentDescription = null
                            )
                        }
                    }
                }
            }
        }
    }
}
