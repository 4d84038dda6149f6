package app.settings

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The settings screen's view model (as app/di3/ScreenDefinitions2 binds it). */
val settingsModule = module {
    viewModel { SettingsViewModel(get(), get(), get(), get(), get()) }
}
