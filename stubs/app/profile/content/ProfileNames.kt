/* Renamed names of the user profile screen (app.profile.content): ProfileListSingletons is
 * UserProfileComposables (the empty timeline row); timelineDataSource is TimelineDependencies' session. */
package app.profile.content

/** The view model's user reads are the timeline dependencies' session. */
internal val app.userprofile.timeline.TimelineDependencies.timelineDataSource: profile.ProfileSession get() = session

internal val ProfileListSingletons get() = UserProfileComposables

/*
 * The list's rows (ProfileHeaderItem, DeviceStateItems, PagedContentItems) are classes with a
 * composable invoke; the lazy list takes them as its item content through these.
 */
internal fun androidx.compose.foundation.lazy.LazyListScope.item(content: ProfileHeaderItem) = item { content.invoke(this) }

internal fun androidx.compose.foundation.lazy.LazyListScope.item(content: DeviceStateItems) = item { content.invoke(this) }

internal fun androidx.compose.foundation.lazy.LazyListScope.items(count: Int, key: ((Int) -> Any)?, itemContent: PagedContentItems) =
    items(count, key) { itemContent.invoke(this, it) }
