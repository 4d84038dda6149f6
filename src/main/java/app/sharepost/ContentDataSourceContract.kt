package app.sharepost

/** One target a post can be shared with: a group ([SharePostGroup]) or a user ([SharePostUser]). */
abstract class ContentDataSourceContract
