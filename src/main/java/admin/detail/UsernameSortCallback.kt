package admin.detail

import net.cylerel.app.core.enums.SearchSortOrder

// variant 0 forwards a username, any other variant forwards a sort order
internal class UsernameSortCallback(
    val variant: Int,
    val callback: Function1<*, *>
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                // A null or non-String value throws here. ScreenContent builds variant 0 around
                // onPasswordChanged.
                val username = p1 as String
                (callback as Function1<Any?, Unit>).invoke(username)
            }
            else -> {
                // Every variant other than 0 needs a SearchSortOrder.
                val sortOrder = p1 as SearchSortOrder
                (callback as Function1<Any?, Unit>).invoke(sortOrder)
            }
        }
    }
}
