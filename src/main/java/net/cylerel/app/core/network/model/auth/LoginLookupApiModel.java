package net.cylerel.app.core.network.model.auth;

/**
 * Reply of the login lookup (ApiService.getLoginLookup). No caller reads a field of it yet.
 */
public final class LoginLookupApiModel {
}
