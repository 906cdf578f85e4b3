/*
 * Stand-in for the app's WebSocket services, whose servers can't be had here; one server on
 * loopback beside the HTTP server, which sends the app's upgrade request on to it (the JDK's HTTP
 * server can't upgrade). It tells the services apart by the connection's path:
 * - {base}/ai-workout-generator/, the AI workout generator, whose AI can't be had: it answers each
 *   "generate_workout" message as the app reads it (AiWorkoutGeneratorInteractor): a one-day
 *   workout of the activity definitions in the store whose names share a word with the prompt,
 *   three sets each by the requested level; with no such definition, the service's
 *   "error_processing_workout". As the service does, it answers after the request has left the app, which
 *   listens for the answer only once its send has returned (an answer before that is lost): the answer
 *   goes out two seconds later, the time an AI takes to write one at least, from a thread of its own.
 * - {base}/heart/test/, the heart rate zone's socket (ObvadorSocketInteractor): it keeps each
 *   message the app sends (open_connection, heart rates, send_status_update) in the store's
 *   "heart_rate_zone_message" rows, in the order they came, and sends nothing back (the app only
 *   logs what it receives).
 */
package velrato.android.webapi

import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class ServiceSockets(private val store: Store) : WebSocketServer(InetSocketAddress(InetAddress.getLoopbackAddress(), 0)) {
    private val started = CountDownLatch(1)
    private val answers = Executors.newSingleThreadScheduledExecutor { Thread(it, "ServiceSockets answers").apply { isDaemon = true } }

    /** Starts the server and returns once it listens. */
    fun open(): ServiceSockets = apply { isReuseAddr = true; start(); started.await() }

    override fun onStart() = started.countDown()
    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {}
    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {}
    override fun onError(conn: WebSocket?, ex: Exception) {}

    override fun onMessage(conn: WebSocket, message: String) {
        val request = Json.parseObject(message)
        if (conn.resourceDescriptor.startsWith("/heart")) {
            synchronized(store) { store.put("heart_rate_zone_message", store.nextId(), request, (request["user_id"] as? Number)?.toLong() ?: 0) }
        } else {
            val reply = Json.write(synchronized(store) { answer(request) })
            answers.schedule({ if (conn.isOpen) conn.send(reply) }, 2, TimeUnit.SECONDS)
        }
    }

    private fun words(text: String): Set<String> = text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.length > 2 }.toSet()

    private fun answer(request: J): J {
        val prompt = request["prompt"]?.toString().orEmpty()
        val promptWords = words(prompt)
        val matches = store.rows("activity_definition").filter { row ->
            !row.deleted && words(row.data["name"]?.toString().orEmpty()).any { it in promptWords }
        }
        if (matches.isEmpty()) {
            return obj("type" to "error_processing_workout", "result" to null, "error" to "No exercise matches \"$prompt\"")
        }
        val level = (request["level"] as? Number)?.toInt() ?: 1
        val day = matches.map { row ->
            val name = row.data["name"]?.toString().orEmpty()
            obj("act_id" to row.key.toLong(), "reps" to List(3) { 6 + 2 * level }, "time_reps" to null, "duration" to null,
                "ai_name" to name.lowercase(), "vg_name" to name)
        }
        return obj("type" to "workout_ready", "error" to null, "result" to obj(
            "name" to prompt.trim(),
            "description" to "${matches.size} exercises, three sets each",
            "act_days" to listOf(day),
            "day_names" to listOf("Day 1"),
        ))
    }
}
