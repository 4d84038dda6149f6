/*
 * Toggle handler for a category item: it sends its FolderState and the opposite of the checkbox's
 * present checked value to LoadTimelineContinuation.
 */
package app.incidents.categoryui;

import databinding.CategoryItemBinding;

import android.view.View;

public final class CategoryToggleListener implements View.OnClickListener {
    public final LoadTimelineContinuation loadTimelineContinuation;
    public final FolderState categoryChecked;
    public final CategoryItemBinding binding;

    public CategoryToggleListener(LoadTimelineContinuation loadTimelineContinuation, FolderState categoryChecked, CategoryItemBinding binding) {
        this.loadTimelineContinuation = loadTimelineContinuation;
        this.categoryChecked = categoryChecked;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // The checkbox is only read here; for example, checked true at click time is reported as
        // false.
        this.loadTimelineContinuation.invoke(this.categoryChecked, Boolean.valueOf(!this.binding.checkBox.isChecked()));
    }
}
