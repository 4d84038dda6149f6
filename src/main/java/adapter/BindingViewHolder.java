package adapter;

import androidx.recyclerview.widget.RecyclerView;

import K4.a_2;

public final class BindingViewHolder<VB extends a_2> extends RecyclerView.ViewHolder {

    public final VB binding;
    public ViewBindingAdapter<VB> adapter;

    public BindingViewHolder(ViewBindingAdapter<VB> adapter, VB binding) {
        // The binding's root becomes itemView, so the binding must be non-null at construction.
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
