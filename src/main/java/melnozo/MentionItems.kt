package melnozo

import app.group.GroupIdentifier
import incidents.mention.GroupMention
import net.cylerel.app.core.enums.incident.IncidentAction
import net.cylerel.app.core.features.user.UserSummaryDomainModel

/**
 * A row of the mentions picker: a user or a group, with the change picked for it ([action]) and
 * how it stood on the incident when the picker opened ([previousAction]: ADD when mentioned).
 */
sealed class IncidentListItem(open val action: IncidentAction, open val previousAction: IncidentAction)

/** The picker rows under the name the screen and the group row use. */
typealias MelnoZoUIModel = IncidentListItem

/** Which rows the picker shows where. */
object IncidentPredicates {
    /** Mentioned once the picked changes are applied (as the row's check box shows it). */
    fun isActionable(item: IncidentListItem): Boolean =
        item.previousAction == IncidentAction.ADD && item.action != IncidentAction.REMOVE || item.action == IncidentAction.ADD

    /** The incident's mentions (shown apart from the search results). */
    fun isMelnoZo(item: IncidentListItem): Boolean = isActionable(item)

    /** A search result: a user or group not mentioned. */
    fun isSearchable(item: IncidentListItem): Boolean = !isActionable(item)

    fun isVisible(item: IncidentListItem): Boolean = isSearchable(item)
}

fun List<IncidentListItem>.actionableMentions(): List<IncidentListItem> = MentionsViewState.actionableMentions(this)

/** The signed-in user, as the picker compares rows with it. */
data class SignedInUser(val userId: Long)

/** A group mention's state on the incident is the action it was read with. */
val GroupMention.previousAction: IncidentAction get() = action

val UserSummaryDomainModel.id: Long get() = userId

val GroupIdentifier.id: Long get() = groupId

val UserMentionUIModel.userId: Long get() = id

val GroupMentionUIModel.mentionId: Long get() = id

fun GroupMentionUIModel.withAction(action: IncidentAction): GroupMentionUIModel = copy(action = action)

/** The users and groups whose name holds the query (the view model's filter, for its handlers). */
fun filterMentions(query: String?, mentions: List<IncidentListItem>): List<IncidentListItem> =
    MelnoZoViewModel.filterMentions(query, mentions)
