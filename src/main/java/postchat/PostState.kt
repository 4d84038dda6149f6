package postchat

/** The loaded post as its share result is applied to it: the users it is linked to. */
data class PostState(val linkedUsers: List<Long>)
