// Stand-in for Branch's link server (the API host of the Branch SDK, io.branch 5.0.1, which can't be had
// here): a small HTTPS server on this machine, on the JDK's com.sun.net.httpserver and Moshi, answering
// the requests the SDK makes for the app's links, in the JSON shapes the SDK sends and reads:
// session start (v1/install, v1/open: session, identity and device ids; when the request carries a link
// this server made, that link's data as Branch delivers it), v1/url (a short link, the alias when one is
// given; an alias already used for other data answers 409), v1/profile (identity), v1/logout, v1/close
// and the v2/event paths (accepted and kept). The SDK takes an https API URL only, so this server
// speaks TLS with a certificate it makes at start (the JDK's keytool) for 127.0.0.1.
// In tests: BranchServer.startShared() (BackendServer.startShared() calls it), which sets the system
// property "rentetor.branch.url" that App hands to Branch.setAPIUrl, and makes this JVM's https
// connections trust its certificate.
package backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.UUID
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

class BranchServer(port: Int = 0) {
    private val password = UUID.randomUUID().toString().toCharArray()
    private val keys: KeyStore = certificate()
    private val server: HttpsServer = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val url: String get() = "https://127.0.0.1:${server.address.port}/"
    private val moshi = Moshi.Builder().build()
    private val anyAdapter = moshi.adapter(Any::class.java)

    /** The links made, by their short URL: the data, alias and link properties they were made with. */
    val links = LinkedHashMap<String, Map<String, Any?>>()
    /** Identity ids by the developer identity (the app's user id) given to v1/profile. */
    val identities = HashMap<String, String>()
    /** Every event and close request the SDK sent: its path and body. */
    val events = mutableListOf<Pair<String, Map<String, Any?>>>()

    init {
        server.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply {
            init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }.keyManagers, null, null)
        })
        server.createContext("/") { exchange -> handle(exchange) }
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "branch-stand-in").apply { isDaemon = true } }
    }

    fun start(): BranchServer = apply { server.start() }

    fun reset() = synchronized(this) { links.clear(); identities.clear(); events.clear() }

    /** The data of the link [link] as Branch reads it back (null for a link this server did not make). */
    fun data(link: String): Map<*, *>? = synchronized(this) { links[link.substringBefore('?')]?.get("data") as? Map<*, *> }

    /** Makes a short link for a v1/url request body; fails with 409 when its alias holds other data. */
    fun shortUrl(body: Map<String, Any?>): String = synchronized(this) {
        val alias = (body["alias"] as? String)?.takeIf { it.isNotBlank() }
        val link = LINK_BASE + (alias ?: UUID.randomUUID().toString().replace("-", "").take(11))
        val kept = links[link]
        if (kept != null && kept["data"] != body["data"]) throw Conflict()
        if (kept == null) links[link] = body.filterKeys { it in LINK_KEYS }
        link
    }

    private class Conflict : Exception()

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.trim('/')
            @Suppress("UNCHECKED_CAST")
            val body = anyAdapter.fromJson(exchange.requestBody.bufferedReader().readText().ifBlank { "{}" }) as? Map<String, Any?> ?: emptyMap()
            if (exchange.requestMethod != "POST" || body["branch_key"] == null) return send(exchange, 400, error(400, "Invalid or missing app id, Branch key, or secret"))
            val answer: Any = when (path) {
                "v1/install", "v1/open" -> session(body, install = path == "v1/install")
                "v1/url" -> mapOf("url" to shortUrl(body))
                "v1/profile" -> profile(body)
                "v1/logout" -> mapOf("session_id" to newId(), "identity_id" to newId(), "link" to userLink(body))
                "v1/close", "v2/event/standard", "v2/event/custom" -> synchronized(this) { events += path to body; emptyMap<String, Any?>() }
                else -> return send(exchange, 404, error(404, "No route ${exchange.requestMethod} /$path"))
            }
            send(exchange, 200, answer)
        } catch (e: Conflict) {
            send(exchange, 409, error(409, "Resource conflict: the alias is already used for other link data"))
        } catch (e: Exception) {
            e.printStackTrace()
            send(exchange, 500, error(500, e.toString()))
        }
    }

    /**
     * A session start: new session, the device's ids (kept from its earlier sessions, new at install)
     * and the referring data, which is the data of the link the app was opened with when this server
     * made it ("+clicked_branch_link", "~referring_link" and the link's properties beside it).
     */
    private fun session(body: Map<String, Any?>, install: Boolean): Map<String, Any?> = synchronized(this) {
        val opened = listOf("android_app_link_url", "external_intent_uri", "link_identifier")
            .mapNotNull { (body[it] as? String)?.substringBefore('?') }.firstOrNull { it in links }
        val referring = mutableMapOf<String, Any?>("+clicked_branch_link" to (opened != null), "+is_first_session" to install)
        opened?.let { link ->
            val made = links.getValue(link)
            referring += (made["data"] as? Map<String, Any?>).orEmpty()
            listOf("channel", "feature", "stage", "campaign", "tags", "alias").forEach { key -> made[key]?.let { referring["~$key"] = it } }
            referring["~referring_link"] = link
            referring["+match_guaranteed"] = true
            referring["+click_timestamp"] = System.currentTimeMillis() / 1000
        }
        val identity = body["identity_id"] as? String ?: newId()
        mapOf(
            "session_id" to newId(),
            "identity_id" to identity,
            "device_fingerprint_id" to (body["device_fingerprint_id"] as? String ?: newId()),
            "link" to userLink(body + ("identity_id" to identity)),
            "data" to anyAdapter.toJson(referring)
        )
    }

    /** Names the session's user: one identity id per developer identity, the first one it was given to. */
    private fun profile(body: Map<String, Any?>): Map<String, Any?> = synchronized(this) {
        val identity = body["identity"].toString()
        val id = identities.getOrPut(identity) { body["identity_id"] as? String ?: newId() }
        mapOf("identity_id" to id, "identity" to identity, "link" to userLink(body + ("identity_id" to id)))
    }

    private fun userLink(body: Map<String, Any?>) = "${LINK_BASE}a/${body["branch_key"]}?%24identity_id=${body["identity_id"]}"

    private fun newId() = (System.nanoTime() and 0xFFFFFFFFFFFL).toString() + (1000..9999).random()

    private fun error(code: Int, message: String) = mapOf("error" to mapOf("code" to code, "message" to message))

    private fun send(exchange: HttpExchange, status: Int, body: Any) {
        val bytes = anyAdapter.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** A key and a self-signed certificate for 127.0.0.1, made by the JDK's keytool. */
    private fun certificate(): KeyStore {
        val file = File.createTempFile("branch-stand-in", ".p12").apply { delete(); deleteOnExit() }
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val made = ProcessBuilder(
            keytool, "-genkeypair", "-alias", "branch", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
            "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
            "-keystore", file.path, "-storepass", String(password), "-keypass", String(password)
        ).redirectErrorStream(true).start()
        check(made.waitFor() == 0) { "keytool: " + made.inputStream.bufferedReader().readText() }
        return KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, password) } }
    }

    /** Makes this JVM's https connections (the SDK's) trust this server's certificate. */
    private fun trusted() = apply {
        val store = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null); setCertificateEntry("branch", keys.getCertificate("branch")) }
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }
        HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }.socketFactory)
    }

    companion object {
        const val URL_PROPERTY = "rentetor.branch.url"
        /** The links' host, which MainActivity's intent filter takes (the app's Branch link domain). */
        const val LINK_BASE = "https://rentetor.app.link/"
        private val LINK_KEYS = setOf("alias", "channel", "feature", "stage", "campaign", "tags", "type", "duration", "data")

        var shared: BranchServer? = null
            private set

        /** One server per JVM for tests, on a free port; the app is pointed at it through "rentetor.branch.url". */
        @Synchronized
        fun startShared(): BranchServer = shared ?: BranchServer().start().trusted().also {
            shared = it
            System.setProperty(URL_PROPERTY, it.url)
        }
    }
}
