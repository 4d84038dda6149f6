package net.cylerel.app.home

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.home.BannerClickListener
import net.cylerel.app.R

/** The home feed's device issue banner (RetryItem): says device settings need attention; a tap runs the callback. */
class BannerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        addView(TextView(context).apply { setText(R.string.posts_device_issues) })
    }

    fun setClickCallback(callback: () -> Unit) {
        setOnClickListener(BannerClickListener(callback))
    }
}
