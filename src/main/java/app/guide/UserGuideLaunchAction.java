/*
 * Action that hands two coroutine bodies to K7.e_2.e when invoked: first an AcceptPromptCoroutine
 * for the view model, then an ActivePeriod built from the store, view model and navigator.
 */
package app.guide;

import androidx.lifecycle.ViewModelKt;

import app.di.UserGuideStore;
import app.navigation.Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class UserGuideLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final Navigator navigator;
    public final UserGuideStore store;
    public final UserGuideViewModel viewModel;

    public UserGuideLaunchAction(UserGuideViewModel userGuideViewModel, CoroutineScope coroutineScope, UserGuideStore userGuideStore, Navigator navigator) {
        this.viewModel = userGuideViewModel;
        this.scope = coroutineScope;
        this.store = userGuideStore;
        this.navigator = navigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        UserGuideViewModel userGuideViewModel = this.viewModel;
        // Tied to viewModelScope, so this work ends when the view model is cleared, whatever the
        // caller's scope does.
        K7.e_2.e(ViewModelKt.getViewModelScope(userGuideViewModel), null, null, new AcceptPromptCoroutine(userGuideViewModel, null), 3);
        CoroutineScope coroutineScope = this.scope;
        // Uses the captured scope instead, so its lifetime follows whoever supplied scope, not the
        // view model.
        K7.e_2.e(coroutineScope, null, null, new ActivePeriod(this.store, userGuideViewModel, this.navigator, null), 3);
        return Unit.INSTANCE;
    }
}
