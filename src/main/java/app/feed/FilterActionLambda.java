/*
 * Click handler with two uses, chosen by which constructor built it. The SharePostState
 * constructor sets kind 0, which sets filterState to true when a selection exists and otherwise
 * calls onDone. The keyboard constructor sets kind 1, which selects the date filter, sets a flag
 * state to true and hides the keyboard. The Object-typed fields change meaning with the kind.
 */
package app.feed;

import app.incidents.screens.FilterType;
import app.incidents.screens.IncidentSearchScreensKt;

import androidx.compose.runtime.MutableState;

import input.KeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterActionLambda implements Function0 {
	public FilterActionLambda(SharePostState sharePostState, Function0 onDone, MutableState filterState) {
		this.kind = 0;
		this.source = sharePostState;
		this.onDone = onDone;
		this.filterState = filterState;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				if (!((SharePostState) this.source).selected.isEmpty()) {
					this.filterState.setValue(Boolean.TRUE);
				} else {
					((Function0) this.onDone).invoke();
				}
				return Unit.INSTANCE;
			default:
				FilterType filterType = FilterType.DATE_FILTER;
				this.filterState.setValue(filterType);
				IncidentSearchScreensKt.setFlagValue((MutableState) this.onDone, true);
				KeyboardController keyboardController = (KeyboardController) this.source;
				// The keyboard controller may be null; then only the two state updates happen.
				if (keyboardController != null) {
					keyboardController.hide();
				}
				return Unit.INSTANCE;
		}
	}

	public FilterActionLambda(MutableState filterState, KeyboardController keyboardController, MutableState flagState) {
		this.kind = 1;
		this.filterState = filterState;
		this.source = keyboardController;
		this.onDone = flagState;
	}

	public final int kind;
	public final MutableState filterState;
	public final Object source;
	/**
	 * Holds a Function0 for kind 0 and a MutableState flag for kind 1.
	 */
	public final Object onDone;
}
