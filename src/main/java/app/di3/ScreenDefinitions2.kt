/*
 * Registers device sync, incident data, share-post loading, settings and dynamic-entity bindings.
 * The singletons are shared, while the factories give every consumer its own instance.
 */
package app.di3

import app.sharepost.SharePostLoader
import app.device.thing.sync.DeviceThingSyncHandler
import app.settings.SettingsViewModel
import app.dynamicentity.dao.DynamicEntityDao
import app.database.incident2.MelnoZoRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val ScreenDefinitions2 = module {
    single { DeviceThingSyncHandler(get()) }
    // Because this is a factory, each injection builds a new repository from six resolved
    // dependencies.
    factory { MelnoZoRepository(get(), get(), get(), get(), get(), get()) }
    factory { SharePostLoader(get()) }
    viewModel { SettingsViewModel(get(), get(), get(), get(), get()) }
    single { DynamicEntityDao(get()) }
}
