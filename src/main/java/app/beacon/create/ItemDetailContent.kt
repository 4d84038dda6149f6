/*
 * Renders an edit form for the sensor held in BeaconTopBarState, drawn by calling the instance
 * with the caller's scaffold padding. While state.isLoading is true, only a padded background box
 * is drawn. Otherwise a scrollable column stacks cards for name and description, accounts,
 * identifier and coordinates, map floor, sensor and beacon ids, scan distance and an activity
 * switch. Each card reads its values from state.sensor, falling back to empty strings, null or
 * zero when no sensor is loaded, and reports edits through the constructor callbacks instead of
 * changing state itself. Whether extra fields appear depends on which kind markers are in
 * state.kinds.
 */
package app.beacon.create

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.accounts.AccountChip
import app.ui.compose.BackgroundBox
import app.scroll.rememberScrollbarState
import app.scroll.verticalScrollbar
import app.sensor.EditSensorModel
import com.google.common.collect.q_2
import net.cylerel.app.core.Theme
import net.cylerel.app.core.enums.ActivityStatus

/**
 * Keeps no state of its own: every value comes from state or theme, and every change leaves
 * through one of the callbacks.
 */
class ItemDetailContent(
    val state: BeaconTopBarState,
    val onNameChange: (String) -> Unit,
    val onSubtitleChange: (String) -> Unit,
    val onConfirm: () -> Unit,
    val onIdSelected: (Long) -> Unit,
    val onIdsChange: (List<Long>) -> Unit,
    val theme: Theme,
    val onTextChange: (String) -> Unit,
    val onCoordinatesChange: (Double, Double, Long) -> Unit,
    val onItemClick: (Long) -> Unit,
    val formatText: Triple<String, String, String>,
    val onAuthorClick: (String) -> Unit,
    val onPublisherClick: (String) -> Unit,
    val onContactClick: (String) -> Unit,
    val onDismiss: () -> Unit,
    val onRatingChange: (Float) -> Unit,
    val onFavoriteChange: (Boolean) -> Unit
)
{
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        if (state.isLoading) {
            // Adds another 16dp on top of the caller's top padding.
            BackgroundBox(modifier = Modifier.fillMaxSize().padding(paddingValues).padding(top = 16.dp))
        } else {
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScrollbar(rememberScrollbarState(), true)
            ) {
                val sensor: EditSensorModel? = state.sensor
                val itemName = sensor?.name ?: ""
                val itemSubtitle = sensor?.description ?: ""
                // A file path takes precedence over the original URL; if both are null, the card
                // receives a null image.
                val itemImageUrl = sensor?.filePath ?: sensor?.originalUrl
                val bottomPadding = 8
                // The same membership test on state.kinds also decides whether emails are shown
                // and whether the format warning appears.
                val showAdminFields = ItemDetailsKind in state.kinds
                AdminItemDetailCard(
                    name = itemName,
                    description = itemSubtitle,
                    imageUrl = itemImageUrl,
                    showAdminFields = showAdminFields,
                    onNameChange = { onNameChange(it) },
                    onSubtitleChange = { onSubtitleChange(it) },
                    onConfirm = onConfirm,
                    modifier = Modifier.padding(bottom = bottomPadding.dp)
                )

                AccountChip(
                    accounts = q_2.j(state.groups),
                    showEmail = AccountsKind in state.kinds,
                    onAccountSelected = {
                        onIdSelected(it)
                    },
                    onAvatarListChange = { onIdsChange(state.groups.toList()) },
                    modifier = Modifier.padding(bottom = bottomPadding.dp),
                    title = R.string.name,
                    subtitle = R.string.email,
                    buttonText = R.string.add_user
                )

                val identifier = sensor?.identifier ?: ""
                val latitude = sensor?.latitude
                val longitude = sensor?.longitude
                FormatInformationColumn(
                    text = identifier,
                    latitude = latitude,
                    longitude = longitude,
                    displayInformation = theme,
                    showWarning = FormatKind in state.kinds,
                    onTextChange = { onTextChange(it) },
                    onCoordinatesChange = {
                        onCoordinatesChange(latitude ?: 0.0, longitude ?: 0.0, 0L)
                    },
                    modifier = Modifier.padding(bottom = bottomPadding.dp)
                )

                val mapFloorId = sensor?.mapFloorId
                MapCard(
                    mapFloorId = mapFloorId,
                    floors = state.floors,
                    onMapButtonClick = {
                        onItemClick(0L)
                    },
                    modifier = Modifier.padding(bottom = bottomPadding.dp)
                )

                SensorIdentifierCard(
                    sensorId = sensor?.sensorId ?: "",
                    major = sensor?.majorBeaconId?.toString() ?: "",
                    minor = sensor?.minorBeaconId?.toString() ?: "",
                    format = formatText,
                    kinds = q_2.j(state.kinds),
                    onSensorIdChange = {
                        onAuthorClick(it)
                    },
                    onMajorIdChange = {
                        onPublisherClick(it)
                    },
                    onMinorIdChange = {
                        onContactClick(it)
                    },
                    onSearchClick = {
                        onDismiss()
                    },
                    modifier = Modifier.padding(bottom = bottomPadding.dp),
                    onInfoClick = {}
                )

                DetailScale(
                    maximumScanDistance = sensor?.maximumScanDistance ?: 0f,
                    onRatingChange = { rating ->
                        onRatingChange(rating)
                    },
                    modifier = Modifier.padding(bottom = bottomPadding.dp)
                )

                // The switch is on only when the status equals ACTIVE, so a null sensor or any
                // other status shows it off; the bottom navigation-bar inset keeps this last
                // control clear of the system navigation area.
                ActivityStatusSwitch(
                    sensor?.status == ActivityStatus.ACTIVE,
                    false,
                    false,
                    { isFavorite ->
                        onFavoriteChange(isFavorite)
                    },
                    Modifier.windowInsetsPadding(
                        WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)
                    )
                )
            }
        }
    }
}
