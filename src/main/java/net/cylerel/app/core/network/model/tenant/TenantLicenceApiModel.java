package net.cylerel.app.core.network.model.tenant;

/**
 * The tenant's licence in the tenant state (AlneMexApiModel). The app reads none of its fields.
 */
public final class TenantLicenceApiModel {
}
