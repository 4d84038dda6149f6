// Renamed name (see stubs/NAMES.md): lazylist.ItemScope, the receiver of the lowered lazy list
// items (app/feed3 RetryItem, FeedSectionItem, FeedFooterItem), is Compose's LazyItemScope.
package lazylist

typealias ItemScope = androidx.compose.foundation.lazy.LazyItemScope
