package app.zmq

import android.app.Application
import java.io.ByteArrayInputStream
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.GZIPInputStream
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import net.cylerel.app.core.enums.zmq.RouterTopic
import org.zeromq.SocketType
import org.zeromq.ZContext
import org.zeromq.ZMQ
import timber.log.Timber

/**
 * The app's ZMQ link to the tenant's sync server (JeroMQ): a DEALER socket connected to the
 * server's ROUTER at the address of the tenant state, identified by the user's id.
 *
 * Frames: the client sends `[kind, body]` with kind `STATE` (the DataSyncStateApiModel JSON), `ACK`
 * (an acknowledgement) or `MSG` (a queued change's event JSON); the server sends `[topic, body]`,
 * topic a [RouterTopic] name: `R` carries a gzipped data-sync patch (JSON), `A` the
 * acknowledgement of a `MSG` (AckMessageBean JSON), the other topics go to ZmqService.onMessage.
 *
 * The sockets live on one loop thread (JeroMQ sockets are not thread-safe): sends from other
 * threads go into an inproc pair ([socket] -> [secondPolledSocket]) that the loop forwards to the
 * dealer ([polledSocket]), and so do [pause] and [resume], which the loop does on the dealer
 * itself; the dealer's monitor reports the link going up and down.
 */
object DealerClient : ZmqBridge {

    @JvmField var context: ZContext? = null
    @JvmField var socket: ZMQ.Socket? = null
    @JvmField var polledSocket: ZMQ.Socket? = null
    @JvmField var secondPolledSocket: ZMQ.Socket? = null
    @JvmField var poller: ZMQ.Poller? = null
    private var monitorSocket: ZMQ.Socket? = null

    private var endpoint: String? = null
    private var service: ZmqService? = null
    private var loop: Job? = null
    private val pipes = AtomicInteger()
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + DealerExceptionHandler(CoroutineExceptionHandler.Key)
    )

    @Synchronized
    override fun start(str: String, value: Long, zmqService: ZmqService, zmqService2: ZmqService, application: Application) {
        stop()
        Timber.i("DealerClient start $str as $value")
        endpoint = str
        service = zmqService
        val n = pipes.incrementAndGet()
        val ctx = ZContext()
        context = ctx
        val dealer = ctx.createSocket(SocketType.DEALER).apply {
            setIdentity(value.toString().toByteArray())
            setLinger(0)
            setReconnectIVL(500)
            setHeartbeatIvl(1000)
            setHeartbeatTimeout(3000)
            // A handshake that stalls drops the connection after 2 s, and the link is made again.
            setHandshakeIvl(2000)
            monitor("inproc://dealer-monitor-$n", ZMQ.EVENT_CONNECTED or ZMQ.EVENT_DISCONNECTED)
        }
        val monitor = ctx.createSocket(SocketType.PAIR).apply { connect("inproc://dealer-monitor-$n") }
        val pipeIn = ctx.createSocket(SocketType.PAIR).apply { bind("inproc://dealer-out-$n") }
        val pipeOut = ctx.createSocket(SocketType.PAIR).apply { connect("inproc://dealer-out-$n") }
        dealer.connect(str)
        polledSocket = dealer
        secondPolledSocket = pipeIn
        socket = pipeOut
        monitorSocket = monitor
        val items = ctx.createPoller(3).also {
            it.register(dealer, ZMQ.Poller.POLLIN)
            it.register(pipeIn, ZMQ.Poller.POLLIN)
            it.register(monitor, ZMQ.Poller.POLLIN)
        }
        poller = items
        loop = scope.launch(Dispatchers.IO) { run(items, dealer, pipeIn, monitor, zmqService2) }
    }

    /** Each ready socket is read until it is empty, so no message waits for a later wake-up. */
    private fun CoroutineScope.run(items: ZMQ.Poller, dealer: ZMQ.Socket, pipeIn: ZMQ.Socket, monitor: ZMQ.Socket, listener: ZmqService) {
        while (isActive) {
            items.poll(100)
            while (true) {
                val event = ZMQ.Event.recv(monitor, ZMQ.DONTWAIT) ?: break
                when (event.event) {
                    ZMQ.EVENT_CONNECTED -> listener.onConnected()
                    ZMQ.EVENT_DISCONNECTED -> listener.onDisconnected()
                }
            }
            while (true) {
                val kind = pipeIn.recvStr(ZMQ.DONTWAIT) ?: break
                val body = if (pipeIn.hasReceiveMore()) pipeIn.recvStr() else ""
                when (kind) {
                    PAUSE -> endpoint?.let { dealer.disconnect(it) }
                    RESUME -> endpoint?.let { dealer.connect(it) }
                    else -> { dealer.sendMore(kind); dealer.send(body) }
                }
            }
            while (true) {
                val topicName = dealer.recvStr(ZMQ.DONTWAIT) ?: break
                val body = if (dealer.hasReceiveMore()) dealer.recv() else ByteArray(0)
                while (dealer.hasReceiveMore()) dealer.recv()
                val topic = RouterTopic.values().firstOrNull { it.name == topicName } ?: RouterTopic.NONE
                val text = if (topic.isGzip()) GZIPInputStream(ByteArrayInputStream(body)).readBytes() else body
                when (topic) {
                    RouterTopic.R -> listener.onPatch(String(text))
                    RouterTopic.A -> listener.onAck(String(text))
                    else -> listener.onMessage(topic, String(text))
                }
            }
        }
    }

    private const val PAUSE = "PAUSE"
    private const val RESUME = "RESUME"

    private fun send(kind: String, body: String) {
        synchronized(this) {
            val out = socket ?: return
            out.sendMore(kind)
            out.send(body)
        }
    }

    override fun sendState(json: String) = send("STATE", json)

    override fun sendAck(message: String) = send("ACK", message)

    override fun sendMessage(message: String) = send("MSG", message)

    /** Drops the link until [resume] (the reason is logged). */
    @Synchronized
    override fun pause(str: String) {
        Timber.i("DealerClient pause: $str")
        send(PAUSE, str)
    }

    @Synchronized
    override fun resume(str: String) {
        Timber.i("DealerClient resume: $str")
        send(RESUME, str)
    }

    /** Drops and makes the link again (the reason is logged). */
    @Synchronized
    override fun reset(str: String) {
        pause(str)
        resume(str)
    }

    @Synchronized
    override fun stop() {
        if (context == null) return
        runBlocking { cleanup() }
        service = null
    }

    /** Ends the loop, then closes the poller, the sockets and the context (DealerCleanupAction). */
    @Suppress("UNCHECKED_CAST")
    suspend fun cleanup(): Any? {
        loop?.let { it.cancel(); it.join() }
        loop = null
        monitorSocket?.let { poller?.unregister(it); it.close() }
        monitorSocket = null
        withContext(Dispatchers.IO, DealerCleanupAction(2, null) as suspend CoroutineScope.() -> Unit)
        return Unit
    }
}
