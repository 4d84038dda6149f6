package app.auth

/** A row of token_authority: one authority (permission) the access token grants. */
data class TokenAuthorityEntity(@JvmField val authority: String)
