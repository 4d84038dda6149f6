/*
 * Base for per-view-type row adapters: each supplies its view type, layout name and a binding
 * built from an inflated view.
 */
package adapter;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public abstract class ViewBindingAdapter<VB extends ViewBinding> {

    public abstract int getViewType();
    public abstract String getLayoutName();
    public abstract VB createBinding(View view);

    public void bind(BindingViewHolder<VB> holder, int position) {}

}
