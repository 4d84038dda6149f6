/*
 * Routes a callback value to a destination chosen by index. Index 0 opens the incident summary for
 * a String id, and any other index opens a user search over a list of ids.
 */
package app.home

import navigation.Navigator
import net.cylerel.app.incidents.incidentsummary.IncidentSummaryDestination
import net.cylerel.app.search.users.UserSearchDestination

class HomeNavigationLambda(
  val navigator: Navigator,
  val index: Int
) : (Any?) -> Unit {
  override fun invoke(id: Any?) {
    when (index) {
        0 -> navigator.navigateTo(IncidentSummaryDestination(id as String))
        else -> navigator.navigateTo(UserSearchDestination(null, id as List<String>, null))
    }
  }
}
