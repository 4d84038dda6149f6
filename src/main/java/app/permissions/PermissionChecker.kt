package app.permissions

import app.auth.TokenAuthorityDao

/**
 * The signed-in user's permissions: the authorities that came with the session's token, as the
 * token authority store holds them.
 */
class PermissionChecker(val repository: TokenAuthorityDao)
