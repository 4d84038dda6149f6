/*
 * Chooses one of six results by propertyIndex. Five branches construct objects from a Koin Scope,
 * and the last is a string-joining step. The parameters are typed Any, so each branch casts them
 * itself. The caller must pass a Scope (plus a ParametersHolder for index 3), or, for any index
 * past 4, a String accumulator and an Element.
 */
package app.di3

import com.google.firebase.firestore.FirebaseFirestore
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MonitorDefinitions (@JvmField val propertyIndex: Int): (Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any): Any {
        // The function type does not check argument types, so a wrong argument only shows up as a
        // ClassCastException at the cast inside the chosen branch.
        when (propertyIndex) {
            0 -> {
                val scope = p1 as Scope
                return app.monitor.data.JalroTecDaoDelegate(
                    scope.b(app.database2.DatabaseHolder::class, null, null) as app.database2.DatabaseHolder
                )
            }
            1 -> {
                val scope = p1 as Scope
                return app.posts.comments.CommentWriter(
                    scope.b(FirebaseFirestore::class, null, null) as FirebaseFirestore,
                    scope.b(app.prefs.AppPreferences::class, null, null) as app.prefs.AppPreferences
                )
            }
            2 -> {
                // This is the only branch that reads neither argument.
                return app.group.GroupSummaryMapper()
            }
            3 -> {
                val scope = p1 as Scope
                val parameters = p2 as ParametersHolder
                val args = parameters.getOrNull<NavigationArgs.EditMonitorArgs>(NavigationArgs.EditMonitorArgs::class)
                    ?: throw DefinitionParameterException("No value found for type '${NavigationArgs.EditMonitorArgs::class.qualifiedName}'")
                return app.monitor.edit.EditMonitorViewModel(
                    args,
                    scope.b(app.account.AccountRepository::class, null, null) as app.account.AccountRepository,
                    scope.b(app.monitor.edit.SearchRepository::class, null, null) as app.monitor.edit.SearchRepository
                )
            }
            4 -> {
                val scope = p1 as Scope
                return app.database.callables.IncidentDaoDelegate(
                    scope.b(app.database2.DatabaseHolder::class, null, null) as app.database2.DatabaseHolder
                )
            }
            else -> {
                // Joins the elements into a comma-separated list
                val acc = p1 as String
                // Works as a fold step: starting from an empty accumulator, elements A and then B
                // give "A" and then "A, B".
                val element = p2 as context.ElementContext.Element
                if (acc.isEmpty()) {
                    // When nothing has been accumulated yet, the element stands alone, so no comma
                    // is placed in front of the first entry.
                    return element.toString()
                } else return "$acc, $element"
            }
        }
    }
}
