/*
 * Sends tenant content (url, mime type, status and uuid) across Android Parcels as four strings.
 * ParcelCreator reads them back in the order writeToParcel wrote them.
 */
package net.cylerel.app.core.features

import android.os.Parcel
import android.os.Parcelable
import net.cylerel.app.core.enums.content.ContentStatus

data class TenantContent (override val url: String, override val mimeType: String, override val contentStatus: ContentStatus, val uuid: String): ContentDomainModel(url, mimeType, contentStatus) {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(mimeType)
        dest.writeString(contentStatus.name)
        dest.writeString(uuid)
    }

    class ParcelCreator : Parcelable.Creator<TenantContent> {
        override fun createFromParcel(parcel: Parcel): TenantContent {
            return TenantContent(parcel.readString()!!, parcel.readString()!!, ContentStatus.valueOf(parcel.readString()!!), parcel.readString()!!)
        }
        override fun newArray(size: Int): Array<TenantContent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TenantContent> = ParcelCreator()
    }
}
