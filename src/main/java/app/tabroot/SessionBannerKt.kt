/*
 * Turns the current BannerState into banner content. Hidden draws nothing. SessionExpired calls
 * onSessionExpiredClick from its action row, while NfcDisabled and LocationDisabled both use the
 * shared onClick. NfcScanState shows a tag-scan composable that receives the tap and hold handlers
 * from tagState and the onClick callback. Its message is chosen from the current scan state, so
 * the text changes as a scan moves from waiting to reading, writing and a final result.
 */
package app.tabroot

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import net.cylerel.app.R

@Composable
fun SessionBanner(
    bannerState: BannerState,
    tagState: CreateTagUiState,
    onSessionExpiredClick: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = when (bannerState) {
    BannerState.Hidden -> {}
    BannerState.SessionExpired -> ActionRow(
        message = stringResource(R.string.session_expired_banner),
        onPrimaryAction = onSessionExpiredClick,
    )
    BannerState.NfcDisabled -> ActionRow(
        message = stringResource(R.string.nfc_is_disabled),
        onPrimaryAction = onClick,
    )
    BannerState.LocationDisabled -> ActionRow(
        message = stringResource(R.string.location_tracking_disabled),
        onPrimaryAction = onClick,
    )
    BannerState.NfcScanState -> CreateTagViewModel(
        onTapTag = tagState.onTapTag,
        onHoldTag = tagState.onHoldTag,
        message = stringResource(
            when (tagState.scanState) {
                CreateTagScanState.Idle -> R.string.tap_the_tag_you_d_like_to_register
                CreateTagScanState.AwaitingTag -> R.string.scanning_for_tag_bring_it_closer
                CreateTagScanState.Reading -> R.string.reading_tag
                CreateTagScanState.Writing -> R.string.writing_tag
                CreateTagScanState.Success -> R.string.tag_registered
                CreateTagScanState.Hijacked -> R.string.this_tag_is_already_registered_to_another_group
                CreateTagScanState.TransceiveFailed -> R.string.transceive_failed
                CreateTagScanState.UnknownProblem -> R.string.scan_problem
                CreateTagScanState.TagError -> R.string.something_went_wrong_scanning
            }
        ),
        onClick = onClick,
    )
}
