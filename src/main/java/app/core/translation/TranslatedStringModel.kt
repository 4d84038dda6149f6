package app.core.translation

data class TranslatedStringModel(
    val original: String?,
    val translation: String?,
    val isTranslated: Boolean
) {
    /**
     * Returns the translation if the string is translated and the translation is requested,
     * falling back to the original when no translation text exists; otherwise returns the original.
     */
    fun resolve(
        useOriginalAsFallback: Boolean
    ): String? {
        // The translation is used only when isTranslated and useOriginalAsFallback are both true,
        // and even then a null translation falls back to original.
        return if (!isTranslated) {
            // translation is not present; use original
            original
        } else if (useOriginalAsFallback) {
            // use translation, or original as fallback
            translation ?: original
        } else {
            // translation not requested; use original
            original
        }
    }

    /**
     * Computed once at construction; a null original becomes "".
     */
    val originalOrEmpty: String = original ?: ""

    constructor(original: String?) : this(
        original = original,
        translation = null,
        isTranslated = false
    )
}
