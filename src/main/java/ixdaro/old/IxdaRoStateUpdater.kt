/*
 * Handles a picked suggestion on the view model. It first rewrites the description when a hashtag
 * match is found, then adds the suggestion's ids to the matching id list in uiState.
 */
package ixdaro.old

import app.incidents.ui.CategorySuggestion
import app.incidents.ui.GroupSuggestion
import app.incidents.ui.IxdaRoBase
import app.incidents.ui.UserSuggestion
import kotlinx.coroutines.flow.update

class IxdaRoStateUpdater(
    private val receiver: IxdaRoViewModel,
) : (IxdaRoBase) -> Unit {

    override fun invoke(p1: IxdaRoBase) = with(receiver) {
        val hashtagToMonetize = uiState.value.description ?: ""

        // A null description is searched as an empty string. When nothing is found, the
        // description is left alone, but the id update below still runs.
        IxdaRoViewModel.findFirstOneTimeMonetizationHashTag(hashtagToMonetize)
            ?.let { oneTimeMonetizationHashTag ->
                val newDescription =
                    tc.q_2.f0(hashtagToMonetize, oneTimeMonetizationHashTag, hashtagToMonetize)
                val descCurPos = newDescription.length
                onDescriptionChange(O1.G_2(newDescription, Bc.e_2.b(descCurPos, descCurPos)))
            }

        when (p1) {
            is CategorySuggestion -> uiState.update {
                // A null parentId is dropped, so only the id is added. When id and parentId are
                // equal, the set holds one entry.
                it.copy(
                    categoryIds = it.categoryIds + setOf(
                        p1.id,
                        p1.parentId
                    ).filterNotNull()
                )
            }

            is UserSuggestion -> uiState.update { it.copy(userIds = it.userIds + setOf(p1.user.userId())) }
            is GroupSuggestion -> uiState.update {
                it.copy(
                    groupIds = it.groupIds + setOf(p1.group.groupId())
                )
            }
        }
    }
}
