/*
 * Registers Koin bindings for on-site timelines, app info, task comments and the app database. The
 * timeline builder is rebuilt on each request, while AppInfoProvider and AppDatabaseSource are
 * shared singletons.
 */
package app.di3

import app.appinfo.AppInfoProvider
import app.onsite.OnSiteTimelineBuilder
import app.tasks.comments.TaskCommentsViewModel
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val AppDefinitions = module {
    factory { OnSiteTimelineBuilder(get(), get(), get()) }
    single { AppInfoProvider(androidApplication()) }
    // The caller must pass TaskCommentsArgs through parametersOf, or resolving this view model
    // fails.
    viewModel { parameters ->
        TaskCommentsViewModel(
            parameters.get<NavigationArgs.TaskCommentsArgs>(),
            get(),
            get(),
            get()
        )
    }
    single { DatabaseSources.AppDatabaseSource(get()) }
}
