/*
 * Chooses a result by kind. Kinds 0 and 2, and any kind outside 0 to 3, build a view from a
 * Context. Kind 1 passes a File to kotlin.io.b_2.g, and kind 3 handles a QR scan result.
 */
package ixdaro.old

import android.content.Context

import com.google.android.gms.internal.mlkit_code_scanner.zzoz

import java.io.File

import net.cylerel.app.incidents.ixdaro.IxdaRoMapItem
import net.cylerel.app.posts.createpost.PollOptionField
import net.cylerel.app.posts.postdetails.PostDetailsItem

import app.zenrevo.SessionManager

import timber.log.Timber

class MiscViewFactory(
    private val kind: Int,
) : (Any) -> Any {

    override fun invoke(p1: Any) = when (kind) {
        0 -> {
            IxdaRoMapItem(p1 as Context)
        }
        1 -> {
            kotlin.io.b_2.g(p1 as File)
        }
        2 -> {
            PollOptionField(p1 as Context)
        }
        3 -> {
            val result = p1 as x8.a_2
            Timber.e("QRCodeReader success $result")
            val dataStr = (result.a.a as zzoz).zzm()
            // Only a non-null decoded string reaches SessionManager, and the branch yields Unit
            // either way.
            dataStr?.let { SessionManager.shared.onQrCodeScanned(it) }
            Unit
        }
        else -> {
            PostDetailsItem(p1 as Context)
        }
    }
}
