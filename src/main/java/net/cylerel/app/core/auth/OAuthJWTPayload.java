package net.cylerel.app.core.auth;

import com.squareup.moshi.Json;

/**
 * Payload of the access token in its OAuth layout (flag OAUTH_JWT on): roles under
 * {@code realm_access}, the tenant under {@code tenant_details}, and the expiry {@code exp}.
 * Read by Moshi from the fields.
 */
public final class OAuthJWTPayload {
    @Json(name = "realm_access")
    private RealmAccess realmAccess;

    @Json(name = "tenant_details")
    private TenantDetails tenantDetails;

    @Json(name = "exp")
    private Long expiresAt;

    /** The signed-in user's numeric id. */
    @Json(name = "sub")
    private String subject;

    public RealmAccess getRealmAccess() {
        return realmAccess;
    }

    public TenantDetails getTenantDetails() {
        return tenantDetails;
    }

    public String getSubject() {
        return subject;
    }

    public Long getExpiresAt() {
        return expiresAt;
    }

    /** The expiry in seconds (`exp`), as MapUrlTokenAppender reads it. */
    public Long getExp() {
        return expiresAt;
    }
}
