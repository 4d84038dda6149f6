package app.ui.compose

import net.cylerel.app.core.features.ContentDomainModel
import net.cylerel.app.core.features.user.UserSummary

// Names the avatar code (UserSummaryCard, UserAvatarContent) uses for members the app's classes
// have under other names.

/** The user's photo. */
val UserSummary.avatar: ContentDomainModel get() = content

/** The current user's card is outlined. */
val UserSummary.highlighted: Boolean get() = isCurrentUser
