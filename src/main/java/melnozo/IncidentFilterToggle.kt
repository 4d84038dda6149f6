/*
 * Boolean callback on the view model that sets loaded and, when true, first adds the current
 * user's mention.
 */
package melnozo

import app.oneshot.OneShot

internal class IncidentFilterToggle(
    private val receiver: MelnoZoViewModel
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) = with(receiver) {
        if (value) {
            // Only the first user mention whose id equals appPreferences.currentUserId is added,
            // and nothing is added if none matches.
            state.value.allMentions.firstOrNull { it is UserMentionUIModel && it.user.id == appPreferences.currentUserId }?.let {
                addMention(it)
            }

            loaded.value =
                OneShot(true)
        } else {
            loaded.value = OneShot(true)
        }
    }
}
