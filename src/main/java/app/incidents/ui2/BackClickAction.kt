package app.incidents.ui2

/** The AI report's back button (TopAppBarContent): hands the click to [onBack] (kind 0, the only one). */
class BackClickAction(
    @JvmField val onBack: () -> Unit,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() = onBack()
}
