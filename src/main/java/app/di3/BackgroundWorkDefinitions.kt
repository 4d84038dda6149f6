package app.di3

import app.core.translation.TranslationService
import connectivity.ConnectivityChecker
import jobs.JobTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import media.PostMediaUploadScheduler
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The app's background work: the workers' dependencies, the media upload's scheduler and the translation. */
val BackgroundWorkDefinitions = module {
    single { ConnectivityChecker() }
    single { TranslationService(get(), get(), JobTracker(get()), get(), get()) }
    single { PostMediaUploadScheduler(androidContext(), get(), get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.Default)) }
}
