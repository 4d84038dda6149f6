package net.cylerel.app.core.auth;

import com.squareup.moshi.Json;
import java.util.List;

/**
 * Payload of the access token in its first layout (flag OAUTH_JWT off): the authorities at the
 * top level and the client info. Read by Moshi from the fields.
 */
public final class JWTPayload {
    @Json(name = "authorities")
    private List<String> authorities;

    @Json(name = "client_info")
    private Info clientInfo;

    /** The signed-in user's numeric id. */
    @Json(name = "sub")
    private String subject;

    public List<String> getAuthorities() {
        return authorities;
    }

    public ClientInfo getClientInfo() {
        if (clientInfo == null) {
            return null;
        }
        return new ClientInfo(clientInfo.tenantName, clientInfo.clusterName, clientInfo.expiresAt, clientInfo.contentUrl,
                subject == null || !subject.matches("\\d+") ? null : Long.valueOf(subject));
    }

    /** The expiry in seconds (the client info's `expires_at`), as MapUrlTokenAppender reads it. */
    public Long getExp() {
        return clientInfo == null ? null : clientInfo.expiresAt;
    }

    /** The `client_info` claim as sent. */
    public static final class Info {
        @Json(name = "tenant_name")
        String tenantName;
        @Json(name = "cluster_name")
        String clusterName;
        @Json(name = "expires_at")
        Long expiresAt;
        @Json(name = "content_url")
        String contentUrl;
    }
}
