/*
 * Composable body for the selector screen. On each composition that is not skipped, it wraps the
 * captured callbacks into two content lambdas: a SwitchableContentLambda in its folder mode, which
 * draws the navigation icon button, and an AttachmentEntry. It then passes both, with the title
 * singleton and a content colour, to W_2.c.
 */
package app.containerselector.ui;

import G0.W_2;
import G0.v0_2;
import G0.w0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Set;
import androidx.compose.material.Colors;

public final class ScaffoldLambda implements Function2 {
	public final Function0<Boolean> check;
	public final FolderState state;
	public final Function0<Unit> onAccept;
	public final MutableState<Boolean> visible;
	public final Function0<Unit> onCancel;
	public final Function1<Set<Long>, Unit> onSave;

	public ScaffoldLambda(Function0<Boolean> check, FolderState state, Function0<Unit> onAccept, MutableState<Boolean> visible, Function0<Unit> onCancel, Function1<? super Set<Long>, Unit> onSave) {
		this.check = check;
		this.state = state;
		this.onAccept = onAccept;
		this.visible = visible;
		this.onCancel = onCancel;
		this.onSave = (Function1<Set<Long>, Unit>) onSave;
	}

	public final Object invoke(Object o, Object o1) {
		Composer composer = (Composer) o;
		// The low two bits of the change mask equal 2 when no argument changed; if the composer
		// also allows skipping, the group is skipped and neither lambda is rebuilt.
		if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			V0.b_2 textComposable;
			textComposable = SelectorComposableSingletons.title;

			MutableState<Boolean> visible;
			visible = this.visible;

			Function0<Boolean> check;
			check = this.check;

			FolderState state;
			state = this.state;

			Function0<Unit> onAccept;
			onAccept = this.onAccept;

			V0.b_2 content1;
			V0.b_2 content2;

			Object newContent;
			// Both content lambdas receive the same FolderState instance captured by this body.
			newContent = new SwitchableContentLambda(check, state, onAccept, visible);
			content1 = V0.c_2.c(847496026, newContent, composer);

			Function0<Unit> onCancel;
			onCancel = this.onCancel;

			Function1<Set<Long>, Unit> onSave;
			onSave = this.onSave;

			AttachmentEntry entry = new AttachmentEntry(state, onCancel, onSave, 0);
			content2 = V0.c_2.c(-2062833277, entry, composer);

			// The colour is read from the Colors provided through w0_2.a_5 at this point in
			// composition, so it follows whatever Colors the caller supplies above.
			Colors cur = (Colors) composer.consume(w0_2.a_5);
			long contentColor;
			contentColor = v0_2.i(cur);

			W_2.c(textComposable, null, content1, content2, contentColor, 0L, 0, composer, 1576326, 34);
		}

		return Unit.INSTANCE;
	}
}
