/*
 * Marks a post, identified only by its uuid, as a ContentStatus2 case.
 */
package app.posts.details

data class RestrictedPostDetails(
    val uuid: String
): ContentStatus2()
