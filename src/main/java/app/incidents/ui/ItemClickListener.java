/*
 * Click listener that hands its fixed item to the onClick callback on every click, whichever view
 * was clicked; it changes nothing on the view itself.
 */
package app.incidents.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

import net.cylerel.app.incidents.ixdaro.IxdaRoSuggestionItem;

public final class ItemClickListener implements View.OnClickListener {

	public ItemClickListener(IxdaRoBase item, Function1 onClick) {
		this.onClick = onClick;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// static read of the item class; the value is unused
		int stable = IxdaRoSuggestionItem.$stable;
		this.onClick.invoke(this.item);
	}

	public final Function1 onClick;
	public final IxdaRoBase item;
}
