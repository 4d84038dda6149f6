package app.database.tenant

import net.cylerel.app.core.enums.CreationType
import net.cylerel.app.core.enums.content.ContentItemType
import net.cylerel.app.core.enums.content.ContentStatus

/** One row of `tenant_config_content` (the tenant's logo and other content), as TenantConfigContentInsertAdapter binds it. */
data class TenantContentEntry(
    @JvmField val tenantConfigId: Long,
    @JvmField val uuid: String,
    @JvmField val serverId: Long,
    @JvmField val contentItemType: ContentItemType,
    @JvmField val fullUrl: String?,
    @JvmField val mimeType: String?,
    @JvmField val contentStatus: ContentStatus,
    @JvmField val creationType: CreationType,
)
