package net.cylerel.app.core.enums.posts

/**
 * Reaction a user gives a post or comment.
 */
enum class ReactionType {
    LIKE,
    HAPPY,
    CLAP,
    THINKING,
    INTERESTED
}
