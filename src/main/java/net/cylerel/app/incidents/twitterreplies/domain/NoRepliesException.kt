package net.cylerel.app.incidents.twitterreplies.domain

/** The backend answered the reply templates request unsuccessfully. */
class NoRepliesException : Exception("No reply templates")
