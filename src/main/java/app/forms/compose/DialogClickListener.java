/*
 * Forwards a view click to a ClickBinding's onClick callback, passing the binding's item value as
 * read at the moment of the click.
 */
package app.forms.compose;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final ClickBinding holder;

    public DialogClickListener(ClickBinding binding) {
        this.holder = binding;
    }

    @Override
    public final void onClick(View view) {
        ClickBinding binding = this.holder;
        binding.onClick.invoke(binding.item.value);
    }
}
