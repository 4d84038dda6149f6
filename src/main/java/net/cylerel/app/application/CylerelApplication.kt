package net.cylerel.app.application

import android.app.Application
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import timber.log.Timber

/** The app's Application: starts Koin with the Android context and the app's modules. */
class CylerelApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        // One Koin per Application: a new Application (each Robolectric test has its own) starts
        // it anew with its own context.
        if (GlobalContext.getOrNull() != null) GlobalContext.stopKoin()
        run {
            startKoin {
                androidContext(this@CylerelApplication)
                modules(appModules)
            }
        }
    }

    /** Handler of the application scope (app/startup/StartupProvider): logs what escapes it. */
    class ExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception, "Uncaught exception in %s", context)
        }
    }

    companion object {
        /** Read by StartupProvider so that this class is loaded before the scope is built. */
        @JvmField
        val initMarker: Int = 0

        /** The app's Koin modules that are in the build. */
        val appModules: List<Module> = listOf(app.database2.databaseModule, app.di3.NetworkDefinitions, app.tabroot.tabShellModule, app.di3.PostsDefinitions, app.incidents.incidentsModule,
            app.di3.LoginDefinitions, app.home.homeModule)
    }
}
