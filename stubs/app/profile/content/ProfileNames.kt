/* Renamed names of the user profile screen (app.profile.content): PostEntity is the timeline entry
 * the view model pages; ProfileListSingletons is UserProfileComposables (the empty timeline row); PermissionChecker is
 * app.permissions.PermissionChecker; timelineDataSource is TimelineDependencies' session;
 * Colors g/i/b are material's primary, surface and error. */
package app.profile.content

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

typealias PermissionChecker = app.permissions.PermissionChecker

/** The view model's user reads are the timeline dependencies' session. */
internal val app.userprofile.timeline.TimelineDependencies.timelineDataSource: profile.ProfileSession get() = session

typealias PostEntity = app.userprofile.timeline.TimelineEntry

internal val ProfileListSingletons get() = UserProfileComposables

internal fun Colors.g(): Color = primary

internal fun Colors.i(): Color = surface

internal fun Colors.b(): Color = error

/*
 * The list's rows (ProfileHeaderItem, DeviceStateItems, PagedContentItems) are classes with a
 * composable invoke; the lazy list takes them as its item content through these.
 */
internal fun androidx.compose.foundation.lazy.LazyListScope.item(content: ProfileHeaderItem) = item { content.invoke(this) }

internal fun androidx.compose.foundation.lazy.LazyListScope.item(content: DeviceStateItems) = item { content.invoke(this) }

internal fun androidx.compose.foundation.lazy.LazyListScope.items(count: Int, key: ((Int) -> Any)?, itemContent: PagedContentItems) =
    items(count, key) { itemContent.invoke(this, it) }
