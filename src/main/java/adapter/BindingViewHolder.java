/*
 * RecyclerView holder for one row, whose item view is the binding's root and which keeps the
 * adapter that created that binding.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class BindingViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {

    public final VB binding;
    public ViewBindingAdapter<VB> adapter;

    public BindingViewHolder(ViewBindingAdapter<VB> adapter, VB binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    /** Runs [block] on this holder's binding as the item's binding type (MapFloorItem's rows). */
    @SuppressWarnings("unchecked")
    public <T> void withBinding(kotlin.jvm.functions.Function1<T, kotlin.Unit> block) {
        // The cast to T is unchecked, so a mismatched type fails only where block uses the value.
        block.invoke((T) binding);
    }
}
