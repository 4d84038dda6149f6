package net.cylerel.app.core.network.model.auth;

/**
 * Reply of the forgot-credentials call (ApiService.forgotCredentials). No caller reads a field of it yet.
 */
public final class ForgotCredentialsResponseApiModel {
}
