/*
 * Asks the repository's pagination to load more results for "onsite_search".
 */
package app.telvelia.ui

suspend fun loadMore(viewModel: TelveLiaViewModel) {
        viewModel.repository.pagination.loadMore("onsite_search")
}
