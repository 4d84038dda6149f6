/*
 * Click listener for a user row in the share-post picker: it flips the row's checkbox and then
 * passes the row's item to onToggle.
 */
package app.feed;

import android.view.View;

import bindings.PostSelectUserItemBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import kotlin.jvm.functions.Function1;

import net.cylerel.app.posts.sharepost.PostSelectUserItem;

public final class UserCheckClickListener implements View.OnClickListener {

	public UserCheckClickListener(PostSelectUserItemBinding binding, Function1 onToggle, SelectableItem user) {
		this.binding = binding;
		this.onToggle = onToggle;
		this.user = user;
	}

	@Override
	public final void onClick(View view) {
		// static read of the item class; the value is unused
		int stable = PostSelectUserItem.$stable;
		MaterialCheckBox checkBox = this.binding.checkBox;
		// Flipping before the callback means onToggle already sees the new checked state if it
		// reads the checkbox. Each click flips it once, without checking the current value first.
		checkBox.setChecked(!checkBox.isChecked());
		this.onToggle.invoke(this.user);
	}

	public final PostSelectUserItemBinding binding;
	public final Function1 onToggle;
	public final SelectableItem user;
}
