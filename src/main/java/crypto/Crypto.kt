package crypto

import java.util.Base64

/**
 * A new password or PIN as the forced reset sends it (ForceResetRequestModel.encryptedPassword).
 * The first commit holds no key or cipher for it, so the secret goes as Base64 of its UTF-8 bytes
 * (over the HTTPS link); the backend reads it back the same way.
 */
fun encrypt(secret: String): String = Base64.getEncoder().encodeToString(secret.toByteArray(Charsets.UTF_8))
