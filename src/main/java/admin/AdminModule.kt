package admin

import admin.detail.CreateUserViewModel
import admin.detail.EditUserViewModel
import app.beacon.create.CreateTagViewModel
import app.user.UserRepository
import app.group.GroupSummaryMapper
import app.group.GroupUseCaseDependencies
import app.user.CreateUserUseCase
import common.AppActions
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The admin screens' parts: creating and editing users (and what they ask for: the groups, the device settings). */
val adminModule = module {
    factory { GroupUseCaseDependencies(get(), get(), GroupSummaryMapper(), get()) }
    factory { CreateUserUseCase(get(), get(), get()) }
    single { AppActions(androidContext()) }
    factory { UserRepository(get(), get(), get(), get(), get()) }
    viewModel { CreateUserViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { params -> CreateTagViewModel(params.get(), get(), get(), get()) }
    viewModel { params -> EditUserViewModel(params.get(), get(), get(), get(), get(), get(), get()) }
}
