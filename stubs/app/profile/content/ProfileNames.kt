/* Hand-ons of the user profile screen (app.profile.content). */
package app.profile.content

/*
 * The list's rows (ProfileHeaderItem, DeviceStateItems, PagedContentItems) are classes with a
 * composable invoke; the lazy list takes them as its item content through these.
 */
internal fun androidx.compose.foundation.lazy.LazyListScope.item(content: ProfileHeaderItem) = item { content.invoke(this) }

internal fun androidx.compose.foundation.lazy.LazyListScope.item(content: DeviceStateItems) = item { content.invoke(this) }

internal fun androidx.compose.foundation.lazy.LazyListScope.items(count: Int, key: ((Int) -> Any)?, itemContent: PagedContentItems) =
    items(count, key) { itemContent.invoke(this, it) }
