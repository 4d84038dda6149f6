package back

/**
 * A fragment screen that may take the back button for itself: while such a fragment is resumed and
 * [interceptsBack] is true, its host (MainActivity) swallows back presses, so the screen cannot be
 * left by back.
 */
interface BackInterceptor {
    val interceptsBack: Boolean
}
