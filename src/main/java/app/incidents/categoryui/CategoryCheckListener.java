/*
 * Click handler for a category row's checkbox: it reports its FolderState together with the
 * inverse of the checkbox's current checked value to LoadTimelineContinuation.
 */
package app.incidents.categoryui;

import databinding.CategoryItemBinding;

import android.view.View;

public final class CategoryCheckListener implements View.OnClickListener {
    public final LoadTimelineContinuation loadTimelineContinuation;
    public final FolderState categoryChecked;
    public final CategoryItemBinding binding;

    public CategoryCheckListener(LoadTimelineContinuation loadTimelineContinuation, FolderState categoryChecked, CategoryItemBinding binding) {
        this.loadTimelineContinuation = loadTimelineContinuation;
        this.categoryChecked = categoryChecked;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Unchecked at click time sends true and checked sends false; this listener itself never
        // writes the checkbox.
        this.loadTimelineContinuation.invoke(this.categoryChecked, Boolean.valueOf(!this.binding.checkBox.isChecked()));
    }
}
