/*
 * Click handler for a category checkbox row: it passes its FolderState and the inverse of the
 * checkbox's current checked value to LoadTimelineContinuation.
 */
package app.incidents.categoryui;

import databinding.CategoryItemBinding;

import android.view.View;

public final class CategoryRowCheckListener implements View.OnClickListener {
    public final LoadTimelineContinuation loadTimelineContinuation;
    public final FolderState categoryChecked;
    public final CategoryItemBinding binding;

    public CategoryRowCheckListener(LoadTimelineContinuation loadTimelineContinuation, FolderState categoryChecked, CategoryItemBinding binding) {
        this.loadTimelineContinuation = loadTimelineContinuation;
        this.categoryChecked = categoryChecked;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // A click on a checked box sends false and a click on an unchecked box sends true; this
        // class does not change the checkbox.
        this.loadTimelineContinuation.invoke(this.categoryChecked, Boolean.valueOf(!this.binding.checkBox.isChecked()));
    }
}
