package app.ui.list

import adapter.ViewBindingAdapter
import androidx.viewbinding.ViewBinding

/** A row of an ItemAdapter list: its layout (the view type), its binding and how it fills it. */
abstract class BaseBindingItem : ViewBindingAdapter<ViewBinding>()
