/*
 * Immutable poll option: label, order, voter ids, percent and votedByMe.
 */
package app.domain.models

data class PollOptionDomainModel(
    val label: String,
    val order: Int,
    val votedBy: List<Long>,
    val percent: Float,
    val votedByMe: Boolean,
)
