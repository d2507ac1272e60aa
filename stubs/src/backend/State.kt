// Stands in for the web services' storage: the in-memory state, the product catalogue (read from stubs/data/catalogue.json) and the places that addresses are checked against (stubs/data/places.json) of the backend replacement.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.util.UUID

fun uid(): String = UUID.randomUUID().toString()
fun now(): String = java.time.OffsetDateTime.now().withNano(0).toString()

// ---- catalogue (shape of catalogue.json) ----
class Choice(val label: String = "", val price: Double = 0.0)
class Option(val label: String = "", val choices: List<Choice>? = null, val initiallyExpanded: Boolean = false)
class PageRule(val min: Int = 1, val max: Int = 1, val step: Int = 1, val start: Int = 1, val extra: Double = 0.0)
class Article(
    val id: String = "", val name: String = "", val kind: String = "designer", val articleType: Int = 0,
    val description: String = "", val delivery: String = "", val price: Double = 0.0, val priceOriginal: Double? = null,
    val width: Int = 100, val height: Int = 100, val cover: Boolean = false, val pages: PageRule? = null,
    val options: List<Option>? = null, val imagesFirst: Boolean = false, val minImages: Int = 0, val maxImages: Int = 500,
    val color: String? = null, val upgrades: List<String>? = null, val quantityMax: Int = 1, val promotion: String? = null)
class Category(val id: String = "", val name: String = "", val description: String = "", val color: String? = null, val children: List<String>? = null)
class Topic(val topicId: String = "", val label: String = "", val color: Int = 0xFFFFFF)
class DesignLine(val categoryId: String = "", val label: String = "", val topics: List<Topic>? = null)
class Layout(val id: String = "", val name: String = "", val images: List<List<Double>>? = null, val texts: List<List<Double>>? = null, val cliparts: List<List<Double>>? = null)
class ClipVariant(val id: String = "", val label: String = "", val color: String = "#000000")
class Clipart(val id: String = "", val variants: List<ClipVariant>? = null)
class Font1(val id: String = "", val label: String = "", val family: String = "")
class Promotion(val title: String = "", val text: String = "", val color: String? = null, val validTo: String? = null, val created: String? = null)
class TutorialPage(val category: String? = null, val title: String = "", val text: String = "", val color: String? = null, val video: String? = null)
class Upgrade(val id: String = "", val name: String = "", val price: Double = 0.0, val description: String = "")
class LegalLink(val name: String = "", val label: String = "", val page: String = "", val text: String = "")
class Named(val id: String = "", val label: String = "", val price: Double = 0.0, val fields: List<String>? = null)
class Language(val id: String = "", val name: String = "")
class Coupon(val code: String = "", val percent: Double = 0.0)
class Place(val country: String = "", val zip: String = "", val city: String = "")
class Catalogue(
    val root: List<String>? = null, val categories: List<Category>? = null, val articles: List<Article>? = null,
    val designLines: List<DesignLine>? = null, val layouts: List<Layout>? = null, val cliparts: List<Clipart>? = null,
    val fonts: List<Font1>? = null, val promotions: List<Promotion>? = null, val upgrades: List<Upgrade>? = null,
    val links: List<LegalLink>? = null, val shipping: List<Named>? = null, val paymentMethods: List<Named>? = null,
    val countries: List<Named>? = null, val languages: List<Language>? = null, val coupons: List<Coupon>? = null,
    val tutorials: List<TutorialPage>? = null,
    val bulkCategory: String = "", var minAppVersion: String = "0", val currentAppVersion: String = "0") {
    fun article(id: String?) = articles.orEmpty().firstOrNull { it.id == id }
    fun category(id: String?) = categories.orEmpty().firstOrNull { it.id == id }
    fun layout(id: String?) = layouts.orEmpty().firstOrNull { it.id == id }
    fun topic(id: String?) = designLines.orEmpty().flatMap { it.topics.orEmpty() }.firstOrNull { it.topicId == id }
    fun lineOf(topic: String?) = designLines.orEmpty().firstOrNull { l -> l.topics.orEmpty().any { it.topicId == topic } }
    fun layoutsFor(images: Int, text: Boolean) = layouts.orEmpty().filter { it.images.orEmpty().size == images && (!text || it.texts.orEmpty().isNotEmpty()) }
}

// ---- state ----
class Owner(val id: String = uid()) {
    var account: Account? = null
    val cart = LinkedHashMap<String, Int>()
    val addresses = HashMap<Int, MutableMap<String, String>>()
    var paymentMethod: String? = null
    val paymentFields = HashMap<String, String>()
    var shipping = "standard"
    var coupon: String? = null
    var order: Order? = null
    val bulk = LinkedHashMap<String, BulkImage>()
    var changeIds: List<String> = emptyList()
    /** Per address type: the address offered instead of one whose postcode and city disagree, filled into the next form of that type. */
    val suggested = HashMap<Int, Map<String, String>>()
    var lastProject: String? = null
}
class Account(val email: String, var password: String, val firstname: String, val lastname: String, val owner: Owner) {
    var verified = false
    var code = uid().take(8)
    var resetCode: String? = null
}
class Session(val token: String, val refresh: String, val account: Account, var expires: Long)
class GImage(val id: String, val owner: Owner, val name: String, val width: Int, val height: Int, val created: String = now()) {
    var bytes: ByteArray? = null
    var finished = false
    var mime = "image/jpeg"
    var exif: JsonObject? = null
}
class Slot(var image: String? = null) {
    var crop: JsonObject? = null
    var mirrorH = false
    var mirrorV = false
    var rotation = 0f
    var enhance = false
}
class TextBox(var text: String = "") { var style: JsonObject? = null }
class Page(var layout: String) {
    val slots = mutableListOf<Slot>()
    val texts = mutableListOf<TextBox>()
    val cliparts = HashMap<Int, String>()
    var mirrorH = false
    var mirrorV = false
    var topic: String? = null
}
class Share(val id: String = uid().take(12)) {
    var title = ""; var description = ""; var password = ""; var validUntil = ""
    var comments = true; var ordering = true; var watermark = false; var sell = false; var usePassword = false
    var price = 0.0
}
class Project(val key: String, var owner: Owner, var article: Article) {
    var name = article.name
    val settings = HashMap<Int, Int>()
    var quantity = 1
    val pages = mutableListOf<Page>()
    val images = mutableListOf<String>()
    val created = now()
    var modified = now()
    var ordered = false
    var saved = false
    var share: Share? = null
    var ignoreEmpty = false
    val upgrades = mutableListOf<String>()
    var pendingAutoFill = false
    var changed = false
    fun touch() { modified = now(); changed = true }
}
class Order(val id: String, val owner: Owner, val items: Map<String, Int>, val total: Double) {
    var paid = false
    var done = false
}
class BulkImage(val id: String, val imageId: String) {
    var article: String? = null
    var quantity = 1
    val slot = Slot(imageId)
}

object Store {
    val catalogue: Catalogue by lazy { loadCatalogue() }
    val places: List<Place> by lazy { Gson().fromJson(dataFile("places.json").readText(), Array<Place>::class.java).toList() }
    val tokens = HashMap<String, Owner>()
    val sessions = HashMap<String, Session>()
    val accounts = HashMap<String, Account>()
    val mailbox = HashMap<String, MutableList<Pair<String, String>>>()
    /** Tracking and error reports (t/AccountAction) per client account id, read like the mailbox at /accountservice/api/Tracking. */
    val tracking = HashMap<String, MutableList<Pair<String, String>>>()
    val images = HashMap<String, GImage>()
    val projects = LinkedHashMap<String, Project>()
    val orders = HashMap<String, Order>()

    private fun loadCatalogue(): Catalogue {
        val file = listOfNotNull(System.getProperty("backend.catalogue"), "stubs/data/catalogue.json", "../stubs/data/catalogue.json", "data/catalogue.json")
            .map { File(it) }.firstOrNull { it.isFile }
        val text = file?.readText() ?: Store::class.java.getResource("/catalogue.json")?.readText()
            ?: error("catalogue.json not found: set -Dbackend.catalogue=<path>")
        return Gson().fromJson(text, Catalogue::class.java)
    }

    /** A data file beside the catalogue (stubs/data). */
    private fun dataFile(name: String) = listOfNotNull(System.getProperty("backend.catalogue")?.let { File(it).resolveSibling(name).path }, "stubs/data/$name", "../stubs/data/$name", "data/$name")
        .map { File(it) }.firstOrNull { it.isFile } ?: error("$name not found beside catalogue.json")

    fun mail(to: String, subject: String, body: String) { mailbox.getOrPut(to.lowercase()) { mutableListOf() }.add(subject to body) }
    fun project(r: Req): Project? = (r.s("ProjectKey") ?: r.owner?.lastProject)?.let { projects[it] }?.takeIf { it.owner === r.owner }
    fun projectsOf(o: Owner) = projects.values.filter { it.owner === o }
}
