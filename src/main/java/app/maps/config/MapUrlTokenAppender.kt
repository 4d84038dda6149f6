/*
 * Adds the stored access token as a token query parameter to map URLs whose host is
 * mapdata.example or one of its subdomains, and leaves every other URL unchanged. The token's
 * expiry is read from the JWT payload without verifying it. When the expiry has passed, a refresh
 * is tried through TokenRefresher. Preferences, decoder and refresher are fetched from the global
 * Koin container at call time, so Koin must be started before the first call.
 */
package app.maps.config

import android.util.Base64
import app.auth2.JwtDecoder
import app.auth2.TokenRefresher
import app.featureflags.FeatureFlag
import app.network.api.MoshiNetwork
import app.prefs.AppPreferences
import net.cylerel.app.core.auth.JWTPayload
import net.cylerel.app.core.auth.OAuthJWTPayload
import org.koin.core.context.GlobalContext
import timber.log.Timber
import java.net.URI
import java.net.URISyntaxException
import java.nio.charset.StandardCharsets

object MapUrlTokenAppender {
    /**
     * A blank URL, another host or a blank stored token returns the URL as given.
     */
    fun appendTokenToUrl(url: String): String {
        return if(!url.isBlank() && isMapDataHost(url)) {
            val preferences = GlobalContext.get().get<AppPreferences>()
            if(!preferences.accessToken.isBlank()) {
                val jwtDecoder = GlobalContext.get().get<JwtDecoder>()
                val token = preferences.accessToken
                val exp = run toExp@{
                    // A JWT has three dot-separated parts, and only the middle payload part
                    // carries exp.
                    val bloks = token.split(".")
                    if (bloks.size != 3 || bloks[1].isEmpty()) {
                        return@toExp null
                    }
                    try {
                        val payloadJson = String(
                            Base64.decode(bloks[1], Base64.URL_SAFE or Base64.NO_WRAP),
                            StandardCharsets.UTF_8
                        )
                        // The OAUTH_LOGIN feature flag chooses which payload class parses the
                        // JSON.
                        if(jwtDecoder.featureFlags.isEnabled(FeatureFlag.OAUTH_LOGIN)) {
                            MoshiNetwork.fromJson(OAuthJWTPayload::class.java, payloadJson)?.exp
                        } else {
                            MoshiNetwork.fromJson(JWTPayload::class.java, payloadJson)?.exp
                        }
                    } catch (e: IllegalArgumentException) {
                        Timber.d(e, "toExp")
                        null
                    }
                }
                val currentTimeSeconds = System.currentTimeMillis() / 1000
                // exp is in seconds, so the current time is compared in seconds. For example, exp
                // 1000 and now 1001 counts as expired. An unknown exp counts as not expired, and
                // the token is sent as stored.
                val isTokenExpired = exp?.let { currentTimeSeconds > it } ?: false
                val updatedToken = if(!isTokenExpired) {
                    Timber.d("Access token appended to map url")
                    preferences.accessToken
                } else {
                    Timber.d("Access token has expired trying to append to map url exp=$exp currentTimeSeconds=$currentTimeSeconds")
                    val tokenRefresher = GlobalContext.get().get<TokenRefresher>()
                    // If the refresh yields null, the expired token is still appended.
                    tokenRefresher.refreshToken() ?: preferences.accessToken
                }
                url + (if(url.contains("?")) { "&token=" } else { "?token=" }) + updatedToken
            } else {
                url
            }
        } else {
            url
        }

    }

    private fun isMapDataHost(url: String): Boolean {
        val host = try {
            URI(url).host
        } catch (e: URISyntaxException) {
            null
        } ?: return false
        // The leading dot means "tiles.mapdata.example" matches but "othermapdata.example" does
        // not.
        return host.equals("mapdata.example", ignoreCase = true) ||
            host.endsWith(".mapdata.example", ignoreCase = true)
    }
}
