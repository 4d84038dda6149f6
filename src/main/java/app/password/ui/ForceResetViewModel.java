package app.password.ui;

import androidx.lifecycle.ViewModel;

import net.cylerel.app.core.navigation.NavigationArgs;

import kotlinx.coroutines.flow.MutableStateFlow;
import zc.q0_2;

public final class ForceResetViewModel extends ViewModel {
	public final ForceResetUseCase useCase;
	public final MutableStateFlow stateFlow;
	public final MutableStateFlow uiState;

	public ForceResetViewModel(NavigationArgs.ForceResetArgs forceResetArgs, ForceResetUseCase useCase) {
		this.useCase = useCase;
		// Both reset flags come from the navigation arguments. stateFlow and uiState refer to the
		// same flow.
		MutableStateFlow state = q0_2.a(new ForceResetViewState(124, forceResetArgs.forcePasswordReset, forceResetArgs.forcePinCodeReset));
		this.stateFlow = state;
		this.uiState = state;
	}
}
