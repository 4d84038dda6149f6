/*
 * Composable lambda that shows the share-post selection header. With at least one selected item it
 * shows a plural string formatted with the count; with none it shows a fixed string. Either way
 * the text is drawn with Text.
 */
package app.feed;

import androidx.compose.runtime.Composer;

import components.TextComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.cylerel.app.R;

import resources.StringResources;

public final class CountTextLambda implements Function2 {
	public CountTextLambda(SharePostState sharePostState) {
		this.viewModel = sharePostState;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		String str;
		Composer composer = (Composer) obj;
		// The text is recomputed unless the changed bits equal 2 and the composer is skipping, in
		// which case the group is skipped.
		if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
			SharePostState sharePostState = this.viewModel;
			if (sharePostState.selectedCount() > 0) {
				// Each branch uses its own replace-group key, so Compose keeps the two branches'
				// slots apart when the count moves between zero and non-zero.
				composer.startReplaceGroup(1281086468);
				// With 3 selected items, the count 3 both chooses the plural form and fills the
				// format argument.
				str = StringResources.getQuantityString(R.plurals.incidents_count, sharePostState.selectedCount(), new Object[]{Integer.valueOf(sharePostState.selectedCount())}, composer);
				composer.endReplaceGroup();
			} else {
				composer.startReplaceGroup(1281368351);
				str = StringResources.getString(R.string.main_incidents_count, composer);
				composer.endReplaceGroup();
			}
			TextComposable.Text(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,  0,  0, 131070);
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}

	public final SharePostState viewModel;
}
