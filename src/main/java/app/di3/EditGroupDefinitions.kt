/*
 * Works as a Koin factory lambda that returns one of five objects for the edit-group area, chosen
 * by the variant integer set at construction. Most branches resolve their collaborators from the
 * scope. Variant 1 also needs the Android Application, and variant 3 is the only branch that reads
 * call-site parameters.
 */
package app.di3

import app.account.data.AccountDaoImpl
import android.app.Application
import catalog.CategoryRepository
import app.incident.comments.ZenroVelLocalSource
import common.LabelDao
import common.LaunchDarklyController
import app.database2.DatabaseHolder
import editgroup.EditGroupViewModel
import app.database.group.MemberRepository
import monitor.MonitorMapper
import monitors.MonitorRepository
import app.tabroot.ContinuationFactory
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import posts.PostDownBridge
import app.database.dao3.IncidentStatsSource

/** Koin definitions; [variant] selects which definition this instance builds. */
class EditGroupDefinitions(val variant: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Any variant other than 0 to 3 builds an ZenroVelLocalSource.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        when (variant) {
            0 -> {
                val database = scope.get<DatabaseHolder>()
                AccountDaoImpl(database)
            }
            1 -> {
                // androidApplication only succeeds when the Koin app was started with an Android
                // context.
                val application: Application = scope.androidApplication()
                val incidentStatsSource = scope.get<IncidentStatsSource>()
                LaunchDarklyController(application, incidentStatsSource)
            }
            2 -> {
                val monitorRepository = scope.get<MonitorRepository>()
                MonitorMapper(monitorRepository)
            }
            3 -> {
                // The navigation args come from the parameters passed at injection time, not from
                // the scope, so callers must supply an EditGroupArgs value when they request this
                // view model. Without one, the lookup throws before any scope dependency is
                // resolved.
                val args = parameters.get<NavigationArgs.EditGroupArgs>()
                val postDownBridge = scope.get<PostDownBridge>()
                val categoryRepository = scope.get<CategoryRepository>()
                val memberRepository = scope.get<MemberRepository>()
                val continuationFactory = scope.get<ContinuationFactory>()
                val labelDao = scope.get<LabelDao>()
                EditGroupViewModel(
                    args,
                    postDownBridge,
                    categoryRepository,
                    memberRepository,
                    continuationFactory,
                    labelDao
                )
            }
            else -> {
                val database = scope.get<DatabaseHolder>()
                ZenroVelLocalSource(database)
            }
        }
}
