package themes

import net.cylerel.app.R

/**
 * The theme attribute that a number the code reads stands for. The code names the app's attributes
 * by their compiled ids (type 0x04); Debian's aapt always gives attributes type 0x01, so they can't
 * be pinned to those numbers, and the theme helpers look them up here. Any other id is itself.
 */
fun themeAttr(attr: Int): Int = when (attr) {
    2130968866 -> R.attr.contentPlaceholderColor
    2130968874 -> R.attr.textColorSecondary
    2130968877 -> R.attr.colorErrorAccent
    2130968882 -> R.attr.textColorHint
    2130968903 -> R.attr.textColorPrimary
    2130968914 -> R.attr.colorInputTextSelectedStroke
    else -> attr
}
