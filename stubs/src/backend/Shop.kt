// Stands in for the order web service (cart, addresses, payment methods, checkout, payment status; the payment page is a plain page that stays unpaid) and the gallery web service (image create, presigned upload, stream) in the backend replacement.
package backend

import com.google.gson.JsonObject
import java.security.MessageDigest

private val SECRET = uid()
private fun sign(id: String) = MessageDigest.getInstance("SHA-256").digest((id + SECRET).toByteArray()).joinToString("") { "%02x".format(it) }.take(16)
private fun md5(b: ByteArray) = MessageDigest.getInstance("MD5").digest(b).joinToString("") { "%02x".format(it) }

private val ADDRESS_FIELDS = mapOf(
    0 to listOf("Firstname" to "First name", "Lastname" to "Last name", "Company" to "Company (optional)", "Street" to "Street", "StreetNumber" to "House number",
        "AddressLine2" to "Address line 2 (optional)", "Zipcode" to "Postcode", "City" to "City", "Email" to "E-mail address", "Telephone1" to "Phone (optional)"),
    1 to listOf("Firstname" to "First name", "Lastname" to "Last name", "Company" to "Company (optional)", "Street" to "Street", "StreetNumber" to "House number",
        "AddressLine2" to "Address line 2 (optional)", "Zipcode" to "Postcode", "City" to "City"),
    2 to listOf("Firstname" to "First name", "Lastname" to "Last name", "PostNumber" to "Post number", "Packstation" to "Packstation number", "Zipcode" to "Postcode", "City" to "City"))
private val OPTIONAL = setOf("Company", "AddressLine2", "Telephone1")
private val ZIP = mapOf("DE" to Regex("\\d{5}"), "AT" to Regex("\\d{4}"), "CH" to Regex("\\d{4}"), "US" to Regex("\\d{5}"))

fun shopRoutes(): Map<String, H> = mapOf(
    "shoppingcartgetshoppingcartview" to { r -> ok("PageTitle" to "Shopping cart", "MainMenu" to mainMenu(r, 33), "ShoppingCart" to cartData(r.user)) },
    "shoppingcartupdateitem" to { r ->
        val o = r.user
        val items = r.arr("Items").mapNotNull { it as? JsonObject }
        // Removing (quantity 0) a project that is gone already is fine: an emptied bulk order is dropped with its last photo.
        val unknown = items.filter { (it.str("Quantity")?.toDoubleOrNull() ?: 1.0) > 0 }.mapNotNull { it.str("ProjectKey") }.firstOrNull { k -> Store.projects[k]?.owner !== o }
        if (items.isEmpty() || unknown != null) fail(16, "Project not found")
        else {
            items.forEach { i ->
                val q = i.str("Quantity")?.toDoubleOrNull()?.toInt() ?: 1
                if (q <= 0) o.cart.remove(i.str("ProjectKey")) else o.cart[i.str("ProjectKey")!!] = q.coerceAtMost(99)
            }
            o.order = null; ok()
        }
    },
    "shoppingcartgetaddressview" to { r ->
        val type = r.i("AddressType") ?: 0
        val stored = r.user.addresses[type]
        val values = if (r.content.isNotEmpty()) readAddress(r.content, type) else r.user.suggested.remove(type) ?: stored.orEmpty()
        val title = listOf("Billing address", "Delivery address", "Packstation")[type.coerceIn(0, 2)]
        ok("Title" to title, "PageTitle" to title, "Content" to addressForm(type, values, emptyMap()),
            "SaveButton" to link("Save", 125), "CancelButton" to link("Cancel", 21), "DeleteButton" to stored?.let { link("Delete", 133) })
    },
    "shoppingcartvalidateaddress" to { r ->
        val type = r.i("AddressType") ?: 0
        val v = readAddress(r.content, type)
        val errors = LinkedHashMap<String, String>()
        ADDRESS_FIELDS.getValue(type.coerceIn(0, 2)).map { it.first }.filter { it !in OPTIONAL && v[it].isNullOrEmpty() }.forEach { errors[it] = "This field is required" }
        if ("Zipcode" !in errors && ZIP[v["Country"]]?.matches(v["Zipcode"].orEmpty()) == false) errors["Zipcode"] = "This postcode is not valid for ${countryName(v["Country"])}"
        if (type == 0 && "Email" !in errors && !Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(v["Email"].orEmpty())) errors["Email"] = "This is not a valid e-mail address"
        if (type == 2 && "PostNumber" !in errors && !Regex("\\d{6,10}").matches(v["PostNumber"].orEmpty())) errors["PostNumber"] = "The post number has 6 to 10 digits"
        if (type == 2 && "Packstation" !in errors && !Regex("\\d{3}").matches(v["Packstation"].orEmpty())) errors["Packstation"] = "The Packstation number has 3 digits"
        // A known postcode must go with its city: the address with the postcode's city is offered instead (its button opens the form filled with it).
        val place = Store.places.firstOrNull { it.country == v["Country"] && it.zip == v["Zipcode"] }?.takeIf { !it.city.equals(v["City"], true) }
        if (errors.isNotEmpty()) fail(42, errors.values.first(), "Content" to addressForm(type, v, errors))
        else if (place != null) {
            val alt = v + ("City" to place.city); r.user.suggested[type] = alt
            fail(42, "${v["Zipcode"]} is in ${place.city}", "Content" to addressForm(type, v, mapOf("City" to "${v["Zipcode"]} is in ${place.city}")), "VerificationTitle" to "Check your address",
                "ContentVerification" to listOf(o("Id" to 1, "Type" to 4 + type.coerceAtMost(1), "Title" to "Did you mean", "Content" to listOf(label("Did you mean:", 2)) +
                    addressLines(alt).map { label(it) } + button("Use this address", (if (r.user.addresses[type] == null) 103 else 102) + 2 * type))))
        }
        else {
            if (r.b("SaveData") != false) { r.user.addresses[type] = v.toMutableMap(); if (type == 2) r.user.addresses.remove(1) else if (type == 1) r.user.addresses.remove(2) }
            r.user.order = null; r.user.suggested.remove(type)
            ok("BillingAddressVerificationStatus" to 0, "DeliveryAddressVerificationStatus" to 0, "Content" to addressForm(type, v, emptyMap()))
        }
    },
    "shoppingcartgetcheckoutview" to { r -> checkout(r.user, emptyMap()) },
    "shoppingcartvalidatecheckout" to ::validateCheckout,
    "shoppingcartvalidatecoupon" to { r ->
        val c = cat.coupons.orEmpty().firstOrNull { it.code.equals(r.s("CouponCode")?.trim(), true) }
        if (c == null) fail(13, "This coupon code is not valid") else { r.user.coupon = c.code; r.user.order = null; ok("Type" to 1, "Value" to c.percent) }
    },
    "shoppingcartgetorderimages" to { r ->
        val o = r.user
        ok("OrderImages" to (o.order?.items?.keys ?: o.cart.keys).mapNotNull { Store.projects[it] }.flatMap { missingImages(it) })
    },
    "shoppingcartthankyou" to { r ->
        val ord = Store.orders[r.s("OrderId")]
        if (ord == null) html("Order not found", "") else html("Thank you for your order", "<p>Order ${ord.id}: ${money(ord.total)}. We will start production soon.</p>")
    },
    "paymentpaymentmethodgetlistview" to { r ->
        ok("PageTitle" to "Payment methods", "Content" to listOf(radioGroup("paymentMethod", "Payment method",
            cat.paymentMethods.orEmpty().map { Triple(it.id, it.label, it.id == r.user.paymentMethod) }), button("Change", 161)))
    },
    "paymentpaymentmethodgeteditview" to { r ->
        val o = r.user
        val sel = if (r.content.isNotEmpty()) radioValue(r.content, "paymentMethod") else r.s("PaymentMethodId") ?: o.paymentMethod
        val values = if (r.content.isNotEmpty()) fieldsOf(r.content) else o.paymentFields
        // No method chosen yet: Continue (EDIT_PAYMENT_METHOD) submits the choice and answers with its fields and Save.
        val apply = if (cat.paymentMethods.orEmpty().none { it.id == sel }) link("Continue", 161) else link("Save", 179)
        ok("PageTitle" to "Payment method", "Content" to paymentForm(sel, values, emptyMap()), "ApplyButton" to apply, "BackButton" to link("Back", 21))
    },
    "paymentpaymentmethodsave" to { r ->
        val o = r.user
        val sel = radioValue(r.content, "paymentMethod") ?: r.s("PaymentMethodTypeId")
        val m = cat.paymentMethods.orEmpty().firstOrNull { it.id == sel }
        val values = fieldsOf(r.content)
        val errors = LinkedHashMap<String, String>()
        if (m == null) errors["paymentMethod"] = "Choose a payment method"
        m?.fields.orEmpty().filter { values[it].isNullOrEmpty() }.forEach { errors[it] = "This field is required" }
        if (m?.fields.orEmpty().contains("CardNumber") && "CardNumber" !in errors && !luhn(values["CardNumber"].orEmpty())) errors["CardNumber"] = "This card number is not valid"
        if (m?.fields.orEmpty().contains("CardExpiry") && "CardExpiry" !in errors && !expiryOk(values["CardExpiry"].orEmpty())) errors["CardExpiry"] = "Use MM/YY, not in the past"
        if (errors.isNotEmpty()) fail(23, errors.values.first(), "Content" to paymentForm(sel, values, errors))
        else {
            o.paymentMethod = m!!.id; o.paymentFields.clear(); m.fields.orEmpty().forEach { f -> o.paymentFields[f] = values.getValue(f) }; o.order = null
            // CLOSE: the app goes back to the checkout and reloads it.
            ok("Content" to listOf(label("Saved: ${m.label}" + (o.paymentFields["CardNumber"]?.let { " ending in ${it.takeLast(4)}" } ?: ""))), "BackButton" to link("Back to checkout", 21), next = 21)
        }
    },
    "paymentgetorderpaymentstatus" to { r ->
        val ord = Store.orders[r.s("OrderId")]
        if (ord == null) fail(51, "Order not found") else ok("PaymentStatus" to if (ord.paid) 1 else 0, "ClientInfoType" to 4, "OriginReferrerUrl" to BackendServer.url("order", "/Payment/Page?OrderId=${ord.id}"))
    },
    "paymentpage" to { r ->
        val ord = Store.orders[r.s("OrderId")]
        if (ord == null) html("Order not found", "") else html("Payment", "<p>Order ${ord.id}</p><p>Amount: ${money(ord.total)}</p>" +
            "<p id=\"status\">Status: ${if (ord.paid) "paid" else "unpaid"}</p><p>This stand-in page takes no payments.</p>")
    },
    // ---- gallery ----
    "galleryimagecreate" to { r ->
        val o = r.user
        val withUrl = r.s("PresignedUrlsMode") != "0" // OMIT = 0: no URL for images that are already uploaded
        ok("Header" to emptyList<String>(), "Data" to r.arr("FileInfos").mapNotNull { it as? JsonObject }.map { f ->
            val known = f.str("Id")?.let { Store.images[it] }
            val g = known ?: GImage(uid(), o, f.str("Name") ?: "image", f.str("Width")?.toDoubleOrNull()?.toInt() ?: 0, f.str("Height")?.toDoubleOrNull()?.toInt() ?: 0).also {
                it.mime = f.str("Type") ?: "image/jpeg"; it.exif = f.get("ExifData") as? JsonObject; Store.images[it.id] = it }
            o("Id" to g.id, "Name" to (f.str("Name") ?: g.name), "ChecksumClient" to f.str("ChecksumClient"), "Image" to galleryImage(g),
                "ObjectUploadPresignedUrl" to if (withUrl || g.bytes == null) BackendServer.url("gallery", "/GalleryImage/Upload?ImageId=${g.id}&Signature=${sign(g.id)}") else null)
        })
    },
    "galleryimageupload" to { r ->
        val g = Store.images[r.s("ImageId")]
        when {
            r.method != "PUT" -> Raw(405, "text/plain", ByteArray(0))
            g == null || r.s("Signature") != sign(g.id) -> Raw(403, "text/plain", "signature not valid".toByteArray())
            r.bytes.isEmpty() -> Raw(400, "text/plain", "empty body".toByteArray())
            else -> { g.bytes = r.bytes; g.finished = false; g.mime = sniff(r.bytes) ?: g.mime; Raw(200, "text/plain", ByteArray(0), mapOf("ETag" to "\"${md5(r.bytes)}\"")) }
        }
    },
    "galleryimageuploadfinished" to { r ->
        val g = (r.obj("FileInfo")?.str("Id") ?: r.s("GalleryImageId"))?.let { Store.images[it] }
        when {
            g == null -> fail(24, "Image not found")
            g.bytes == null -> fail(24, "The image has not been uploaded")
            g.finished -> fail(45, "Already processed", "Image" to galleryImage(g), "GalleryImageId" to g.id)
            else -> { g.finished = true; ok("Image" to galleryImage(g), "Images" to listOf(galleryImage(g)), "GalleryImageId" to g.id, "Enhanced" to false) }
        }
    },
    "galleryimagegetimagestream" to { r ->
        val g = Store.images[r.s("ImageId")]; val b = g?.bytes
        if (b == null) Raw(404, "text/plain", "image not found".toByteArray()) else Raw(200, g.mime, b, mapOf("ETag" to "\"${md5(b)}\""))
    },
)

private fun countryName(id: String?) = cat.countries.orEmpty().firstOrNull { it.id == id }?.label ?: id.orEmpty()

private fun readAddress(form: List<JsonObject>, type: Int): Map<String, String> =
    (ADDRESS_FIELDS.getValue(type.coerceIn(0, 2)).map { it.first }.associateWith { fieldText(form, it).orEmpty() } +
        ("Country" to (radioValue(form, "Country") ?: fieldText(form, "Country") ?: "DE"))).filterValues { it.isNotEmpty() }

private fun addressForm(type: Int, v: Map<String, String>, errors: Map<String, String>) =
    ADDRESS_FIELDS.getValue(type.coerceIn(0, 2)).map { (k, l) -> input(k, l, v[k], errors[k]).apply { put("Required", k !in OPTIONAL) } } +
        listOf(o("Type" to 13, "Name" to "Country", "Title" to "Country", "Prompt" to "Country", "Text" to countryName(v["Country"] ?: "DE"), "Error" to errors["Country"],
            "Content" to cat.countries.orEmpty().map { c -> o("Type" to 14, "Name" to "Country", "GroupName" to "Country", "Value" to c.id, "Text" to c.label, "Selected" to (c.id == (v["Country"] ?: "DE"))) }))

private fun addressLines(a: Map<String, String>) = listOfNotNull(listOfNotNull(a["Company"]).firstOrNull(), "${a["Firstname"]} ${a["Lastname"]}",
    a["Packstation"]?.let { "Packstation ${a["Packstation"]}, post number ${a["PostNumber"]}" } ?: "${a["Street"]} ${a["StreetNumber"]}",
    a["AddressLine2"], "${a["Zipcode"]} ${a["City"]}", countryName(a["Country"]))

private fun accountAddress(a: Map<String, String>?, type: Int) = a?.let {
    o("AddressType" to type, "Firstname" to it["Firstname"], "Lastname" to it["Lastname"], "Company" to it["Company"], "Street" to it["Street"], "StreetNumber" to it["StreetNumber"],
        "AddressLine2" to it["AddressLine2"], "Zipcode" to it["Zipcode"], "City" to it["City"], "Country" to it["Country"], "Countrycode" to it["Country"],
        "Countryname" to countryName(it["Country"]), "Email" to it["Email"], "Telephone1" to it["Telephone1"])
}

fun cartItem(p: Project, qty: Int) = o("Id" to p.key, "ProjectKey" to p.key, "ProjectTitle" to p.name, "LabelArticle" to p.article.name,
    "LabelArticleDetail" to (p.article.options.orEmpty().mapIndexedNotNull { g, opt -> opt.choices.orEmpty().getOrNull(p.settings[g] ?: 0)?.label } +
        listOfNotNull(p.article.pages?.let { "${innerCount(p)} pages" }, if (p.article.kind in setOf("prints", "bulk")) "${p.images.size} photos" else null) +
        p.upgrades.mapNotNull { id -> cat.upgrades.orEmpty().firstOrNull { it.id == id }?.name }).joinToString(", "),
    "ImageUrl" to thumb(p), "Quantity" to qty, "QuantityMin" to 1, "QuantityMax" to 99, "IsQuantityChangeable" to true, "IsDeleteAvailable" to true,
    "IsEditAvailable" to (p.article.kind !in setOf("prints", "product")), "IsProjectUnchecked" to false, "SinglePrice" to money(projectPrice(p)), "TotalPrice" to money(projectPrice(p) * qty),
    "DeliveryTimeInfo1" to p.article.delivery, "CategoryId" to p.article.id, "LabelQuantity" to "Quantity", "LabelHeaderQuantity" to "Quantity",
    "LabelHeaderSinglePrice" to "Price", "LabelHeaderTotalPrice" to "Total", "ProjectType" to if (p.article.kind == "bulk") 1 else 0, "Type" to 0,
    "Menu" to listOf(link("Edit", 600), link("Remove", 601)))

// The app takes the column labels (and the delivery line) from a HEADER item (Type 1) before the items it heads.
private fun cartItems(o: Owner) = o.cart.mapNotNull { (k, q) -> Store.projects[k]?.let { cartItem(it, q) } }.let { items -> if (items.isEmpty()) items else
    listOf(o("Type" to 1, "LabelHeaderQuantity" to "Quantity", "LabelHeaderSinglePrice" to "Price", "LabelHeaderTotalPrice" to "Total", "DeliveryTimeInfo1" to items[0]["DeliveryTimeInfo1"])) + items }
private fun subtotal(o: Owner) = o.cart.entries.sumOf { (k, q) -> (Store.projects[k]?.let { projectPrice(it) } ?: 0.0) * q }

fun cartData(o: Owner) = o("Items" to cartItems(o).ifEmpty { null }, // the app reads Items[0] whenever Items is sent
    "Sum" to money(subtotal(o)), "LabelSum" to "Total", "LabelSumVat" to "incl. VAT", "LabelTitle" to if (o.cart.isEmpty()) "Your shopping cart is empty" else "Shopping cart",
    "CheckoutButton" to if (o.cart.isEmpty()) null else link("Checkout", 32), "AdditionalArticle" to link("Add more products", 31), "BackButton" to link("Back", 30),
    "ChangeButton" to link("Change", 600), "LabelDeletePosition" to "Remove", "LabelDeletePositionWarning" to "Remove this item from the cart?", "LabelEditPosition" to "Edit",
    "LabelOk" to "OK", "LabelCancel" to "Cancel", "LabelShowDetails" to "Show details", "LabelHideDetails" to "Hide details")

private class Totals(val sub: Double, val ship: Double, val discount: Double) { val total get() = sub + ship - discount }
private fun totals(o: Owner): Totals {
    val sub = subtotal(o)
    return Totals(sub, cat.shipping.orEmpty().firstOrNull { it.id == o.shipping }?.price ?: 0.0,
        sub * (cat.coupons.orEmpty().firstOrNull { it.code == o.coupon }?.percent ?: 0.0) / 100.0)
}

private fun errorLabel(e: String?) = e?.let { label(it, 5).apply { put("Value", it) } }

private fun checkout(o: Owner, errors: Map<String, String>, status: Int = 1, vararg extra: Pair<String, Any?>): MutableMap<String, Any?> {
    val bill = o.addresses[0]; val ship = o.addresses[1] ?: o.addresses[2]
    val t = totals(o)
    val pm = cat.paymentMethods.orEmpty().firstOrNull { it.id == o.paymentMethod }
    val groups = listOf(
        o("Id" to 1, "Type" to 4, "Title" to "Billing address", "Expanded" to true, "Content" to listOfNotNull(
            *(bill?.let { addressLines(it).map { l -> label(l) } } ?: listOf(label("No billing address yet"))).toTypedArray(),
            o("Type" to 8, "Text" to if (bill == null) "Add billing address" else "Change", "ActionType" to if (bill == null) 103 else 102), errorLabel(errors["billing"]))),
        o("Id" to 2, "Type" to 5, "Title" to "Delivery address", "Expanded" to true, "Content" to listOfNotNull(
            *(ship?.let { addressLines(it).map { l -> label(l) } } ?: listOf(label("Same as billing address"))).toTypedArray(),
            o("Type" to 8, "Text" to if (o.addresses[1] == null) "Deliver to another address" else "Change", "ActionType" to if (o.addresses[1] == null) 105 else 104),
            o("Type" to 8, "Text" to if (o.addresses[2] == null) "Deliver to a Packstation" else "Change Packstation", "ActionType" to if (o.addresses[2] == null) 107 else 106))),
        o("Id" to 3, "Type" to 7, "Title" to "Shipping", "Expanded" to true, "Content" to listOf(radioGroup("shipping", "Shipping",
            cat.shipping.orEmpty().map { Triple(it.id, "${it.label} (${money(it.price)})", it.id == o.shipping) }))),
        o("Id" to 4, "Type" to 6, "Title" to "Payment", "Expanded" to true, "Content" to listOfNotNull(radioGroup("paymentMethod", "Payment method",
            cat.paymentMethods.orEmpty().map { Triple(it.id, it.label, it.id == o.paymentMethod) }),
            o.paymentFields["CardNumber"]?.takeIf { pm?.fields != null }?.let { label("Card ending in ${it.takeLast(4)}") },
            o("Type" to 8, "Text" to if (pm?.fields != null && o.paymentFields.isNotEmpty()) "Change card details" else "Enter payment details", "ActionType" to 161),
            errorLabel(errors["payment"]))),
        o("Id" to 5, "Type" to 0, "Title" to "Coupon", "Content" to listOfNotNull(input("CouponCode", "Coupon code", o.coupon, errors["coupon"]).apply { put("Required", false) },
            button("Redeem", 108), errorLabel(errors["coupon"]))),
        o("Id" to 6, "Type" to 8, "Title" to "Your order", "ShoppingCartItems" to cartItems(o), "Content" to listOfNotNull(errorLabel(errors["cart"]))))
    val summary = o("Type" to 1, "Title" to "Summary", "Content" to listOfNotNull(keyValue("Subtotal", money(t.sub)), keyValue("Shipping", money(t.ship)),
        if (t.discount > 0) keyValue("Coupon ${o.coupon}", "−" + money(t.discount)) else null, keyValue("Total", money(t.total)).apply { put("DisplayType", 2) }))
    return o("S" to status, "Message" to (errors.values.firstOrNull() ?: "OK"), "MessageToCustomer" to errors.values.firstOrNull(), "PageTitle" to "Checkout",
        "Groups" to groups, "Summary" to summary, "Sum" to summary, "BuyNowButton" to link("Buy now for ${money(t.total)}", 100), "BackButton" to link("Back", 30),
        "LabelTermsAndRights" to "By ordering you accept our [[${legalUrl("terms")}|terms and conditions]].",
        "LocalData" to o("BillingAddress" to accountAddress(bill, 0), "ShippingAddress" to accountAddress(o.addresses[1] ?: o.addresses[2], 1)),
        "OrderId" to o.order?.id).apply { extra.forEach { put(it.first, it.second) } }
}

fun missingImages(p: Project) = (p.pages.flatMapIndexed { i, pg -> pg.slots.mapNotNull { s -> s.image?.let { it to i } } } + p.images.map { it to 0 })
    .distinctBy { it.first }.mapNotNull { (id, i) -> Store.images[id]?.takeIf { it.bytes == null || !it.finished }?.let { g ->
        o("Id" to g.id, "ImageIDClient" to g.id, "ImageWidth" to g.width, "ImageHeight" to g.height, "TargetWidth" to minOf(g.width, 4000), "TargetHeight" to minOf(g.height, 4000),
            "Dpi" to 300f, "ProjectKey" to p.key, "PageIndex" to i, "Url" to streamUrl(g.id)) } }

private fun validateCheckout(r: Req): Any {
    val o = r.user
    val form = r.arr("Groups").mapNotNull { it as? JsonObject }.flatMap { g -> g.getAsJsonArray("Content")?.mapNotNull { it as? JsonObject }.orEmpty() } + r.content
    val errors = LinkedHashMap<String, String>()
    radioValue(form, "shipping")?.takeIf { s -> cat.shipping.orEmpty().any { it.id == s } }?.let { if (it != o.shipping) { o.shipping = it; o.order = null } }
    radioValue(form, "paymentMethod")?.takeIf { s -> cat.paymentMethods.orEmpty().any { it.id == s } }?.let { if (it != o.paymentMethod) { o.paymentMethod = it; o.paymentFields.clear(); o.order = null } }
    fieldText(form, "CouponCode")?.takeIf { it.isNotEmpty() }?.let { code ->
        val c = cat.coupons.orEmpty().firstOrNull { it.code.equals(code, true) }
        if (c == null) errors["coupon"] = "This coupon code is not valid" else if (c.code != o.coupon) { o.coupon = c.code; o.order = null }
    }
    // After a cancelled payment the unpaid order is dropped: the next "Buy now" makes a new one.
    if (r.b("ResetPayment") == true) o.order?.takeIf { !it.paid }?.let { Store.orders.remove(it.id); o.order = null }
    val pending = o.order?.takeIf { it.paid && !it.done }
    if (pending == null) {
        if (o.cart.isEmpty()) return checkout(o, mapOf("cart" to "Your cart is empty"), 52)
        if (r.b("Process") != true) return checkout(o, errors)
        if (o.addresses[0] == null) errors["billing"] = "Add a billing address"
        val pm = cat.paymentMethods.orEmpty().firstOrNull { it.id == o.paymentMethod }
        if (pm == null) errors["payment"] = "Choose a payment method"
        else if (pm.fields.orEmpty().any { o.paymentFields[it].isNullOrEmpty() }) errors["payment"] = "Enter the details for ${pm.label}"
        if (errors.isNotEmpty()) return checkout(o, errors, 101)
        val ord = o.order?.takeIf { !it.done && it.items == o.cart && Math.abs(it.total - totals(o).total) < 0.001 }
            ?: Order("ORD-" + uid().take(8).uppercase(), o, LinkedHashMap(o.cart), totals(o).total).also { Store.orders[it.id] = it; o.order = it }
        if (!ord.paid) return checkout(o, emptyMap(), 49, "NextActionType" to 500, "OrderId" to ord.id,
            "PaymentInfo" to o("PaymentUrl" to BackendServer.url("order", "/Payment/Page?OrderId=${ord.id}"), "PaymentInfoLabel" to "Pay ${money(ord.total)}",
                "CheckoutId" to ord.id, "ShoppingCartUrl" to BackendServer.url("order", "/Shoppingcart/GetShoppingcartView")))
    }
    val ord = o.order!!
    val projects = ord.items.keys.mapNotNull { Store.projects[it] }
    val missing = projects.flatMap { missingImages(it) }
    if (missing.isNotEmpty()) return checkout(o, emptyMap(), 1, "NextActionType" to 520, "OrderId" to ord.id, "OrderImages" to missing)
    ord.done = true
    projects.forEach { p -> p.ordered = true; p.touch(); o.cart.remove(p.key); if (o.lastProject == p.key) o.lastProject = null; if (p.article.kind == "bulk") o.bulk.clear() }
    o.order = null; o.coupon = null
    return ok("NextActionType" to 510, "OrderId" to ord.id, "Url" to BackendServer.url("order", "/Shoppingcart/ThankYou?OrderId=${ord.id}"),
        "OrderCompleteText" to "Thank you! Your order ${ord.id} is placed.")
}

private fun fieldsOf(form: List<JsonObject>) = cat.paymentMethods.orEmpty().flatMap { it.fields.orEmpty() }.associateWith { fieldText(form, it).orEmpty() }.filterValues { it.isNotEmpty() }

private fun paymentForm(sel: String?, values: Map<String, String>, errors: Map<String, String>): List<Map<String, Any?>> {
    val m = cat.paymentMethods.orEmpty().firstOrNull { it.id == sel }
    val labels = mapOf("CardHolder" to "Name on the card", "CardNumber" to "Card number", "CardExpiry" to "Valid until (MM/YY)")
    return listOf(radioGroup("paymentMethod", "Payment method", cat.paymentMethods.orEmpty().map { Triple(it.id, it.label, it.id == sel) }, errors["paymentMethod"])) + m?.fields.orEmpty().map { f -> input(f, labels[f] ?: f, if (f == "CardNumber") null else values[f], errors[f]) }
}

private fun luhn(n: String): Boolean {
    val d = n.filter { !it.isWhitespace() }
    if (!Regex("\\d{12,19}").matches(d)) return false
    return d.reversed().mapIndexed { i, c -> (c - '0').let { if (i % 2 == 1) (it * 2).let { x -> if (x > 9) x - 9 else x } else it } }.sum() % 10 == 0
}

private fun expiryOk(e: String): Boolean {
    val m = Regex("(\\d{2})/(\\d{2})").matchEntire(e.trim()) ?: return false
    val (mm, yy) = m.destructured
    val now = java.time.YearMonth.now()
    return mm.toInt() in 1..12 && !java.time.YearMonth.of(2000 + yy.toInt(), mm.toInt()).isBefore(now)
}

private fun sniff(b: ByteArray): String? = when {
    b.size > 3 && b[0] == 0x89.toByte() && b[1] == 'P'.code.toByte() -> "image/png"
    b.size > 2 && b[0] == 0xFF.toByte() && b[1] == 0xD8.toByte() -> "image/jpeg"
    b.size > 12 && String(b, 8, 4) == "WEBP" -> "image/webp"
    else -> null
}
