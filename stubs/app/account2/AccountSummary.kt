package app.account2

/** Name the account use case and the template callable give the account summary row. */
typealias AccountSummary = AccountSummaryQueryModel
