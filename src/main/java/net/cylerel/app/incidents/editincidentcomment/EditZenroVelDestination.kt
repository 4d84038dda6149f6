/*
 * Implements Parcelable by hand. writeToParcel writes the incident uuid and then the comment uuid,
 * and CREATOR reads them back in that same order. Content opens EditZenroVelScreen for that pair
 * of uuids, and back pops the screen.
 */
package net.cylerel.app.incidents.editincidentcomment

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import app.incidents.editincidentcomment.EditZenroVelScreen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs

/** Editing the comment [commentUuid] of the incident [incidentUuid]; saving goes back. */
data class EditZenroVelDestination(val incidentUuid: String, val commentUuid: String) : ParcelableScreen {

    /**
     * The key includes both uuids, so editors for different comments get distinct keys.
     */
    override val key: ScreenKey
        get() = "EditZenroVelDestination $incidentUuid $commentUuid"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        EditZenroVelScreen(
            args = NavigationArgs.EditZenroVelArgs(incidentUuid, commentUuid),
            navigateBack = { navigator.pop() },
        )
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The order of these writes must match the reads in createFromParcel, or the two uuids come
     * back swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(incidentUuid)
        dest.writeString(commentUuid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditZenroVelDestination> = object : Parcelable.Creator<EditZenroVelDestination> {
            // The !! throws if a string reads back as null. Both writes come from non-null
            // properties.
            override fun createFromParcel(source: Parcel) = EditZenroVelDestination(source.readString()!!, source.readString()!!)

            // The array has the requested size and every slot starts as null.
            override fun newArray(size: Int): Array<EditZenroVelDestination?> = arrayOfNulls(size)
        }
    }
}
