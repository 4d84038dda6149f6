/*
 * Kind 0 is the LazyColumn content and adds one row per user followed by a footer spacer. Any
 * other kind reads a list by position into a K0.V1_2 and passes first and second as its last two
 * arguments.
 */
package app.prirenex

import androidx.compose.foundation.lazy.LazyListScope
import com.google.common.collect.ImmutableList
import java.util.Locale
import net.cylerel.app.core.features.user.UserSummaryDomainModel

// Kind 0 fills the seen-users list; the other kind rebuilds a state saved as a list.
internal class PrireNexListBuilder(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val scope = value as LazyListScope
            @Suppress("UNCHECKED_CAST")
            val users = first as ImmutableList<UserSummaryDomainModel>
            @Suppress("UNCHECKED_CAST")
            val onUserClick = second as (UserSummaryDomainModel) -> Unit
            val userItem = SeenUserItemContent(users, onUserClick)
            // Rows have no key, so they are identified by position; contentType applies
            // NullResultLambda to each user, which gives every row a null type.
            scope.items(
                count = users.size,
                key = null,
                contentType = ListItemMapper(0, NullResultLambda, users)
            ) { index -> userItem(index) }
            scope.item(content = PrireNexComposables.footerLambda)
        }
        else -> {
            val list = value as List<*>
            // Elements 3 and 4 become an inclusive IntRange, so 2 and 5 give 2..5; a list with
            // fewer than six elements throws IndexOutOfBoundsException.
            K0.V1_2(
                list[0] as Long?,
                list[1] as Long?,
                list[2] as Long?,
                IntRange(list[3] as Int, list[4] as Int),
                list[5] as Int,
                first as K0.M3_2,
                second as Locale
            )
        }
    }
}
