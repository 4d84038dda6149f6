package standin.zmq

import com.squareup.moshi.Moshi
import java.io.ByteArrayOutputStream
import java.util.Collections
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArraySet
import java.util.zip.GZIPOutputStream
import org.zeromq.SocketType
import org.zeromq.ZContext
import org.zeromq.ZMQ

/**
 * Stand-in (not the product's sync server, which can't be had): the tenant's ZMQ data-sync server,
 * a plain JeroMQ ROUTER on localhost, on a free port. The backend stand-in's tenant state carries
 * its address ([host], [port]), which is where the app's ZMQ client (app/zmq/DealerClient) goes.
 *
 * It speaks the client's frames: a client sends `[kind, body]`, kind `STATE` (its data-sync state,
 * kept in [states]), `MSG` (a queued change: the event JSON, kept in [messages] and acknowledged
 * with topic `A` and the event's uuid while [acknowledge] is on) or `ACK` (kept in [acks]). It
 * sends `[topic, body]`: the data-sync patches given to [sendPatch] (topic `R`, gzipped JSON) and
 * whatever [send] is given. Clients are known by their identity (the user's id) from their first
 * frame on. [close] drops the link, as a server going away does.
 */
class ZmqStandIn : AutoCloseable {

    class Received(val client: String, val body: String)

    private val context = ZContext()
    // A client that connects again under its identity (a retry, a link made again) takes it over
    // from its old connection, which the server may not have seen close yet (ROUTER handover).
    private val router: ZMQ.Socket = context.createSocket(SocketType.ROUTER).apply { setLinger(0); setRouterHandover(true) }
    private val outgoing = ConcurrentLinkedQueue<List<ByteArray>>()
    private val moshi = Moshi.Builder().build()
    private val json = moshi.adapter(Any::class.java)
    private var loop: Thread? = null
    @Volatile private var running = false

    val host = "localhost"

    /** The port the ROUTER listens on (known once [start] returns). */
    var port: Int = 0
        private set

    /** The clients that have sent anything, by identity. */
    val clients: MutableSet<String> = CopyOnWriteArraySet()
    val states: MutableList<Received> = Collections.synchronizedList(ArrayList())
    val messages: MutableList<Received> = Collections.synchronizedList(ArrayList())
    val acks: MutableList<Received> = Collections.synchronizedList(ArrayList())

    /** Whether a change a client sends is acknowledged (taken); off, it goes unanswered. */
    @Volatile var acknowledge = true

    fun start(): ZmqStandIn {
        router.bind("tcp://$host:*")
        port = router.lastEndpoint.substringAfterLast(':').toInt()
        running = true
        loop = Thread({ run() }, "zmq-stand-in").apply { isDaemon = true; start() }
        return this
    }

    /** Sends a data-sync patch (its JSON) to [client], or to every known client. */
    fun sendPatch(patch: String, client: String? = null) = send("R", gzip(patch), client)

    /** Sends [body] under [topic] (e.g. `P`) to [client], or to every known client. */
    fun send(topic: String, body: String, client: String? = null) = send(topic, body.toByteArray(), client)

    private fun send(topic: String, body: ByteArray, client: String?) {
        for (id in if (client != null) listOf(client) else clients.toList()) {
            outgoing.add(listOf(id.toByteArray(), topic.toByteArray(), body))
        }
    }

    private fun run() {
        val poller = context.createPoller(1)
        poller.register(router, ZMQ.Poller.POLLIN)
        while (running) {
            while (true) {
                val frames = outgoing.poll() ?: break
                router.sendMore(frames[0])
                router.sendMore(frames[1])
                router.send(frames[2])
            }
            poller.poll(20)
            while (running) {
                val identity = router.recv(ZMQ.DONTWAIT) ?: break
                receive(identity)
            }
        }
        poller.close()
    }

    private fun receive(identity: ByteArray) {
        val parts = ArrayList<String>()
        while (router.hasReceiveMore()) parts.add(String(router.recv()))
        val client = String(identity)
        clients.add(client)
        val body = parts.getOrNull(1) ?: ""
        when (parts.getOrNull(0)) {
            "STATE" -> states.add(Received(client, body))
            "ACK" -> acks.add(Received(client, body))
            "MSG" -> {
                messages.add(Received(client, body))
                if (acknowledge) {
                    val uuid = (json.fromJson(body) as? Map<*, *>)?.get("uuid")
                    outgoing.add(listOf(identity, "A".toByteArray(), json.toJson(mapOf("uuid" to uuid)).toByteArray()))
                }
            }
        }
    }

    private fun gzip(text: String): ByteArray {
        val out = ByteArrayOutputStream()
        GZIPOutputStream(out).use { it.write(text.toByteArray()) }
        return out.toByteArray()
    }

    override fun close() {
        running = false
        loop?.join(2000)
        context.close()
    }
}
