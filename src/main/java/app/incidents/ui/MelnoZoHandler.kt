/*
 * Navigates to a MelnoZoDestination carrying the current session id and the three id sets,
 * reordered so that user ids come before group ids and mandatory group ids.
 */
package app.incidents.ui

import navigation.Navigator
import net.cylerel.app.incidents.melnozo.MelnoZoDestination

// class: MelnoZoHandler
class MelnoZoHandler(
    val navigator: Navigator,
    val viewModel: IxdaRoViewModel
) : Function3<Set<Long>, Set<Long>, Set<Long>, Unit> {

    override fun invoke(groupIds: Set<Long>, mandatoryGroupIds: Set<Long>, userIds: Set<Long>) {
        // Each call passes an empty string first and true last; only the session id and the three
        // sets vary.
        val destination = MelnoZoDestination(
            "",
            viewModel.session.getCurrentId(),
            userIds,
            groupIds,
            mandatoryGroupIds,
            true
        )
        navigator.navigate(destination)
    }
}
