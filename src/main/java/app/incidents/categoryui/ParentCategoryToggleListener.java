/*
 * Toggle handler for a parent category item: it forwards its FolderState and the opposite of the
 * checkbox's present state to ReplyEntry.
 */
package app.incidents.categoryui;

import databinding.ParentCategoryItemBinding;

import android.view.View;

public final class ParentCategoryToggleListener implements View.OnClickListener {
    public final ReplyEntry replyEntry;
    public final FolderState categoryChecked;
    public final ParentCategoryItemBinding binding;

    public ParentCategoryToggleListener(ReplyEntry replyEntry, FolderState categoryChecked, ParentCategoryItemBinding binding) {
        this.replyEntry = replyEntry;
        this.categoryChecked = categoryChecked;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // The checkbox is only read here, never set.
        this.replyEntry.invoke(this.categoryChecked, Boolean.valueOf(!this.binding.checkBox.isChecked()));
    }
}
