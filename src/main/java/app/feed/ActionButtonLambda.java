/*
 * Draws the share-post action button. It remembers a kind-0 ClickActionLambda as the click handler
 * and passes it to Button with fixed content. A click therefore raises the enabled flag when posts
 * are selected, and otherwise calls onClick.
 */
package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import components.ButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonLambda implements Function2 {
	public ActionButtonLambda(SharePostState sharePostState, Function0<Unit> onClick, MutableState<Boolean> enabled) {
		this.viewModel = sharePostState;
		this.onClick = onClick;
		this.enabled = enabled;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		// The group is skipped only when the low two changed bits equal 2 and the composer is
		// already skipping; in every other case the button is drawn again.
		if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
			composer.startReplaceGroup(179888812);
			SharePostState sharePostState = this.viewModel;
			boolean changed = composer.changedInstance(sharePostState) | composer.changed(this.onClick);
			Object remembered = composer.rememberedValue();
			// The handler is rebuilt only when the state instance or onClick changed, or when the
			// remembered slot is still empty; the enabled state is not part of this check.
			if (changed || remembered == Composer.Companion.getEmpty()) {
				remembered = new ClickActionLambda(0, this.enabled, this.onClick, sharePostState);
				composer.updateRememberedValue(remembered);
			}
			composer.endReplaceGroup();
			ButtonKt.Button((Function0) remembered, null, false, ContentDataSourceContract.buttonContent, composer,  24576,  14);
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}

	public final SharePostState viewModel;
	public final Function0<Unit> onClick;
	public final MutableState<Boolean> enabled;
}
