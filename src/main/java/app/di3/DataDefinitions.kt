/*
 * Serves as a Koin factory lambda that builds one of five data-layer or view-model objects,
 * selected by the variant integer given at construction. Each branch first resolves its
 * dependencies from the scope into locals, then passes them to a constructor. The parameters
 * holder is ignored, so none of these definitions takes call-site arguments. Variant 0 and the
 * fallback both wrap whatever DatabaseHolder the scope returns.
 */
package app.di3

import cache.PostLocalSourceProxy
import catalog.CategoryRepository
import com.google.firebase.firestore.FirebaseFirestore
import common.LabelDao
import app.group.ui.CreateGroupViewModel
import app.database2.DatabaseHolder
import images.ImageDownloadWorker
import app.database.query.TimelineDaoProxy
import app.database.dao3.MonitorStatsSource
import app.tabroot.ContinuationFactory
import app.monitor.dao4.OnSiteEntryDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.period.PeriodHelper
import posts.PostDownBridge
import project.ProjectSource
import app.monitor.db.PeriodDao
import app.database.dao3.IncidentStatsSource

/** Koin definitions; [variant] selects which definition this instance builds. */
class DataDefinitions(val variant: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        when (variant) {
            0 -> {
                val database = scope.get<DatabaseHolder>()
                OnSiteEntryDataSource(database)
            }
            1 -> {
                val firestore = scope.get<FirebaseFirestore>()
                val postDownBridge = scope.get<PostDownBridge>()
                val monitorStatsSource = scope.get<MonitorStatsSource>()
                val continuationFactory = scope.get<ContinuationFactory>()
                val postLocalSourceProxy = scope.get<PostLocalSourceProxy>()
                val incidentStatsSource = scope.get<IncidentStatsSource>()
                // The constructor takes its arguments in a different order from the one used to
                // resolve them above: incident stats come first and the post bridge comes last.
                // Reordering the locals is harmless, but swapping positions in this call is not.
                ImageDownloadWorker(incidentStatsSource, monitorStatsSource, postLocalSourceProxy, firestore, continuationFactory, postDownBridge)
            }
            2 -> {
                val periodDao = scope.get<PeriodDao>()
                PeriodHelper(periodDao)
            }
            3 -> {
                val postDownBridge = scope.get<PostDownBridge>()
                val categoryRepository = scope.get<CategoryRepository>()
                val projectSource = scope.get<ProjectSource>()
                val continuationFactory = scope.get<ContinuationFactory>()
                val labelDao = scope.get<LabelDao>()
                CreateGroupViewModel(
                    postDownBridge,
                    categoryRepository,
                    projectSource,
                    continuationFactory,
                    labelDao
                )
            }
            else -> {
                // Any variant other than 0 to 3 lands here; for example, variant 4 and variant -1
                // both yield a TimelineDaoProxy.
                val database = scope.get<DatabaseHolder>()
                TimelineDaoProxy(database)
            }
        }
}
