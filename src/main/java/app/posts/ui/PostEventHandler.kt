/*
 * Routes eight kinds of one-argument events to an untyped owner. Each kind casts owner and the
 * argument to its own types and returns Unit.
 */
package app.posts.ui

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cylerel.app.core.features.user.UserSummaryDomainModel
import net.cylerel.app.core.ui.nopoxy.components.MessageItemView
import net.cylerel.app.incidents.incidentsummary.IncidentTimelineCategoryItemView
import net.cylerel.app.userprofile.UserProfileDestination

internal class PostEventHandler(
    private val owner: Any?,
    private val kind: Int,
) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        when (kind) {
            0 -> {
                p1 as String
                (owner as PostsViewModel).viewModelScope.launch {
                    // The cast on the line above makes owner a PostsViewModel inside the
                    // coroutine.
                    owner.loadPosts(p1)
                }
                return Unit
            }
            1 -> {
                val view = p1 as MessageItemView
                owner as ListItemState
                // Picks one of four strings from two flags, e.g. loading with a non-blank label
                // uses the first string, and not loading with a null label uses the last.
                val statusText = if (owner.isLoading) {
                    // A label made only of spaces counts as blank.
                    if (!owner.label.isNullOrBlank()) view.context.getString(2131952195)
                    else view.context.getString(2131952221)
                } else {
                    if (!owner.label.isNullOrBlank()) view.context.getString(2131952194)
                    else view.context.getString(2131952220)
                }
                view.setMessage(statusText)
                return Unit
            }
            2 -> {
                val text = p1 as String
                (owner as (String) -> Unit).invoke(text)
                return Unit
            }
            3 -> {
                val view = p1 as IncidentTimelineCategoryItemView
                view.bind(owner as IncidentTimelineCategory)
                return Unit
            }
            4 -> {
                val progress = p1 as String
                val formState = owner as FormState
                // update replaces the value through copy, so only progress changes.
                formState.state.update { it.copy(progress = progress) }
                return Unit
            }
            5 -> {
                val user = p1 as UserSummaryDomainModel
                // Only the user id is passed on to the destination.
                val userProfileDestination = UserProfileDestination(user.userId)
                (owner as Navigator).navigate(userProfileDestination)
                return Unit
            }
            6 -> {
                val position = p1 as Int
                val listState = owner as SemanticsHolder
                // The raw position is written with no range check.
                listState.selectedIndex.intValue = position
                return Unit
            }
            else -> {
                (owner as SoftwareKeyboardController?)?.b()
                return Unit
            }
        }
    }
}
