/*
 * Adds four Koin definitions: a shared settings source, two factories that build a new instance
 * per request, and a view model fed navigation arguments.
 */
package app.di3

import app.beacon.BeaconScanner
import app.login.forgotpin.ForgotPinViewModel
import app.posts.data.EditPostUseCase
import net.cylerel.app.core.navigation.NavigationArgs
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module

fun Module.settingsLocalSource(): KoinDefinition<SettingsLocalSource> = single(
    qualifier = null,
    definition = { SettingsLocalSource(database = get()) },
)

fun Module.editPostUseCase(): KoinDefinition<EditPostUseCase> = factory(
    qualifier = null,
    definition = {
        EditPostUseCase(
            firestore = get(),
            postMediaRepository = get(),
            prefs = get(),
        )
    },
)

/**
 * A new scanner per request, built from the application context rather than an Activity, with scan
 * settings resolved from the container.
 */
fun Module.beaconScanner(): KoinDefinition<BeaconScanner> = factory(
    qualifier = null,
    definition = {
        BeaconScanner(
            context = androidApplication(),
            scanSettings = get(),
        )
    },
)

/**
 * The caller must supply ResetPasswordArgs as a parameter, and only authRepository comes from the
 * container.
 */
fun Module.forgotPinViewModel(): KoinDefinition<ForgotPinViewModel> = viewModel(
    qualifier = null,
    definition = { parameters ->
        ForgotPinViewModel(
            args = parameters.get<NavigationArgs.ResetPasswordArgs>(),
            authRepository = get(),
        )
    },
)
