/*
 * Binds media, notification-state, on-site history and work components. Two are application-wide
 * singletons, and the media repository gets the Android application context directly.
 */
package app.di3

import app.notification.update.UserNotificationsStateManager
import app.onsite.history.OnSiteHistoryDaoDelegate
import media.LocalMediaRepository
import work.WorkViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val FactoryDefinitions3 = module {
    single { LocalMediaRepository(androidApplication()) }
    // Because this is a factory, each injection builds a new state manager with its seven
    // dependencies.
    factory { UserNotificationsStateManager(get(), get(), get(), get(), get(), get(), get()) }
    single { OnSiteHistoryDaoDelegate(get()) }
    viewModel { WorkViewModel(get(), get()) }
}
