package net.cylerel.app.userprofile

import app.domain.models.PostsDataSource
import app.profile.content.UserProfileViewModel
import app.userprofile.timeline.TimelineDependencies
import devicestate.sync.DeviceStateRepository
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The user profile: its view model (given the profile's arguments) and what its timeline reads. */
val userProfileModule = module {
    single { PostsDataSource(get(), get(), get()) }
    single { DeviceStateRepository(get()) }
    // The users' device state list (app/devicestate/ui/DeviceStateScreens); opened by nothing in the first commit.
    viewModel { app.devicestate.ui.DeviceStateViewModel(get()) }
    factory {
        TimelineDependencies(
            datastore.PrimaryStore(get()),
            storage.SecondaryStore(get()),
            get(),
            repository.TimelineRepository(get()),
            usecase.LocalStore(get()),
            preferences.Settings(get(), get()),
            get(),
            analytics.Analytics(get()),
            profile.ProfileSession(get()),
        )
    }
    viewModel { params ->
        UserProfileViewModel(params.get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
