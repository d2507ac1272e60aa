// Stands in for the four cloud photo services the image picker reads (Dropbox files API, Google Drive
// API v3, Google Photos Library API, Microsoft Graph for OneDrive), for running and testing here: one
// HTTP server on 127.0.0.1 serving a folder of sample images, drawn by code at start, to each API in
// that API's own form (folders or albums, paging, thumbnails, temporary links, downloads). Each API
// answers the test account of its sign-in stand-in only.
package cloud

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.TimeZone
import java.util.concurrent.Executors
import javax.imageio.ImageIO

object CloudServer {
    /** Entries per page where an API pages (Dropbox, Drive, Photos), small so that paging is used. */
    const val PAGE = 3
    /** The access tokens of the sign-in stand-ins' test account: Google (Drive, Photos) and Microsoft (OneDrive). */
    const val GOOGLE_TOKEN = "test-google-token"
    const val MICROSOFT_TOKEN = "test-access-token"
    /** Dropbox tokens the Dropbox sign-in stand-in hands out: this prefix, then a number. */
    const val DROPBOX_TOKEN = "test-dropbox-token-"

    private var server: HttpServer? = null
    private val gson = GsonBuilder().disableHtmlEscaping().serializeNulls().create()
    var base = ""
        private set
    /** The folder of sample images. */
    lateinit var root: File
        private set
    /** Dropbox tokens revoked by sign-out; temporary download links handed out (id to file). */
    val revoked = mutableSetOf<String>()
    private val links = HashMap<String, File>()

    @Synchronized
    fun start(port: Int = 0): Int {
        server?.let { return it.address.port }
        root = samples(Files.createTempDirectory("cloud-samples").toFile())
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { ex -> try { handle(ex) } catch (e: Throwable) { e.printStackTrace(); reply(ex, 500, "text/plain", "${e.message}".toByteArray()) } finally { ex.close() } }
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "cloud").apply { isDaemon = true } }
        s.start()
        server = s
        base = "http://127.0.0.1:${s.address.port}"
        return s.address.port
    }

    // ---- the sample folder ----

    /** Writes the sample photos: two at the top, an album of three, and a folder with a subfolder; one text file that no image API lists. */
    private fun samples(dir: File): File {
        val photos = listOf("Beach.jpg", "Mountains.png", "Holidays 2023/Lake.jpg", "Holidays 2023/Sunset.jpg", "Holidays 2023/Boat.jpg",
            "Family/Garden.jpg", "Family/Birthday/Cake.jpg", "Family/Birthday/Candles.jpg")
        photos.forEachIndexed { i, path ->
            val f = File(dir, path).apply { parentFile.mkdirs() }
            val img = BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB)
            img.createGraphics().apply {
                color = Color.getHSBColor(i / 8f, 0.5f, 0.9f); fillRect(0, 0, 640, 480)
                color = Color.WHITE; fillOval(220 + i * 10, 140, 200, 200)
                color = Color.DARK_GRAY; font = Font(Font.SANS_SERIF, Font.BOLD, 40); drawString(f.nameWithoutExtension, 40, 440)
                dispose()
            }
            ImageIO.write(img, f.extension.replace("jpg", "jpeg"), f)
            f.setLastModified(SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2023-07-0${i % 5 + 1} 1${i}:00").time)
        }
        File(dir, "Holidays 2023/notes.txt").writeText("Packing list")
        return dir
    }

    private fun rel(f: File) = f.relativeTo(root).invariantSeparatorsPath
    private fun idOf(f: File) = if (f == root) "root" else sha("id:" + rel(f), "SHA-1").take(16)
    private fun byId(id: String?): File? = if (id == null || id == "root") root else root.walk().firstOrNull { idOf(it) == id }
    private fun children(dir: File) = dir.listFiles().orEmpty().sortedWith(compareBy({ it.isFile }, { it.name }))
    private fun mime(f: File) = when (f.extension.lowercase()) { "jpg", "jpeg" -> "image/jpeg"; "png" -> "image/png"; else -> "text/plain" }
    private fun isImage(f: File) = f.isFile && mime(f).startsWith("image/")
    private fun time(f: File, millis: Boolean = false) = SimpleDateFormat(if (millis) "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" else "yyyy-MM-dd'T'HH:mm:ss'Z'")
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(f.lastModified())
    private fun sha(s: String, alg: String) = sha(s.toByteArray(), alg)
    private fun sha(b: ByteArray, alg: String) = MessageDigest.getInstance(alg).digest(b).joinToString("") { "%02x".format(it) }

    /** A JPEG of [f] scaled to fit [w] x [h]. */
    private fun thumbnail(f: File, w: Int, h: Int): ByteArray {
        val src = ImageIO.read(f)
        val k = minOf(w.toDouble() / src.width, h.toDouble() / src.height, 1.0)
        val img = BufferedImage((src.width * k).toInt().coerceAtLeast(1), (src.height * k).toInt().coerceAtLeast(1), BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply { drawImage(src, 0, 0, img.width, img.height, null); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(img, "jpeg", it) }.toByteArray()
    }

    private fun <T> page(items: List<T>, token: String?): Pair<List<T>, String?> {
        val from = token?.toIntOrNull() ?: 0
        return items.drop(from).take(PAGE) to (from + PAGE).takeIf { it < items.size }?.toString()
    }

    // ---- requests ----

    private class Call(val ex: HttpExchange, val path: String, val query: Map<String, String>, val body: ByteArray) {
        val json: JsonObject by lazy { runCatching { JsonParser.parseString(String(body)).asJsonObject }.getOrNull() ?: JsonObject() }
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        fun s(k: String) = json.get(k)?.takeIf { it.isJsonPrimitive }?.asString
    }

    private fun handle(ex: HttpExchange) {
        val query = (ex.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val c = Call(ex, ex.requestURI.path, query, ex.requestBody.readBytes())
        synchronized(this) {
            when {
                c.path.startsWith("/2/") -> dropbox(c)
                c.path.startsWith("/drive/") -> drive(c)
                c.path.startsWith("/v1/") -> photos(c)
                c.path.startsWith("/v1.0/") -> graph(c)
                c.path.startsWith("/files/") -> file(c)
                else -> reply(ex, 404, "text/plain", "unknown path".toByteArray())
            }
        }
    }

    private fun reply(ex: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        if (bytes.isEmpty()) ex.sendResponseHeaders(code, -1) else { ex.sendResponseHeaders(code, bytes.size.toLong()); ex.responseBody.write(bytes) }
    }

    private fun json(c: Call, value: Any?, code: Int = 200) = reply(c.ex, code, "application/json", gson.toJson(value).toByteArray())

    /** Downloads and thumbnails that need no token, as the APIs' links: /files/<id>[?w=&h=], /files/link/<link id>. */
    private fun file(c: Call) {
        val id = c.path.removePrefix("/files/")
        val f = if (id.startsWith("link/")) links[id.removePrefix("link/")] else byId(id)
        when {
            f == null || !f.isFile -> reply(c.ex, 404, "text/plain", "not found".toByteArray())
            c.query["w"] != null -> reply(c.ex, 200, "image/jpeg", thumbnail(f, c.query["w"]!!.toInt(), c.query["h"]?.toInt() ?: c.query["w"]!!.toInt()))
            else -> reply(c.ex, 200, mime(f), f.readBytes())
        }
    }

    private fun fileUrl(f: File, size: Int? = null) = "$base/files/${idOf(f)}" + (size?.let { "?w=$it&h=$it" } ?: "")

    // ---- Dropbox (RPC calls with JSON arguments, paths as folder keys) ----

    private fun dropbox(c: Call) {
        if (c.token == null || !c.token.startsWith(DROPBOX_TOKEN) || c.token in revoked)
            return json(c, mapOf("error_summary" to "invalid_access_token/", "error" to mapOf(".tag" to "invalid_access_token")), 401)
        fun find(path: String?) = if (path.isNullOrEmpty()) root else root.walk().firstOrNull { "/" + rel(it).lowercase() == path.lowercase() }
        fun meta(f: File): Map<String, Any?> = if (f.isDirectory) mapOf(".tag" to "folder", "name" to f.name, "id" to "id:${idOf(f)}",
            "path_lower" to "/" + rel(f).lowercase(), "path_display" to "/" + rel(f))
        else mapOf(".tag" to "file", "name" to f.name, "id" to "id:${idOf(f)}", "client_modified" to time(f), "server_modified" to time(f),
            "rev" to sha(rel(f) + f.lastModified(), "SHA-1").take(12), "size" to f.length(), "path_lower" to "/" + rel(f).lowercase(),
            "path_display" to "/" + rel(f), "content_hash" to sha(f.readBytes(), "SHA-256"))
        // Pages are always PAGE entries taken from the folder's own children: list_folder's limit
        // and recursive arguments are ignored, where Dropbox honors both.
        fun listing(dir: File, from: String?): Map<String, Any?> {
            val (entries, next) = page(children(dir), from)
            return mapOf("entries" to entries.map { meta(it) }, "cursor" to (next?.let { Base64.getEncoder().encodeToString("${rel(dir)}|$it".toByteArray()) } ?: "end"), "has_more" to (next != null))
        }
        when (c.path) {
            "/2/files/list_folder" -> find(c.s("path"))?.takeIf { it.isDirectory }?.let { json(c, listing(it, null)) }
                ?: json(c, mapOf("error_summary" to "path/not_found/", "error" to mapOf(".tag" to "path", "path" to mapOf(".tag" to "not_found"))), 409)
            "/2/files/list_folder/continue" -> {
                val (dir, from) = String(Base64.getDecoder().decode(c.s("cursor") ?: "")).split("|")
                json(c, listing(if (dir.isEmpty()) root else File(root, dir), from))
            }
            "/2/files/get_thumbnail_batch" -> json(c, mapOf("entries" to c.json.getAsJsonArray("entries").map { e ->
                val f = find(e.asJsonObject.get("path").asString)
                // Each entry's size, format and mode are ignored, so every thumbnail is a JPEG
                // scaled to fit 128 by 128, where Dropbox makes it in the size and format asked
                // for.
                if (f == null || !isImage(f)) mapOf(".tag" to "failure", "failure" to mapOf(".tag" to "path", "path" to mapOf(".tag" to "not_found")))
                else mapOf(".tag" to "success", "metadata" to meta(f), "thumbnail" to Base64.getEncoder().encodeToString(thumbnail(f, 128, 128)))
            }))
            "/2/files/get_temporary_link" -> find(c.s("path"))?.takeIf { it.isFile }?.let { f ->
                val link = sha(rel(f) + System.nanoTime(), "SHA-1").take(20).also { links[it] = f }
                // The link stays in links for as long as the server runs, where a Dropbox
                // temporary link expires after four hours.
                json(c, mapOf("metadata" to meta(f), "link" to "$base/files/link/$link"))
            } ?: json(c, mapOf("error_summary" to "path/not_found/", "error" to mapOf(".tag" to "path", "path" to mapOf(".tag" to "not_found"))), 409)
            "/2/auth/token/revoke" -> { revoked += c.token; json(c, null) }
            else -> json(c, mapOf("error_summary" to "unknown endpoint"), 400)
        }
    }

    // ---- Google Drive v3 (files with parents, queried by q; ids as folder keys) ----

    private fun drive(c: Call) {
        if (c.token != GOOGLE_TOKEN) return json(c, mapOf("error" to mapOf("code" to 401, "message" to "Invalid Credentials")), 401)
        val id = c.path.removePrefix("/drive/v3/files").removePrefix("/")
        if (id.isNotEmpty()) {
            // Only files can be looked up by id here, so a folder's id gives 404, where Drive
            // returns a folder's metadata like that of any other file.
            val f = byId(id)?.takeIf { it.isFile } ?: return json(c, mapOf("error" to mapOf("code" to 404, "message" to "File not found: $id")), 404)
            return if (c.query["alt"] == "media") reply(c.ex, 200, mime(f), f.readBytes()) else json(c, mapOf("id" to id, "name" to f.name, "mimeType" to mime(f)))
        }
        val q = c.query["q"].orEmpty()
        // Only the parent clause and the mimeType equalities are read from q, and any other clause
        // is ignored. A q without a parent lists the root's children, where Drive lists every file
        // the user can reach.
        val parent = Regex("'([^']+)' in parents").find(q)?.groupValues?.get(1)
        val types = Regex("mimeType ?= ?'([^']+)'").findAll(q).map { it.groupValues[1] }.toSet()
        val dir = byId(parent)?.takeIf { it.isDirectory } ?: return json(c, mapOf("error" to mapOf("code" to 404, "message" to "File not found: $parent")), 404)
        val matching = children(dir).filter { f -> types.isEmpty() || (if (f.isDirectory) FOLDER else mime(f)) in types }
        // A page holds PAGE entries whatever pageSize asks for, and each entry gets the full set
        // of fields below whatever the fields parameter asks for, where Drive returns only kind,
        // id, name and mimeType unless fields names more.
        val (files, next) = page(matching, c.query["pageToken"])
        // the last page has no nextPageToken at all, as Drive's (its client reads a JSON null as a non-null "")
        json(c, mapOf("nextPageToken" to next, "files" to files.map { f ->
            if (f.isDirectory) mapOf("id" to idOf(f), "name" to f.name, "mimeType" to FOLDER, "modifiedTime" to time(f, true))
            else mapOf("id" to idOf(f), "name" to f.name, "mimeType" to mime(f), "thumbnailLink" to fileUrl(f, 220), "modifiedTime" to time(f, true),
                "size" to f.length().toString(), "md5Checksum" to sha(f.readBytes(), "MD5"))
        }).filterValues { it != null })
    }

    private const val FOLDER = "application/vnd.google-apps.folder"

    // ---- Google Photos Library (the library: every photo; albums: the folders holding photos) ----

    private fun photos(c: Call) {
        // Base URLs are fetched without a token, as the API's are.
        if (c.token != GOOGLE_TOKEN && !c.path.startsWith("/v1/media/")) return json(c, mapOf("error" to mapOf("code" to 401, "message" to "Request had invalid authentication credentials.", "status" to "UNAUTHENTICATED")), 401)
        val albums = root.walk().filter { d -> d.isDirectory && d != root && children(d).any { isImage(it) } }.toList()
        fun item(f: File) = mapOf("id" to idOf(f), "baseUrl" to "$base/v1/media/${idOf(f)}", "mimeType" to mime(f), "filename" to f.name,
            "mediaMetadata" to mapOf("creationTime" to time(f), "width" to "640", "height" to "480"))
        // A page holds PAGE items whatever pageSize asks for, where the Library API honors
        // pageSize up to its maximum.
        fun items(list: List<File>, token: String?) = page(list, token).let { (p, next) -> json(c, mapOf("mediaItems" to p.map { item(it) }, "nextPageToken" to next)) }
        when {
            c.path == "/v1/mediaItems" && c.ex.requestMethod == "GET" -> items(root.walk().filter { isImage(it) }.sortedBy { it.lastModified() }.toList(), c.query["pageToken"])
            c.path == "/v1/mediaItems:search" -> {
                val album = albums.firstOrNull { idOf(it) == c.s("albumId") } ?: return json(c, mapOf("error" to mapOf("code" to 400, "message" to "Invalid album ID.", "status" to "INVALID_ARGUMENT")), 400)
                items(children(album).filter { isImage(it) }, c.s("pageToken"))
            }
            c.path == "/v1/albums" -> page(albums, c.query["pageToken"]).let { (p, next) ->
                json(c, mapOf("albums" to p.map { a -> mapOf("id" to idOf(a), "title" to a.name, "mediaItemsCount" to children(a).count { isImage(it) }.toString(),
                    "coverPhotoBaseUrl" to "$base/v1/media/${idOf(children(a).first { isImage(it) })}") }, "nextPageToken" to next))
            }
            // A base URL with a size (=w256-h256) gives a scaled copy; =d the original.
            c.path.startsWith("/v1/media/") -> {
                // Base URLs handed out here stay valid for as long as the server runs, where the
                // Library API's expire after about an hour.
                val (id, opts) = c.path.removePrefix("/v1/media/").split("=", limit = 2).let { it[0] to it.getOrElse(1) { "d" } }
                val f = byId(id)?.takeIf { isImage(it) } ?: return reply(c.ex, 404, "text/plain", "not found".toByteArray())
                val w = Regex("w(\\d+)").find(opts)?.groupValues?.get(1)?.toInt()
                if (w == null) reply(c.ex, 200, mime(f), f.readBytes()) else reply(c.ex, 200, "image/jpeg", thumbnail(f, w, Regex("h(\\d+)").find(opts)?.groupValues?.get(1)?.toInt() ?: w))
            }
            else -> json(c, mapOf("error" to mapOf("code" to 404, "message" to "Not found")), 404)
        }
    }

    // ---- Microsoft Graph, OneDrive (drive items by id; the drive root's children and each folder's) ----

    private fun graph(c: Call) {
        if (c.token != MICROSOFT_TOKEN) return json(c, mapOf("error" to mapOf("code" to "InvalidAuthenticationToken", "message" to "Access token validation failure.")), 401)
        val m = Regex("^/v1.0/me/drive/(root|items/([^/]+))(/.*)?$").find(c.path) ?: return json(c, mapOf("error" to mapOf("code" to "itemNotFound", "message" to "Not found")), 404)
        val f = byId(m.groupValues[2].ifEmpty { null }) ?: return json(c, mapOf("error" to mapOf("code" to "itemNotFound", "message" to "The resource could not be found.")), 404)
        fun item(f: File): Map<String, Any?> = mapOf("id" to idOf(f), "name" to f.name, "size" to f.length(), "lastModifiedDateTime" to time(f)) +
            (if (f.isDirectory) mapOf("folder" to mapOf("childCount" to children(f).size)) else mapOf("file" to mapOf("mimeType" to mime(f))))
        // The /content path answers with the file's bytes directly, where Graph answers with a
        // redirect to a download URL.
        when (m.groupValues[3]) {
            "/children" -> json(c, mapOf("value" to children(f).map { item(it) }))
            "/thumbnails/0/medium" -> json(c, mapOf("url" to fileUrl(f, 176), "width" to 176, "height" to 132))
            "/content" -> reply(c.ex, 200, mime(f), f.readBytes())
            "" -> json(c, item(f))
            else -> json(c, mapOf("error" to mapOf("code" to "invalidRequest", "message" to "Invalid request")), 400)
        }
    }
}

fun main(args: Array<String>) {
    val port = CloudServer.start(args.firstOrNull()?.toIntOrNull() ?: 8086)
    println("Cloud replacement listening on http://127.0.0.1:$port, samples in ${CloudServer.root}")
    Thread.currentThread().join()
}
