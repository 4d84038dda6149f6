/*
 * A navigation screen that can be put in a parcel. Its content passes the incident uuid to the
 * reply templates screen and pops itself when that screen navigates back. The uuid is its only
 * state: writeToParcel writes it and CREATOR reads it back.
 */
package net.cylerel.app.incidents.twitterreplies

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import app.incidents.templates.TwitterReplyTemplatesScreen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import net.cylerel.app.ParcelableScreen
import net.cylerel.app.core.navigation.NavigationArgs

/** The reply templates of the (closed, Twitter-sourced) incident [incidentUuid]; a sent reply goes back. */
data class TwitterReplyTemplatesDestination(val incidentUuid: String) : ParcelableScreen {

    /**
     * The key includes the uuid, so destinations for two different incidents get different keys,
     * while two for the same incident share one.
     */
    override val key: ScreenKey
        get() = "TwitterReplyTemplatesDestination $incidentUuid"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        TwitterReplyTemplatesScreen(
            args = NavigationArgs.IncidentArgs(incidentUuid),
            navigateBack = { navigator.pop() },
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(incidentUuid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TwitterReplyTemplatesDestination> = object : Parcelable.Creator<TwitterReplyTemplatesDestination> {
            // Reads back the one string writeToParcel wrote. The !! throws if that string comes
            // back null.
            override fun createFromParcel(source: Parcel) = TwitterReplyTemplatesDestination(source.readString()!!)

            override fun newArray(size: Int): Array<TwitterReplyTemplatesDestination?> = arrayOfNulls(size)
        }
    }
}
