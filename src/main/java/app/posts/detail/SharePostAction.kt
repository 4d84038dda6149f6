/*
 * Navigation action that opens the share screen for a post, seeded with the post's users and an
 * initial mime mask.
 */
package app.posts.detail

import navigation.Navigator
import net.cylerel.app.posts.sharepost.SharePostDestination

class SharePostAction(
    val navigator: Navigator
) : (String, List<String>, Long) -> Unit {
    override fun invoke(postUuid: String, userIdsInPost: List<String>, initialMimeMask: Long) {
        // toSet drops duplicates, so ["a","b","a"] becomes {"a","b"}; userNamesToAdd starts empty.
        val destination = SharePostDestination(
            allUsersNamesInPost = userIdsInPost.toSet(),
            userNamesToAdd = emptySet(),
            selectedMimeMask = initialMimeMask,
            postUuid = postUuid
        )
        navigator.navigate(destination)
    }
}
