// Stand-in for the app's own REST backend (which can't be had here): the in-memory state of the
// small HTTP server in BackendServer.kt, written from the app's calls in network/ApiRequests.kt and
// the JSON shapes of network/model. It starts from seed.json (places and partner users) and changes
// with the calls; every answer is computed from what is stored.
package backend

import java.util.UUID
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

typealias Json = Map<String, Any?>

/** An answer the server sends as a "NOK" envelope with the given HTTP status and error code. */
class ApiFail(val http: Int, val code: String, val msg: Any) : RuntimeException(msg.toString())

/** A list answer with its page, sent with meta.pagination. */
class Paged(val items: List<Any?>, val total: Int, val page: Int, val perPage: Int)

fun <T> List<T>.page(page: Int?, count: Int?): Paged {
    val p = (page ?: 1).coerceAtLeast(1)
    val n = (count ?: size).coerceAtLeast(1)
    return Paged(drop((p - 1) * n).take(n), size, p, n)
}

class User(val id: Long, var uid: String?) {
    var username = "user_$id"
    var identifier = "user_$id"
    var email: String? = null
    var phone: String? = null
    var bio: String? = null
    var city: String? = null
    var country: String? = null
    var birthdate: Long? = null
    var avatarUrl: String? = null
    var backgroundUrl: String? = null
    var isPublic = false
    var partnerType: Int? = null
    var partnerData: Map<String, Any?>? = null
    var isVerified = false
    var verificationPending = false
    var modificationPending: Map<String, Any?>? = null
    var facebookId: String? = null
    var createdAt = now()
    val deviceTokens = mutableSetOf<String>()
    var oneSignalId: String? = null
    var phonebook: List<String> = emptyList()
}

class Place(val id: Long, val src: Map<String, Any?>) {
    val googleId = src["place_id"] as? String ?: "rentetor-place-$id"
    val name = src["name"] as String
    val lat = (src["lat"] as Number).toDouble()
    val lng = (src["lng"] as Number).toDouble()
    @Suppress("UNCHECKED_CAST")
    val types = src["rentetor_types"] as? List<String> ?: emptyList()
    @Suppress("UNCHECKED_CAST")
    val filterIds = (src["filters"] as? List<Number>)?.map { it.toInt() }?.toSet() ?: emptySet()
    var recommendations = 0
}

class Favorite(val id: Long, val userId: Long, val placeId: Long, val createdAt: Long)
class Reminder(val id: Long, val userId: Long, val placeId: Long, val createdAt: Long, var notes: String? = null)
class FriendRequest(val id: Long, val from: Long, val to: Long, val createdAt: Long)
class Friendship(val id: Long, val a: Long, val b: Long, val createdAt: Long)

class Post(val numId: Long, val uuid: String, val userId: Long, var placeId: Long, var comment: String?, val timestamp: Long) {
    var images: List<String> = emptyList()
    var caption: String? = null
    val likes = LinkedHashMap<Long, Long>()
    val comments = mutableListOf<Comment>()
}

class Comment(val uuid: String, val post: Post, val userId: Long, val text: String, val timestamp: Long) {
    val replies = mutableListOf<Reply>()
}

class Reply(val uuid: String, val comment: Comment, val userId: Long, val text: String, val timestamp: Long)

class Notification(
    val id: Long, val to: Long, val from: Long, val type: String, val post: Post,
    val comment: Comment? = null, val reply: Reply? = null, val timestamp: Long = now()
) {
    var read = false
}

class StoredFile(val bytes: ByteArray, val contentType: String)

fun now() = System.currentTimeMillis() / 1000

/** Great-circle distance in metres. */
fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val r = 6_371_000.0
    val dLat = Math.toRadians(lat2 - lat1)
    val dLng = Math.toRadians(lng2 - lng1)
    val a = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
    return 2 * r * atan2(sqrt(a), sqrt(1 - a))
}

/** baseUrl: the server's own URL, for the file URLs it hands out. */
class BackendState(private val seed: Map<String, Any?>, private val baseUrl: String) {

    private var nextId = 1000L
    fun newId() = synchronized(this) { ++nextId }

    val users = LinkedHashMap<Long, User>()
    val places = LinkedHashMap<Long, Place>()
    val favorites = mutableListOf<Favorite>()
    val reminders = mutableListOf<Reminder>()
    val requests = mutableListOf<FriendRequest>()
    val friendships = mutableListOf<Friendship>()
    val blocks = mutableSetOf<Pair<Long, Long>>()
    val follows = LinkedHashMap<Pair<Long, Long>, Long>()
    val rejectedSuggestions = mutableSetOf<Pair<Long, Long>>()
    val posts = mutableListOf<Post>()
    val notifications = mutableListOf<Notification>()
    val files = HashMap<String, StoredFile>()
    val reports = mutableListOf<Map<String, Any?>>()
    val deepLinks = mutableListOf<Map<String, Any?>>()

    init {
        load()
    }

    @Suppress("UNCHECKED_CAST")
    private fun load() {
        (seed["places"] as List<Map<String, Any?>>).forEach {
            val p = Place((it["id"] as Number).toLong(), it)
            places[p.id] = p
        }
        (seed["users"] as List<Map<String, Any?>>).forEach { s ->
            val u = User((s["id"] as Number).toLong(), s["uid"] as String?)
            u.username = s["username"] as String
            u.identifier = s["identifier"] as String
            u.bio = s["bio"] as String?
            u.city = s["city"] as String?
            u.country = s["country"] as String?
            u.phone = s["phone"] as String?
            u.email = s["email"] as String?
            u.facebookId = s["facebook_id"] as String?
            u.avatarUrl = (s["avatar"] as String?)?.let { fileUrl(it) }
            u.isPublic = s["public"] == true
            u.isVerified = s["verified"] == true
            u.partnerType = (s["partner_type"] as Number?)?.toInt()
            u.partnerData = s["partner_data"] as Map<String, Any?>?
            users[u.id] = u
            (s["favorites"] as List<Number>?)?.forEach { favorites += Favorite(newId(), u.id, it.toLong(), u.createdAt) }
            (s["posts"] as List<Map<String, Any?>>?)?.forEach {
                posts += Post(newId(), UUID.randomUUID().toString(), u.id, (it["place_id"] as Number).toLong(),
                    it["comment"] as String?, now()).apply {
                    images = (it["images"] as List<String>?)?.map { fileUrl(it) } ?: emptyList()
                }
            }
        }
        (seed["friendships"] as List<List<Number>>?)?.forEach {
            friendships += Friendship(newId(), it[0].toLong(), it[1].toLong(), now())
        }
    }

    fun fileUrl(name: String) = if (name.startsWith("http")) name else baseUrl + "files/" + name

    fun storeFile(bytes: ByteArray, contentType: String, ext: String): String {
        val name = UUID.randomUUID().toString() + ext
        files[name] = StoredFile(bytes, contentType)
        return fileUrl(name)
    }

    // ---- users and relations ----

    fun userByUid(uid: String, email: String?, phone: String?): User =
        // A phone number the token carries was verified by Firebase (sign-in or a linked phone): it is the user's.
        users.values.firstOrNull { it.uid == uid }?.also { if (phone != null) it.phone = phone } ?: User(newId(), uid).also {
            it.email = email
            it.phone = phone
            users[it.id] = it
        }

    fun user(id: Long, viewer: User? = null): User {
        val u = users[id] ?: throw ApiFail(404, "USR002", "User not found")
        if (viewer != null && isBlocked(u.id, viewer.id)) throw ApiFail(404, "USR002", "User not found")
        return u
    }

    fun isBlocked(blocker: Long, blocked: Long) = (blocker to blocked) in blocks
    fun eitherBlocked(a: Long, b: Long) = isBlocked(a, b) || isBlocked(b, a)
    fun friendship(a: Long, b: Long) = friendships.firstOrNull { (it.a == a && it.b == b) || (it.a == b && it.b == a) }
    fun friendIds(id: Long) = friendships.mapNotNull { if (it.a == id) it.b else if (it.b == id) it.a else null }
    fun request(from: Long, to: Long) = requests.firstOrNull { it.from == from && it.to == to }
    fun isFollowing(follower: Long, followed: Long) = (follower to followed) in follows
    fun mutualIds(a: Long, b: Long) = friendIds(a).intersect(friendIds(b).toSet()).toList()

    fun favoriteCount(u: User) = favorites.count { it.userId == u.id }
    fun followersCount(u: User) = follows.keys.count { it.second == u.id }
    fun followingsCount(u: User) = follows.keys.count { it.first == u.id }

    fun relationJson(u: User, viewer: User?): Json {
        val v = viewer?.id ?: -1
        return mapOf(
            "friendship_relation" to mapOf(
                "is_friend" to (friendship(u.id, v) != null),
                "is_outgoing_request" to (request(v, u.id) != null),
                "is_incoming_request" to (request(u.id, v) != null),
                "is_blocked" to isBlocked(v, u.id)
            ),
            "following_relation" to mapOf(
                "is_follower" to isFollowing(u.id, v),
                "is_followed" to isFollowing(v, u.id)
            )
        )
    }

    fun partnerDataJson(u: User): Json? = if (!u.isPublic) null else
        (u.partnerData ?: emptyMap()) + mapOf("type_value" to u.partnerType)

    fun userJson(u: User, viewer: User?): Json = mapOf(
        "user_id" to u.id,
        "username" to u.username,
        "identifier" to u.identifier,
        "is_verified" to u.isVerified,
        "user_type" to if (u.isPublic) 1 else 0,
        "user_relation" to relationJson(u, viewer),
        "city" to u.city,
        "country" to u.country,
        "bio" to u.bio,
        "avatar_url" to u.avatarUrl,
        "background_url" to u.backgroundUrl,
        "partner_data" to partnerDataJson(u),
        "favorites_counter" to favoriteCount(u),
        "friends_counter" to friendIds(u.id).size,
        "mutual_counter" to (viewer?.let { mutualIds(u.id, it.id).size } ?: 0),
        "followers_counter" to followersCount(u),
        "followings_counter" to followingsCount(u)
    )

    fun profileJson(u: User): Json = mapOf(
        "status" to (if (u.email != null) 1 else 0) + (if (u.phone != null) 2 else 0),
        "user_id" to u.id,
        "username" to u.username,
        "user_type" to if (u.isPublic) 1 else 0,
        "user_category" to if (u.isPublic) 1 else 0,
        "identifier" to u.identifier,
        "is_verified" to u.isVerified,
        "verification_pending" to u.verificationPending,
        "modification_pending" to u.modificationPending,
        "email" to u.email,
        "city" to u.city,
        "country" to u.country,
        "bio" to u.bio,
        "birthdate" to u.birthdate,
        "phone" to u.phone,
        "avatar_url" to u.avatarUrl,
        "background_url" to u.backgroundUrl,
        "created_at" to u.createdAt,
        "favorites_counter" to favoriteCount(u),
        "friends_counter" to friendIds(u.id).size,
        "followers_counter" to followersCount(u),
        "followings_counter" to followingsCount(u),
        "partner_data" to partnerDataJson(u)
    )

    fun friendJson(u: User, viewer: User): Json =
        mapOf("friend_id" to (friendship(u.id, viewer.id)?.id ?: u.id), "user_friend" to userJson(u, viewer))

    fun visibleUsers(viewer: User) = users.values.filter { it.id != viewer.id && !eitherBlocked(it.id, viewer.id) }

    fun matches(u: User, text: String?) = text.isNullOrBlank() ||
            u.username.contains(text, true) || u.identifier.contains(text, true)

    fun unlink(a: Long, b: Long) {
        friendships.removeAll { (it.a == a && it.b == b) || (it.a == b && it.b == a) }
        requests.removeAll { (it.from == a && it.to == b) || (it.from == b && it.to == a) }
    }

    /** A request to a public account makes the two friends at once; so does a crossing request. */
    fun requestFriend(me: User, id: Long): Json {
        val other = user(id, me)
        if (other.id == me.id) throw ApiFail(400, "FRI001", "You can't add yourself")
        val friendship = friendship(me.id, other.id) ?: if (other.isPublic || request(other.id, me.id) != null) {
            requests.removeAll { it.from == other.id && it.to == me.id }
            Friendship(newId(), me.id, other.id, now()).also { friendships += it }
        } else null
        val req = if (friendship == null) request(me.id, other.id)
            ?: FriendRequest(newId(), me.id, other.id, now()).also { requests += it } else null
        return mapOf(
            "request_id" to (req?.id ?: friendship!!.id),
            "friend_id" to (friendship?.id ?: req!!.id),
            "to_user" to userJson(other, me),
            "created_at" to (req?.createdAt ?: friendship!!.createdAt)
        )
    }

    fun acceptRequest(me: User, id: Long): Json {
        val req = request(id, me.id) ?: throw ApiFail(404, "FRI002", "No friend request from this user")
        requests.remove(req)
        requests.removeAll { it.from == me.id && it.to == id }
        val f = friendship(me.id, id) ?: Friendship(newId(), id, me.id, now()).also { friendships += it }
        return mapOf("friend_id" to f.id, "user_friend" to userJson(user(id), me))
    }

    fun incomingJson(r: FriendRequest, me: User): Json =
        mapOf("request_id" to r.id, "from_user" to userJson(user(r.from), me), "created_at" to r.createdAt)

    fun block(me: User, id: Long) {
        user(id)
        blocks += me.id to id
        unlink(me.id, id)
        follows.remove(me.id to id)
        follows.remove(id to me.id)
    }

    fun suggestions(me: User): List<User> {
        val friends = friendIds(me.id).toSet()
        return visibleUsers(me).filter {
            it.id !in friends && request(me.id, it.id) == null && request(it.id, me.id) == null &&
                    (me.id to it.id) !in rejectedSuggestions && !it.isPublic
        }.sortedByDescending { mutualIds(me.id, it.id).size }
    }

    // ---- places ----

    fun place(id: Long) = places[id] ?: throw ApiFail(404, "PLC001", "Place not found")

    fun placeFavoriteUsers(p: Place) = favorites.filter { it.placeId == p.id }.mapNotNull { users[it.userId] }

    fun placeJson(p: Place, viewer: User?): MutableMap<String, Any?> {
        val favUsers = placeFavoriteUsers(p)
        val friends = viewer?.let { friendIds(it.id).toSet() } ?: emptySet()
        val friendFavs = favUsers.filter { it.id in friends }
        val s = p.src
        return linkedMapOf(
            "id" to p.id,
            "name" to p.name,
            "vicinity" to s["vicinity"],
            "city" to s["city"],
            "country" to s["country"],
            "lat" to p.lat,
            "lng" to p.lng,
            "place_id" to p.googleId,
            "rank" to (s["rank"] as Number?)?.toLong(),
            "place_image_url" to (s["photos"] as? List<*>)?.firstOrNull()?.let { fileUrl(it as String) },
            "rentetor_types" to p.types,
            "comment_id" to null,
            "comment" to null,
            "place_types" to (s["place_types"] ?: emptyList<String>()),
            "favorite_types" to mapOf(
                "me" to if (viewer != null && favUsers.any { it.id == viewer.id }) 1 else 0,
                "friends" to friendFavs.size,
                "rentetor" to favUsers.size
            ),
            "favorite_list" to mapOf(
                "friends" to friendFavs.map { it.id },
                "rentetor" to favUsers.size,
                "users_data" to favUsers.take(5).map { mapOf("id" to it.id, "avatar_url" to it.avatarUrl) }
            ),
            "b2b_details" to (s["b2b_plan"] as Number?)?.let { mapOf("plan" to it.toInt()) },
            "guest_message" to s["guest_message"]
        )
    }

    fun completePlaceJson(p: Place, viewer: User): Json {
        val s = p.src
        val friends = friendIds(viewer.id).toSet()
        fun experiences(filter: (Post) -> Boolean) = posts.filter { it.placeId == p.id && filter(it) }
            .sortedByDescending { it.timestamp }.map {
                val u = user(it.userId)
                mapOf(
                    "event_id" to it.uuid, "timestamp" to it.timestamp, "user_id" to u.id,
                    "avatar_url" to u.avatarUrl, "username" to u.username, "is_verified" to u.isVerified,
                    "comment" to (it.comment ?: ""), "event_has_image" to it.images.isNotEmpty()
                )
            }
        return placeJson(p, viewer) + mapOf(
            "formatted_address" to (s["formatted_address"] ?: s["vicinity"] ?: ""),
            "international_phone_number" to s["phone"],
            "website" to s["website"],
            "utc_offset" to ((s["utc_offset"] as Number?)?.toInt() ?: 0),
            "opening_hours" to s["opening_hours"],
            "photos" to (s["photos"] as? List<*>)?.map { fileUrl(it as String) },
            "email" to s["email"],
            "booknow" to s["booknow"],
            "description" to s["description"],
            "rentetor_services" to s["services"],
            "menu" to s["menu"],
            "menu_external" to s["menu_external"],
            "guest_feedback" to null,
            "guestMessage" to s["guest_message"],
            "experiences" to mapOf(
                "user" to experiences { it.userId == viewer.id },
                "friends" to experiences { it.userId in friends }
            ),
            "payment_options" to s["payment_options"]
        )
    }

    /** Whether the place is open at this moment, from its weekly periods and its UTC offset in minutes. */
    @Suppress("UNCHECKED_CAST")
    fun isOpenNow(p: Place, epochSeconds: Long = now()): Boolean {
        val hours = p.src["opening_hours"] as? Map<String, Any?> ?: return false
        val periods = hours["periods"] as? List<Map<String, Any?>> ?: return false
        val local = epochSeconds / 60 + ((p.src["utc_offset"] as Number?)?.toLong() ?: 0)
        // Minutes since Sunday 00:00 local time (1970-01-01 was a Thursday).
        val week = 7 * 24 * 60
        val minuteOfWeek = ((local + 4 * 24 * 60) % week + week) % week
        fun at(pair: Map<String, Any?>): Long {
            val t = pair["time"] as String
            return (pair["day"] as Number).toLong() * 24 * 60 + t.take(2).toLong() * 60 + t.drop(2).toLong()
        }
        return periods.any { period ->
            val close = period["close"] as? Map<String, Any?> ?: return@any true
            val open = at(period["open"] as Map<String, Any?>)
            var end = at(close)
            if (end <= open) end += if (close["day"] == (period["open"] as Map<String, Any?>)["day"]) 24 * 60 else week
            minuteOfWeek in open until end || minuteOfWeek + week in open until end
        }
    }

    /**
     * Places around a point within a radius in metres, of a primary type, narrowed by the map
     * filters (every category must share a filter id with the place) and by where to search, then
     * ordered.
     */
    fun nearby(
        me: User, lat: Double, lng: Double, radius: Double, type: String?, searchType: String?,
        filterBy: List<Long>, orderBy: String?, categories: List<Set<Int>>, openNow: Boolean
    ): List<Place> {
        val friends = friendIds(me.id).toSet()
        val partners = users.values.filter { it.isPublic }.map { it.id }.toSet()
        fun favoredBy(p: Place, ids: Set<Long>) = favorites.any { it.placeId == p.id && it.userId in ids }
        val found = places.values.filter { p ->
            distance(lat, lng, p.lat, p.lng) <= radius &&
                    (type == null || type == "all" || type in p.types) &&
                    categories.all { c -> c.any { it in p.filterIds } } &&
                    (!openNow || isOpenNow(p)) &&
                    when (searchType) {
                        "favorites" -> favoredBy(p, setOf(me.id))
                        "tryouts" -> reminders.any { it.placeId == p.id && it.userId == me.id }
                        "community" -> favoredBy(p, partners)
                        "friends" -> favoredBy(p, if (filterBy.isEmpty()) friends else filterBy.toSet())
                        else -> true
                    }
        }
        val byDistance = found.sortedBy { distance(lat, lng, it.lat, it.lng) }
        return when (orderBy) {
            "favorites" -> byDistance.sortedByDescending { p -> favorites.count { it.placeId == p.id } }
            "trending" -> byDistance.sortedByDescending { p ->
                p.recommendations + posts.count { it.placeId == p.id } + favorites.count { it.placeId == p.id && it.createdAt > now() - 30 * 86400 }
            }
            "rank" -> byDistance.sortedByDescending { (it.src["rank"] as Number?)?.toLong() ?: 0 }
            else -> byDistance
        }
    }

    fun favoriteJson(f: Favorite, viewer: User, userKey: String? = null): Json =
        mapOf(
            "favorite_id" to f.id, "place_id" to f.placeId, "created_at" to f.createdAt,
            "place" to placeJson(place(f.placeId), viewer)
        ) + (userKey?.let { mapOf(it to userJson(user(f.userId), viewer)) } ?: emptyMap())

    fun reminderJson(r: Reminder, viewer: User): Json = mapOf(
        "reminder_id" to r.id, "place_id" to r.placeId, "notes" to r.notes, "created_at" to r.createdAt,
        "place" to placeJson(place(r.placeId), viewer)
    )

    fun addFavorite(me: User, placeId: Long): Favorite {
        place(placeId)
        return favorites.firstOrNull { it.userId == me.id && it.placeId == placeId }
            ?: Favorite(newId(), me.id, placeId, now()).also {
                favorites += it
                reminders.removeAll { r -> r.userId == me.id && r.placeId == placeId }
            }
    }

    fun addReminder(me: User, placeId: Long): Reminder {
        place(placeId)
        return reminders.firstOrNull { it.userId == me.id && it.placeId == placeId }
            ?: Reminder(newId(), me.id, placeId, now()).also {
                reminders += it
                favorites.removeAll { f -> f.userId == me.id && f.placeId == placeId }
            }
    }

    fun myReminder(me: User, id: Long) =
        reminders.firstOrNull { it.id == id && it.userId == me.id } ?: throw ApiFail(404, "REM001", "Tryout not found")

    // ---- timeline ----

    fun post(uuid: String, viewer: User): Post {
        val p = posts.firstOrNull { it.uuid == uuid } ?: throw ApiFail(404, "EVT001", "Experience not found")
        if (eitherBlocked(p.userId, viewer.id)) throw ApiFail(404, "EVT001", "Experience not found")
        return p
    }

    fun comment(uuid: String, viewer: User): Comment =
        posts.flatMap { it.comments }.firstOrNull { it.uuid == uuid && !eitherBlocked(it.userId, viewer.id) }
            ?: throw ApiFail(404, "EVT002", "Comment not found")

    fun reply(uuid: String, viewer: User): Reply =
        posts.flatMap { it.comments }.flatMap { it.replies }.firstOrNull { it.uuid == uuid && !eitherBlocked(it.userId, viewer.id) }
            ?: throw ApiFail(404, "EVT003", "Reply not found")

    /** Users named as "@identifier" in a text. */
    fun mentions(text: String?): List<User> = Regex("@([\\w.]+)").findAll(text ?: "")
        .mapNotNull { m -> users.values.firstOrNull { it.identifier.equals(m.groupValues[1], true) } }
        .distinct().toList()

    fun entitiesJson(text: String?): Json = mapOf(
        "user_mentions" to mapOf("users" to mentions(text).map { mapOf("user_id" to it.id, "identifier" to it.identifier) })
    )

    fun replyJson(r: Reply, viewer: User): Json = mapOf(
        "event_id" to r.comment.post.uuid, "subevent_id" to r.comment.uuid, "replyevent_id" to r.uuid,
        "place_id" to r.comment.post.placeId, "user" to userJson(user(r.userId), viewer),
        "reply_text" to r.text, "entities" to entitiesJson(r.text), "picture_url" to null,
        "edited" to false, "timestamp" to r.timestamp
    )

    fun visibleReplies(c: Comment, viewer: User) = c.replies.filter { !eitherBlocked(it.userId, viewer.id) }
    fun visibleComments(p: Post, viewer: User) = p.comments.filter { !eitherBlocked(it.userId, viewer.id) }

    fun commentJson(c: Comment, viewer: User): Json = mapOf(
        "event_id" to c.post.uuid, "timeline_event_id" to c.post.numId, "subevent_id" to c.uuid,
        "place_id" to c.post.placeId, "user" to userJson(user(c.userId), viewer), "event_text" to c.text,
        "entities" to entitiesJson(c.text), "picture_url" to null, "edited" to false,
        "reply_event_count" to visibleReplies(c, viewer).size,
        "last_reply" to visibleReplies(c, viewer).lastOrNull()?.let { replyJson(it, viewer) },
        "timestamp" to c.timestamp
    )

    fun postJson(p: Post, viewer: User): Json {
        val json = linkedMapOf<String, Any?>(
            "event_id" to p.uuid, "user" to userJson(user(p.userId), viewer),
            "place" to placeJson(place(p.placeId), viewer), "comment" to p.comment,
            "entities" to entitiesJson(p.comment)
        )
        (0 until 5).forEach { i -> json["user_pic_url" + (if (i == 0) "" else "_${i + 1}")] = p.images.getOrNull(i) }
        return json + mapOf(
            "picture_caption" to p.caption, "timestamp" to p.timestamp,
            "subevents_count" to visibleComments(p, viewer).size, "likes_count" to p.likes.size,
            "user_liked" to (viewer.id in p.likes),
            "last_subevent" to visibleComments(p, viewer).lastOrNull()?.let { commentJson(it, viewer) }
        )
    }

    fun visiblePosts(viewer: User) = posts.filter { !eitherBlocked(it.userId, viewer.id) }.sortedByDescending { it.numId }

    /** The feed: my own experiences, my friends' and those of the accounts I follow. */
    fun feed(me: User): List<Post> {
        val authors = friendIds(me.id).toSet() + follows.keys.filter { it.first == me.id }.map { it.second } + me.id
        return visiblePosts(me).filter { it.userId in authors }
    }

    fun notify(to: Long, from: User, type: String, post: Post, comment: Comment? = null, reply: Reply? = null) {
        if (to != from.id) notifications += Notification(newId(), to, from.id, type, post, comment, reply)
    }

    fun notifyMentions(text: String?, from: User, type: String, post: Post, comment: Comment? = null, reply: Reply? = null) =
        mentions(text).forEach { notify(it.id, from, type, post, comment, reply) }

    fun notificationJson(n: Notification): Json {
        val from = user(n.from)
        return mapOf(
            "notification_id" to n.id, "username" to from.username, "avatar_url" to from.avatarUrl,
            "user_id" to from.id, "is_verified" to from.isVerified, "event_id" to n.post.uuid,
            "subevent_id" to n.comment?.uuid, "replyevent_id" to n.reply?.uuid,
            "event_text" to n.comment?.text, "reply_text" to n.reply?.text,
            "comment" to (n.reply?.text ?: n.comment?.text ?: n.post.comment),
            "timestamp" to n.timestamp, "type" to n.type, "is_read" to n.read
        )
    }

    fun myNotifications(me: User) =
        notifications.filter { it.to == me.id && !eitherBlocked(it.from, me.id) }.sortedByDescending { it.id }

    // ---- phonebook ----

    private fun digits(phone: String) = phone.filter { it.isDigit() }.takeLast(9)

    fun phonebookMatches(me: User): List<User> {
        val numbers = me.phonebook.map { digits(it) }.filter { it.length >= 6 }.toSet()
        return visibleUsers(me).filter { u -> u.phone?.let { digits(it) in numbers } == true }
    }
}
