package net.cylerel.app.application

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import media.PostMediaUploadScheduler
import net.cylerel.app.core.features.appstate.AppStateController
import app.core.translation.TranslationService
import app.core.translation.start
import net.cylerel.app.core.connectivity.ConnectivityWorker
import net.cylerel.app.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import timber.log.Timber

/** The app's Application: starts Koin with the Android context and the app's modules. */
open class CylerelApplication : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        // One Koin per Application: a new Application (each Robolectric test has its own) starts
        // it anew with its own context.
        createNotificationChannels()
        if (GlobalContext.getOrNull() != null) GlobalContext.stopKoin()
        run {
            startKoin {
                androidContext(this@CylerelApplication)
                modules(appModules)
                modules(app.di3.BackgroundWorkDefinitions)
                modules(app.onsite.onSiteModule)
                modules(app.search.searchModule)
                modules(app.feed.ui.groupSearchModule)
                modules(app.incidents.ui3.userSearchModule)
                modules(admin.adminModule)
                modules(pendingevents.pendingEventsModule)
                modules(net.cylerel.app.userprofile.userProfileModule)
            }
        }
    }

    /** WorkManager starts on demand with the app's configuration (its workers: PostMediaUploadWorker, ConnectivityWorker). */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    private var backgroundWorkStarted = false

    /**
     * The app's background work: the media upload follows the pending media of the signed-in
     * session, pending translations are sent, and a periodic connectivity check runs. MainActivity starts it with the sync link,
     * once per process (after the stored session is read, as the session's controller is built).
     */
    fun startBackgroundWork() {
        if (backgroundWorkStarted) return
        backgroundWorkStarted = true
        GlobalContext.get().get<PostMediaUploadScheduler>().start()
        GlobalContext.get().get<TranslationService>().start()
        GlobalContext.get().get<AppStateController>().start()
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "ConnectivityWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<ConnectivityWorker>(15, TimeUnit.MINUTES).build(),
        )
    }

    /**
     * The channels the app posts on: alerts (push messages, CloudMessagingService) and uploads
     * (the media upload's foreground notice, PostMediaUploadWorker).
     */
    private fun createNotificationChannels() {
        val manager = getSystemService(NotificationManager::class.java) ?: return
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ALERTS, getString(R.string.notification_channel_alerts), NotificationManager.IMPORTANCE_HIGH)
        )
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_UPLOADS, getString(R.string.notification_channel_uploads), NotificationManager.IMPORTANCE_LOW)
        )
    }

    /** Handler of the application scope (app/startup/StartupProvider): logs what escapes it. */
    class ExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception, "Uncaught exception in %s", context)
        }
    }

    companion object {
        const val CHANNEL_ALERTS = "CyleRelChannelAlerts"
        const val CHANNEL_UPLOADS = "CyleRelChannelUploads"

        /** Read by StartupProvider so that this class is loaded before the scope is built. */
        @JvmField
        val initMarker: Int = 0

        /** The app's Koin modules that are in the build. */
        val appModules: List<Module> = listOf(app.database2.databaseModule, app.di3.NetworkDefinitions, app.tabroot.tabShellModule, app.di3.PostsDefinitions, app.incidents.incidentsModule,
            app.incidents.screens.incidentSearchModule,
            app.di3.LoginDefinitions, app.home.homeModule, app.di3.SyncDefinitions, tasks.tasksModule, app.settings.settingsModule, app.forms.formsModule,
            app.stats.statsModule,
            net.cylerel.app.camera.cameraModule)
    }
}
