package app.di3

import app.login.LoginViewModel
import app.login.forgotpin.ForgotPinViewModel
import app.nfc.NfcTags
import app.password.ui.ForceResetRepository
import app.password.ui.ForceResetViewModel
import app.zenrevo.SessionManager
import net.cylerel.app.R
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import passwordreset.ResetPinPasswordViewModel

/**
 * Sign-in and the credential resets in Koin (the auth repository is NetworkDefinitions'): the NFC tags MainActivity reads (and the
 * session manager that hands them to the badge and tag screens), the sign-in view model (badges from those tags), the
 * forgot password / PIN view model (as di3/ForceResetState.forgotPinViewModel, with its args) and
 * the reset-link screen's view model, and the forced password/PIN reset (its repository and view
 * model, with its args).
 */
val LoginDefinitions: Module = module {
    single { NfcTags() }
    single { SessionManager(get()) }
    viewModel {
        LoginViewModel(
            authRepository = get(),
            appState = get(),
            nfcTags = get<NfcTags>().tags,
            eulaUrl = androidContext().getString(R.string.login_eula_url),
            privacyUrl = androidContext().getString(R.string.login_privacy_url),
        )
    }
    viewModel { parameters -> ForgotPinViewModel(parameters.get(), get()) }
    viewModel { parameters -> ResetPinPasswordViewModel(parameters.get(), get()) }
    single { ForceResetRepository(get(), get(), get()) }
    viewModel { parameters -> ForceResetViewModel(parameters.get(), get()) }
}
