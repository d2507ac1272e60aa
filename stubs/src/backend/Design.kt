// Stands in for the design web service's catalogue, menu, content and project-list parts (plus small asset, legal and share pages, and the website service's tracking reports) in the backend replacement.
package backend

import com.google.gson.JsonObject

val cat: Catalogue get() = Store.catalogue

fun designRoutes(): Map<String, H> = mapOf(
    "clientsisupdateavailable" to { r ->
        val v = r.s("Version") ?: "0"
        val result = when { older(v, cat.minAppVersion) -> 2; older(v, cat.currentAppVersion) -> 1; else -> 0 }
        ok("Result" to result, "Text" to listOf("This version is up to date.", "A new version is available.", "Please update the app to continue.")[result])
    },
    "configuratorgetmenu" to { r -> ok("PageTitle" to "Menu", "Items" to menuItems(r)) },
    "categories" to ::categories,
    "configurator" to { r -> configurator(r, r.s("ArticleID") ?: r.s("ArticleId"), r.s("CategoryId")) },
    "contentget" to { r ->
        ok("Content" to cat.promotions.orEmpty().map { promo(it) }, "ShoppingCartButton" to link("Shopping cart", 33), "PageTitle" to "News", "MainMenu" to mainMenu(r, 190))
    },
    "documentationgetcheckoutgroupcontentconfiguration" to { _ ->
        ok("PageTitle" to "Components", "Configurations" to listOf(
            o("Label" to "Text", "Items" to listOf(o("Description" to "LABEL", "Content" to label("A label with **bold** text")),
                o("Description" to "KEY_VALUE", "Content" to keyValue("Key", "Value")))),
            o("Label" to "Inputs", "Items" to listOf(o("Description" to "INPUT", "Content" to input("demoInput", "Your text")),
                o("Description" to "INPUT_PASSWORD", "Content" to input("demoPassword", "Password", type = 19)),
                o("Description" to "CHECK_BOX", "Content" to checkbox("demoCheck", "A check box", false)),
                o("Description" to "SWITCH", "Content" to checkbox("demoSwitch", "A switch", true, type = 21)),
                o("Description" to "RADIO_GROUP", "Content" to radioGroup("demoRadio", "Choose", listOf(Triple("1", "One", true), Triple("2", "Two", false)))))),
            o("Label" to "Buttons", "Items" to listOf(o("Description" to "BUTTON", "Content" to button("Refresh", 200)),
                o("Description" to "LINK_ADD", "Content" to o("Type" to 8, "Text" to "Open the imprint", "ActionType" to 9, "Url" to legalUrl("imprint")))))))
    },
    "taccountaction" to { r ->
        val kind = mapOf("3" to "Error", "100" to "First start", "101" to "Start", "102" to "Project created", "103" to "Shopping cart", "104" to "Designer opened", "200" to "Order")
        Store.tracking.getOrPut(r.s("Clientaccountid").orEmpty()) { mutableListOf() }.add("${kind[r.s("ActionType")] ?: "Action ${r.s("ActionType")}"}, ${now()}" to
            r.body.entrySet().filter { !it.value.isJsonNull && it.key !in setOf("Token", "ActionType", "Clientaccountid") }.joinToString("\n") { (k, v) -> "$k: ${if (v.isJsonPrimitive) v.asString else v}" })
        ok()
    },
    "tracking" to { r ->
        val reports = r.s("Clientaccountid")?.let { Store.tracking[it].orEmpty() } ?: Store.tracking.values.flatten()
        html("Tracking", reports.joinToString("") { (s, b) -> "<h2>${esc(s)}</h2><pre>${esc(b)}</pre>" }.ifEmpty { "<p>No reports.</p>" })
    },
    // The stand-in holds no video files: tutorial videos are named but not served.
    "assetsvideo" to { r -> Raw(404, "text/plain", "No video ${r.s("Name")} in the stand-in".toByteArray()) },
    "assetsimage" to { r -> png(480, 320, parseColor(r.s("Color")) ?: (0xC0C0C0 + (r.s("Name").hashCode() and 0x3F3F3F)), r.s("Name")) },
    "textrender" to { r -> png(r.i("W") ?: 400, r.i("H") ?: 100, null, r.s("Text"), parseColor(r.s("Color")) ?: 0, r.i("Size") ?: 0) },
    "legalpage" to { r ->
        val l = cat.links.orEmpty().firstOrNull { it.page == r.s("Name") }
        if (l == null) Raw(404, "text/plain", "not found".toByteArray()) else html(l.label, "<p>${esc(l.text)}</p>")
    },
    "sharepage" to { r ->
        val p = Store.projects.values.firstOrNull { it.share?.id == r.s("ShareId") }
        val sh = p?.share
        when {
            p == null || sh == null -> html("Not shared", "<p>This project is not shared any more.</p>")
            sh.validUntil.isNotEmpty() && sh.validUntil < now().take(10) -> html("Share expired", "<p>This share has expired.</p>")
            sh.usePassword && r.s("Password") != sh.password -> html(esc(sh.title), "<form><input type=\"hidden\" name=\"ShareId\" value=\"${sh.id}\"><input type=\"password\" name=\"Password\"><button>Open</button></form>")
            else -> html(esc(sh.title.ifEmpty { p.name }), "<p>${esc(sh.description)}</p><p>${esc(p.article.name)}, ${p.pages.size} pages</p>" +
                (if (sh.sell) "<p>Price: ${money(sh.price)}</p>" else "") + (if (sh.ordering) "<p>Ordering allowed</p>" else "") +
                p.images.joinToString("") { "<img width=\"160\" src=\"${streamUrl(it)}\">" })
        }
    },
    "orderprojectscreate" to ::createProject,
    "orderprojectsgetlistview" to ::projectList,
    "orderprojectsgetfilterview" to { r ->
        ok("PageTitle" to "Filter", "Content" to filterForm(r.i("FilterTime") ?: 0, r.i("StatusType") ?: 0, if (r.i("OrderBy") == 0) 1 else 0))
    },
    "orderprojectsgetrenameview" to ::rename,
    "orderprojectsshareprojectduplicate" to { r ->
        val p = Store.project(r) ?: throw NotFound()
        val c = copyProject(p, r.user)
        ok("ProjectKey" to c.key)
    },
    "orderprojectsshareprojectdelete" to { r ->
        val p = Store.project(r) ?: throw NotFound()
        if (r.b("Confirmed") != true) fail(100, "Please confirm", "Label" to "Delete “${p.name}”? This cannot be undone.", "LabelYes" to "Delete", "LabelNo" to "Cancel")
        else { Store.projects.remove(p.key); p.owner.cart.remove(p.key); if (p.owner.lastProject == p.key) p.owner.lastProject = null; ok() }
    },
    "orderprojectssharegetview" to ::shareView,
    "orderprojectssharesave" to ::shareSave,
    "orderprojectssharegetlink" to { r ->
        val p = Store.project(r) ?: throw NotFound()
        val sh = p.share ?: Share().also { it.title = p.name; p.share = it }
        ok("Share" to shareDetails(sh), "CopiedToClipboardMessage" to "The link is copied.")
    },
    "orderprojectssharedelete" to { r -> (Store.project(r) ?: throw NotFound()).share = null; ok() },
).mapValues { (_, h) -> { r: Req -> try { h(r) } catch (e: NotFound) { fail(16, "Project not found") } } }
    // The legal pages also answer at /Legal/Page/<name>: creole links in content cannot carry '=' (heading markup).
    .plus(cat.links.orEmpty().associate { l -> "legalpage${l.page}" to { _: Req -> html(l.label, "<p>${esc(l.text)}</p>") } })
    // The text editor's font files (PreviewFontsBaseURL + font id + ".ttf"), from the app's own fonts.
    .plus(cat.fonts.orEmpty().associate { f -> "assetsfont${f.id}.ttf" to { _: Req -> Raw(200, "font/ttf", fontFile(f).readBytes()) } })
    // The font popup's rows (PreviewImagesBaseURL + font id + ".png"): the font's label drawn with that font's file.
    .plus(cat.fonts.orEmpty().associate { f -> "assetsfontpreview${f.id}.png" to { _: Req -> png(f.label.length * 15, 36, null, f.label, size = 24, font = fontFile(f)) } })

fun fontFile(f: Font1) = java.io.File("src/main/res/font/" + if (f.family == "Monospace") "courier.ttf" else "source_sans_pro_regular.ttf")

class NotFound : RuntimeException()

fun older(v: String, than: String): Boolean {
    val a = v.split(".").map { it.toIntOrNull() ?: 0 }; val b = than.split(".").map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(a.size, b.size)) { val x = a.getOrElse(i) { 0 }; val y = b.getOrElse(i) { 0 }; if (x != y) return x < y }
    return false
}
fun parseColor(c: String?): Int? = c?.removePrefix("#")?.toIntOrNull(16)
fun legalUrl(page: String) = BackendServer.url("website", "/Legal/Page?Name=$page")
fun streamUrl(id: String) = BackendServer.url("gallery", "/GalleryImage/GetImageStream?ImageId=$id&Type=2")
fun promo(p: Promotion) = o("Title" to p.title, "Text" to p.text.replace("{base}", BackendServer.base), "Image" to asset(p.title, p.color), "BackgroundColor" to p.color,
    "MimeType" to "image/png", "ModifiedOn" to p.created, "LabelValidTo" to p.validTo?.let { "Valid until $it" })

// ---- menus ----

/** The navigation bar: products, projects, cart (badge = items), news, account. */
fun mainMenu(r: Req, selected: Int): List<Map<String, Any?>> {
    val count = r.owner?.cart?.values?.sum() ?: 0
    val acc = r.session?.account
    fun item(action: Int, name: String, badge: Int? = null) =
        o("ActionType" to action, "Name" to name, "IsSelected" to (action == selected), "BadgeCount" to badge?.takeIf { it > 0 }, "BadgeType" to badge?.takeIf { it > 0 }?.let { 1 }, "LinkItem" to link(name, action))
    return listOf(item(31, "Products"), item(34, "Projects"), item(33, "Cart", count), item(190, "News", cat.promotions.orEmpty().size),
        if (acc != null) item(120, "Account").apply { put("Avatar", o("Acronym" to accountInfo(acc)["Acronym"], "Background" to "#4A90D9")) } else item(5, "Sign in"))
}

fun menuItems(r: Req): List<Map<String, Any?>> {
    val lang = cat.languages.orEmpty().let { ls -> ls.firstOrNull { it.id == r.s("Language") } ?: ls.firstOrNull() }
    val acc = r.session?.account
    return listOfNotNull(
        if (acc != null) o("Name" to "Account", "Text" to "Signed in as ${acc.email}")
        else o("Name" to "Account", "Text" to "Sign in to keep your projects", "LinkItem" to link("Sign in", 5)),
        o("Name" to "Language", "Text" to lang?.name, "LinkItem" to link("Change", 4),
            "Languages" to cat.languages.orEmpty().map { o("Id" to it.id, "Name" to it.name, "Selected" to (it.id == lang?.id)) }),
        o("Name" to "Dark mode", "LinkItem" to link("Dark mode", type = 2).apply {
            put("States", listOf(o("State" to "default", "Text" to "Like the system"), o("State" to "true", "Text" to "On"), o("State" to "false", "Text" to "Off"))) }),
        o("Name" to "Tips", "Text" to "Show short tips", "Items" to listOf(
            o("LinkItem" to link("Tips in the product list", type = 3, data = "showTutorialsCategories")),
            o("LinkItem" to link("Tips in the designer", type = 3, data = "showTutorialsDesigner")))),
    ) + cat.links.orEmpty().map { o("Name" to it.label, "LinkItem" to link("Open", 9, legalUrl(it.page))) }
}

// ---- catalogue ----

private fun minPrice(c: Category): Double = c.children.orEmpty().mapNotNull { id -> cat.article(id)?.price ?: cat.category(id)?.let { minPrice(it) } }.minOrNull() ?: 0.0

fun child(id: String, parent: String?): Map<String, Any?>? {
    cat.category(id)?.let { c ->
        return o("Type" to 1, "Id" to c.id, "Name" to c.name, "Description" to c.description, "Image" to asset(c.name, c.color),
            "BackgroundColor" to c.color, "Price" to "from ${money(minPrice(c))}", "ButtonLabel" to "Show", "CategoryId" to parent)
    }
    val a = cat.article(id) ?: return null
    return o("Type" to when (a.kind) { "bulk" -> 4; "product" -> 0; else -> 3 }, "Id" to a.id, "Name" to a.name, "Description" to a.description, "Image" to asset(a.name, a.color),
        "BackgroundColor" to a.color, "Price" to money(a.price), "PriceFull" to money(a.price), "PriceOriginal" to a.priceOriginal?.let { money(it) },
        "PromotionLabel" to a.promotion, "ButtonLabel" to "Design now", "SkipImageSelection" to !a.imagesFirst, "CategoryId" to parent,
        "MinimumImageCount" to a.minImages, "MaximumImageCount" to a.maxImages, "BulkOrdererAvailable" to (a.kind == "bulk"))
}

private fun categories(r: Req): Any {
    val q = r.s("SearchText")?.trim().orEmpty()
    val parent = cat.category(r.s("ParentID"))
    val children = when {
        q.isNotEmpty() -> cat.articles.orEmpty().filter { it.name.contains(q, true) || it.description.contains(q, true) }
            .mapNotNull { a -> child(a.id, cat.categories.orEmpty().firstOrNull { a.id in it.children.orEmpty() }?.id) }
        parent != null -> parent.children.orEmpty().mapNotNull { child(it, parent.id) }
        else -> cat.root.orEmpty().mapNotNull { child(it, null) }
    }
    val last = r.owner?.lastProject?.let { Store.projects[it] }?.takeIf { !it.ordered && it.owner === r.owner }
    return ok("PageTitle" to (parent?.name ?: "Products"), "MainMenu" to mainMenu(r, 31),
        "Data" to o("Children" to children, "Columns" to 2, "BackLabel" to parent?.let { "Back" },
            "Breadcrumbs" to listOfNotNull(o("Name" to "Products", "ActionType" to 31), parent?.let { o("Id" to it.id, "Name" to it.name) }),
            "PriceInfoText" to "All prices include VAT, plus shipping", "PriceInfoURL" to legalUrl("prices"),
            "ShoppingCartButton" to link("Shopping cart", 33), "LabelBestMatch" to if (children.isNotEmpty()) "Best matches" else null,
            "LabelNoResults" to if (q.isNotEmpty() && children.isEmpty()) "No product matches “$q”." else null,
            "Content" to if (parent == null && q.isEmpty()) cat.promotions.orEmpty().map { promo(it) } else null),
        // The app reads the field two levels down (SearchBar.Content[].Content[]), as a form group holds its inputs.
        "SearchBar" to o("Type" to 0, "Content" to listOf(o("Type" to 0, "Content" to listOf(
            o("Type" to 9, "Name" to "SearchText", "Prompt" to "Search products", "MaxChars" to 50, "Text" to q.ifEmpty { null }))))),
        // Tips for the category shown, while the app asks for them (ShowTutorial; "don't show again" turns it off).
        "Tutorials" to if (q.isEmpty() && r.b("ShowTutorial") == true) cat.tutorials.orEmpty().filter { it.category == parent?.id }.map { t ->
            o("Title" to t.title, "Text" to t.text, "Video" to t.video?.let { BackendServer.url("design", "/Assets/Video?Name=${BackendServer.enc(it)}") },
                "Image" to if (t.video == null) asset(t.title, t.color) else null) } else null,
        "LabelTutorialDontShowAgain" to "Don't show again",
        "LabelContinueLastProject" to last?.let { "Continue your last project" },
        "ContinueLastProject" to last?.let { projectTable(listOf(it)) })
}

fun settingsOf(r: Req, key: String = "Settings"): Map<Int, Int> = r.arr(key).mapNotNull { it as? JsonObject }
    .mapNotNull { s -> s.str("GroupIndex")?.toIntOrNull()?.let { g -> s.str("Selection")?.toIntOrNull()?.let { g to it } } }.toMap()
fun quantityOf(r: Req, key: String = "Settings"): Int? = r.arr(key).mapNotNull { (it as? JsonObject)?.str("Quantity")?.toDoubleOrNull()?.toInt() }.firstOrNull { it > 0 }

fun unitPrice(a: Article, settings: Map<Int, Int>, inner: Int? = null): Double =
    a.price + a.options.orEmpty().withIndex().sumOf { (g, o) -> o.choices.orEmpty().getOrNull(settings[g] ?: 0)?.price ?: 0.0 } +
        (a.pages?.let { pr -> ((inner ?: pr.start) - pr.min).coerceAtLeast(0) * pr.extra } ?: 0.0)

/** The configurator view: the article item, one group per option (radio choices with prices), a quantity group for prints. */
fun configuratorData(a: Article, settings: Map<Int, Int>, quantity: Int, inner: Int? = null, title: String? = null, copies: Int = 1): List<Map<String, Any?>> {
    val unit = unitPrice(a, settings, inner) * copies
    val head = o("Type" to 3, "Id" to -1, "Guid" to a.id, "Text" to (title ?: a.name), "ArticleType" to a.articleType, "ForwardLabel" to "Continue",
        "Price" to money(unit * quantity), "PriceOriginal" to a.priceOriginal?.let { money(it * quantity) }, "PriceInfoText" to "incl. VAT, plus shipping",
        "PromotionLabel" to a.promotion, "Image" to asset(a.name, a.color), "PageWidth1" to a.width.toFloat(), "PageHeight1" to a.height.toFloat(),
        "Content" to o("ImageURL" to asset(a.name, a.color), "Texts" to listOf(o("Text" to a.description, "Type" to 0), o("Text" to a.delivery, "Type" to 1))))
    val groups = a.options.orEmpty().mapIndexed { g, opt ->
        o("Type" to 4, "Id" to g, "Text" to opt.label, "InitiallyExpanded" to opt.initiallyExpanded,
            "Children" to opt.choices.orEmpty().mapIndexed { i, c ->
                o("Type" to 0, "Id" to i, "Text" to c.label, "Selected" to ((settings[g] ?: 0) == i),
                    "Price" to if (c.price != 0.0) (if (c.price > 0) "+" else "−") + money(Math.abs(c.price)) else null)
            })
    }
    val qty = if (a.quantityMax > 1) listOf(o("Type" to 4, "Id" to a.options.orEmpty().size, "Text" to "Quantity",
        "Children" to listOf(o("Type" to 9, "Id" to 0, "Text" to "Copies", "Quantity" to quantity, "QuantityMin" to 1, "QuantityMax" to a.quantityMax, "Selected" to true)))) else emptyList()
    return listOf(head) + groups + qty
}

private fun configurator(r: Req, articleId: String?, categoryId: String?): Any {
    val a = cat.article(articleId) ?: return fail(26, "Unknown article $articleId")
    val images = r.strs("GalleryImageIds")
    if (a.imagesFirst && images.isEmpty() && r.arr("Settings").isEmpty())
        return okn(90, "Data" to null, "ContinueLabel" to "Choose photos")
    val q = (quantityOf(r) ?: 1).coerceIn(1, a.quantityMax)
    return ok("PageTitle" to a.name, "Data" to configuratorData(a, settingsOf(r), q, title = a.name, copies = if (a.kind == "prints") images.size.coerceAtLeast(1) else 1), "ContinueLabel" to "Continue", "CollectionId" to categoryId)
}

// ---- projects ----

fun newProject(owner: Owner, a: Article, settings: Map<Int, Int>, images: List<String>): Project {
    val p = Project(uid(), owner, a)
    p.settings.putAll(settings)
    p.images.addAll(images)
    initPages(p)
    Store.projects[p.key] = p
    owner.lastProject = p.key
    return p
}

private fun createProject(r: Req): Any {
    val meta = r.obj("Metadata")
    // A product added straight to the cart names itself by its category child id (Metadata.CategoryId).
    val a = cat.article(meta?.str("ArticleId") ?: r.s("ArticleId") ?: meta?.str("CategoryId")) ?: return fail(26, "Unknown article")
    val settings = settingsOf(Req("POST", meta ?: JsonObject(), emptyMap(), ByteArray(0)), "ConfiguratorSettings")
    val p = newProject(r.user, a, settings, r.strs("GalleryImageIds"))
    p.quantity = (quantityOf(Req("POST", meta ?: JsonObject(), emptyMap(), ByteArray(0)), "ConfiguratorSettings") ?: 1).coerceIn(1, a.quantityMax)
    r.s("ProjectName")?.let { p.name = it }
    p.pendingAutoFill = a.kind == "designer" && p.images.isNotEmpty()
    return ok("Key" to p.key, "NextState" to if (a.kind == "designer") 0 else 1, "AccountId" to p.owner.id, "GalleryCollectionId" to p.key,
        "ClientProject" to clientProject(p))
}

fun clientProject(p: Project) = o("Id" to p.key, "Key" to p.key, "Name" to p.name, "ArticleName" to p.article.name, "ImageUrl" to thumb(p),
    "CreatedOn" to p.created, "ModifiedOn" to p.modified, "Type" to p.article.articleType)
fun thumb(p: Project): String = p.pages.flatMap { pg -> pg.slots.mapNotNull { it.image } }.firstOrNull()?.let { streamUrl(it) }
    ?: p.images.firstOrNull()?.let { streamUrl(it) } ?: asset(p.article.name, p.article.color)

fun copyProject(p: Project, owner: Owner): Project {
    val c = Project(uid(), owner, p.article)
    c.name = "Copy of ${p.name}"; c.settings.putAll(p.settings); c.quantity = p.quantity; c.images.addAll(p.images); c.ignoreEmpty = p.ignoreEmpty
    p.pages.forEach { pg ->
        c.pages.add(Page(pg.layout).also { n ->
            n.mirrorH = pg.mirrorH; n.mirrorV = pg.mirrorV; n.topic = pg.topic; n.cliparts.putAll(pg.cliparts)
            pg.slots.forEach { s -> n.slots.add(Slot(s.image).also { it.crop = s.crop?.deepCopy(); it.mirrorH = s.mirrorH; it.mirrorV = s.mirrorV; it.rotation = s.rotation }) }
            pg.texts.forEach { t -> n.texts.add(TextBox(t.text).also { it.style = t.style?.deepCopy() }) }
        })
    }
    Store.projects[c.key] = c
    return c
}

private fun cell(column: String, vararg p: Pair<String, Any?>) = o("ColumnName" to column, *p)

/** The projects table (TABLE/PROJECTS): header cells name the options, one ROW per project. */
fun projectTable(list: List<Project>): Map<String, Any?> = o("Type" to 29, "TableType" to 1, "Name" to "projects",
    "Header" to listOf(cell("edit", "Text" to "Edit"), cell("rename", "Text" to "Rename"), cell("duplicateProject", "Text" to "Duplicate"),
        cell("delete", "Text" to "Delete", "Confirm" to o("Label" to "Delete this project?", "YesButton" to link("Delete"), "NoButton" to link("Cancel"))),
        cell("order", "Text" to "Add to cart"), cell("editShare", "Text" to "Share"), cell("sellProject", "Text" to "Sell"),
        cell("copyShare", "Text" to "Copy link", "Hidden" to true), cell("openShare", "Text" to "Open shared page", "Hidden" to true),
        cell("disableShare", "Text" to "Stop sharing", "Hidden" to true), cell("reorderShare", "Text" to "Order again", "Hidden" to true), cell("labelShared", "Text" to "Shared", "Hidden" to true),
        cell("labelNotShared", "Text" to "Not shared", "Hidden" to true), cell("labelFunctions", "Text" to "Options", "Hidden" to true),
        cell("modifiedOn", "Key" to "Changed"), cell("createdOn", "Key" to "Created", "Hidden" to true), cell("price", "Key" to "Price")),
    "Content" to list.map { p ->
        o("Type" to 30, "Content" to listOfNotNull(cell("id", "Text" to p.key), cell("key", "Text" to p.key), cell("title", "Text" to p.name),
            cell("name", "Text" to p.article.name), cell("image", "Url" to thumb(p)), cell("modifiedOn", "Value" to p.modified.take(10)),
            cell("createdOn", "Value" to p.created.take(10)), cell("price", "Value" to money(projectPrice(p))),
            cell("description", "Text" to if (p.ordered) "Ordered" else if (p.share != null) "Shared" else "Not ordered yet"),
            if (p.article.kind != "designer") cell("edit", "Hidden" to true) else null,
            p.share?.let { cell("copyShare", "Text" to "Copy link") }, p.share?.let { cell("disableShare", "Text" to "Stop sharing") },
            p.share?.takeIf { it.ordering }?.let { cell("reorderShare", "Text" to "Order again") },
            p.share?.let { cell("openShare", "Text" to "Open shared page", "Url" to shareUrl(it)) },
            if (p.share != null) cell("labelShared", "Text" to "Shared") else cell("labelNotShared", "Text" to "Not shared")))
    })

fun shareUrl(s: Share) = BackendServer.url("design", "/Share/Page?ShareId=${s.id}")

private fun projectList(r: Req): Any {
    val all = Store.projectsOf(r.user)
    val q = r.s("Filter")?.trim().orEmpty()
    val days = r.i("FilterTime") ?: 0
    val since = java.time.OffsetDateTime.now().minusDays(days.toLong()).toString()
    var list = all.filter { q.isEmpty() || it.name.contains(q, true) || it.article.name.contains(q, true) }
        .filter { when (r.i("StatusType") ?: 0) { 1 -> !it.ordered; 2 -> it.ordered; else -> true } }
        .filter { days <= 0 || it.modified >= since }
        .sortedBy { it.modified }
    if ((r.i("OrderBy") ?: 1) != 0) list = list.reversed()
    val from = (r.i("ItemIndex") ?: 0).coerceAtLeast(0)
    val page = list.drop(from).take(r.i("ItemCount")?.takeIf { it > 0 } ?: 1000)
    val search = listOf(cell("searchBar", "Prompt" to "Search projects", "MaxChars" to 50), cell("filterButton", "Text" to "Filter"), cell("emptySearchButton", "Text" to "Clear"))
    return ok("PageTitle" to "My projects", "MainMenu" to mainMenu(r, 34), "LabelProjects" to "${list.size} projects", "TotalItemCount" to list.size,
        "AddButton" to link("New project", 31), "RefreshButton" to link("Refresh", 200), "ShoppingCartButton" to link("Shopping cart", 33),
        "Content" to listOfNotNull(
            o("Type" to 29, "TableType" to 7, "Header" to search, "Content" to listOf(o("Type" to 30, "Content" to search))),
            projectTable(page),
            if (all.isEmpty()) o("Type" to 29, "TableType" to 6, "Header" to listOf(label("You have no projects yet."), button("Create a project", 31))) else null,
            if (all.isNotEmpty() && list.isEmpty()) o("Type" to 29, "TableType" to 10, "Header" to listOf(cell("noResult", "Text" to "No project matches your search.")),
                "Content" to listOf(o("Type" to 30, "Content" to listOf(cell("noResult", "Text" to if (q.isEmpty()) "No project matches the filter." else "No project matches “$q”."))))) else null))
}

private fun filterForm(time: Int, status: Int, order: Int) = listOf(
    radioGroup("timeFilter", "Changed", listOf(0 to "Any time", 7 to "Last 7 days", 30 to "Last 30 days", 365 to "Last year").map { Triple("${it.first}", it.second, it.first == time) }),
    radioGroup("project", "Status", listOf(0 to "All projects", 1 to "Not ordered", 2 to "Ordered").map { Triple("${it.first}", it.second, it.first == status) }),
    // The app reads the sort option's value as an index (0 newest first, sent as DESC = 1; 1 oldest first, sent as ASC = 0).
    radioGroup("orderBy", "Sort", listOf(0 to "Newest first", 1 to "Oldest first").map { Triple("${it.first}", it.second, it.first == order) }),
    button("Show projects", 148))

private fun rename(r: Req): Any {
    val p = Store.project(r) ?: throw NotFound()
    val form = r.content
    fun view(text: String?, error: String?) = listOf(input("ProjectName", "Project name", text, error))
    val apply = link("Rename", 914); val back = link("Cancel", 21)
    if (form.isEmpty()) return ok("PageTitle" to "Rename project", "Content" to view(p.name, null), "ApplyButton" to apply, "BackButton" to back)
    val name = fieldText(form, "ProjectName").orEmpty()
    val error = when { name.isEmpty() -> "Enter a name"; name.length > 60 -> "The name can have at most 60 characters"; else -> null }
    if (error != null) return fail(101, error, "Content" to view(name, error), "ApplyButton" to apply, "BackButton" to back)
    p.name = name; p.saved = true; p.touch()
    return okn(21, "Content" to view(name, null), "ApplyButton" to apply, "BackButton" to back)
}

// ---- sharing ----

fun shareDetails(s: Share) = o("ShareId" to s.id, "SharedTitle" to s.title, "Description" to s.description, "ShareStatus" to 1, "ValidUntil" to s.validUntil.ifEmpty { null },
    "HasPassword" to s.usePassword, "AllowComments" to s.comments, "AllowOrdering" to s.ordering, "AllowSelling" to s.sell, "SellingPrice" to s.price,
    "HasWatermark" to s.watermark, "CanReshare" to true, "ShareUrl" to shareUrl(s))

private fun shareTable(p: Project, s: Share, sell: Boolean, errors: Map<String, String> = emptyMap()): Map<String, Any?> {
    val base = projectPrice(p)
    val row = listOf(cell("id", "Text" to s.id), cell("key", "Text" to p.key), cell("title", "Text" to p.name), cell("name", "Text" to p.article.name),
        cell("image", "Url" to thumb(p)), cell("shareBasicLabel", "Text" to "Share settings"), cell("shareCommercialLabel", "Text" to "Selling"),
        cell("shareSave", "Text" to "Save"), cell("shareNow", "Text" to "Share now"),
        cell("shareTitle", "Prompt" to "Title", "Text" to s.title, "Error" to errors["shareTitle"]),
        cell("shareDescription", "Prompt" to "Description", "Text" to s.description),
        cell("allowComments", "Text" to "Allow comments", "Selected" to s.comments), cell("activateWatermark", "Text" to "Show a watermark", "Selected" to s.watermark),
        cell("allowOrdering", "Text" to "Others may order it", "Selected" to s.ordering),
        cell("enablePassword", "Text" to "Protect with a password", "Selected" to s.usePassword),
        cell("password", "Prompt" to "Password", "Text" to s.password, "Error" to errors["password"]),
        cell("validUntil", "Prompt" to "Valid until (yyyy-mm-dd)", "Text" to s.validUntil, "Error" to errors["validUntil"]),
        cell("sharePrice", "Key" to "Product price", "Value" to money(base)),
        cell("sellProject", "Text" to "Sell this project", "Selected" to sell),
        cell("sellingPriceInput", "Prompt" to "Your price", "Text" to if (s.price > 0) String.format(java.util.Locale.US, "%.2f", s.price) else "",
            "Currency" to "EUR", "Culture" to "en-US", "FractionalDigits" to 2, "Error" to errors["sellingPriceInput"]),
        cell("shareProfit", "Key" to "Your profit", "Value" to money((s.price - base).coerceAtLeast(0.0)), "Hidden" to !sell))
    return o("Type" to 29, "TableType" to 1, "Name" to "share", "Header" to row.map { o("ColumnName" to it["ColumnName"], "Hidden" to it["Hidden"]) },
        "Content" to listOf(o("Type" to 30, "Content" to row)))
}

private fun shareView(r: Req): Any {
    val p = Store.project(r) ?: throw NotFound()
    // The app sends back the table it shows, with the user's edits: the view is drawn from that draft.
    val s = if (r.content.isEmpty()) p.share ?: Share().also { it.title = p.name } else draftShare(p, r)
    val sell = r.b("InitialSellProject") == true || s.sell
    return ok("PageTitle" to "Share project", "Project" to projectDetails(p), "Content" to listOf(shareTable(p, s, sell)), "ShareNowButton" to link("Share now", 902))
}

private fun shareSave(r: Req): Any {
    val p = Store.project(r) ?: throw NotFound()
    val s = draftShare(p, r)
    val errors = LinkedHashMap<String, String>()
    if (s.title.isEmpty()) errors["shareTitle"] = "Enter a title"
    if (s.usePassword && s.password.length < 4) errors["password"] = "The password needs at least 4 characters"
    if (s.validUntil.isNotEmpty() && !Regex("\\d{4}-\\d{2}-\\d{2}").matches(s.validUntil)) errors["validUntil"] = "Use the form yyyy-mm-dd"
    else if (s.validUntil.isNotEmpty() && s.validUntil < now().take(10)) errors["validUntil"] = "The date is in the past"
    if (s.sell && s.price < projectPrice(p)) errors["sellingPriceInput"] = "The price must be at least ${money(projectPrice(p))}"
    if (errors.isNotEmpty()) return fail(101, errors.values.first(), "Content" to listOf(shareTable(p, s, s.sell, errors)))
    p.share = s; p.touch()
    return ok("Share" to shareDetails(s), "Content" to listOf(shareTable(p, s, s.sell)))
}

/** The share settings as the submitted table's cells hold them. */
private fun draftShare(p: Project, r: Req): Share {
    val cells = flat(r.content).filter { it.str("ColumnName") != null && it.str("Type") != "29" }.associateBy { it.str("ColumnName")!! }
    fun t(c: String) = cells[c]?.str("Text")?.trim().orEmpty()
    fun on(c: String) = cells[c]?.str("Selected") == "true"
    val s = Share(p.share?.id ?: uid().take(12))
    s.title = t("shareTitle"); s.description = t("shareDescription"); s.comments = on("allowComments"); s.watermark = on("activateWatermark")
    s.ordering = on("allowOrdering"); s.usePassword = on("enablePassword"); s.password = t("password"); s.validUntil = t("validUntil").let { v -> // the app's date picker writes y-m-d unpadded
        Regex("(\\d{4})-(\\d{1,2})-(\\d{1,2})").matchEntire(v)?.destructured?.let { (y, m, d) -> "%s-%02d-%02d".format(y, m.toInt(), d.toInt()) } ?: v }; s.sell = on("sellProject")
    s.price = t("sellingPriceInput").replace(",", ".").toDoubleOrNull() ?: 0.0
    return s
}

fun projectDetails(p: Project) = o("Id" to p.key, "ProjectKey" to p.key, "Title" to p.name, "Article" to p.article.name, "ArticleDescription" to p.article.description,
    "Status" to if (p.ordered) 4 else 0, "CreatedOn" to p.created, "ModifiedOn" to p.modified, "SinglePrice" to money(projectPrice(p)), "ImageUrl" to thumb(p),
    "StatusDetails" to listOf(o("Label" to if (p.ordered) "Ordered" else "Not ordered yet", "Color" to if (p.ordered) "#2E7D32" else "#757575")))
