package admin

import admin.detail.CreateUserViewModel
import app.group.GroupSummaryMapper
import app.group.GroupUseCaseDependencies
import app.user.CreateUserUseCase
import common.AppActions
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The admin screens' parts: creating users (and what they ask for: the groups, the device settings). */
val adminModule = module {
    factory { GroupUseCaseDependencies(get(), get(), GroupSummaryMapper(), get()) }
    factory { CreateUserUseCase(get(), get(), get()) }
    single { AppActions(androidContext()) }
    viewModel { CreateUserViewModel(get(), get(), get(), get(), get(), get()) }
}
