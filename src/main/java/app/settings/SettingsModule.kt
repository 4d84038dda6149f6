package app.settings

import app.ui.sync.DeviceIssueViewModel
import deviceinfo.DeviceIssueRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The settings screen's view model (as app/di3/ScreenDefinitions2 binds it); the device issues
 * screen's view model and the device settings it reads; the user guide's view model (its screen,
 * app.guide.GuideScreen, is opened by nothing yet).
 */
val settingsModule = module {
    viewModel { SettingsViewModel(get(), get(), get(), get(), get()) }
    single { DeviceIssueRepository(androidContext()) }
    viewModel { DeviceIssueViewModel(get(), get()) }
    viewModel { app.guide.UserGuideViewModel(get(), get(), get()) }
}
