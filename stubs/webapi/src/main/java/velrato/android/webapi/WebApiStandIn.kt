/*
 * Stand-in for the app's web API, for the tests and the start command (the real server can't be
 * had). A plain HTTP server on loopback (127.0.0.1) that serves the paths the app's Retrofit
 * clients and older requesters call, under the base URLs that the app builds from its test-server
 * setting ("dev.usetest" on, "dev.test_server_id" = this server's base URL): {base}/api/ (the
 * monolith, v0/v1), {base}/services/v2/ and {base}/gateway/v3/ (the microservices), {base}/gateway/,
 * {base}/fitpoints/, {base}/qr-code/, {base}/obvador/, {base}/iam/ (the service types),
 * {base}/vod/ (video on demand) and {base}/system-settings, and the sockets of the AI workout generator
 * at {base}/ai-workout-generator/ and of the heart rate zone at {base}/heart/test/ (ServiceSockets).
 * It keeps in memory what the app sends and answers from that.
 *
 *   val standIn = WebApiStandIn.start()          // a free port; start(8080) for a fixed one
 *   AppSetting.pointAppAt(context, standIn)      // the app's environment switch -> this server
 *   standIn.stop()
 *
 * Run on its own: the main class velrato.android.webapi.WebApiStandIn [port] [club name].
 */
package velrato.android.webapi

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** An error answer: [status] with the JSON body that the app's error handling reads ("statusmessage"). */
class ApiError(val status: Int, message: String) : RuntimeException(message)

/** What a handler answers: a JSON value (or raw text with [contentType]). */
class Reply(val status: Int, val body: Any?, val contentType: String = "application/json; charset=utf-8", val raw: Boolean = false)

typealias Handler = (Call) -> Reply

class Route(val method: String, pattern: String, val handler: Handler) {
    val names = ArrayList<String>()
    val regex: Regex = Regex(pattern.trim('/').split('/').joinToString("/") { seg ->
        if (seg.startsWith("{") && seg.endsWith("}")) { names += seg.substring(1, seg.length - 1); "([^/]+)" } else Regex.escape(seg)
    })
}

/** One request as a handler sees it. */
class Call(
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val query: Map<String, List<String>>,
    val headers: Map<String, List<String>>,
    val bytes: ByteArray,
    val store: Store,
    val auth: Auth,
) {
    fun q(name: String): String? = query[name]?.firstOrNull()
    fun qLong(name: String): Long? = q(name)?.trim()?.toLongOrNull()
    fun qInt(name: String): Int? = q(name)?.trim()?.toIntOrNull()
    fun qList(name: String): List<String> = query[name].orEmpty()
    fun p(name: String): String = params[name] ?: throw ApiError(400, "Missing $name")
    fun pLong(name: String): Long = p(name).toLongOrNull() ?: throw ApiError(400, "Invalid $name")
    fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.firstOrNull()

    val body: String by lazy { String(bytes, StandardCharsets.UTF_8) }

    /** The body as a JSON object (an empty one for no body). */
    val json: J by lazy { Json.parseObject(body) }
    val jsonValue: Any? by lazy { Json.parse(body) }

    /** The body as a form (application/x-www-form-urlencoded). */
    val form: Map<String, String> by lazy { parseQuery(body).mapValues { it.value.firstOrNull().orEmpty() } }

    /** The signed-in account: by its Basic login, or a Bearer/access_token that the stand-in issued; else 401. */
    val account: Account get() = auth.account(this) ?: throw ApiError(401, "Unauthorized")
    val accountOrNull: Account? get() = auth.account(this)
    val userId: Long get() = account.id

    /** The club a request acts for: act_as_club / club_id when given, else the user's first club. */
    fun clubId(): Long? = qLong("act_as_club")?.takeIf { it > 0 } ?: qLong("club_id")?.takeIf { it > 0 }
        ?: params["club_id"]?.toLongOrNull() ?: store.membersOf(userId).firstOrNull()?.clubId

    /** The user a request reads for: act_as_user when a coach or admin asks for a client, else the signed-in user. */
    fun subjectUserId(): Long = qLong("act_as_user")?.takeIf { it > 0 && store.accounts.containsKey(it) } ?: userId

    companion object {
        fun parseQuery(raw: String?): Map<String, List<String>> {
            if (raw.isNullOrEmpty()) return emptyMap()
            val out = LinkedHashMap<String, MutableList<String>>()
            for (part in raw.split('&')) {
                if (part.isEmpty()) continue
                val i = part.indexOf('=')
                val k = decode(if (i < 0) part else part.substring(0, i))
                val v = if (i < 0) "" else decode(part.substring(i + 1))
                out.getOrPut(k) { ArrayList() } += v
            }
            return out
        }

        fun decode(s: String): String = try { URLDecoder.decode(s, StandardCharsets.UTF_8) } catch (e: IllegalArgumentException) { s }
    }
}

class WebApiStandIn private constructor(private val server: HttpServer, private val executor: ExecutorService, val store: Store, private val sockets: ServiceSockets) {

    val port: Int get() = server.address.port

    /** The base URL to give the app's test-server setting, e.g. http://127.0.0.1:41234 (no trailing slash). */
    val baseUrl: String get() = "http://127.0.0.1:$port"

    /** Requests that the stand-in answered, as "METHOD /path -> status" (newest last). */
    val log: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
        sockets.stop()
    }

    companion object {
        /** Prefixes of the app's base URLs, tried in this order; what follows is the path the app's client names. */
        private val PREFIXES = listOf("/api/", "/services/v2/", "/gateway/v3/", "/gateway/", "/fitpoints/", "/qr-code/", "/obvador/", "/iam/", "/vod/", "/")

        private val routes: List<Route> by lazy { Routes.all() }

        /**
         * Starts a stand-in on 127.0.0.1: on [port] (0 picks a free one), holding [store] (by
         * default one with a club that new accounts join, named [clubName]).
         */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, store: Store? = null, clubName: String = "Stand-in Club"): WebApiStandIn {
            val theStore = store ?: Store().also { it.addClub(clubName) }
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "webapi-stand-in").apply { isDaemon = true } }
            server.executor = executor
            val standIn = WebApiStandIn(server, executor, theStore, ServiceSockets(theStore).open())
            val auth = Auth(theStore)
            server.createContext("/") { exchange -> standIn.handle(exchange, auth) }
            server.start()
            return standIn
        }

        /** The README's command: runs the stand-in until stopped. Arguments: [port] [club name]. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toIntOrNull() ?: 8080
            val standIn = start(port, clubName = args.getOrNull(1) ?: "Stand-in Club")
            println("web API stand-in on ${standIn.baseUrl} (set the app's test server to it); Ctrl-C stops it")
            Thread.currentThread().join()
        }
    }

    private fun handle(exchange: HttpExchange, auth: Auth) {
        val method = exchange.requestMethod.uppercase()
        val rawPath = exchange.requestURI.rawPath ?: "/"
        // AccessTokenV3Interceptor appends "?access_token=" to a URL that may have a query already.
        val rawQuery = exchange.requestURI.rawQuery?.replace('?', '&')
        val body = exchange.requestBody.use { it.readBytes() }
        val query = Call.parseQuery(rawQuery)
        if ((rawPath.startsWith("/ai-workout-generator") || rawPath.startsWith("/heart")) && exchange.requestHeaders.getFirst("Upgrade").equals("websocket", ignoreCase = true)) {
            // A signed-in member's socket goes on to the socket stand-in, which the client follows.
            val signedIn = auth.account(Call(method, rawPath, emptyMap(), query, exchange.requestHeaders, body, store, auth)) != null
            if (signedIn) exchange.responseHeaders.set("Location", "http://127.0.0.1:${sockets.port}${exchange.requestURI.rawPath}")
            log += "$method $rawPath -> ${if (signedIn) 307 else 401}"
            exchange.sendResponseHeaders(if (signedIn) 307 else 401, -1)
            return exchange.close()
        }
        var reply: Reply
        try {
            reply = dispatch(method, rawPath, query, exchange.requestHeaders, body, auth)
        } catch (e: ApiError) {
            reply = error(e.status, e.message ?: "")
        } catch (e: Exception) {
            reply = error(500, e.toString())
        }
        log += "$method $rawPath -> ${reply.status}"
        val bytes = when {
            reply.body == null && reply.status == 204 -> ByteArray(0)
            reply.body is ByteArray -> reply.body
            reply.raw -> reply.body.toString().toByteArray(StandardCharsets.UTF_8)
            else -> Json.write(reply.body).toByteArray(StandardCharsets.UTF_8)
        }
        exchange.responseHeaders.set("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    private fun dispatch(method: String, rawPath: String, query: Map<String, List<String>>, headers: Map<String, List<String>>, body: ByteArray, auth: Auth): Reply {
        var pathMatched = false
        for (prefix in PREFIXES) {
            if (!rawPath.startsWith(prefix)) continue
            // An older requester appends "invite/code" as one segment (Uri.appendPath), which arrives as "invite%2Fcode".
            val rest = rawPath.substring(prefix.length).trimEnd('/').replace("%2F", "/").replace("%2f", "/")
            for (route in routes) {
                val m = route.regex.matchEntire(rest) ?: continue
                pathMatched = true
                if (route.method != method) continue
                val params = route.names.zip(m.groupValues.drop(1).map { Call.decode(it) }).toMap()
                val call = Call(method, rest, params, query, headers, body, store, auth)
                return synchronized(store) { route.handler(call) }
            }
        }
        return if (pathMatched) error(405, "Method not allowed") else error(404, "Not found: $rawPath")
    }
}

/** The JSON error body of the monolith API: the app shows "statusmessage". */
fun error(status: Int, message: String): Reply = Reply(status, obj(
    "statuscode" to status,
    "statusmessage" to message,
    "timestamp" to System.currentTimeMillis() / 1000,
    "result_count" to 0,
    "result" to null,
))
