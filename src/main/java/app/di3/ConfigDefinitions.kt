/*
 * Acts as a Koin factory lambda whose variant, set once at construction, picks which of four
 * objects invoke returns. Three branches assemble objects from scope lookups, and one of them also
 * needs the Android Application from the scope. The remaining branch returns a string literal
 * picked by build type. Any variant outside 0 to 2, negatives included, falls to the last branch.
 */
package app.di3

import app.AppViewModel
import auth.AuthRepository
import buildinfo.BuildConfig
import app.database.dao3.CategoryStatsSource
import common.LabelDao
import connectivity.ConnectivityMonitor
import app.database2.DatabaseHolder
import events.AppEvents
import events.EventTracker
import formprogress.FormProgressRepository
import app.sensor.formprogress.FormByNorriVelDependencies
import labeling.LabelDaoProxy
import local.GeoOverlapController
import app.database.dao3.MonitorStatsSource
import app.tabroot.ContinuationFactory
import net.cylerel.app.core.features.appstate.AppStateController
import notifications.NotificationRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import posts.PostDownBridge
import sensordata.SensorRepository
import app.user2.UserUseCase2
import settings.SettingsRepository
import sync.SyncScheduler
import updates.UpdateChecker

/** Koin definitions; [variant] selects which definition this instance builds. */
class ConfigDefinitions(val variant: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        when (variant) {
            0 -> FormByNorriVelDependencies(
                scope.get<FormProgressRepository>(),
                scope.get<GeoOverlapController>(),
                scope.get<CategoryStatsSource>(),
                scope.get<PostDownBridge>(),
                scope.get<SensorRepository>(),
                scope.get<UserUseCase2>(),
                scope.get<MonitorStatsSource>(),
            )
            // The build-type checks run in order: development first, then staging, and any build
            // that is neither gets the third literal. A build that reports both flags gets the
            // development value.
            1 -> if (BuildConfig.isDevelopment()) "z8&ENG7P#%^rPE!8"
                else if (BuildConfig.isStaging()) "xUqa7Z4zjR5u%bVG"
                else "EaVrx0xj1SZ7BITKz5G3MHDdgsiZPRg4jdbxcHahzCgpFZmcTPQsKMtAgoF4DEs1YOCUxZXpoYE4OvxhSj9A97U6Vfc9xlAK0Mm6KaX9oykhno9h09Xm0UEwKWTWNuuv"
            // androidApplication works only when the Koin container was started with an Android
            // context; otherwise this lookup fails before the view model is built.
            2 -> AppViewModel(
                scope.androidApplication(),
                scope.get<AppStateController>(),
                scope.get<SettingsRepository>(),
                scope.get<ContinuationFactory>(),
                scope.get<LabelDao>(),
                scope.get<MonitorStatsSource>(),
                scope.get<SyncScheduler>(),
                scope.get<NotificationRepository>(),
                scope.get<ConnectivityMonitor>(),
                scope.get<AppEvents>(),
                scope.get<EventTracker>(),
                scope.get<UpdateChecker>(),
                scope.get<AuthRepository>(),
            )
            else -> LabelDaoProxy(scope.get<DatabaseHolder>())
        }
}
