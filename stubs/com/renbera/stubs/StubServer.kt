/*
 * Answers from JSON read once at construction and from maps that last as long as the server. Every
 * request goes through one handler under a lock, so requests are served one at a time, and an
 * exception during handling becomes a 500 with a JSON message.
 */
package com.renbera.stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64

/**
 * Stand-in for the servers the app talks to, which can't be had here: the app's backend (app
 * setup, app search, device finalize, end user, inbox), the Facts SIS API (schools, directory) and
 * the Facts sign-in server (token refresh, user info). One HTTP server on loopback, on a free
 * port; its answers are computed from the JSON files of a data folder (stubs/data unless another
 * is given) and from what requests change (end users saved, messages read or deleted, tokens
 * issued). Point the app at [url] through SharedPrefsHelper.serverUrl.
 */
class StubServer(dataDir: File = File("stubs/data")) : AutoCloseable {
    private val gson = Gson()
    private val data = dataDir.walkTopDown().filter { it.isFile && it.extension == "json" }
        .associate { it.relativeTo(dataDir).path to JsonParser.parseString(it.readText()) }
    private val images = File(dataDir, "images")
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    private val endUsers = mutableMapOf<String, JsonObject>()
    private val readMessages = mutableMapOf<String, MutableSet<String>>()
    private val deletedMessages = mutableMapOf<String, MutableSet<String>>()
    private val accessTokens = mutableSetOf<String>()

    val url: String = "http://${server.address.hostString}:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            try {
                synchronized(this) { handle(exchange) }
            } catch (e: Exception) {
                respond(exchange, 500, error(e.toString()))
            }
        }
        server.start()
    }

    override fun close() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/').split('/')
        val query = parameters(exchange.requestURI.rawQuery)
        when (path.first()) {
            "images" -> File(images, path.last()).takeIf { it.isFile }?.let {
                exchange.sendResponseHeaders(200, it.length())
                exchange.responseBody.use { out -> it.inputStream().copyTo(out) }
            } ?: respond(exchange, 404, error("No such image"))
            "api" -> backend(exchange, path.drop(1), query)
            "facts" -> if (authorized(exchange)) facts(exchange, path.drop(1), query) else unauthorized(exchange)
            "facts-auth" -> factsAuth(exchange, path.drop(1))
            else -> respond(exchange, 404, error("Not found"))
        }
    }

    // ---- the app's backend

    private fun backend(exchange: HttpExchange, path: List<String>, query: Map<String, String>) {
        val apps = data["apps.json"]!!.asJsonArray.map { it.asJsonObject }
        when {
            path == listOf("apps") -> {
                val term = query["search"].orEmpty()
                val found = apps.filter {
                    it["configuration"].asJsonObject["app_type"]?.asString != "container" &&
                        it["name"].asString.contains(term, ignoreCase = true)
                }
                respond(exchange, 200, JsonArray().apply {
                    found.forEach { app -> add(JsonObject().apply { add("id", app["id"]); add("name", app["name"]) }) }
                })
            }
            path.size == 3 && path[0] == "apps" && path[2] == "setup" -> {
                val app = apps.firstOrNull { it["id"].asString == path[1] }
                if (app == null) respond(exchange, 404, error("No app ${path[1]}"))
                else respond(exchange, 200, JsonParser.parseString(app.toString().replace("{server}", url)))
            }
            path.size == 3 && path[0] == "apps" && path[2] == "devices" -> {
                val device = body(exchange).asJsonObject["device_identifier"].asString
                respond(exchange, 200, endUsers[device] ?: data["end_user.json"] ?: JsonObject())
            }
            path.size >= 3 && path[0] == "devices" -> {
                val device = path[1]
                when (path.drop(2).joinToString("/")) {
                    "end-user" -> {
                        val endUser = body(exchange).asJsonObject
                        if (!endUser.has("id")) endUser.addProperty("id", "eu-${endUsers.size + 1}")
                        endUsers[device] = endUser
                        respond(exchange, 200, endUser)
                    }
                    "inbox" -> respond(exchange, 200, inbox(device))
                    "inbox/read-all" -> {
                        readMessages.getOrPut(device) { mutableSetOf() } += messages().map { it["id"].asString }
                        respond(exchange, 200, inbox(device))
                    }
                    "inbox/delete-all" -> {
                        deletedMessages.getOrPut(device) { mutableSetOf() } += messages().map { it["id"].asString }
                        respond(exchange, 200, inbox(device))
                    }
                    else -> respond(exchange, 404, error("Not found"))
                }
            }
            else -> respond(exchange, 404, error("Not found"))
        }
    }

    private fun messages() = data["inbox.json"]?.asJsonArray?.map { it.asJsonObject } ?: emptyList()

    private fun inbox(device: String) = JsonArray().apply {
        messages().filter { it["id"].asString !in deletedMessages[device].orEmpty() }.forEach {
            add(it.deepCopy().apply { addProperty("read", it["id"].asString in readMessages[device].orEmpty()) })
        }
    }

    // ---- the Facts SIS API

    private fun facts(exchange: HttpExchange, path: List<String>, query: Map<String, String>) {
        val directory = data["facts/directory.json"]!!.asJsonObject
        when {
            path == listOf("schools") -> {
                val feature = query["feature"]?.toIntOrNull()
                val schools = data["facts/schools.json"]!!.asJsonArray.map { it.asJsonObject }
                    .filter { school -> school["features"].asJsonArray.any { it.asInt == feature } }
                    .map { it.deepCopy().apply { remove("features") } }
                respond(exchange, 200, JsonObject().apply { add("schools", JsonArray().apply { schools.forEach(::add) }) })
            }
            path.size == 3 && path[0] == "directory" && path[1] in listOf("parents", "staff") -> {
                val school = directory[query["schoolCode"]]?.asJsonObject ?: return respond(exchange, 404, error("No such school"))
                person(exchange, school, path[1], path[2], query["familyId"])
            }
            path.size >= 3 && path[0] == "directory" -> {
                val school = directory[path[1]]?.asJsonObject ?: return respond(exchange, 404, error("No such school"))
                when {
                    path[2] == "filters" -> respond(exchange, 200, school["filters"])
                    school["deniedTabs"].asJsonArray.any { it.asString == path[2] } ->
                        respond(exchange, 700, error("No access to the ${path[2]} directory"))
                    path.size == 4 -> person(exchange, school, path[2], path[3], query["familyId"])
                    else -> list(exchange, school, path[2], query)
                }
            }
            else -> respond(exchange, 404, error("Not found"))
        }
    }

    private fun people(school: JsonObject, tab: String) = school[tab]?.asJsonArray?.map { it.asJsonObject } ?: emptyList()

    /**
     * A tab's people matching the search term (in any name), the grade and the class (a parent
     * matches through the students of their family), one page of them.
     */
    private fun list(exchange: HttpExchange, school: JsonObject, tab: String, query: Map<String, String>) {
        val students = people(school, "students")
        fun matchesStudent(student: JsonObject) =
            (query["gradeLevel"] == null || student["gradeLevel"].asString == query["gradeLevel"]) &&
                (query["classAbbreviation"] == null || student["classes"].asJsonArray.any {
                    it.asString == query["classAbbreviation"] + (query["classSection"]?.let { section -> "-$section" } ?: "") ||
                        query["classSection"] == null && it.asString.startsWith(query["classAbbreviation"] + "-")
                })
        val term = query["search"].orEmpty()
        val matching = people(school, tab).filter { person ->
            listOf("firstName", "lastName", "personName", "preferredName").any { person[it]?.asString?.contains(term, true) == true } &&
                when (tab) {
                    "students" -> matchesStudent(person)
                    "parents" -> query["gradeLevel"] == null && query["classAbbreviation"] == null ||
                        students.any { it["familyId"] == person["familyId"] && matchesStudent(it) }
                    else -> true
                }
        }
        val page = query["page"]?.toIntOrNull() ?: 1
        val pageSize = query["pageSize"]?.toIntOrNull() ?: matching.size.coerceAtLeast(1)
        respond(exchange, 200, JsonObject().apply {
            add("results", JsonArray().apply { matching.drop((page - 1) * pageSize).take(pageSize).forEach(::add) })
            addProperty("currentPage", page)
            addProperty("pageSize", pageSize)
            addProperty("totalCount", matching.size)
        })
    }

    /**
     * One person, a student or parent with the other members of the family asked for.
     */
    private fun person(exchange: HttpExchange, school: JsonObject, tab: String, personId: String, familyId: String?) {
        val person = people(school, tab).firstOrNull { it["personId"].asString == personId }
            ?: return respond(exchange, 404, error("No such person"))
        if (tab == "staff") return respond(exchange, 200, person)
        if (familyId == null || person["familyId"].asString != familyId) return respond(exchange, 404, error("Not in family $familyId"))
        val family = (people(school, "students") + people(school, "parents"))
            .filter { it["familyId"].asString == familyId && it["personId"].asString != personId }
        respond(exchange, 200, person.deepCopy().apply { add("familyDetails", JsonArray().apply { family.forEach(::add) }) })
    }

    // ---- the Facts sign-in server

    private fun factsAuth(exchange: HttpExchange, path: List<String>) {
        val auth = data["facts/auth.json"]!!.asJsonObject
        when (path.joinToString("/")) {
            "connect/token" -> {
                val form = parameters(exchange.requestBody.readBytes().decodeToString())
                val personId = auth["refreshTokens"].asJsonObject[form["refresh_token"]]
                // Any grant type other than refresh_token, including authorization_code, gets
                // invalid_grant here, whereas RFC 6749 names unsupported_grant_type for a grant
                // type the server does not support.
                if (form["grant_type"] != "refresh_token" || personId == null) {
                    return respond(exchange, 400, JsonObject().apply { addProperty("error", "invalid_grant") })
                }
                val now = System.currentTimeMillis() / 1000
                val accessToken = jwt(JsonObject().apply {
                    addProperty("personId", personId.asString)
                    addProperty("jti", accessTokens.size + 1)
                    addProperty("exp", now + 3600)
                })
                accessTokens += accessToken
                respond(exchange, 200, JsonObject().apply {
                    addProperty("access_token", accessToken)
                    addProperty("token_type", "Bearer")
                    addProperty("expires_in", 3600)
                    addProperty("refresh_token", form["refresh_token"])
                    // An id token only for a client granted the openid scope
                    if ("openid" in auth["scope"].asString.split(" ")) addProperty("id_token", jwt(JsonObject().apply {
                        addProperty("iss", url.replace("http:", "https:") + "facts-auth")
                        addProperty("sub", personId.asString)
                        addProperty("aud", form["client_id"])
                        addProperty("iat", now)
                        addProperty("exp", now + 3600)
                    }))
                })
            }
            "connect/userinfo" ->
                if (authorized(exchange)) respond(exchange, 200, JsonObject().apply { add("pw_code", auth["pwCode"]) })
                else unauthorized(exchange)
            else -> respond(exchange, 404, error("Not found"))
        }
    }

    /** As sign-in servers answer a request without a valid token: a plain-text 401. */
    private fun unauthorized(exchange: HttpExchange) {
        // RFC 6750 requires a resource server's 401 to carry a WWW-Authenticate header, but this
        // answer has none; the 12 is the byte length of Unauthorized.
        exchange.sendResponseHeaders(401, 12)
        exchange.responseBody.use { it.write("Unauthorized".toByteArray()) }
    }

    /**
     * Any token this server has issued is accepted for as long as it runs, with no check of its
     * exp claim, so an access token never expires here, unlike a resource server that rejects
     * expired tokens. A header without the Bearer prefix is compared whole.
     */
    private fun authorized(exchange: HttpExchange) =
        exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ") in accessTokens

    /** An unsigned JWT carrying [claims]. */
    private fun jwt(claims: JsonObject): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        return listOf("""{"alg":"none"}""", claims.toString()).joinToString(".") { encoder.encodeToString(it.toByteArray()) } + "."
    }

    // ---- HTTP

    private fun parameters(raw: String?) = raw.orEmpty().split('&').filter { '=' in it }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun body(exchange: HttpExchange): JsonElement = JsonParser.parseString(exchange.requestBody.readBytes().decodeToString())

    private fun error(message: String) = JsonObject().apply { addProperty("message", message) }

    private fun respond(exchange: HttpExchange, status: Int, body: JsonElement?) {
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
