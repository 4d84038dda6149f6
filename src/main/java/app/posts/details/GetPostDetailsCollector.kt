/*
 * Emits the repository's post details into the given collector, once per invocation.
 */
package app.posts.details

import kotlinx.coroutines.flow.FlowCollector

class GetPostDetailsCollector(
    private val useCase: PostDetailsUseCase
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(useCase.repository.getPostDetails())
    }
}
