/*
 * Links a permission to a group and a group node, and records its CreationType.
 */
package app.database.queries

import net.cylerel.app.core.enums.CreationType

data class PermissionToGroupEntity(val permissionId: Long, val groupId: Long, val creationType: CreationType, val groupNodeId: Long)
