/*
 * Composable body with two modes, chosen by the constructor that is used. Kind 0 is built from a
 * FolderState and draws Z1_2.a with the navigation icon singleton and a remembered
 * ShowOnClickLambda2 as its click action. Kind 1 is built from a CreatePostViewState; it wraps
 * NavigationContent and ForceResetFailure as content lambdas and passes them, with a text
 * singleton and a content colour, to W_2.c. Both modes skip their work when nothing changed and
 * the composer allows skipping.
 */
package app.containerselector.ui;

import app.posts.createpost.CreatePostViewState;
import app.posts.createpost.ForceResetFailure;
import app.search.ui.NavigationContent;

import G0.W_2;
import G0.Z1_2;
import G0.v0_2;
import G0.w0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.Colors;

public final class SwitchableContentLambda implements Function2 {
	public final int kind;
	public final Function0 onAccept;
	public final MutableState visible;
	public final Function0 check;
	/**
	 * Holds a FolderState for kind 0 or a CreatePostViewState for kind 1; each branch casts it to
	 * the type its constructor stored.
	 */
	public final Object state;

	public SwitchableContentLambda(Function0 check, FolderState state, Function0 onAccept, MutableState visible) {
		this.kind = 0;
		this.check = check;
		this.state = state;
		this.onAccept = onAccept;
		this.visible = visible;
	}

	public SwitchableContentLambda(CreatePostViewState state, Function0 check, MutableState visible, Function0 onAccept) {
		this.kind = 1;
		this.state = state;
		this.check = check;
		this.visible = visible;
		this.onAccept = onAccept;
	}

	public final Object invoke(Object o, Object o1) {
		Function0 condition;
		switch (kind) {
			case 0: {
				Composer composer = (Composer) o;
				// When the low two bits of the mask equal 2, no input changed, so with skipping
				// allowed the whole body is skipped.
				if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					composer.startReplaceGroup(1528638784);

					condition = this.check;
					boolean changedCheck = composer.changed(condition);

					FolderState state = (FolderState) this.state;
					boolean changed1 = changedCheck | composer.changedInstance(state);

					Function0 onAccept;
					onAccept = this.onAccept;
					// The remembered click lambda is rebuilt when check, the state or onAccept
					// changed. visible is not compared, so a new MutableState on its own keeps the
					// old lambda.
					boolean changed2 = changed1 | composer.changed(onAccept);

					Object value = composer.rememberedValue();

					// Composer.Companion.getEmpty() marks a slot that was never written, so the
					// first composition always creates the lambda.
					if (changed2 || value == Composer.Companion.getEmpty()) {
						MutableState visible;
						Object newValue;

						visible = this.visible;
						Function0 check;
						check = condition;
						newValue = (new ShowOnClickLambda2(check, state, onAccept, visible));
						composer.updateRememberedValue(newValue);
						value = newValue;
					}

					Function0 onClick;
					onClick = (Function0) value;
					// Closes the group opened with key 1528638784; the start and end calls have to
					// stay paired on this path.
					composer.endReplaceGroup();

					Z1_2.a(onClick, null, false, SelectorComposableSingletons.navigationIcon, composer, 24576, 14);
				}

				return Unit.INSTANCE;
			}
			default: {
				Composer composer = (Composer) o;
				if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					V0.b_2 textComposable;
					textComposable = app.posts.createpost.ComposableSingletons.textComposable;

					MutableState visible;
					visible = this.visible;

					Function0 check;
					check = this.check;

					CreatePostViewState state;
					state = (CreatePostViewState) this.state;

					V0.b_2 content1;
					V0.b_2 content2;

					Object newContent;
					newContent = new NavigationContent(state, check, visible);
					content1 = V0.c_2.c(1176999702, newContent, composer);

					Function0 onAccept;
					onAccept = this.onAccept;

					ForceResetFailure failure = new ForceResetFailure(onAccept, state);
					content2 = V0.c_2.c(668252941, failure, composer);

					Colors cur = (Colors) composer.consume(w0_2.a_5);
					long contentColor;
					contentColor = v0_2.i(cur);

					W_2.c(textComposable, null, content1, content2, contentColor, 0L, 0, composer, 1576326, 34);
				}

				return Unit.INSTANCE;
			}
		}
	}
}
