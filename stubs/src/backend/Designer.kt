// Stands in for the design web service's designer, layout, image-view, upgrade and bulk-order parts in the backend replacement.
package backend

import com.google.gson.JsonObject
import kotlin.math.ceil

// ---- pages and layouts ----

fun innerCount(p: Project) = p.pages.size - if (p.article.cover) 1 else 0
fun isCover(p: Project, i: Int) = p.article.cover && i == 0
fun layoutOf(pg: Page): Layout = cat.layout(pg.layout) ?: cat.layouts.orEmpty().first()
fun defaultLayout(images: Int = 1) = (cat.layoutsFor(images, false).firstOrNull() ?: cat.layouts.orEmpty().first()).id

/** Makes the page's slots and text boxes match its layout; images that no longer fit go back to the project's pool. */
fun fit(pg: Page) {
    val l = layoutOf(pg)
    while (pg.slots.size < l.images.orEmpty().size) pg.slots.add(Slot())
    while (pg.slots.size > l.images.orEmpty().size) pg.slots.removeAt(pg.slots.size - 1)
    while (pg.texts.size < l.texts.orEmpty().size) pg.texts.add(TextBox())
    while (pg.texts.size > l.texts.orEmpty().size) pg.texts.removeAt(pg.texts.size - 1)
    pg.cliparts.keys.removeIf { it >= l.cliparts.orEmpty().size }
}

fun newPage(layout: String = defaultLayout()) = Page(layout).also { fit(it) }

fun initPages(p: Project) {
    p.pages.clear()
    if (p.article.kind != "designer") return
    if (p.article.cover) p.pages.add(newPage(cat.layouts.orEmpty().firstOrNull { it.texts.orEmpty().isNotEmpty() }?.id ?: defaultLayout()))
    repeat(p.article.pages?.start ?: 1) { p.pages.add(newPage()) }
    p.pages.forEach { it.topic = cat.designLines.orEmpty().firstOrNull()?.topics?.firstOrNull()?.topicId }
}

fun setInner(p: Project, count: Int) {
    val rule = p.article.pages ?: return
    val n = count.coerceIn(rule.min, rule.max)
    while (innerCount(p) < n) p.pages.add(newPage().also { it.topic = p.pages.lastOrNull()?.topic })
    while (innerCount(p) > n) p.pages.removeAt(p.pages.size - 1)
}

fun projectPrice(p: Project, settings: Map<Int, Int> = p.settings): Double = when {
    p.article.kind == "bulk" -> bulkTotal(p.owner)
    p.article.kind == "prints" -> unitPrice(p.article, settings) * p.images.size.coerceAtLeast(1) * p.quantity
    else -> unitPrice(p.article, settings, if (p.article.pages != null) innerCount(p) else null) * p.quantity + p.upgrades.sumOf { id -> cat.upgrades.orEmpty().firstOrNull { it.id == id }?.price ?: 0.0 }
}

private fun size(a: Article) = a.width * 10f to a.height * 10f
private fun mirrorRect(r: List<Double>, pg: Page) = listOf(if (pg.mirrorH) 1 - r[0] - r[2] else r[0], if (pg.mirrorV) 1 - r[1] - r[3] else r[1], r[2], r[3])
private fun place(r: List<Double>, pg: Page, w: Float, h: Float): Array<Pair<String, Any?>> =
    mirrorRect(r, pg).let { arrayOf("X" to (it[0] * w).toFloat(), "Y" to (it[1] * h).toFloat(), "Width" to (it[2] * w).toFloat(), "Height" to (it[3] * h).toFloat()) }

fun textUrl(t: TextBox, w: Float, h: Float): String = BackendServer.url("design", "/Text/Render?Text=${BackendServer.enc(t.text)}&W=${(w / 10).toInt()}&H=${(h / 10).toInt()}" +
    (t.style?.str("Color")?.let { "&Color=" + BackendServer.enc(it) } ?: ""))

/** A photo's box in its frame ([fw] × [fh]) as drawn: its stored crop, else covering the frame at its own aspect, centred (the frame clips it). */
fun photoBox(g: GImage?, crop: JsonObject?, fw: Float, fh: Float): Array<Pair<String, Float>> {
    val (cw, ch) = g?.let { maxOf(fw / it.width, fh / it.height).let { k -> it.width * k to it.height * k } } ?: (fw to fh)
    fun v(k: String, d: Float) = k to (crop?.str(k)?.toFloatOrNull() ?: d)
    return arrayOf(v("X", (fw - cw) / 2), v("Y", (fh - ch) / 2), v("Width", cw), v("Height", ch))
}

/** The size of a page's photo box [s] in page units. */
private fun boxSize(p: Project, pg: Page, s: Int) = layoutOf(pg).images.orEmpty().getOrNull(s)?.let { r -> size(p.article).let { (w, h) -> (r[2] * w).toFloat() to (r[3] * h).toFloat() } }

/** One page as the designer draws it (GetPageResponse): background, image boxes with their images, texts, cliparts. */
fun pageJson(p: Project, i: Int): Map<String, Any?> {
    val pg = p.pages[i]; val l = layoutOf(pg); val (w, h) = size(p.article)
    val topic = cat.topic(pg.topic)
    val objects = mutableListOf<Map<String, Any?>>(o("Type" to 0, "Uid" to "p$i-bg", "X" to 0f, "Y" to 0f, "Width" to w, "Height" to h, "BackgroundColor" to (topic?.color ?: 0xFFFFFF)))
    l.images.orEmpty().forEachIndexed { s, r ->
        val slot = pg.slots.getOrNull(s) ?: Slot()
        val box = o("Type" to 3, "Uid" to "p$i-i$s", *place(r, pg, w, h), "BackgroundColor" to 0xE6E6E6)
        slot.image?.let { img ->
            box["ImageID"] = img
            box["Children"] = listOf(o("Type" to 4, "Uid" to "p$i-i$s-img", "ImageID" to img, "Url" to streamUrl(img), *photoBox(Store.images[img], slot.crop, box["Width"] as Float, box["Height"] as Float),
                "MirrorHorizontal" to slot.mirrorH, "MirrorVertical" to slot.mirrorV, "ImageRotation" to slot.rotation))
        }
        objects.add(box)
    }
    l.texts.orEmpty().forEachIndexed { t, r ->
        val tb = pg.texts.getOrNull(t) ?: TextBox()
        val pos = place(r, pg, w, h)
        objects.add(o("Type" to 6, "Uid" to "p$i-t$t", *pos, "Text" to tb.text, "Url" to textUrl(tb, pos[2].second as Float, pos[3].second as Float)))
    }
    l.cliparts.orEmpty().forEachIndexed { c, r ->
        val clip = cat.cliparts.orEmpty().getOrNull(r.getOrNull(4)?.toInt() ?: 0) ?: return@forEachIndexed
        val v = clip.variants.orEmpty().firstOrNull { it.id == pg.cliparts[c] } ?: clip.variants.orEmpty().firstOrNull() ?: return@forEachIndexed
        objects.add(o("Type" to 5, "Uid" to "p$i-c$c", *place(r, pg, w, h), "ClipartID" to v.id, "UrlPreview" to asset(v.label, v.color)))
    }
    val empty = pg.slots.none { it.image != null }
    if (empty && l.images.orEmpty().isNotEmpty()) objects.add(o("Type" to 11, "Uid" to "p$i-empty", "X" to 0f, "Y" to 0f, "Width" to w, "Height" to h, "Text" to "Tap to add photos"))
    return o("PageIndex" to i, "IsEmpty" to empty, "ImagesNotAllowed" to false, "FileName" to "page$i",
        "JsonData" to o("DesignCategoryId" to cat.lineOf(pg.topic)?.categoryId, "DesignTopicId" to pg.topic, "DesignColor" to topic?.color, "ModifiedOn" to p.modified,
            "Info" to o("Type" to if (p.article.articleType == 1) 0 else 3, "IsCover" to isCover(p, i), "IsEmpty" to empty, "ImagesNotAllowed" to false, "SubPages" to 1),
            "Layout" to o("Width" to w, "Height" to h, "BackgroundColor" to (topic?.color ?: 0xFFFFFF), "InternalName" to l.id,
                "MirroredHorizontally" to pg.mirrorH, "MirroredVertically" to pg.mirrorV, "Content" to objects)),
        "AddTextButton" to link("Add text", 351), "MirrorLayoutButton" to link("Mirror", 19))
}

private fun pageLabel(p: Project, i: Int) = if (isCover(p, i)) "Cover" else "Page ${i + if (p.article.cover) 0 else 1}"

fun stagePages(p: Project): List<Map<String, Any?>> {
    val rule = p.article.pages; val (w, h) = size(p.article)
    return p.pages.indices.map { i ->
        o("Id" to "p$i", "Label" to pageLabel(p, i), "AspectRatio" to w / h, "PageWidth10mm" to w, "PageHeight10mm" to h, "PageTargetDpi" to 300f,
            "CanAddPage" to (rule != null && innerCount(p) + rule.step <= rule.max), "CanRemovePage" to (rule != null && !isCover(p, i) && innerCount(p) - rule.step >= rule.min),
            "IsPageMoveable" to !isCover(p, i), "ModifiedOn" to p.modified)
    }
}

private fun usedImages(p: Project) = p.pages.flatMap { pg -> pg.slots.mapNotNull { it.image } }

/** A placed photo's quality (2 good, 1 average, 0 low) from its pixels per inch as printed, at the size it is drawn (its crop or, uncropped, covering its box); thresholds as the image editor's (Dpi 300, MinimumDpi 150). */
fun quality(p: Project, pg: Page, s: Int): Int {
    val g = Store.images[pg.slots[s].image] ?: return 0; val (bw, bh) = boxSize(p, pg, s) ?: return 0
    val (_, _, iw, ih) = photoBox(g, pg.slots[s].crop, bw, bh).map { it.second }
    val dpi = minOf(g.width / iw, g.height / ih) * 254 // page units are tenths of a millimetre
    return when { dpi < 150 -> 0; dpi < 225 -> 1; else -> 2 }
}

fun modules(p: Project) = o(
    "PageImages" to o("Label" to "Photos", "Images" to p.pages.flatMapIndexed { i, pg -> pg.slots.mapIndexedNotNull { s, sl -> sl.image?.let { o("BoxId" to "p$i-i$s", "Id" to it, "Quality" to quality(p, pg, s)) } } },
        "AddMoreImagesButton" to link("Add photos", 76), "Tools" to o("LabelEditImage" to "Edit", "LabelRemoveImages" to "Remove", "ReplaceImageButton" to link("Replace", 77))),
    "Designs" to o("Label" to "Design", "SelectedDesignLine" to p.pages.firstOrNull()?.topic?.let { topicNode(it, true) }, "ChangeDesignLine" to link("Change design", 11),
        "AddTextButton" to link("Add text", 351), "MirrorLayoutButton" to link("Mirror", 19)))

fun topicNode(id: String, selected: Boolean): Map<String, Any?>? {
    val t = cat.topic(id) ?: return null
    return o("CategoryId" to cat.lineOf(id)?.categoryId, "TopicId" to t.topicId, "Label" to t.label, "ImageUrl" to asset(t.label, String.format("#%06X", t.color)),
        "Colors" to listOf(t.color), "SelectedColor" to t.color, "Selected" to selected)
}

private fun designerView(r: Req, p: Project): Map<String, Any?> {
    val (w, h) = size(p.article)
    // Photos picked first fill the project (10), after its page count is chosen where the article has a choice (15).
    val startup = if (!p.pendingAutoFill) 0 else if (p.article.pages.let { it != null && it.min < it.max }) 15 else 10
    return ok("PageTitle" to p.name, "ProjectId" to p.key, "ProjectTitle" to p.name, "PageIndex" to (r.i("PageIndex") ?: 0).coerceIn(0, (p.pages.size - 1).coerceAtLeast(0)),
        "LabelArticle" to p.article.name, "LabelDimensions" to "${(w / 100).toInt()} × ${(h / 100).toInt()} cm", "Price" to money(projectPrice(p)),
        "PriceOriginal" to p.article.priceOriginal?.let { money(it) }, "PriceInfo" to link("incl. VAT, plus shipping"), "DeliveryTimeInfo1" to p.article.delivery,
        "Menu" to listOf(link("Add page", 74), link("Manage pages", 88), link("Settings", 85), link("Change article", 99), link("Save", 1)),
        "AddToShoppingCart" to link("Add to cart", 71),
        // Without Back the app asks before leaving (stay or discard): only an unsaved project with changes goes without it.
        "Back" to link("Back", 30).takeIf { p.saved || !p.changed }, "ShoppingCart" to link("Shopping cart", 33),
        "LegalInfo" to link("Terms", 9, legalUrl("terms")), "GalleryCollectionId" to p.key, "UsedGalleryImageIds" to usedImages(p).distinct(),
        "ImageSelection" to o("AddImagesButton" to link("Add photos", 13), "AddMoreImagesButton" to link("More photos", 76), "GalleryCollectionId" to p.key),
        "StageView" to o("LabelAddImage" to "Add photo", "LabelDragPhotoHere" to "Drag a photo here", "LabelRemoveImage" to "Remove photo", "LabelRemoveText" to "Remove text",
            "LabelReplaceImage" to "Replace photo", "LabelTextEditor" to "Edit text", "LabelEditImageSettings" to "Edit photo", "LabelChangeClipart" to "Change clipart",
            "LabelQualityGood" to "Good quality", "LabelQualityAverage" to "Average quality", "LabelQualityBad" to "Low quality",
            "StageViewPageObject" to o("Pages" to stagePages(p), "Info" to o("Label" to "Pages", "LabelEditPages" to "Manage pages",
                "AddPageButton" to link("Add page", 74), "RemovePageButton" to link("Remove page", 75)))),
        "Modules" to modules(p), "StartupActionType" to startup, "MainMenu" to mainMenu(r, 0))
}

private fun pagesOf(p: Project, vararg idx: Int?) = idx.filterNotNull().distinct().filter { it in p.pages.indices }.map { pageJson(p, it) }

/** Puts images into the empty boxes of a page, switching to a layout with more boxes when needed. Returns the images left over. */
fun addImages(pg: Page, images: List<String>): List<String> {
    val free = pg.slots.count { it.image == null }
    if (images.size > free) {
        val want = pg.slots.count { it.image != null } + images.size
        val best = cat.layouts.orEmpty().filter { it.images.orEmpty().size in (pg.slots.size + 1)..want }.maxByOrNull { it.images.orEmpty().size }
        if (best != null) { pg.layout = best.id; fit(pg) }
    }
    val rest = images.toMutableList()
    pg.slots.filter { it.image == null }.forEach { s -> if (rest.isNotEmpty()) s.image = rest.removeAt(0) }
    return rest
}

fun autoFill(p: Project, images: List<String>) {
    val placed = usedImages(p).toSet()
    var rest = images.filter { it !in placed }
    p.images.addAll(rest.filter { it !in p.images })
    val pages = p.pages.indices.filter { p.pages[it].slots.none { s -> s.image != null } }
    pages.forEachIndexed { n, i ->
        if (rest.isEmpty()) return@forEachIndexed
        val perPage = ceil(rest.size / (pages.size - n).toDouble()).toInt().coerceAtLeast(1)
        val texts = p.pages[i].texts.size
        val l = (1..perPage).reversed().firstNotNullOfOrNull { k -> cat.layoutsFor(k, false).let { ls -> ls.firstOrNull { it.texts.orEmpty().size == texts } ?: ls.firstOrNull() } }
        if (l != null) { p.pages[i].layout = l.id; fit(p.pages[i]) }
        rest = addImages(p.pages[i], rest.take(p.pages[i].slots.size)) + rest.drop(p.pages[i].slots.size)
    }
}

private class Ref(val page: Int, val kind: Char, val index: Int)
private fun ref(uid: String?): Ref? = uid?.let { Regex("p(\\d+)-([itc])(\\d+)").find(it) }?.destructured?.let { (a, k, b) -> Ref(a.toInt(), k[0], b.toInt()) }
private fun slotOf(p: Project, uid: String?): Slot? = ref(uid)?.takeIf { it.kind == 'i' }?.let { p.pages.getOrNull(it.page)?.slots?.getOrNull(it.index) }
private fun textOf(p: Project, uid: String?): TextBox? = ref(uid)?.takeIf { it.kind == 't' }?.let { p.pages.getOrNull(it.page)?.texts?.getOrNull(it.index) }

private fun layoutSvg(l: Layout, w: Float, h: Float) = "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 $w $h\"><rect width=\"$w\" height=\"$h\" fill=\"#FFFFFF\" stroke=\"#999999\"/>" +
    l.images.orEmpty().joinToString("") { "<rect x=\"${it[0] * w}\" y=\"${it[1] * h}\" width=\"${it[2] * w}\" height=\"${it[3] * h}\" fill=\"#B0BEC5\"/>" } +
    l.texts.orEmpty().joinToString("") { "<rect x=\"${it[0] * w}\" y=\"${it[1] * h}\" width=\"${it[2] * w}\" height=\"${it[3] * h}\" fill=\"#FFE082\"/>" } + "</svg>"

/** The image editor for a photo placed in a frame [fw] × [fh]: its box as drawn (Image) inside the frame (ClipPath), both in page units. */
fun imageEditor(img: GImage?, slot: Slot, name: String?, fw: Float, fh: Float) = o("ImageId" to img?.id, "Url" to img?.id?.let { streamUrl(it) },
    "ImageWidth" to img?.width, "ImageHeight" to img?.height, "Dpi" to 300f, "MinimumDpi" to 150f, "Rotation" to slot.rotation, "NoBleed" to false,
    "Image" to o(*photoBox(img, slot.crop, fw, fh)), "ClipPath" to o("X" to 0f, "Y" to 0f, "Width" to fw, "Height" to fh),
    // the photo may be zoomed in up to four times (the frame shrinks on it to a quarter)
    "MinimumClipPathWidth" to fw / 4, "MinimumClipPathHeight" to fh / 4, "Name" to name,
    "LabelImageSettings" to "Photo settings", "LabelQualityGood" to "Good quality", "LabelQualityAverage" to "Average quality", "LabelQualityBad" to "Low quality",
    "MirrorHorizontalButton" to o("Label" to "Mirror horizontally", "Selected" to slot.mirrorH), "MirrorVerticalButton" to o("Label" to "Mirror vertically", "Selected" to slot.mirrorV),
    "RotateButton" to o("Label" to "Rotate"), "ImageEnhancementCheckBox" to o("Label" to "Enhance colours", "Selected" to slot.enhance),
    "Metadata" to img?.let { metadata(it) })

/** The image info's rows: the file, and the photo's EXIF as the app sent it when the photo was picked (a row without its values is left out). */
private fun metadata(g: GImage): Map<String, Any?> {
    val x = g.exif; fun n(k: String) = x?.str(k)?.toDoubleOrNull()
    fun row(label: String, vararg v: String?) = v.filterNotNull().takeIf { it.isNotEmpty() }?.let { o("Label" to label, "Value" to it.joinToString(" ")) }
    return o("Aperture" to row("Lens", x?.str("LensModel"), n("FNumber")?.let { "f/%.1f".format(java.util.Locale.US, it) }), "Iso" to row("ISO", x?.str("Iso")),
        "ExposureTime" to row("Exposure", n("ExposureTime")?.let { if (it < 1) "1/${Math.round(1 / it)} s" else "$it s" }),
        "FocalLength" to row("Focal length", n("FocalLength")?.let { "%.1f mm".format(java.util.Locale.US, it) }), "Name" to row("File", g.name),
        "Model" to row("Camera", x?.str("Make"), x?.str("Model")), "Dimensions" to row("Size", "${g.width} × ${g.height} px"),
        "FileSize" to row("File size", "${(g.bytes?.size ?: x?.str("Size")?.toDoubleOrNull()?.toInt() ?: 0) / 1024} KB"), "DateTimeOriginal" to row("Added", g.created.take(10)))
}

// ---- routes ----

fun designerRoutes(): Map<String, H> = mapOf<String, (Req, Project) -> Any>(
    "designergetview" to { r, p -> designerView(r, p) },
    "designergetpages" to { _, p -> ok("Pages" to p.pages.indices.map { pageJson(p, it) }) },
    "designeraddpage" to { r, p ->
        val rule = p.article.pages
        if (rule == null || innerCount(p) + rule.step > rule.max) fail(101, "This product cannot have more pages")
        else {
            val at = ((r.i("PageIndex") ?: (p.pages.size - 1)) + 1).coerceIn(if (p.article.cover) 1 else 0, p.pages.size)
            repeat(rule.step) { p.pages.add(at, newPage().also { it.topic = p.pages.getOrNull(at - 1)?.topic }) }; p.touch(); ok()
        }
    },
    "designergetremovepageconfirmationview" to { r, p -> ok("Title" to "Remove ${pageLabel(p, r.i("PageIndex") ?: 0)}?", "LabelYes" to "Remove", "LabelNo" to "Cancel") },
    "designerremovepage" to { r, p ->
        val i = r.i("PageIndex") ?: -1; val rule = p.article.pages
        when {
            i !in p.pages.indices -> fail(19, "Page not found")
            rule == null || isCover(p, i) || innerCount(p) - rule.step < rule.min -> fail(101, "This page cannot be removed")
            // The whole sheet holding the page goes (step pages, counted after the cover).
            else -> { val c = if (p.article.cover) 1 else 0; val at = (c + (i - c) / rule.step * rule.step).coerceAtMost(p.pages.size - rule.step)
                repeat(rule.step) { p.pages.removeAt(at) }; p.touch(); ok() }
        }
    },
    "designermovepage" to { r, p ->
        // TargetPageIndex is the slot before which the page goes, counted before it is taken out (page 2 to after 5 sends 6).
        val from = r.i("SourcePageIndex") ?: -1; val to = (r.i("TargetPageIndex") ?: -1).let { if (it > from) it - 1 else it }
        if (from !in p.pages.indices || to !in p.pages.indices || isCover(p, from) || isCover(p, to)) fail(101, "This page cannot be moved")
        else { p.pages.add(to, p.pages.removeAt(from)); p.touch(); ok() }
    },
    "designergetpagecountview" to { r, p ->
        val rule = p.article.pages ?: return@to fail(101, "This product has a fixed page count")
        val images = (r.strs("GalleryImageIds") + p.images).distinct().size
        val rec = (((images + 1) / 2 + rule.step - 1) / rule.step * rule.step).coerceIn(rule.min, rule.max)
        ok("Title" to "How many pages?", "BasePageCount" to innerCount(p), "LabelAllPageCounts" to "All page counts", "Scale" to 1f,
            "FrontImage" to thumb(p), "PageCounts" to (rule.min..rule.max step rule.step).map { n ->
                o("Label" to "$n pages", "PageCount" to n, "Price" to money(unitPrice(p.article, p.settings, n) * p.quantity),
                    "SelectionType" to if (n == rec) 1 else 0, "Recommendation" to if (n == rec) o("Text" to "Fits your $images photos") else null)
            }, "SelectButton" to link("Apply", 79), "BackButton" to link("Back", 30), next = if (p.pendingAutoFill) 10 else null)
    },
    "designersetpagecount" to { r, p ->
        val n = r.i("PageCount"); val rule = p.article.pages
        if (n == null || rule == null || n !in rule.min..rule.max) fail(101, "Choose between ${rule?.min} and ${rule?.max} pages") else { setInner(p, n); p.touch(); ok() }
    },
    // Every change in the form sends its content: the form is drawn again from it (with the price of the chosen options) and stored only by Apply.
    "designergetprojectsettingsview" to { r, p -> ok("PageTitle" to "Project settings", "Content" to settingsForm(p, r.content), "ApplyButton" to link("Apply", 86), "BackButton" to link("Cancel", 21)) },
    "designersetprojectsettings" to { r, p ->
        val name = fieldText(r.content, "ProjectName").orEmpty()
        if (name.isEmpty()) fail(101, "Enter a name", "Content" to settingsForm(p, r.content, "Enter a name"))
        else {
            p.name = name; p.ignoreEmpty = fieldOn(r.content, "IgnoreEmptyPages") == true
            p.settings.putAll(chosenOptions(p, r.content))
            p.touch(); ok("Content" to settingsForm(p, r.content))
        }
    },
    "designerignoreemptypages" to { _, p -> p.ignoreEmpty = true; ok() },
    "designergetdesignselectionview" to { r, p ->
        val f = r.s("FilterText")?.trim().orEmpty(); val current = p.pages.getOrNull(r.i("PageIndex") ?: 0)?.topic
        ok("PageTitle" to "Design", "DesignLines" to cat.designLines.orEmpty().map { l ->
            o("CategoryId" to l.categoryId, "Label" to l.label, "ImageUrl" to asset(l.label), "Selected" to l.topics.orEmpty().any { it.topicId == current },
                "Children" to l.topics.orEmpty().filter { f.isEmpty() || it.label.contains(f, true) || l.label.contains(f, true) }.mapNotNull { topicNode(it.topicId, it.topicId == current) })
        }, "PopUpMode" to false, "SelectionActionType" to 64, "LabelCancel" to "Cancel", "LabelCategory" to "Design lines",
            "SetDesignAllPagesButton" to link("Use for all pages", 63), "SetDesignCurrentPageButton" to link("Use for this page", 62),
            "BackButton" to link("Back", 30), "ForwardButton" to link("Continue", 64), "SearchBar" to o("Type" to 9, "Name" to "FilterText", "Prompt" to "Search designs", "Text" to f.ifEmpty { null }))
    },
    "layoutselectdesign" to { r, p ->
        val topic = r.s("DesignTopicId")?.takeIf { cat.topic(it) != null } ?: return@to fail(101, "Unknown design")
        val i = r.i("PageIndex") ?: 0
        if (r.b("SetToAllPages") != false || i !in p.pages.indices) p.pages.forEach { it.topic = topic } else p.pages[i].topic = topic
        r.s("Title")?.takeIf { it.isNotBlank() }?.let { p.name = it }
        p.touch(); ok("Modules" to modules(p))
    },
    "designergetlayouts" to { r, p ->
        val pg = p.pages.getOrNull(r.i("PageIndex") ?: 0) ?: return@to fail(19, "Page not found")
        val (w, h) = size(p.article); val text = r.b("AddText") == true
        ok("Layouts" to cat.layouts.orEmpty().filter { !text || it.texts.orEmpty().isNotEmpty() }.map { l ->
            o("Id" to l.id, "IsSelected" to (l.id == pg.layout), "SvgData" to layoutSvg(l, w, h), "Info" to o("IsEmpty" to l.images.isNullOrEmpty()))
        }, "Colors" to cat.designLines.orEmpty().flatMap { it.topics.orEmpty() }.map { it.color }.distinct(), "SelectedDesignLine" to pg.topic?.let { topicNode(it, true) },
            "ChangeDesignLine" to link("Change design", 11), "AddTextButton" to link("Add text", 351), "MirrorLayoutButton" to link("Mirror", 19))
    },
    "layoutselectlayout" to { r, p ->
        val i = r.i("PageIndex") ?: 0; val pg = p.pages.getOrNull(i) ?: return@to fail(19, "Page not found")
        val id = r.s("AutoLayoutId").orEmpty()
        if (id.startsWith("clipart:")) { val (_, c, v) = id.split(":"); ref(c)?.let { pg.cliparts[it.index] = v } }
        else if (cat.layout(id) == null) return@to fail(101, "Unknown layout")
        else {
            val keep = pg.slots.mapNotNull { it.image }
            pg.layout = id; pg.slots.clear(); fit(pg)
            keep.zip(pg.slots).forEach { (img, s) -> s.image = img }
        }
        p.touch(); ok("Modules" to modules(p))
    },
    "layoutmirror" to { r, p ->
        val pg = p.pages.getOrNull(r.i("PageIndex") ?: 0) ?: return@to fail(19, "Page not found")
        if (r.b("Horizontal") != false) pg.mirrorH = !pg.mirrorH
        if (r.b("Vertical") == true) pg.mirrorV = !pg.mirrorV
        p.touch(); ok()
    },
    "layoutautofill" to { r, p -> autoFill(p, r.strs("GalleryImageIds").ifEmpty { p.images.toList() }); p.pendingAutoFill = false; p.touch(); ok() },
    "layoutaddimage" to { r, p ->
        val i = r.i("PageIndex") ?: 0; val pg = p.pages.getOrNull(i) ?: return@to fail(19, "Page not found")
        val ids = (r.strs("GalleryImageIds") + listOfNotNull(r.s("GalleryImageId"))).distinct()
        if (ids.any { Store.images[it] == null }) return@to fail(20, "Image not found")
        p.images.addAll(ids.filter { it !in p.images })
        addImages(pg, ids); p.touch(); ok("Modules" to modules(p))
    },
    "layoutmoveimages" to { r, p ->
        val from = r.i("SourcePageIndex") ?: -1; val to = r.i("TargetPageIndex") ?: -1
        if (from !in p.pages.indices || to !in p.pages.indices) return@to fail(19, "Page not found")
        val moved = r.strs("SvgUids").mapNotNull { slotOf(p, it) }.mapNotNull { s -> s.image.also { s.image = null } }
        addImages(p.pages[to], moved).let { rest -> addImages(p.pages[from], rest) }
        p.touch(); ok("Modules" to modules(p), "Pages" to pagesOf(p, from, to))
    },
    "layoutswapimages" to { r, p ->
        val a = slotOf(p, r.s("ImageToSwapA")); val b = slotOf(p, r.s("ImageToSwapB"))
        if (a == null || b == null) return@to fail(20, "Image not found")
        a.image = b.image.also { b.image = a.image }; a.crop = null; b.crop = null
        p.touch(); ok("Modules" to modules(p), "Pages" to pagesOf(p, ref(r.s("ImageToSwapA"))?.page, ref(r.s("ImageToSwapB"))?.page))
    },
    "layoutremoveimages" to { r, p -> r.strs("SvgUids").forEach { slotOf(p, it)?.let { s -> s.image = null; s.crop = null } }; p.touch(); ok("Modules" to modules(p)) },
    "designerdeleteitem" to { r, p ->
        listOfNotNull(r.s("Id"), r.s("Uid"), r.s("SvgUid"), r.s("ItemId"), r.s("ImageBoxId")).forEach { u -> slotOf(p, u)?.image = null; textOf(p, u)?.text = "" }
        p.touch(); ok("Modules" to modules(p))
    },
    "layoutreplaceimage" to { r, p ->
        val s = slotOf(p, r.s("SvgUidToReplace")); val img = r.s("NewGalleryImageId")
        if (s == null || img == null || Store.images[img] == null) fail(20, "Image not found")
        else { s.image = img; s.crop = null; if (img !in p.images) p.images.add(img); p.touch(); ok("Modules" to modules(p)) }
    },
    "layoutremovetexts" to { r, p -> r.strs("TextUids").forEach { textOf(p, it)?.text = "" }; p.touch(); ok("Modules" to modules(p)) },
    "layoutgettextinfoconfiguration" to { r, p ->
        val t = textOf(p, r.s("Uid")) ?: return@to fail(101, "Text not found")
        val st = t.style
        ok("TextInfo" to o("TextContent" to t.text, "FontFamily" to (st?.str("FontFamily") ?: cat.fonts.orEmpty().firstOrNull()?.family), "FontSize" to (st?.str("FontSize")?.toFloatOrNull() ?: 24f),
            "Color" to (st?.str("Color") ?: "#000000"), "TextAlign" to (st?.str("TextAlign")?.toIntOrNull() ?: 1), "Bold" to (st?.str("Bold") == "true"),
            "Italic" to (st?.str("Italic") == "true"), "Underline" to (st?.str("Underline") == "true"), "ProjectId" to p.key),
            "IsInitialText" to t.text.isEmpty(), "FontItems" to cat.fonts.orEmpty().map { o("Id" to it.id, "Label" to it.label, "Family" to it.family) },
            "PreviewFontsBaseURL" to BackendServer.url("design", "/Assets/Font/"), "PreviewImagesBaseURL" to BackendServer.url("design", "/Assets/FontPreview/"),
            "FontSizeItems" to listOf(12, 16, 20, 24, 32, 40, 48, 64, 72).map { o("Label" to "$it pt", "Value" to it) },
            "LabelCancel" to "Cancel", "LabelOK" to "OK", "LabelFontFamily" to "Font", "LabelFontSize" to "Size", "LabelFontColor" to "Colour", "BackgroundColor" to "#FFFFFF",
            "ColorPicker" to o("ShowPickerLabel" to "Colour picker", "ShowSelectorLabel" to "Colours", "CurrentLabel" to "Current", "NewLabel" to "New",
                "MyColorsLabel" to "My colours", "SelectionsLabel" to "Suggested", "PredefinedLabel" to "Predefined", "AddToMyColorsLabel" to "Add to my colours"))
    },
    "layoutupdatetext" to { r, p ->
        val uid = r.s("Uid"); val t = textOf(p, uid) ?: return@to fail(101, "Text not found")
        val ro = r.obj("RenderObject")
        t.text = ro?.str("TextContent") ?: r.s("TextContent") ?: t.text; t.style = ro
        p.touch(); ok("NewUid" to uid, "ProjectImageUrl" to textUrl(t, 2000f, 500f))
    },
    "designergetclipartvariants" to { r, p ->
        val rf = ref(r.s("ClipartUid")); val pg = rf?.let { p.pages.getOrNull(it.page) }
        val spec = pg?.let { layoutOf(it).cliparts.orEmpty().getOrNull(rf.index) }
        val clip = spec?.let { cat.cliparts.orEmpty().getOrNull(it.getOrNull(4)?.toInt() ?: 0) }
        ok("Cliparts" to clip?.variants.orEmpty().mapIndexed { n, v ->
            o("URL" to asset(v.label, v.color), "LayoutId" to "clipart:${r.s("ClipartUid")}:${v.id}", "ClipartID" to v.id, "IsSelected" to ((pg?.cliparts?.get(rf.index) ?: clip?.variants?.firstOrNull()?.id) == v.id || (n < 0)))
        }, "NoClipartVariantsLabel" to "There are no other variants.")
    },
    "designergetimageeditorview" to { r, p ->
        val s = slotOf(p, r.s("ImageBoxId")) ?: return@to fail(20, "Image not found")
        val (fw, fh) = ref(r.s("ImageBoxId"))!!.let { boxSize(p, p.pages[it.page], it.index)!! }
        ok("ImageEditor" to imageEditor(s.image?.let { Store.images[it] }, s, null, fw, fh), "ApplyButton" to link("Apply", 300), "CancelButton" to link("Cancel", 21))
    },
    "designersetimagesettings" to { r, p ->
        setImage(slotOf(p, r.s("ImageBoxId")) ?: return@to fail(20, "Image not found"), r)
        p.touch(); ok()
    },
    "designervalidateproject" to { r, p ->
        val empty = p.pages.sumOf { pg -> pg.slots.count { it.image == null } }
        if (p.article.kind == "designer" && empty > 0 && r.b("IgnoreImagesState") != true && !p.ignoreEmpty)
            okn(70, "LabelError" to "$empty photo boxes are still empty.", "LabelOK" to "OK", "ProjectKey" to p.key)
        else {
            if (p.key !in p.owner.cart) p.owner.cart[p.key] = 1; p.owner.order = null
            // Extras of the article not yet added are offered first (GET_UPGRADES) when the app supports them.
            val offer = r.b("UpgradesSupported") == true && p.article.upgrades.orEmpty().any { it !in p.upgrades }
            okn(if (offer) 87 else 33, "ProjectKey" to p.key, "LabelOK" to "Added to the cart")
        }
    },
    "designergetsaveprojectview" to { r, p ->
        val cancel = link("Cancel", 21); val discard = link("Discard", 35)
        when {
            r.b("Discard") == true -> { if (!p.saved && p.key !in p.owner.cart) { Store.projects.remove(p.key); p.owner.lastProject = null }; okn(31) }
            r.session == null -> okn(5, "Content" to listOf(label("Sign in to keep your project in your account.")), "SaveButton" to link("Sign in", 5), "CancelButton" to cancel, "DiscardButton" to discard)
            // The app saves only from a SAVE_PROJECT button; where it goes afterwards follows SourceActionType.
            r.content.isEmpty() -> ok("Content" to listOf(input("ProjectName", "Project name", p.name)), "SaveButton" to link("Save", 1), "CancelButton" to cancel, "DiscardButton" to discard)
            else -> {
                val name = fieldText(r.content, "ProjectName").orEmpty()
                if (name.isEmpty()) fail(101, "Enter a name", "Content" to listOf(input("ProjectName", "Project name", name, "Enter a name")), "SaveButton" to link("Save", 1))
                else { p.name = name; p.saved = true; p.touch(); okn(if (r.i("SourceActionType") == 25) 34 else 21, "Content" to listOf(label("Your project “$name” is saved."))) }
            }
        }
    },
    "designerchangearticlegetview" to { r, p -> changeArticle(p, settingsOf(r)[0]) },
    "designerchangearticleexecute" to { r, p ->
        val alt = alternatives(p).getOrNull(settingsOf(r)[0] ?: -1) ?: return@to fail(26, "Choose an article")
        p.article = alt; p.settings.clear()
        if (alt.kind == "designer" && p.pages.isEmpty()) initPages(p)
        alt.pages?.let { setInner(p, innerCount(p)) }
        p.touch(); changeArticle(p, null)
    },
    "designergetupgradeview" to { _, p ->
        // One ROW per extra not added yet (LABEL id/text/image, BUTTON submit); the group's header holds the close and submit buttons.
        ok("PageTitle" to "Make it special", "Content" to listOf(o("Type" to 29, "TableType" to 4,
            "Header" to listOf(o("Type" to 10, "ColumnName" to "close", "Text" to "No, thanks", "ActionType" to 33), o("Type" to 10, "ColumnName" to "submit", "ActionType" to 89)),
            "Content" to p.article.upgrades.orEmpty().filter { it !in p.upgrades }.mapNotNull { id -> cat.upgrades.orEmpty().firstOrNull { it.id == id } }.map { u ->
                o("Type" to 30, "Content" to listOf(o("Type" to 1, "ColumnName" to "id", "Text" to u.id),
                    o("Type" to 1, "ColumnName" to "text", "Text" to "**${u.name}**\n${u.description}\n${money(u.price)}"),
                    o("Type" to 1, "ColumnName" to "image", "Text" to asset(u.name)), o("Type" to 10, "ColumnName" to "submit", "Text" to "Add for ${money(u.price)}", "ActionType" to 89)))
            })))
    },
    "designeraddupgrade" to { r, p ->
        val u = cat.upgrades.orEmpty().firstOrNull { it.id == r.s("Id") } ?: return@to fail(101, "Unknown extra")
        if (u.id !in p.upgrades) p.upgrades.add(u.id)
        p.owner.cart.putIfAbsent(p.key, 1); p.touch(); okn(33, "ConfiguratorId" to p.article.id)
    },
    "designergetupgradeconfiguratorview" to { _, p -> ok("Data" to configuratorData(p.article, p.settings, p.quantity, innerCount(p)), "ContinueLabel" to "Apply") },
).mapValues { (_, h) -> { r: Req -> Store.project(r)?.let { p -> r.user.lastProject = p.key; h(r, p) } ?: fail(16, "Project not found") } } + bulkRoutes() + imageViewRoutes()

/** Stores what an image editor's OK sends: the photo's box (crop), mirrors, rotation and enhancement. */
private fun setImage(s: Slot, r: Req) {
    r.obj("Image")?.let { s.crop = it }
    r.b("MirrorHorizontal")?.let { s.mirrorH = it }; r.b("MirrorVertical")?.let { s.mirrorV = it }
    r.s("Rotation")?.toFloatOrNull()?.let { s.rotation = ((it % 360) + 360) % 360 }; r.b("Enhance")?.let { s.enhance = it }
}

/** The options chosen in a sent settings form, else the stored ones. */
private fun chosenOptions(p: Project, form: List<JsonObject>) =
    p.article.options.orEmpty().indices.associateWith { g -> radioValue(form, "Option$g")?.toIntOrNull() ?: p.settings[g] ?: 0 }

/** The settings form as sent ([form]) or, when none is sent, as stored; each choice with its surcharge, and the project's price with the chosen options. */
private fun settingsForm(p: Project, form: List<JsonObject>, nameError: String? = null): List<Map<String, Any?>> {
    val chosen = chosenOptions(p, form)
    return listOf(input("ProjectName", "Project name", if (form.isEmpty()) p.name else fieldText(form, "ProjectName"), nameError),
        checkbox("IgnoreEmptyPages", "Order with empty photo boxes", if (form.isEmpty()) p.ignoreEmpty else fieldOn(form, "IgnoreEmptyPages") == true, type = 21)) +
        p.article.options.orEmpty().mapIndexed { g, opt -> radioGroup("Option$g", opt.label, opt.choices.orEmpty().mapIndexed { i, c ->
            Triple("$i", c.label + if (c.price != 0.0) " (${if (c.price > 0) "+" else "−"}${money(Math.abs(c.price))})" else "", chosen[g] == i) }) } +
        keyValue("Price", money(projectPrice(p, chosen)))
}

private fun alternatives(p: Project) = cat.categories.orEmpty().firstOrNull { p.article.id in it.children.orEmpty() }?.children.orEmpty()
    .mapNotNull { cat.article(it) }.filter { it.kind == p.article.kind }

private fun changeArticle(p: Project, selection: Int?): Map<String, Any?> {
    val alts = alternatives(p); val sel = selection ?: alts.indexOf(p.article)
    val head = configuratorData(alts.getOrNull(sel) ?: p.article, emptyMap(), p.quantity, title = "Change article").first()
    return ok("Data" to listOf(head, o("Type" to 4, "Id" to 0, "Text" to "Article", "InitiallyExpanded" to true, "Children" to alts.mapIndexed { i, a ->
        o("Type" to 0, "Id" to i, "Text" to a.name, "Selected" to (i == sel), "Price" to money(a.price)) })), "ApplyButton" to link("Change article", 99))
}

private fun imageViewRoutes(): Map<String, H> = mapOf(
    // Photos picked before a project exists are sorted, then go to the configurator (GET_CONFIGURATOR); a project's photos are laid out again (AUTO_FILL).
    "designergetimagesortview" to { r ->
        val p = r.s("ProjectKey")?.let { Store.project(r) }
        val next = if (p != null) 10 else 92
        ok("PageTitle" to "Put your photos in order", "ProjectKey" to p?.key, "ApplyButton" to link("Continue", next), "BackButton" to link("Back", 30), next = next)
    },
    "designergetimageselectionview" to { r ->
        val a = cat.article(r.s("ConfiguratorId")) ?: cat.article(r.s("ArticleId")) ?: Store.project(r)?.article
        val bulk = r.i("Action") in setOf(82, 84) || a?.kind == "bulk"
        // Photos for a designer product are put in order first (SORT_IMAGES); prints go straight to the configurator.
        val finish = link("Continue", if (bulk) 83 else if (a?.kind == "designer") 91 else 92)
        ok("PageTitle" to "Choose photos", "ProjectKey" to Store.project(r)?.key, "MinimumImageCount" to (a?.minImages ?: 1), "MaximumImageCount" to (a?.maxImages ?: 500),
            "ImageSources" to listOf(1 to "This device", 3 to "Dropbox", 6 to "Google Drive", 8 to "Google Photos", 9 to "OneDrive").map { (t, n) ->
                o("Key" to "$t", "Name" to n, "Type" to t, "Icon" to asset(n), "IconDarkMode" to asset(n, "#333333"),
                    "ClientID" to if (t == 1) null else "app-client-$t") },
            "ImageSourceWindow" to o("AllowedExtensions" to listOf(".jpg", ".jpeg", ".png", ".webp", ".heic"), "AllowedMimeTypes" to listOf("image/jpeg", "image/png", "image/webp", "image/heic"),
                "FinishButton" to finish, "CloseButton" to link("Close", 21), "LabelHome" to "Sources", "LabelNoImages" to "No photos here", "LabelSelectAll" to "Select all",
                "LabelDeselect" to "Deselect", "LabelNumberOfImages" to "photos", "LabelLogOut" to "Sign out", "LabelImportImages" to "Add"),
            "FinishButton" to finish, "CloseButton" to link("Close", 21), "LabelAddImages" to "Add photos", "LabelSelectAll" to "Select all", "LabelDeselect" to "Deselect",
            "LabelMinimumNumberOfImages" to "Choose at least ${a?.minImages ?: 1} photos", "LabelMaximumNumberOfImages" to "Choose at most ${a?.maxImages ?: 500} photos",
            "UsedGalleryImages" to Store.project(r)?.let { p -> usedImages(p).groupingBy { it }.eachCount().map { (id, n) -> o("Id" to id, "Count" to n) } })
    },
    "designergetimagesviewbyquery" to { r ->
        val ids = r.strs("GalleryImageIds").ifEmpty { Store.project(r)?.images.orEmpty() }
        val list = ids.mapNotNull { Store.images[it] }
        ok("Data" to list.drop(r.i("Offset") ?: 0).take(r.i("Count")?.takeIf { it > 0 } ?: 1000).map { galleryImage(it) }, "TotalItems" to list.size, "PollTimeMs" to 500)
    },
)

fun galleryImage(g: GImage) = o("Id" to g.id, "FileName" to g.name, "FileNameOriginal" to g.name, "Width" to g.width, "Height" to g.height, "Status" to if (g.finished) 4 else 1,
    "CreatedOn" to g.created, "CreatedOnText" to g.created.take(10), "FileSize" to (g.bytes?.size ?: 0), "OriginalUploaded" to (g.bytes != null), "AccountId" to g.owner.id)

// ---- bulk orders ----

private fun discount(n: Int) = when { n >= 100 -> 10; n >= 50 -> 5; else -> 0 }
fun bulkTotal(o: Owner): Double {
    val n = o.bulk.values.filter { it.article != null }.sumOf { it.quantity }
    return o.bulk.values.sumOf { b -> (cat.article(b.article)?.price ?: 0.0) * b.quantity } * (100 - discount(n)) / 100.0
}
/** A print's frame in page units: the size of its article, else of [a], else of the first print article. */
private fun printFrame(b: BulkImage, a: Article?) = (cat.article(b.article) ?: a ?: bulkArticles().firstOrNull()).let { (it?.width ?: 100) * 10f to (it?.height ?: 100) * 10f }
/** A print as stored: its frame (Width, Height) with the photo's box in it (Image), rotation and mirrors. */
private fun bulkImage(b: BulkImage, a: Article? = null) = Store.images[b.imageId].let { g -> val (fw, fh) = printFrame(b, a)
    o("Id" to b.id, "ImageId" to b.imageId, "Name" to g?.name, "Width" to g?.width, "Height" to g?.height, "Quantity" to b.quantity, "QuantityLabel" to "${b.quantity}×",
        "Svg" to null, "ShowQualityWarning" to false, "Data" to o("ImageId" to b.imageId, "Width" to fw, "Height" to fh, "Image" to o(*photoBox(g, b.slot.crop, fw, fh)),
            "Rotation" to b.slot.rotation, "MirrorHorizontal" to b.slot.mirrorH, "MirrorVertical" to b.slot.mirrorV))
}
private fun bulkArticles() = cat.category(cat.bulkCategory)?.children.orEmpty().mapNotNull { cat.article(it) }.filter { it.kind == "prints" }
/** The article a bulk request names by CategoryId (a card's Guid), else the first. */
private fun bulkArticle(r: Req) = bulkArticles().let { arts -> arts.firstOrNull { it.id == r.s("CategoryId") } ?: arts.firstOrNull() }
private fun slidingScale(n: Int) = o("Label" to "Volume discount", "LabelNextPrice" to "Order more, pay less",
    "Quantities" to listOf(0 to "up to 49 prints", 5 to "from 50 prints: −5 %", 10 to "from 100 prints: −10 %").map { (pc, l) -> o("Label" to l, "Percentage" to pc, "Selected" to (discount(n) == pc)) })
private fun bulkProject(o: Owner): Project? = Store.projectsOf(o).firstOrNull { it.article.kind == "bulk" && !it.ordered }

private fun bulkRoutes(): Map<String, H> = mapOf(
    "designergetbulkordererview" to { r ->
        val o = r.user
        val startup = when { o.bulk.isEmpty() -> 84; o.bulk.values.any { it.article == null } -> 83; else -> null }
        val n = o.bulk.values.sumOf { it.quantity }
        ok("PageTitle" to "Prints", "StartupActionType" to startup, "CategoryId" to cat.bulkCategory, "Initial" to (r.b("Initial") ?: false),
            "Articles" to o.bulk.values.filter { it.article != null }.groupBy { it.article!! }.map { (id, list) ->
                o("Id" to id, "Name" to cat.article(id)?.name, "NumImages" to list.size, "Quantity" to list.sumOf { it.quantity }, "ModifiedOn" to now(),
                    "Menu" to listOf(link("Change article", 83), link("Remove", 304))) },
            "Price" to money(bulkTotal(o)), "QuantityLabel" to "$n prints", "AddToShoppingCart" to link("Add to cart", 71), "Back" to link("Back", 30),
            "ShoppingCart" to link("Shopping cart", 33), "LabelAddImages" to "Add photos", "LabelEdit" to "Edit", "LabelEditArticle" to "Change article",
            "LabelSelectAll" to "Select all", "LabelDeselect" to "Deselect", "LabelRemoveSelected" to "Remove selected",
            "ImageSelection" to o("AddImagesButton" to link("Add photos", 82)), "DeliveryTimeInfo1" to bulkArticles().firstOrNull()?.delivery)
    },
    "designeraddbulkordererimages" to { r ->
        val o = r.user
        r.strs("GalleryImageIds").filter { id -> Store.images[id] != null && o.bulk.values.none { it.imageId == id } }.forEach { id -> uid().let { o.bulk[it] = BulkImage(it, id) } }
        okn(if (o.bulk.values.any { it.article == null }) 83 else 0)
    },
    "designergetbulkordererarticleselection" to { r ->
        val o = r.user; val arts = bulkArticles(); val a = bulkArticle(r) ?: return@to fail(26, "No articles")
        // Changing the article of chosen photos (ArticleProcessingType CHANGE) names them; the assignment that follows applies to them.
        if (r.s("ArticleProcessingType") == "0") o.changeIds = r.strs("ImageIds")
        val imgs = r.strs("ImageIds").mapNotNull { o.bulk[it] }.ifEmpty { o.bulk.values.filter { it.article == null } }
        // Quantity: the copies per photo that the global quantity sets for every photo (the largest where they differ).
        // ConfiguratorList: one card per article (Guid, Text, Image, Selected); Configurator: the chosen article's options.
        ok("Configurator" to configuratorData(a, settingsOf(r), 1, title = "Choose the article").take(1 + a.options.orEmpty().size),
            "ConfiguratorList" to arts.map { art -> configuratorData(art, emptyMap(), 1).first() + ("Selected" to (art === a)) },
            "Images" to imgs.map { bulkImage(it, a) }, "CategoryID" to cat.bulkCategory, "Quantity" to (imgs.maxOfOrNull { it.quantity } ?: 1), "SlidingScalePrices" to slidingScale(o.bulk.values.sumOf { it.quantity }),
            "ApplyButton" to link("Assign", 302), "BackButton" to link("Back", 30), "LabelChooseArticle" to "Choose the article", "LabelChooseImages" to "Choose photos",
            "LabelQuantity" to "Quantity", "LabelEdit" to "Edit", "LabelSelectAll" to "Select all", "LabelDeselect" to "Deselect", "LabelRemoveSelected" to "Remove selected")
    },
    "designerassignbulkordererimages" to { r ->
        val o = r.user; val a = bulkArticle(r) ?: return@to fail(26, "Choose an article")
        val ids = r.strs("ImageIds").ifEmpty { if (r.s("ArticleProcessingType") == "0") o.changeIds else o.bulk.values.filter { it.article == null }.map { it.id } }
        ids.mapNotNull { o.bulk[it] }.forEach { it.article = a.id }
        o.order = null; ok()
    },
    "designergetbulkordererimages" to { r ->
        val art = r.s("ArticleId") ?: r.s("CategoryId")
        ok("Images" to r.user.bulk.values.filter { it.article == art }.drop(r.i("Offset") ?: 0).take(r.i("Count")?.takeIf { it > 0 } ?: 10000).map { bulkImage(it) })
    },
    "designersetbulkordererimagequantity" to { r ->
        val b = r.user.bulk[r.s("ImageId")] ?: return@to fail(20, "Image not found")
        b.quantity = (r.i("Quantity") ?: 1).coerceIn(1, 999); r.user.order = null; ok()
    },
    "designersetbulkordererglobalquantity" to { r ->
        val q = (r.i("Quantity") ?: 1).coerceIn(1, 999)
        if (r.b("Confirmed") != true) fail(100, "Please confirm", "Label" to "Set $q prints for every photo?", "LabelYes" to "Yes", "LabelNo" to "No")
        else { r.user.bulk.values.forEach { it.quantity = q }; r.user.order = null; ok() }
    },
    "designerremovebulkordererimages" to { r ->
        val o = r.user
        val ids = r.strs("ImageIds").ifEmpty { o.bulk.values.filter { it.article == r.s("ArticleId") }.map { it.id } }
        if (r.b("Confirmed") != true) fail(100, "Please confirm", "Label" to "Remove ${ids.size} photos from the order?", "LabelYes" to "Remove", "LabelNo" to "Cancel")
        else {
            ids.forEach { o.bulk.remove(it) }
            if (o.bulk.isEmpty()) bulkProject(o)?.let { o.cart.remove(it.key); Store.projects.remove(it.key) }
            o.order = null; ok()
        }
    },
    "designergetbulkordererimageeditorview" to { r ->
        val o = r.user; val list = o.bulk.values.toList(); val i = list.indexOfFirst { it.id == r.s("ImageId") }
        val b = list.getOrNull(i) ?: return@to fail(20, "Image not found")
        val a = bulkArticle(r); val (fw, fh) = printFrame(b, a)
        ok("ImageEditor" to imageEditor(Store.images[b.imageId], b.slot, Store.images[b.imageId]?.name, fw, fh).apply { put("Quantity", b.quantity); put("QuantityLabel", "Quantity"); put("ArticleID", b.article) },
            "PositionLabel" to "${i + 1} of ${list.size}", "NextImageId" to list.getOrNull(i + 1)?.id, "PreviousImageId" to list.getOrNull(i - 1)?.id,
            "Images" to listOf(bulkImage(b, a)), "ApplyButton" to link("Apply", 301), "CancelButton" to link("Cancel", 21), "BackButton" to link("Back", 30))
    },
    "designersetbulkordererimagesettings" to { r ->
        val b = r.user.bulk[r.s("ImageId")] ?: return@to fail(20, "Image not found")
        setImage(b.slot, r); ok()
    },
    "designervalidatebulkorderer" to { r ->
        val o = r.user; val open = o.bulk.values.filter { it.article == null }
        when {
            o.bulk.isEmpty() -> fail(101, "Add photos first", "InvalidBulkOrdererImages" to emptyList<Any>())
            open.isNotEmpty() -> okn(83, "InvalidBulkOrdererImages" to open.map { bulkImage(it) })
            else -> {
                val p = bulkProject(o) ?: newProject(o, cat.article(o.bulk.values.first().article)!!.let { a -> Article(id = "bulk", name = "Prints (${a.name} and more)", kind = "bulk", color = a.color) }, emptyMap(), emptyList())
                p.images.clear(); p.images.addAll(o.bulk.values.map { it.imageId }); p.name = "Prints: ${o.bulk.values.sumOf { it.quantity }} copies"
                o.cart.putIfAbsent(p.key, 1); o.order = null; okn(33, "InvalidBulkOrdererImages" to emptyList<Any>())
            }
        }
    },
)
