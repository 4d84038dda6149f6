package app.locale

import java.util.Locale

/**
 * Wraps a [Locale], comparing and hashing it by its language tag.
 */
internal class LocaleKey(
    val locale: Locale
) {
    override fun equals(other: Any?): Boolean {
        if (other == null) return false

        if (other !is LocaleKey) return false

        if (this === other) return true

        // Locales with equal language tags are equal. hashCode uses the tag too, so it stays
        // consistent with equals.
        return locale.toLanguageTag() == other.locale.toLanguageTag()
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
