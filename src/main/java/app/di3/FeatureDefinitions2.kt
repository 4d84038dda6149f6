/*
 * Acts as a two-argument function whose meaning depends on the variant integer. Variants 1 to 4
 * treat the first argument as a Koin scope and build an object from it, and variant 0 returns
 * AppStartup without touching either argument. Every other variant merges a coroutine context with
 * one element. Because both arguments are typed Any?, each branch casts them, and a caller that
 * passes the wrong kinds gets a ClassCastException at the cast.
 */
package app.di3

import app.AppStartup
import com.google.firebase.firestore.FirebaseFirestore
import app.database2.DatabaseHolder
import app.posts.data.PostDataSources
import images.ImageDownloadWorker
import app.incident3.IncidentDaoDelegate
import sensor.upload.SensorTickApi
import kotlinx.coroutines.CopyableThreadContextElement
import app.database.dao3.MonitorStatsSource
import net.cylerel.app.core.navigation.NavigationArgs
import net.cylerel.app.maps.PinSelectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import posts.PostDownBridge
import scopes.ScopeRepository
import sensor.upload.SensorSyncRepository
import kotlin.coroutines.CoroutineContext

/** Koin definitions plus a coroutine-context folding step; [variant] selects which one this instance runs. */
class FeatureDefinitions2(val variant: Int) : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any =
        when (variant) {
            // Both arguments are ignored here, so this branch works even when both are null.
            0 -> AppStartup
            1 -> {
                val scope = first as Scope
                val firestore = scope.get<FirebaseFirestore>()
                val postDownBridge = scope.get<PostDownBridge>()
                val imageDownloadWorker = scope.get<ImageDownloadWorker>()
                val monitorStatsSource = scope.get<MonitorStatsSource>()
                PostDataSources(
                    firestore,
                    postDownBridge,
                    imageDownloadWorker,
                    monitorStatsSource
                )
            }
            2 -> {
                val scope = first as Scope
                val sensorTickApi = scope.get<SensorTickApi>()
                SensorSyncRepository(
                    sensorTickApi
                )
            }
            3 -> {
                val scope = first as Scope
                // This is the only Koin branch that reads the second argument, treating it as the
                // parameters holder that carries PinSelectionArgs.
                val parameters = second as ParametersHolder
                val args = parameters.get<NavigationArgs.PinSelectionArgs>()
                val scopeRepository = scope.get<ScopeRepository>()
                PinSelectionViewModel(args, scopeRepository)
            }
            4 -> {
                val scope = first as Scope
                val database = scope.get<DatabaseHolder>()
                IncidentDaoDelegate(database)
            }
            else -> {
                // plus replaces any element in the context that has the same key, so the result
                // holds the new element under its key alongside the rest of the context.
                val context = first as CoroutineContext
                val element = second as CoroutineContext.Element
                // Copyable thread-context elements are added as a fresh copy for the child context.
                if (element is CopyableThreadContextElement<*>) context.plus(element.copyForChild()) else context.plus(element)
            }
        }
}
