package adapter;

import android.view.View;

import K4.a_2;

public abstract class ViewBindingAdapter<VB extends a_2> {

    /**
     * Default is a no-op; override only when views need per-position data.
     */
    public abstract int getViewType();
    public abstract String getLayoutName();
    public abstract VB createBinding(View view);

    public void bind(BindingViewHolder<VB> holder, int position) {}

}
