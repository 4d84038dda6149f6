package app.database2

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's database in Koin: the migrations (DatabaseMigrations.MIGRATIONS) and the one
 * [DatabaseHolder] built from them with the app's context, as di3/ProviderDefinitions builds it.
 */
val databaseModule: Module = module {
    single { DatabaseMigrations.MIGRATIONS }
    single { DatabaseHolder(androidContext(), get()) }
}
