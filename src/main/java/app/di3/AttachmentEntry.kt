/*
 * Registers Koin definitions as Module extensions, so a module body includes each one by calling
 * it. Arguments taken with get() are resolved by type when an instance is built, so a missing
 * binding fails then, not at registration.
 */
package app.di3

import app.emergency.ui.EmergencyAlertViewModel
import app.monitor.dao.BelnoRixPagingDataSource
import app.posts.comments.CommentCreator
import app.tabroot.GlobalTabSignalController
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module

/**
 * Returns the object declaration itself, so every request yields that one instance and nothing is
 * constructed.
 */
fun Module.globalTabSignalController(): KoinDefinition<GlobalTabSignalController> = single(
    qualifier = null,
    definition = { GlobalTabSignalController },
)

fun Module.commentCreator(): KoinDefinition<CommentCreator> = factory(
    qualifier = null,
    definition = {
        CommentCreator(
            firestore = get(),
            postMediaRepository = get(),
            prefs = get(),
        )
    },
)

/**
 * factory builds a new tracker for each request, and androidApplication() needs Koin started with
 * an Android context.
 */
fun Module.locationTracker(): KoinDefinition<LocationTracker> = factory(
    qualifier = null,
    definition = { LocationTracker(context = androidApplication()) },
)

fun Module.emergencyAlertViewModel(): KoinDefinition<EmergencyAlertViewModel> = viewModel(
    qualifier = null,
    definition = {
        EmergencyAlertViewModel(
            incidentUpdater = get(),
            continuationFactory = get(),
        )
    },
)

fun Module.belnoRixPagingDataSource(): KoinDefinition<BelnoRixPagingDataSource> = single(
    qualifier = null,
    definition = { BelnoRixPagingDataSource(database = get()) },
)
