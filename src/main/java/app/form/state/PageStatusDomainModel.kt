/*
 * Pairs a page with the PageStatus computed for it.
 */
package app.form.state

import app.status.PageStatus

data class PageStatusDomainModel(
    val page: PageDomainModel,
    val status: PageStatus,
)
