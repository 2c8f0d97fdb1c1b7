// Stand-in for the app's own REST backend (which can't be had here): a small HTTP server on this
// machine, on the JDK's com.sun.net.httpserver and Moshi, serving the endpoints of
// network/ApiRequests.kt that the app calls, in the envelope of network/BaseResponse
// ({"data", "meta", "response": {"status", "code", "msg"}}). It knows the caller by the Firebase ID
// token in "Authorization: Bearer" (the Firebase Auth stand-in's "idtoken:" form) and keeps its state in memory
// (BackendState), seeded from seed.json.
// Start: `mvn -q exec:java -Dexec.mainClass=backend.BackendServerKt` or main() (port from the
// system property "rentetor.api.port", default 8089); in tests: BackendServer.startShared().
package backend

import com.quickblox.core.server.LocalServer
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors
import javax.imageio.ImageIO

class Part(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray)

class Req(
    val method: String,
    val params: Map<String, String>,
    val query: Map<String, String>,
    val form: Map<String, String>,
    val files: List<Part>,
    val json: Any?,
    caller: () -> User
) {
    /** The signed-in caller, known before the route runs; a request without one fails where an endpoint asks for it (password reset asks for none). */
    val me: User by lazy(caller)
    fun id(name: String) = params[name]?.toLongOrNull() ?: throw ApiFail(404, "GEN404", "Not found")
    fun str(name: String) = params[name] ?: throw ApiFail(404, "GEN404", "Not found")
    fun int(name: String) = query[name]?.toIntOrNull()
    fun field(name: String) = form[name] ?: throw ApiFail(422, "GEN422", mapOf(name to listOf("The $name field is required.")))
}

/** The few French words the translation stand-in knows. */
private val frenchToEnglish = mapOf(
    "merci" to "thanks", "pour" to "for", "la" to "the", "le" to "the", "les" to "the", "une" to "a", "un" to "a",
    "soupe" to "soup", "très" to "very", "bonne" to "good", "bon" to "good", "et" to "and", "avec" to "with",
    "pain" to "bread", "fromage" to "cheese", "vin" to "wine", "est" to "is", "c'est" to "it is", "délicieux" to "delicious",
)

private class Route(val method: String, val pattern: List<String>, val handler: (Req) -> Any?)

class BackendServer(port: Int = defaultPort()) {
    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val port: Int get() = server.address.port
    val url: String get() = "http://127.0.0.1:$port/"
    private val moshi = Moshi.Builder().build()
    private val anyAdapter = moshi.adapter(Any::class.java)
    private val routes = mutableListOf<Route>()

    @Suppress("UNCHECKED_CAST")
    private fun seed(): Map<String, Any?> = anyAdapter.fromJson(
        checkNotNull(BackendServer::class.java.getResourceAsStream("/backend/seed.json") ?:
            BackendServer::class.java.getResourceAsStream("/seed.json")) { "seed.json not on the class path" }
            .bufferedReader().readText()
    ) as Map<String, Any?>

    /** All state lives here; calls lock it one at a time. */
    var state = BackendState(seed(), url)
        private set

    /** Back to the seed data. */
    fun reset() = synchronized(this) { state = BackendState(seed(), url) }

    init {
        routes()
        server.createContext("/") { exchange -> handle(exchange) }
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
    }

    fun start(): BackendServer = apply { server.start() }
    fun stop() = server.stop(0)

    private fun on(method: String, path: String, handler: (Req) -> Any?) {
        routes += Route(method, path.split('/'), handler)
    }

    // ---- HTTP plumbing ----

    private fun handle(exchange: HttpExchange) {
        try {
            val segments = exchange.requestURI.rawPath.trim('/').split('/')
                .map { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8").trim() }
            if (segments.firstOrNull() == "files" && segments.size == 2) return serveFile(exchange, segments[1])
            val (route, params) = routes.asSequence().mapNotNull { r -> match(r, exchange.requestMethod, segments)?.let { r to it } }
                .firstOrNull() ?: return send(exchange, 404, fail("GEN404", "No route ${exchange.requestMethod} ${exchange.requestURI.path}"))
            val data = synchronized(this) { route.handler(request(exchange, params)) }
            send(exchange, 200, envelope(data))
        } catch (e: ApiFail) {
            send(exchange, e.http, fail(e.code, e.msg))
        } catch (e: Exception) {
            e.printStackTrace()
            send(exchange, 500, fail("GEN500", e.toString()))
        }
    }

    private fun match(r: Route, method: String, segments: List<String>): Map<String, String>? {
        if (r.method != method || r.pattern.size != segments.size) return null
        val params = HashMap<String, String>()
        r.pattern.zip(segments).forEach { (p, s) ->
            if (p.startsWith("{")) params[p.trim('{', '}')] = s else if (p != s) return null
        }
        return params
    }

    private fun envelope(data: Any?): Json {
        val ok = mapOf("status" to "OK", "code" to "200", "msg" to "OK")
        if (data !is Paged) return mapOf("data" to (data ?: emptyMap<String, Any?>()), "response" to ok)
        val pages = maxOf(1, (data.total + data.perPage - 1) / data.perPage)
        return mapOf(
            "data" to data.items, "response" to ok,
            "meta" to mapOf(
                "pagination" to mapOf(
                    "total" to data.total, "count" to data.items.size, "per_page" to data.perPage,
                    "current_page" to data.page, "total_pages" to pages,
                    "links" to mapOf(
                        "prev" to if (data.page > 1) "page=${data.page - 1}" else null,
                        "next" to if (data.page < pages) "page=${data.page + 1}" else null
                    )
                )
            )
        )
    }

    private fun fail(code: String, msg: Any) = mapOf("response" to mapOf("status" to "NOK", "code" to code, "msg" to msg))

    private fun send(exchange: HttpExchange, status: Int, body: Any) {
        val bytes = anyAdapter.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** Uploaded files by name; a seed picture not uploaded is drawn as one solid colour. */
    private fun serveFile(exchange: HttpExchange, name: String) {
        val file = synchronized(this) { state.files[name] } ?: run {
            val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply { color = Color(name.hashCode() or 0x404040); fillRect(0, 0, 64, 64); dispose() }
            StoredFile(ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray(), "image/png")
        }
        exchange.responseHeaders.add("Content-Type", file.contentType)
        exchange.sendResponseHeaders(200, file.bytes.size.toLong())
        exchange.responseBody.use { it.write(file.bytes) }
    }

    private fun decodeQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { kv ->
            val (k, v) = (kv.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    private fun request(exchange: HttpExchange, params: Map<String, String>): Req {
        val body = exchange.requestBody.readBytes()
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val form = HashMap<String, String>()
        val files = mutableListOf<Part>()
        var json: Any? = null
        when {
            type.startsWith("application/x-www-form-urlencoded") -> form += decodeQuery(String(body))
            type.startsWith("multipart/") -> multipart(body, type.substringAfter("boundary=").trim('"')).forEach {
                if (it.fileName != null) files += it
                else form[it.name] = if (it.contentType?.startsWith("application/json") == true)
                    anyAdapter.fromJson(String(it.bytes)).let { v -> if (v is Double && v % 1 == 0.0) v.toLong().toString() else v.toString() }
                else String(it.bytes)
            }
            type.startsWith("application/json") && body.isNotEmpty() -> json = anyAdapter.fromJson(String(body))
        }
        val authorization = exchange.requestHeaders.getFirst("Authorization")
        val caller = runCatching { authenticate(authorization) }
        return Req(exchange.requestMethod, params, decodeQuery(exchange.requestURI.rawQuery), form, files, json) { caller.getOrThrow() }
    }

    private fun multipart(body: ByteArray, boundary: String): List<Part> {
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.mapNotNull { chunk ->
            val headerEnd = chunk.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
            val headers = chunk.substring(0, headerEnd).lines()
            val disposition = headers.firstOrNull { it.startsWith("Content-Disposition", true) }.orEmpty()
            val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: return@mapNotNull null
            val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            val contentType = headers.firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
            val content = chunk.substring(headerEnd + 4).removeSuffix("\r\n")
            Part(name, fileName, contentType, content.toByteArray(Charsets.ISO_8859_1))
        }
    }

    /**
     * The caller is the user ("uid") of the Firebase ID token, "idtoken:" and a form-encoded list of
     * claims (/work/notes/idtoken.md); an unseen user gets a new profile.
     */
    private fun authenticate(authorization: String?): User {
        val token = authorization?.removePrefix("Bearer ")?.trim()
        if (token == null || !token.startsWith("idtoken:")) throw ApiFail(401, "AUTH001", "Unauthenticated")
        val claims = decodeQuery(token.removePrefix("idtoken:"))
        val uid = claims["uid"] ?: throw ApiFail(401, "AUTH001", "Invalid token")
        return state.userByUid(uid, claims["email"], claims["phone_number"])
    }

    private fun upload(req: Req, ext: String = ".jpg"): String? = req.files.firstOrNull()?.let {
        state.storeFile(it.bytes, it.contentType?.takeIf { t -> t.startsWith("image/") } ?: "image/jpeg", ext)
    }

    // ---- endpoints ----

    @Suppress("UNCHECKED_CAST")
    private fun routes() {
        val s = { state }

        // Configuration
        on("POST", "devicetoken") { r -> r.me.deviceTokens += r.field("device_token"); null }
        on("POST", "logout") { r -> r.me.deviceTokens -= r.field("device_token"); null }
        on("POST", "onesignalid") { r -> r.me.oneSignalId = r.field("player_id"); emptyList<Any>() }

        // Registration and profile
        on("POST", "verifyidentifier") { r ->
            val id = r.field("identifier")
            if (!Regex("[A-Za-z0-9._]{3,30}").matches(id)) throw ApiFail(422, "IDE002", mapOf("identifier" to listOf("The identifier format is invalid.")))
            if (s().users.values.any { it.id != r.me.id && it.identifier.equals(id, true) }) throw ApiFail(409, "IDE003", "Identifier already taken")
            null
        }
        on("POST", "register/verifyemail") { r ->
            val email = r.field("email")
            if (s().users.values.any { it.email.equals(email, true) }) throw ApiFail(422, "REG001", mapOf("email" to listOf("The email has already been taken.")))
            null
        }
        on("POST", "register/verifyphone") { r ->
            val phone = r.field("phone")
            if (s().users.values.any { it.phone == phone }) throw ApiFail(422, "REG002", mapOf("phone" to listOf("The phone has already been taken.")))
            null
        }
        on("POST", "resetpassword") { r ->
            val email = r.field("email")
            if (s().users.values.none { it.email.equals(email, true) }) throw ApiFail(404, "PASS003", "Account not found")
            null
        }
        on("POST", "emailvalidation") { r -> r.me.email = r.field("email"); null }
        on("POST", "registerprofile") { r ->
            val me = r.me
            val identifier = r.field("username")
            if (s().users.values.any { it.id != me.id && it.identifier.equals(identifier, true) }) throw ApiFail(409, "IDE003", "Identifier already taken")
            me.username = r.field("name")
            me.identifier = identifier
            upload(r)?.let { me.avatarUrl = it }
            if (r.form["is_public"] == "true") { me.isPublic = true; me.partnerType = 9 }
            s().profileJson(me)
        }
        on("POST", "profile/verification") { r ->
            if (r.files.isEmpty()) throw ApiFail(422, "VER001", mapOf("document" to listOf("The document is required.")))
            upload(r); r.me.verificationPending = true; null
        }
        on("POST", "profile/modification") { r ->
            r.me.modificationPending = mapOf(
                "username_pending" to r.field("username"), "identifier_pending" to r.field("identifier"),
                "partner_type_pending" to r.field("partner_type").toInt()
            ); null
        }
        on("GET", "profile") { r -> s().profileJson(r.me) }
        on("POST", "profile") { r ->
            val me = r.me
            val identifier = r.field("identifier")
            val errors = mutableMapOf<String, List<String>>()
            if (r.field("username").isBlank()) errors["username"] = listOf("The username field is required.")
            if (errors.isNotEmpty()) throw ApiFail(422, "PRF001", errors)
            if (s().users.values.any { it.id != me.id && it.identifier.equals(identifier, true) }) throw ApiFail(409, "IDE003", "Identifier already taken")
            me.username = r.field("username"); me.identifier = identifier
            me.country = r.form["country"]?.ifBlank { null }; me.bio = r.form["bio"]?.ifBlank { null }
            me.birthdate = r.form["birthdate"]?.toLongOrNull()
            r.form["type"]?.toIntOrNull()?.let { if (me.isPublic) me.partnerType = it }
            mapOf("username" to null, "city" to null, "country" to null, "phone" to null, "birthdate" to null)
        }
        on("POST", "user/partnertouser") { r -> r.me.isPublic = false; r.me.partnerType = null; s().profileJson(r.me) }
        on("POST", "user/usertopartner") { r ->
            r.me.isPublic = true; r.me.partnerType = r.form["type"]?.toIntOrNull() ?: 9; s().profileJson(r.me)
        }
        on("POST", "avatar") { r ->
            val url = upload(r) ?: r.form["avatar"]?.let { s().storeFile(Base64.getDecoder().decode(it), "image/jpeg", ".jpg") }
            r.me.avatarUrl = url; mapOf("avatar_url" to url)
        }
        on("POST", "backgroundpicture") { r -> val url = upload(r); r.me.backgroundUrl = url; mapOf("background_url" to url) }
        on("GET", "user/{userId}") { r -> s().userJson(s().user(r.id("userId"), r.me), r.me) }

        // Places
        on("POST", "places/nearby/filter") { r ->
            val b = r.json as Map<String, Any?>
            val type = ((b["filters"] as Map<String, Any?>?)?.get("rentetor_map_types") as List<Map<String, Any?>>?)?.firstOrNull()
            val primary = when ((type?.get("id") as Number?)?.toInt()) { 1 -> "eat"; 2 -> "sleep"; 3 -> "drink"; else -> null }
            val categories = (type?.get("rentetor_map_categories") as List<Map<String, Any?>>?).orEmpty().map { c ->
                (c["rentetor_map_filters"] as List<Map<String, Any?>>).map { (it["id"] as Number).toInt() }.toSet()
            }
            s().nearby(
                r.me, (b["lat"] as Number).toDouble(), (b["lng"] as Number).toDouble(), (b["radius"] as Number).toDouble(),
                primary, b["search_type"] as String?, (b["filter_by"] as List<Number>?).orEmpty().map { it.toLong() },
                b["order_by"] as String?, categories, type?.get("open_now") == true
            ).map { s().placeJson(it, r.me) }.page((b["page"] as Number?)?.toInt(), (b["count"] as Number?)?.toInt())
        }
        on("GET", "nearbyplaceslist/{lat}/{lng}/{radius}/{type}") { r ->
            s().nearby(
                r.me, r.str("lat").toDouble(), r.str("lng").toDouble(), r.str("radius").toDouble(),
                mapOf("restaurant" to "eat", "lodging" to "sleep", "bar" to "drink")[r.str("type")] ?: r.str("type"),
                mapOf("me" to "favorites", "tryout" to "tryouts")[r.query["searchtype"]] ?: r.query["searchtype"], listOfNotNull(r.query["filterby"]?.toLongOrNull()), r.query["orderby"], emptyList(), false
            ).map { s().placeJson(it, r.me) }.page(r.int("page"), r.int("count"))
        }
        on("GET", "placecommunity/{id}") { r ->
            s().placeFavoriteUsers(s().place(r.id("id"))).filter { !s().eitherBlocked(it.id, r.me.id) }
                .map { s().userJson(it, r.me) }.page(r.int("page"), r.int("count"))
        }
        on("GET", "placedetails/{id}") { r -> s().completePlaceJson(s().place(r.id("id")), r.me) }
        on("POST", "recommendationcounter/{placeId}") { r -> s().place(r.id("placeId")).recommendations++; null }
        on("GET", "searchplace/{lat}/{lng}/{radius}/{searchQuery}") { r ->
            val lat = r.str("lat").toDouble(); val lng = r.str("lng").toDouble()
            val q = r.str("searchQuery")
            s().places.values.filter { it.name.contains(q, true) || (it.src["city"] as String?)?.contains(q, true) == true }
                .sortedBy { distance(lat, lng, it.lat, it.lng) }
                .map { mapOf("place_id" to it.googleId, "main_text" to it.name, "secondary_text" to it.src["vicinity"]) }
        }
        on("GET", "placebygoogleid/{googlePlaceId}") { r ->
            val p = s().places.values.firstOrNull { it.googleId == r.str("googlePlaceId") } ?: throw ApiFail(404, "PLC001", "Place not found")
            s().placeJson(p, r.me)
        }
        on("POST", "chat/getPlaces") { r ->
            ((r.json as Map<String, Any?>)["place_ids"] as List<Number>).mapNotNull { s().places[it.toLong()] }.map { s().placeJson(it, r.me) }
        }

        // Favorites and tryouts
        on("GET", "favorites") { r ->
            s().favorites.filter { it.userId == r.me.id }.sortedByDescending { it.createdAt }.take(r.int("count") ?: 1000)
                .map { s().favoriteJson(it, r.me) }
        }
        for ((kind, key) in listOf("partner" to "partner", "friend" to "friend")) {
            on("GET", "favoritespaginated/$kind/{userId}") { r ->
                val owner = s().user(r.id("userId"), r.me)
                val lat = r.query["lat"]?.toDoubleOrNull(); val lng = r.query["lng"]?.toDoubleOrNull()
                val radius = r.query["radius"]?.toDoubleOrNull()
                s().favorites.filter { it.userId == owner.id }.filter { f ->
                    val p = s().place(f.placeId)
                    (r.query["searchString"].isNullOrBlank() || p.name.contains(r.query["searchString"]!!, true)) &&
                            (r.query["tags"].isNullOrBlank() || r.query["tags"] in p.types) &&
                            (lat == null || lng == null || radius == null || distance(lat, lng, p.lat, p.lng) <= radius)
                }.sortedWith(compareBy({ f -> if (lat != null && lng != null) s().place(f.placeId).let { distance(lat, lng, it.lat, it.lng) } else 0.0 }, { -it.createdAt }))
                    .map { s().favoriteJson(it, r.me, key) }.page(r.int("page"), r.int("count"))
            }
        }
        on("POST", "favorite/{placeId}") { r -> s().favoriteJson(s().addFavorite(r.me, r.id("placeId")), r.me) }
        on("DELETE", "favorite/{favoriteId}") { r ->
            val f = s().favorites.firstOrNull { it.id == r.id("favoriteId") && it.userId == r.me.id } ?: throw ApiFail(404, "FAV001", "Favorite not found")
            s().favorites.remove(f); s().favoriteJson(f, r.me)
        }
        on("DELETE", "favoritebyplaceid/{placeId}") { r ->
            val f = s().favorites.firstOrNull { it.placeId == r.id("placeId") && it.userId == r.me.id } ?: throw ApiFail(404, "FAV001", "Favorite not found")
            s().favorites.remove(f); s().favoriteJson(f, r.me)
        }
        on("GET", "reminders") { r -> s().reminders.filter { it.userId == r.me.id }.sortedByDescending { it.createdAt }.map { s().reminderJson(it, r.me) } }
        on("POST", "reminder/{placeId}") { r -> s().reminderJson(s().addReminder(r.me, r.id("placeId")), r.me) }
        on("DELETE", "reminder/{reminderId}") { r -> s().reminders.remove(s().myReminder(r.me, r.id("reminderId"))); null }
        on("DELETE", "reminderbyplaceid/{placeId}") { r ->
            if (!s().reminders.removeAll { it.placeId == r.id("placeId") && it.userId == r.me.id }) throw ApiFail(404, "REM001", "Tryout not found")
            null
        }
        on("POST", "reminder/notes/{reminderId}") { r -> s().myReminder(r.me, r.id("reminderId")).notes = r.field("tryout_notes").ifEmpty { null }; null }
        on("PUT", "reminder/notes/{reminderId}") { r -> s().myReminder(r.me, r.id("reminderId")).notes = r.field("tryout_notes").ifEmpty { null }; null }
        on("DELETE", "reminder/notes/{reminderId}") { r -> s().myReminder(r.me, r.id("reminderId")).notes = null; null }

        // Chat lookups and group pictures
        on("POST", "chat/group/picture") { r -> mapOf("url" to (upload(r) ?: throw ApiFail(422, "CHT001", "No picture"))) }
        on("PUT", "chat/group/picture") { r ->
            r.form["oldImageUrl"]?.substringAfterLast("/files/")?.let { s().files.remove(it) }
            mapOf("url" to (upload(r) ?: throw ApiFail(422, "CHT001", "No picture")))
        }
        on("GET", "getchatphoto/{chatRoomId}/{photoId}") { r ->
            val f = s().files[r.str("photoId")] ?: throw ApiFail(404, "CHT002", "Photo not found")
            Base64.getEncoder().encodeToString(f.bytes)
        }
        on("POST", "chat/translateUsersFromQuickBlox") { r ->
            // The QuickBlox stand-in in this process knows the app user (external id) behind a QuickBlox id.
            ((r.json as Map<String, Any?>)["users"] as List<Number>).mapNotNull { q ->
                LocalServer.get().externalIdOf(q.toInt())?.toLongOrNull()?.let { s().users[it] }?.let { mapOf("quick_blox_id" to q.toInt(), "rentetor_user" to s().userJson(it, r.me)) }
            }
        }

        // Friends, partners, blocks, follows
        on("POST", "friendrequest/{userId}") { r -> s().requestFriend(r.me, r.id("userId")) }
        on("GET", "myfriendrequests") { r -> s().requests.filter { it.to == r.me.id }.map { s().incomingJson(it, r.me) } }
        on("GET", "friendrequests") { r ->
            s().requests.filter { it.from == r.me.id }.map {
                mapOf("request_id" to it.id, "to_user" to s().userJson(s().user(it.to), r.me), "created_at" to it.createdAt)
            }
        }
        on("POST", "friendbydeeplink") { r ->
            // The link names its sharer as "id=<userId>", as its last path segment or, a Branch link, in its data.
            val link = r.field("deeplink")
            val id = Regex("[?&]id=(\\d+)").find(link)?.groupValues?.get(1)?.toLong()
                ?: link.substringBefore('?').trimEnd('/').substringAfterLast('/').toLongOrNull()
                ?: BranchServer.shared?.data(link)?.get("id")?.toString()?.toLongOrNull()
                ?: throw ApiFail(404, "FRI003", "Unknown link")
            val from = s().user(id, r.me)
            if (from.id == r.me.id || s().friendship(from.id, r.me.id) != null) throw ApiFail(409, "FRI004", "Already friends")
            val req = s().request(from.id, r.me.id) ?: FriendRequest(s().newId(), from.id, r.me.id, now()).also { s().requests += it }
            s().incomingJson(req, r.me)
        }
        on("PUT", "friendrequest/acceptbyuserid/{userId}") { r -> s().acceptRequest(r.me, r.id("userId")) }
        on("DELETE", "friendrequest/cancelbyuserid/{userId}") { r ->
            if (!s().requests.removeAll { it.from == r.me.id && it.to == r.id("userId") }) throw ApiFail(404, "FRI002", "No friend request")
            null
        }
        on("DELETE", "friendrequest/rejectbyuserid/{userId}") { r ->
            if (!s().requests.removeAll { it.to == r.me.id && it.from == r.id("userId") }) throw ApiFail(404, "FRI002", "No friend request")
            null
        }
        on("GET", "friends") { r -> s().friendIds(r.me.id).map { s().friendJson(s().user(it), r.me) } }
        on("DELETE", "friend/{userId}") { r ->
            if (s().friendship(r.me.id, r.id("userId")) == null) throw ApiFail(404, "FRI005", "Not friends")
            s().unlink(r.me.id, r.id("userId")); null
        }
        on("GET", "partners") { r -> s().visibleUsers(r.me).filter { it.isPublic }.map { s().userJson(it, r.me) } }
        on("POST", "block/{userId}") { r -> s().block(r.me, r.id("userId")); null }
        on("DELETE", "unblock/{userId}") { r -> s().blocks.remove(r.me.id to r.id("userId")); mapOf("friend_request" to null) }
        on("GET", "blocks") { r -> s().blocks.filter { it.first == r.me.id }.map { s().userJson(s().user(it.second), r.me) } }
        on("POST", "follow/{userId}") { r ->
            val u = s().user(r.id("userId"), r.me)
            if (u.id == r.me.id) throw ApiFail(400, "FOL001", "You can't follow yourself")
            s().follows.getOrPut(r.me.id to u.id) { now() }; null
        }
        on("DELETE", "follow/{userId}") { r -> s().follows.remove(r.me.id to r.id("userId")); null }
        on("GET", "follow") { r ->
            s().follows.keys.filter { it.first == r.me.id }.map { s().userJson(s().user(it.second), r.me) }.page(r.int("page"), r.int("count"))
        }
        on("GET", "follow/followers") { r ->
            s().follows.keys.filter { it.second == r.me.id }.map { s().userJson(s().user(it.first), r.me) }.page(r.int("page"), r.int("count"))
        }
        on("GET", "follow/search/{userId}") { r ->
            val id = s().user(r.id("userId"), r.me).id
            val followers = r.query["optType"] != "following" && r.query["optType"] != "followings"
            s().follows.keys.mapNotNull { if (followers && it.second == id) it.first else if (!followers && it.first == id) it.second else null }
                .map { s().user(it) }.filter { !s().eitherBlocked(it.id, r.me.id) && (s().matches(it, r.query["username"]) || s().matches(it, r.query["identifier"])) }
                .map { s().userJson(it, r.me) }.page(r.int("page"), r.int("count"))
        }
        on("GET", "friends/search/{userId}") { r ->
            s().friendIds(s().user(r.id("userId"), r.me).id).map { s().user(it) }
                .filter { !s().eitherBlocked(it.id, r.me.id) && (s().matches(it, r.query["username"]) || s().matches(it, r.query["identifier"])) }
                .map { s().friendJson(it, r.me) }.page(r.int("page"), r.int("count"))
        }
        on("GET", "friends/mutual/{userId}") { r ->
            val ids = s().mutualIds(r.me.id, s().user(r.id("userId"), r.me).id)
            mapOf("mutual_counter" to ids.size, "mutual_friends" to ids.map { s().user(it).username })
        }
        on("GET", "friends/mutuallist/{userId}") { r ->
            s().mutualIds(r.me.id, s().user(r.id("userId"), r.me).id).map { s().friendJson(s().user(it), r.me) }
        }
        on("GET", "friends/suggestions") { r -> s().suggestions(r.me).map { s().userJson(it, r.me) } }
        on("DELETE", "friends/rejectsuggestion/{suggestedUserId}") { r -> s().rejectedSuggestions += r.me.id to r.id("suggestedUserId"); null }
        on("POST", "search") { r ->
            val letters = r.field("letters")
            s().visibleUsers(r.me).filter { letters.isNotBlank() && s().matches(it, letters) }.map { s().userJson(it, r.me) }
        }
        on("POST", "deeplink") { r -> s().deepLinks += mapOf("user" to r.me.id, "deeplink" to r.field("deeplink"), "type" to r.form["type"]); null }

        // Timeline
        on("GET", "timeline/user/experiences") { r ->
            s().visiblePosts(r.me).filter { it.userId == r.me.id }.map { s().postJson(it, r.me) }.page(r.int("page"), r.int("count"))
        }
        on("GET", "timeline/global/experiences") { r -> s().feed(r.me).map { s().postJson(it, r.me) }.page(r.int("page"), r.int("count")) }
        for (kind in listOf("friend", "partner")) {
            on("GET", "timeline/$kind/{userId}/experiences") { r ->
                val u = s().user(r.id("userId"), r.me)
                s().visiblePosts(r.me).filter { it.userId == u.id }.map { s().postJson(it, r.me) }.page(r.int("page"), r.int("count"))
            }
        }
        on("GET", "timeline/experience/{eventId}") { r -> s().postJson(s().post(r.str("eventId"), r.me), r.me) }
        on("GET", "timeline/placeexperiences/{placeId}") { r ->
            s().visiblePosts(r.me).filter { it.userId == r.me.id && it.placeId == r.id("placeId") }.take(r.int("limit") ?: 1000).map { s().postJson(it, r.me) }
        }
        on("GET", "timeline/friendplaceexperiences/{userId}/{placeId}") { r ->
            s().visiblePosts(r.me).filter { it.userId == r.id("userId") && it.placeId == r.id("placeId") }.take(r.int("limit") ?: 1000).map { s().postJson(it, r.me) }
        }
        on("POST", "timeline/newevent") { r ->
            val place = s().place(r.field("place_id").toLong())
            val post = Post(s().newId(), UUID.randomUUID().toString(), r.me.id, place.id, r.form["comment"]?.ifBlank { null }, now())
            post.images = r.files.sortedBy { imageIndex(it.name) }.map { s().storeFile(it.bytes, it.contentType?.takeIf { t -> t.startsWith("image/") } ?: "image/jpeg", ".jpg") }
            post.caption = r.form["image_caption"]
            s().posts += post
            s().notifyMentions(post.comment, r.me, "mention_event", post)
            s().postJson(post, r.me)
        }
        on("PUT", "timeline/event/newedit/{eventId}") { r ->
            val post = s().post(r.str("eventId"), r.me)
            if (post.userId != r.me.id) throw ApiFail(403, "EVT004", "Not your experience")
            post.placeId = s().place(r.field("place_id").toLong()).id
            post.comment = r.form["comment"]?.ifBlank { null }
            val urls = r.form.filterKeys { it.startsWith("image[") && it.endsWith("[url]") }.map { imageIndex(it.key) to it.value }
            val uploaded = r.files.map { imageIndex(it.name) to s().storeFile(it.bytes, it.contentType?.takeIf { t -> t.startsWith("image/") } ?: "image/jpeg", ".jpg") }
            post.images = (urls + uploaded).sortedBy { it.first }.map { it.second }
            s().postJson(post, r.me)
        }
        on("DELETE", "timeline/event/{eventId}") { r ->
            val post = s().post(r.str("eventId"), r.me)
            if (post.userId != r.me.id) throw ApiFail(403, "EVT004", "Not your experience")
            s().posts.remove(post); s().notifications.removeAll { it.post == post }; null
        }
        on("POST", "timeline/subevent/{eventId}") { r ->
            val post = s().post(r.str("eventId"), r.me)
            val c = Comment(UUID.randomUUID().toString(), post, r.me.id, r.field("comment"), now())
            post.comments += c
            s().notify(post.userId, r.me, "subevent", post, c)
            s().notifyMentions(c.text, r.me, "mention_subevent", post, c)
            s().commentJson(c, r.me)
        }
        on("DELETE", "timeline/subevent/{eventId}/{subEventId}") { r ->
            val post = s().post(r.str("eventId"), r.me)
            val c = post.comments.firstOrNull { it.uuid == r.str("subEventId") } ?: throw ApiFail(404, "EVT002", "Comment not found")
            if (c.userId != r.me.id && post.userId != r.me.id) throw ApiFail(403, "EVT005", "Not your comment")
            post.comments.remove(c); s().notifications.removeAll { it.comment == c }; null
        }
        on("GET", "timeline/subevents/{eventId}") { r ->
            val post = s().post(r.str("eventId"), r.me)
            s().visibleComments(post, r.me).sortedByDescending { it.timestamp }.map { s().commentJson(it, r.me) }.page(r.int("page"), r.int("count"))
        }
        on("GET", "timeline/subevent/{subEventId}") { r -> s().commentJson(s().comment(r.str("subEventId"), r.me), r.me) }
        on("POST", "timeline/reply/{commentId}") { r ->
            val c = s().comment(r.str("commentId"), r.me)
            val reply = Reply(UUID.randomUUID().toString(), c, r.me.id, r.field("reply_text"), now())
            c.replies += reply
            s().notify(c.userId, r.me, "replyevent", c.post, c, reply)
            if (c.post.userId != c.userId) s().notify(c.post.userId, r.me, "replyowner", c.post, c, reply)
            s().notifyMentions(reply.text, r.me, "mention_reply", c.post, c, reply)
            s().replyJson(reply, r.me)
        }
        on("GET", "timeline/reply/{replyId}") { r -> s().replyJson(s().reply(r.str("replyId"), r.me), r.me) }
        on("GET", "timeline/replies/{commentId}") { r ->
            val c = s().comment(r.str("commentId"), r.me)
            s().visibleReplies(c, r.me).map { s().replyJson(it, r.me) }.page(r.int("page"), r.int("count"))
        }
        on("POST", "timeline/{eventId}/like") { r ->
            val post = s().post(r.str("eventId"), r.me)
            if (r.me.id !in post.likes) { post.likes[r.me.id] = now(); s().notify(post.userId, r.me, "like", post) }
            mapOf("user_id" to r.me.id, "place_id" to post.placeId, "event_id" to post.uuid)
        }
        on("DELETE", "timeline/{eventId}/unlike") { r ->
            val post = s().post(r.str("eventId"), r.me)
            post.likes.remove(r.me.id)
            s().notifications.removeAll { it.post == post && it.type == "like" && it.from == r.me.id }
            mapOf("user_id" to r.me.id, "place_id" to post.placeId, "event_id" to post.uuid)
        }
        on("GET", "timeline/{eventId}/likes") { r ->
            val post = s().post(r.str("eventId"), r.me)
            post.likes.entries.filter { !s().eitherBlocked(it.key, r.me.id) }.sortedByDescending { it.value }
                .map { mapOf("user" to s().userJson(s().user(it.key), r.me), "timestamp" to it.value) }.page(r.int("page"), r.int("count"))
        }
        on("GET", "timeline/mentions/allowedusers/search") { r ->
            // Mentionable: my friends and whoever wrote on the experience.
            val post = r.query["uuid"]?.let { uuid -> s().posts.firstOrNull { p -> p.uuid == uuid || p.comments.any { it.uuid == uuid } } }
            val ids = s().friendIds(r.me.id) + listOfNotNull(post?.userId) + post?.comments.orEmpty().map { it.userId }
            ids.distinct().filter { it != r.me.id }.map { s().user(it) }
                .filter { !s().eitherBlocked(it.id, r.me.id) && (s().matches(it, r.query["username"]) || s().matches(it, r.query["identifier"])) }
                .map { mapOf("user_id" to it.id, "username" to it.username, "identifier" to it.identifier, "is_verified" to it.isVerified, "avatar_url" to it.avatarUrl) }
        }
        on("GET", "translate/comment/{subevent_id}") { r ->
            // No translation service here: a word-for-word French-to-English glossary stands in;
            // a text it doesn't read as French comes back as it is.
            val c = s().comment(r.str("subevent_id"), r.me)
            val words = c.text.split(" ")
            val french = words.count { it.lowercase() in frenchToEnglish } * 2 > words.size
            val text = if (!french) c.text else words.joinToString(" ") { w -> frenchToEnglish[w.lowercase()] ?: w }
                .replaceFirstChar { it.uppercase() }
            mapOf("text" to text, "target_language" to "en", "detected_source_language" to if (french) "fr" else "en")
        }
        on("POST", "report/comment") { r ->
            val uuid = r.field("eventUuid")
            when (r.field("eventType")) {
                "EVENT" -> s().post(uuid, r.me)
                "SUB_EVENT" -> s().comment(uuid, r.me)
                "REPLY" -> s().reply(uuid, r.me)
                else -> throw ApiFail(422, "REP001", mapOf("eventType" to listOf("The event type is invalid.")))
            }
            s().reports += r.form + ("reporter" to r.me.id); null
        }

        // Notifications
        on("GET", "timeline/notification/list") { r ->
            val list = s().myNotifications(r.me)
            val page = list.page(r.int("page"), r.int("count"))
            mapOf("list" to page.items.map { s().notificationJson(it as Notification) }, "unread" to list.count { !it.read })
        }
        on("POST", "timeline/notification/allread") { r -> s().myNotifications(r.me).forEach { it.read = true }; null }
        on("POST", "timeline/notification/{notificationId}/read") { r ->
            (s().myNotifications(r.me).firstOrNull { it.id == r.id("notificationId") } ?: throw ApiFail(404, "NOT001", "Notification not found")).read = true
            null
        }
        on("GET", "timeline/notification/{eventId}/{subEventId}") { r ->
            val post = s().post(r.str("eventId"), r.me)
            val c = post.comments.firstOrNull { it.uuid == r.str("subEventId") } ?: throw ApiFail(404, "EVT002", "Comment not found")
            mapOf("event" to s().postJson(post, r.me), "subevent" to s().commentJson(c, r.me))
        }

        // Phonebook and Facebook friends
        on("POST", "uploadphonebook") { r ->
            val b = r.json as Map<String, Any?>
            r.me.phonebook = (r.me.phonebook + (b["phone_numbers"] as List<String>)).distinct(); null
        }
        on("GET", "phonebook") { r ->
            s().phonebookMatches(r.me).map { u -> s().userJson(u, r.me) + mapOf("phone" to u.phone) }
        }
        on("POST", "friends/matchfacebook") { r ->
            val ids = ((r.json as Map<String, Any?>)["facebook_ids"] as List<String>).toSet()
            s().visibleUsers(r.me).filter { it.facebookId in ids }.map { s().userJson(it, r.me) }
        }
    }

    private fun imageIndex(name: String) = Regex("\\[(\\d+)]").find(name)?.groupValues?.get(1)?.toInt() ?: 0

    companion object {
        const val PORT_PROPERTY = "rentetor.api.port"
        const val URL_PROPERTY = "rentetor.api.url"
        fun defaultPort() = System.getProperty(PORT_PROPERTY)?.toInt() ?: 8089

        private var shared: BackendServer? = null

        /** One server per JVM for tests, on a free port; the app is pointed at it through "rentetor.api.url". */
        @Synchronized
        fun startShared(): BackendServer = shared ?: BackendServer(0).start().also {
            shared = it
            System.setProperty(URL_PROPERTY, it.url)
            BranchServer.startShared()
        }
    }
}

fun main(args: Array<String>) {
    val server = BackendServer(args.firstOrNull()?.toInt() ?: BackendServer.defaultPort()).start()
    println("Rentetor backend stand-in listening on ${server.url}")
}
