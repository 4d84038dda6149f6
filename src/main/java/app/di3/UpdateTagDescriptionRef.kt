/*
 * Adds four Koin definitions, one of them an unqualified String whose value is chosen from the
 * build flavor. The flavor checks run once, when the single is first resolved: dev first, then QA,
 * and any other flavor takes the third name.
 */
package app.di3

import app.content.firestore.isDevFlavor
import app.content.firestore.isQaFlavor
import app.incident.sync.IncidentReportSyncHolder
import app.norrivel.NorriVelRepository
import app.translation.TranslationRepository
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module

/**
 * A new repository per request, built from five dependencies resolved by type.
 */
fun Module.norriVelRepository(): KoinDefinition<NorriVelRepository> = factory(
    qualifier = null,
    definition = {
        NorriVelRepository(
            scanDao = get(),
            periodDao = get(),
            periodHelper = get(),
            userUseCase2 = get(),
            sensorSyncRepository = get(),
        )
    },
)

// Client name that depends on the build flavor.
fun Module.sensorFlavorClientName(): KoinDefinition<String> = single(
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

fun Module.incidentReportSyncHolder(): KoinDefinition<IncidentReportSyncHolder> = factory(
    qualifier = null,
    definition = {
        IncidentReportSyncHolder(
            reportStore = get(),
        )
    },
)

/**
 * One shared repository per container.
 */
fun Module.translationRepository(): KoinDefinition<TranslationRepository> = single(
    qualifier = null,
    definition = { TranslationRepository(database = get()) },
)
