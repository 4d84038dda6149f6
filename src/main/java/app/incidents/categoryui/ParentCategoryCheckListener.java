/*
 * Click handler for a parent category checkbox: it sends its FolderState and the inverse of the
 * checkbox's current checked value to ReplyEntry.
 */
package app.incidents.categoryui;

import databinding.ParentCategoryItemBinding;

import android.view.View;

public final class ParentCategoryCheckListener implements View.OnClickListener {
    public final ReplyEntry replyEntry;
    public final FolderState categoryChecked;
    public final ParentCategoryItemBinding binding;

    public ParentCategoryCheckListener(ReplyEntry replyEntry, FolderState categoryChecked, ParentCategoryItemBinding binding) {
        this.replyEntry = replyEntry;
        this.categoryChecked = categoryChecked;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Unchecked at click time gives true and checked gives false.
        this.replyEntry.invoke(this.categoryChecked, Boolean.valueOf(!this.binding.checkBox.isChecked()));
    }
}
