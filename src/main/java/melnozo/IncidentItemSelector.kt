/*
 * Forwards a selected list item straight to the view model's addMention.
 */
package melnozo

internal class IncidentItemSelector(
    private val receiver: MelnoZoViewModel
) : (IncidentListItem) -> Unit {

    override fun invoke(p0: IncidentListItem) =
        receiver.addMention(p0)
}
