package app.password.ui;

import androidx.lifecycle.ViewModel;

import net.cylerel.app.core.navigation.NavigationArgs;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ForceResetViewModel extends ViewModel {
	public final ForceResetRepository useCase;
	public final MutableStateFlow<ForceResetViewState> stateFlow;
	public final MutableStateFlow<ForceResetViewState> uiState;

	public ForceResetViewModel(NavigationArgs.ForceResetArgs forceResetArgs, ForceResetRepository useCase) {
		this.useCase = useCase;
		// Both reset flags come from the navigation arguments. stateFlow and uiState refer to the
		// same flow.
		MutableStateFlow<ForceResetViewState> state = StateFlowKt.MutableStateFlow(new ForceResetViewState(forceResetArgs.forcePasswordReset, forceResetArgs.forcePinCodeReset));
		this.stateFlow = state;
		this.uiState = state;
	}

	/** The new password as typed (empty: none). */
	public void updatePassword(String password) {
		PasswordInputHandlerKt.onPasswordUpdated(this, password);
	}

	/** The new PIN as typed (empty: none). */
	public void updatePinCode(String pinCode) {
		ConfirmPasswordInputHandlerKt.onPinCodeUpdated(this, pinCode);
	}

	/** Checks what the reset asks for and, when nothing is wrong, sends it. */
	public void performReset() {
		PasswordValidationActionKt.validate(this);
	}

	/** The outcome shown (success or failure) is handled: no result again. */
	public void clearResult() {
		ClearErrorsActionKt.clearErrors(this);
	}
}
