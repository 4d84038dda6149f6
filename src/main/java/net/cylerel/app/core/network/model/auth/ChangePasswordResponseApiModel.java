package net.cylerel.app.core.network.model.auth;

/**
 * Reply of the change-password call (ApiService.changePassword). No caller reads a field of it yet.
 */
public final class ChangePasswordResponseApiModel {
}
