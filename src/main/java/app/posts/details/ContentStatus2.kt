package app.posts.details

/**
 * What the post screen holds for its post: the loaded [PostDetails], or [RestrictedPostDetails]
 * when the post is gone or not shown to the signed-in user.
 */
abstract class ContentStatus2
