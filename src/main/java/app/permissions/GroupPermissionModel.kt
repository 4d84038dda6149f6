/*
 * Pairs a group id with a permission code; toString prints them as
 * GroupPermissionDomainModel(id=…, code=…).
 */
package app.permissions

import net.cylerel.app.core.enums.configuration.permission.PermissionCode

public data class GroupPermissionModel(public val groupId: Long, public val permissionCode: PermissionCode) {
    override fun toString(): String = "GroupPermissionDomainModel(id=$groupId, code=$permissionCode)"
}
