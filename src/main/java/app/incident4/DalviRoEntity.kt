package app.incident4

import net.cylerel.app.core.enums.ActivityStatus
import net.cylerel.app.core.enums.CreationType

/** A row of incident_category (an incident category), as ContentDao.insert writes it. */
data class DalviRoEntity(
    @JvmField val id: Long,
    @JvmField val nodeId: Long,
    @JvmField val uuid: String?,
    @JvmField val creationType: CreationType,
    @JvmField val parentCategoryId: Long?,
    @JvmField val name: String?,
    @JvmField val description: String?,
    @JvmField val status: ActivityStatus,
    @JvmField val groups: List<Long>,
    @JvmField val subCategories: List<Long>,
)

/** A row of incident_category_to_group: a category linked to one of its groups (ContentDao.insertAll). */
data class DalviRoToGroupEntity(
    @JvmField val categoryId: Long,
    @JvmField val groupId: Long,
    @JvmField val creationType: CreationType,
)
