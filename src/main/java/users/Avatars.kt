package users

import net.cylerel.app.core.features.user.UserSummary
import net.cylerel.app.core.features.user.UserSummaryDomainModel

/** The letters an avatar shows under its image: the user's initials ("Ann Bell" gives "AB"). */
fun avatarLabel(user: UserSummaryDomainModel): String =
    if (user is UserSummary) listOfNotNull(user.firstName, user.lastName)
        .mapNotNull { it.trim().firstOrNull()?.uppercaseChar() }
        .joinToString("")
    else ""

/** What the avatar's image is loaded from: the photo's address, none when it has none. */
fun avatarImageUrl(path: String?): String? = path?.takeIf { it.isNotBlank() }
