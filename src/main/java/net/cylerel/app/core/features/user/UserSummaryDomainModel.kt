/*
 * Parcelable base shared by the user variants, carrying only userId.
 */
package net.cylerel.app.core.features.user

import android.os.Parcelable

abstract class UserSummaryDomainModel(
    open val userId: Long
) : Parcelable
