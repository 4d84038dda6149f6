package app.di3

import connectivity.ConnectivityChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import media.PostMediaUploadScheduler
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The app's background work: the workers' dependencies and the media upload's scheduler. */
val BackgroundWorkDefinitions = module {
    single { ConnectivityChecker() }
    single { PostMediaUploadScheduler(androidContext(), get(), get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.Default)) }
}
