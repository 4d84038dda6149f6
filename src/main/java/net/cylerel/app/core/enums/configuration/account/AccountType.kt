package net.cylerel.app.core.enums.configuration.account

/**
 * Kind of an account (site tree node). Read back from the upper-cased stored name.
 */
enum class AccountType {
    NONE,
    FOLDER,
    LOCATION
}
