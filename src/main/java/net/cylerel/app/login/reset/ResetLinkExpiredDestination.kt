/*
 * Screen shown when a reset link has expired; it displays ForgotPinTopBar, whose back action pops
 * the navigator. It keeps the reset type and optional badge id, and writes and reads them in the
 * same order through a Parcel.
 */
package net.cylerel.app.login.reset

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.ParcelableScreen
import app.login.forgotpin.ForgotPinTopBar

data class ResetLinkExpiredDestination(
    val resetType: String,
    val badgeId: String?,
) : ParcelableScreen {
    override val key: String = "ResetLinkExpiredDestination"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        ForgotPinTopBar(
             navigateBack = navigator::pop,
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(resetType)
        dest.writeString(badgeId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResetLinkExpiredDestination> =
            object : Parcelable.Creator<ResetLinkExpiredDestination> {
                // Order must mirror writeToParcel: resetType, then badgeId. A null in the first
                // slot makes !! throw NullPointerException, which parcels written by this class
                // cannot produce because resetType is non-null.
                override fun createFromParcel(parcel: Parcel): ResetLinkExpiredDestination =
                    ResetLinkExpiredDestination(
                        resetType = parcel.readString()!!,
                        badgeId = parcel.readString(),
                    )

                override fun newArray(size: Int): Array<ResetLinkExpiredDestination?> =
                    arrayOfNulls(size)
            }
    }
}
