/*
 * Runs, when invoked, one of four actions chosen by kind on the untyped arg: building a route from
 * monitor-search or post args, creating an audio encoder from the pipeline's audio format, or
 * returning a holder's service. Any unknown kind takes the post-args branch.
 */
package app.dispatch

import routes.toRoute
import android.media.MediaCodec
import android.media.MediaFormat
import services.ServiceHolder
import tracks.TrackType
import encoding.AudioEncoder
import kotlin.jvm.functions.Function0
import net.cylerel.app.core.navigation.NavigationArgs

class SwitchInvoker(
    val arg: Any?,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> { arg as NavigationArgs.MonitorSearchArgs; arg.toRoute() }
        1 -> {
            arg as AudioEncoder
            val format = arg.pipeline.formats.formatFor(TrackType.AUDIO) as MediaFormat
            // A format without a MIME key makes the !! throw before any codec is created.
            val mime = format.getString(MediaFormat.KEY_MIME)!!
            val encoder = MediaCodec.createEncoderByType(mime)
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            AudioEncoder.Started(encoder = encoder, reader = null, track = null)
        }
        2 -> { arg as ServiceHolder; arg.service }
        else -> { arg as NavigationArgs.PostArgs; arg.toRoute() }
    }
}
