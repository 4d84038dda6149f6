/*
 * Adds four Koin definitions: an acknowledgement handler built per request, a flavor-dependent
 * client name, a view model and a shared token repository. The client name is an unqualified
 * String single that is resolved once; it checks dev before QA and falls back to the third name.
 */
package app.di3

import app.auth.TokenAuthorityRepository
import app.content.firestore.isDevFlavor
import app.content.firestore.isQaFlavor
import app.incident2.IncidentEventAckHandler
import app.incidents.allreports.AllReportsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module

/**
 * A new handler per request, wired to six dependencies resolved by type from the same container.
 */
fun Module.incidentEventAckHandler(): KoinDefinition<IncidentEventAckHandler> = factory(
    qualifier = null,
    definition = {
        IncidentEventAckHandler(
            uploadDao = get(),
            remoteOperationDao = get(),
            syncStateDao = get(),
            periodDao = get(),
            activityMonitorDao = get(),
            prefs = get(),
        )
    },
)

// Client name that depends on the build flavor.
fun Module.flavorClientName(): KoinDefinition<String> = single(
    qualifier = null,
    definition = {
        if (isDevFlavor()) {
            "android-example-dev"
        } else if (isQaFlavor()) {
            "android-example-qa"
        } else {
            "example-mobile-android"
        }
    },
)

/**
 * Takes no parameters, so it can be requested without passing navigation arguments.
 */
fun Module.allReportsViewModel(): KoinDefinition<AllReportsViewModel> = viewModel(
    qualifier = null,
    definition = {
        AllReportsViewModel(
            incidentSyncRepository = get(),
            incidentReportUseCase = get(),
            networkMonitor = get(),
        )
    },
)

fun Module.tokenAuthorityRepository(): KoinDefinition<TokenAuthorityRepository> = single(
    qualifier = null,
    definition = { TokenAuthorityRepository(database = get()) },
)
