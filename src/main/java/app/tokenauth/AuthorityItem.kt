package app.tokenauth

import net.cylerel.app.core.enums.configuration.permission.PermissionCode

/** One authority the user's tokens grant, as TokenAuthorityDao.observeAuthorityNames lists them. */
data class AuthorityItem(val code: PermissionCode)
