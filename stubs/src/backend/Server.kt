// Stands in for the app's five web services (design, gallery, auth, order, website), for running and testing here: an in-memory HTTP server on 127.0.0.1.
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.Executors
import javax.imageio.ImageIO

/** A non-JSON answer: pages, images, empty bodies. */
class Raw(val code: Int, val type: String, val bytes: ByteArray, val headers: Map<String, String> = emptyMap())

/** Thrown by handlers that need a caller identity when the request carries no known token. */
class TokenInvalid : RuntimeException()

typealias H = (Req) -> Any

/** One request: JSON body (POST) or query (GET), plus the caller found from its token headers. */
class Req(val method: String, val body: JsonObject, val query: Map<String, String>, val bytes: ByteArray) {
    var owner: Owner? = null
    var session: Session? = null
    var token: String? = null
    private fun el(k: String): JsonElement? = body.get(k)?.takeIf { !it.isJsonNull }
    fun s(k: String): String? = el(k)?.let { if (it.isJsonPrimitive) it.asString else null } ?: query[k.lowercase()]
    fun i(k: String): Int? = s(k)?.toDoubleOrNull()?.toInt()
    fun b(k: String): Boolean? = s(k)?.lowercase()?.toBooleanStrictOrNull()
    fun arr(k: String): List<JsonElement> = el(k)?.takeIf { it.isJsonArray }?.asJsonArray?.toList() ?: emptyList()
    fun strs(k: String): List<String> = arr(k).mapNotNull { if (it.isJsonPrimitive) it.asString else null }
    fun obj(k: String): JsonObject? = el(k)?.takeIf { it.isJsonObject }?.asJsonObject
    val content: List<JsonObject> get() = arr("Content").mapNotNull { it as? JsonObject }
    val user: Owner get() = owner ?: throw TokenInvalid()
}

object BackendServer {
    private var server: HttpServer? = null
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    var base = ""
        private set
    private val routes = HashMap<String, H>()
    /** Routes that answer without a known token. */
    private val public = setOf("health", "tokencreate", "clientsisupdateavailable", "configuratorgetmenu", "categories",
        "configurator", "contentget", "documentationgetcheckoutgroupcontentconfiguration", "taccountaction", "tracking",
        "galleryimagegetimagestream", "galleryimageupload", "assetsvideo", "galleryimageuploadfinished", "assetsimage", "textrender", "legalpage", "sharepage",
        "paymentpage", "paymentgetorderpaymentstatus", "shoppingcartthankyou", "mailbox", "userverify", "userresetpassword",
        "usersigningetview", "usersignupgetview", "usersignupsubmitgetview", "usersignupsendverify", "usersignup",
        "usersignin", "userpasswordforgotgetview", "userpasswordforgot", "userrefreshtoken", "usersignout")

    @Synchronized
    fun start(port: Int = 0): Int {
        server?.let { return it.address.port }
        if (routes.isEmpty()) { routes.putAll(authRoutes()); routes.putAll(designRoutes()); routes.putAll(designerRoutes()); routes.putAll(shopRoutes()) }
        Store.catalogue
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { ex -> try { handle(ex) } catch (e: Throwable) { e.printStackTrace() } finally { ex.close() } }
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
        s.start()
        server = s
        base = "http://127.0.0.1:${s.address.port}"
        return s.address.port
    }

    @Synchronized
    fun stop() { server?.stop(0); server = null }

    /** Marks an order paid, as the payment provider would; only tests call this. */
    fun markOrderPaid(orderId: String) {
        synchronized(Store) { Store.orders[orderId]?.paid = true }
    }

    fun url(svc: String, path: String) = "$base/${svc}service/api$path"
    fun enc(s: String): String = URLEncoder.encode(s, "UTF-8")

    private fun handle(ex: HttpExchange) {
        val segs = ex.requestURI.path.split("/").filter { it.isNotEmpty() }
        val api = segs.indexOfFirst { it.equals("api", true) }
        val route = (if (api >= 0) segs.drop(api + 1) else segs.drop(1)).joinToString("").lowercase()
        val query = (ex.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }
            .associate { it.substringBefore("=").lowercase() to URLDecoder.decode(it.substringAfter("="), "UTF-8") } +
            // Legal pages also by path (/Legal/Page/<name>): creole texts link them so, since creole takes '=' as markup.
            (if (route.startsWith("legalpage") && route != "legalpage") mapOf("name" to segs.last()) else emptyMap())
        val bytes = ex.requestBody.readBytes()
        val json = if (ex.requestHeaders.getFirst("Content-Type")?.contains("json") == true || bytes.firstOrNull() == '{'.code.toByte())
            runCatching { JsonParser.parseString(String(bytes)).asJsonObject }.getOrNull() else null
        val req = Req(ex.requestMethod, json ?: JsonObject(), query, bytes)
        val out: Any = synchronized(Store) {
            identify(req, ex.requestHeaders.getFirst("authorization"), ex.requestHeaders.getFirst("x-saalgroup-token"))
            val h = routes[route] ?: routes["legalpage"]?.takeIf { route.startsWith("legalpage") }
            try {
                when {
                    h == null -> fail(3, "Unknown path ${ex.requestURI.path}")
                    req.owner == null && route !in public && !route.startsWith("legalpage") && !route.startsWith("assetsfont") -> fail(22, "Token invalid")
                    else -> h(req)
                }
            } catch (e: TokenInvalid) { fail(22, "Token invalid") }
        }
        if (out is Raw) {
            out.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
            ex.responseHeaders.add("Content-Type", out.type)
            if (out.bytes.isEmpty()) ex.sendResponseHeaders(out.code, -1)
            else { ex.sendResponseHeaders(out.code, out.bytes.size.toLong()); ex.responseBody.write(out.bytes) }
        } else {
            val b = gson.toJson(out).toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            ex.sendResponseHeaders(200, b.size.toLong())
            ex.responseBody.write(b)
        }
    }

    private fun identify(r: Req, auth: String?, token: String?) {
        val bearer = auth?.takeIf { it.startsWith("Bearer ", true) }?.substring(7)?.trim()
        if (bearer != null) {
            Store.sessions[bearer]?.takeIf { it.expires > System.currentTimeMillis() }?.let { r.session = it; r.owner = it.account.owner; r.token = bearer }
            return
        }
        val t = token ?: r.s("Token")
        Store.tokens[t]?.let { r.owner = it; r.token = t }
    }
}

fun main(args: Array<String>) {
    val port = BackendServer.start(args.firstOrNull()?.toIntOrNull() ?: 8085)
    println("Backend replacement listening on http://127.0.0.1:$port")
    Thread.currentThread().join()
}

// ---- envelope and view helpers ----

fun o(vararg p: Pair<String, Any?>): MutableMap<String, Any?> = linkedMapOf(*p)

/** The envelope every answer carries: S, Message, NextActionType plus the payload. */
fun ok(vararg payload: Pair<String, Any?>, next: Int? = null): MutableMap<String, Any?> =
    o("S" to 1, "Message" to "OK", "NextActionType" to next).apply { payload.forEach { put(it.first, it.second) } }

fun fail(status: Int, message: String, vararg payload: Pair<String, Any?>): MutableMap<String, Any?> =
    o("S" to status, "Message" to message, "MessageToCustomer" to message).apply { payload.forEach { put(it.first, it.second) } }

fun link(label: String?, action: Int? = null, url: String? = null, type: Int? = null, data: String? = null) =
    o("Label" to label, "ActionType" to action, "Url" to url, "Type" to type, "Data" to data)

fun label(text: String, display: Int? = null) = o("Type" to 1, "Text" to text, "DisplayType" to display)
fun keyValue(key: String, value: String, column: String? = null) = o("Type" to 2, "Key" to key, "Value" to value, "ColumnName" to column)
fun button(text: String, action: Int, url: String? = null) = o("Type" to 10, "Text" to text, "ActionType" to action, "Url" to url, "StyleType" to 4)
fun input(name: String, prompt: String, text: String? = null, error: String? = null, type: Int = 9) =
    o("Type" to type, "Name" to name, "Key" to name, "Prompt" to prompt, "Title" to prompt, "Text" to text, "Error" to error, "Required" to true, "MaxChars" to 200)
fun checkbox(name: String, text: String, selected: Boolean, error: String? = null, type: Int = 16) =
    o("Type" to type, "Name" to name, "Key" to name, "Text" to text, "Selected" to selected, "Error" to error)
fun radioGroup(name: String, title: String, options: List<Triple<String, String, Boolean>>, error: String? = null) =
    o("Type" to 4, "Name" to name, "Title" to title, "Text" to title, "Error" to error,
        "Content" to options.map { (v, t, sel) -> o("Type" to 3, "Name" to name, "GroupName" to name, "Value" to v, "Text" to t, "Selected" to sel) })

/** All entries of a submitted form, depth first. */
fun flat(list: List<JsonObject>): List<JsonObject> = list.flatMap { listOf(it) + flat(it.getAsJsonArray("Content")?.mapNotNull { c -> c as? JsonObject } ?: emptyList()) }
fun JsonObject.str(k: String): String? = get(k)?.takeIf { it.isJsonPrimitive }?.asString
fun fieldText(form: List<JsonObject>, name: String): String? = flat(form).firstOrNull { it.str("Name") == name }?.let { it.str("Text") ?: it.str("Value") }?.trim()
fun fieldOn(form: List<JsonObject>, name: String): Boolean? = flat(form).firstOrNull { it.str("Name") == name }?.str("Selected")?.toBoolean()
fun radioValue(form: List<JsonObject>, name: String): String? =
    flat(form).filter { (it.str("Name") == name || it.str("GroupName") == name) && it.str("Selected") == "true" }.lastOrNull()?.str("Value")

fun money(v: Double) = "€" + String.format(java.util.Locale.US, "%.2f", v)
fun html(title: String, body: String) = Raw(200, "text/html; charset=utf-8",
    "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1>$body</body></html>".toByteArray())
fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

/** A plain PNG: a coloured area with an optional caption, for catalogue pictures and rendered texts. */
fun png(w: Int, h: Int, bg: Int?, text: String?, fg: Int = 0x333333, size: Int = 0, font: java.io.File? = null): Raw {
    val img = BufferedImage(w.coerceIn(1, 2000), h.coerceIn(1, 2000), BufferedImage.TYPE_INT_ARGB)
    val g = img.createGraphics()
    g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
    if (bg != null) { g.color = Color(bg); g.fillRect(0, 0, img.width, img.height) }
    if (!text.isNullOrEmpty()) {
        g.color = Color(fg); g.font = (font?.let { Font.createFont(Font.TRUETYPE_FONT, it) } ?: Font(Font.SANS_SERIF, Font.PLAIN, 1)).deriveFont((if (size > 0) size else (img.height / 6).coerceAtLeast(10)).toFloat())
        val lines = text.split("\n"); val lh = g.fontMetrics.height
        lines.forEachIndexed { i, l -> g.drawString(l, ((img.width - g.fontMetrics.stringWidth(l)) / 2).coerceAtLeast(2), (img.height - lh * lines.size) / 2 + lh * i + g.fontMetrics.ascent) }
    }
    g.dispose()
    val out = ByteArrayOutputStream(); ImageIO.write(img, "png", out)
    return Raw(200, "image/png", out.toByteArray())
}

fun asset(name: String, color: String? = null) = BackendServer.url("design", "/Assets/Image?Name=${BackendServer.enc(name)}" + (color?.let { "&Color=" + BackendServer.enc(it) } ?: ""))
fun okn(next: Int, vararg payload: Pair<String, Any?>) = ok(*payload, next = next)
