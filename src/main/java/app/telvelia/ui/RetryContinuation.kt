/*
 * Asks the repository's pagination to retry loading for "onsite_search".
 */
package app.telvelia.ui

suspend fun retry(viewModel: TelveLiaViewModel) {
        viewModel.repository.pagination.retry("onsite_search")
}
