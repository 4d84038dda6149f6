package app.nfc

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Build
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The NFC tags (badges, sensor tags) the device reads while the app is in front. MainActivity asks
 * the system for them ([enable], [disable]) and hands each tag Intent over ([onIntent]); whoever
 * waits for a tag (the sign-in's badge, SessionManager.nfcSerials) collects [tags].
 */
class NfcTags {

    private val scanned = MutableSharedFlow<Tag>(extraBufferCapacity = 8)

    val tags: SharedFlow<Tag> = scanned

    /** The tag an NFC Intent carries, if it is one. */
    fun onIntent(intent: Intent?) {
        if (intent?.action !in TAG_ACTIONS) return
        @Suppress("DEPRECATION")
        val tag: Tag? = if (Build.VERSION.SDK_INT >= 33) intent?.getParcelableExtra(NfcAdapter.EXTRA_TAG, Tag::class.java)
        else intent?.getParcelableExtra(NfcAdapter.EXTRA_TAG)
        if (tag != null) scanned.tryEmit(tag)
    }

    /** Tags read while [activity] is in front come to it (as new Intents) before any other app. */
    fun enable(activity: Activity) {
        val adapter = NfcAdapter.getDefaultAdapter(activity) ?: return
        val intent = Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val pending = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_MUTABLE)
        adapter.enableForegroundDispatch(activity, pending, null, null)
    }

    fun disable(activity: Activity) {
        NfcAdapter.getDefaultAdapter(activity)?.disableForegroundDispatch(activity)
    }

    private companion object {
        val TAG_ACTIONS = setOf(NfcAdapter.ACTION_TAG_DISCOVERED, NfcAdapter.ACTION_TECH_DISCOVERED, NfcAdapter.ACTION_NDEF_DISCOVERED)
    }
}
