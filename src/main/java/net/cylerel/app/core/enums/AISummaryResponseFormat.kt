package net.cylerel.app.core.enums

/**
 * Format asked of the AI incident summary endpoint; sent as the constant name in the query.
 */
enum class AISummaryResponseFormat {
    PLAIN_TEXT
}
