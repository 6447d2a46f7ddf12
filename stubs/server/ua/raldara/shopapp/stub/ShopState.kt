// Stands in for the shop server's data and rules behind its GraphQL root fields: catalog, search, carts,
// checkout, customers with SMS login, orders, wish lists, reviews, shops, pages and promotions, seeded from
// stubs/shop-data.json and kept in memory. Every answer is computed from the request and this state.
package ua.raldara.shopapp.stub

import java.security.MessageDigest
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

typealias Obj = Map<String, Any?>
typealias MObj = MutableMap<String, Any?>
/** A field computed from its own arguments, e.g. distance(from:{...}) or reviews(currentPage:). */
typealias Fn = (Obj) -> Any?
typealias Root = (Ctx, Obj) -> Any?

class GqlError(message: String) : RuntimeException(message)

fun fail(message: String): Nothing = throw GqlError(message)

fun Obj.s(k: String): String? = when (val v = this[k]) {
    null -> null
    is Double -> if (v % 1.0 == 0.0) v.toLong().toString() else v.toString()
    else -> v.toString()
}
fun Obj.d(k: String): Double? = when (val v = this[k]) { is Number -> v.toDouble(); is String -> v.toDoubleOrNull(); else -> null }
fun Obj.i(k: String): Int? = d(k)?.toInt()
@Suppress("UNCHECKED_CAST")
fun Obj.m(k: String): Obj = this[k] as? Obj ?: emptyMap()
fun Obj.l(k: String): List<Any?> = when (val v = this[k]) { null -> emptyList(); is List<*> -> v; else -> listOf(v) }
@Suppress("UNCHECKED_CAST")
fun Obj.ol(k: String): List<Obj> = l(k).filterIsInstance<Map<*, *>>() as List<Obj>
fun Obj.b(k: String): Boolean = this[k].let { it == true || it == "true" || it == "1" || it == 1L }

/** One request: its headers and the customer its Authorization token names. */
class Ctx(val st: ShopState, val header: (String) -> String?) {
    val token = header("Authorization")?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() }
    val customer: Customer? by lazy { token?.let { t -> st.customers.values.firstOrNull { t in it.tokens } } }
    fun me(): Customer = customer ?: fail("The current customer isn't authorized.")
}

class Customer(val phone: String, val p: MObj) {
    /** Issued tokens and their secrets: each login adds one, revoking removes the one presented. */
    val tokens = HashMap<String, String>()
    var cartId: String? = null
    var profileBonus = false
    var inSegment = false
    val wish = LinkedHashSet<Int>()
    val offline = mutableListOf<Obj>()
}

class Item(val id: Int, val product: Obj, val parent: Obj?, var qty: Double)

class Cart(val id: String, var owner: String?) {
    val items = mutableListOf<Item>()
    var coupon: Obj? = null
    var bonus = 0.0
    var city: Obj? = null
    var shipping: Obj? = null
    var payment: Obj? = null
    var delivery: String? = null
    var active = true
}

class ShopState(private val data: Obj, private val base: String) {
    val roots = HashMap<String, Root>()
    val smsCodes = HashMap<String, String>()
    val fcmTokens = LinkedHashMap<String, String>()
    val complaints = mutableListOf<Obj>()
    val customers = LinkedHashMap<String, Customer>()
    val carts = HashMap<String, Cart>()
    val orders = mutableListOf<MObj>()
    val reviews = mutableListOf<Obj>()
    private val verified = HashSet<String>()
    private val hashes = HashMap<String, String>()
    private val viewed = HashMap<String, MutableList<Int>>()
    private val rnd = SecureRandom()
    private var itemSeq = 0
    private val cfg = data.m("storeConfig")
    private val cur = data.m("currency").s("base_currency_code") ?: "UAH"
    private val products = data.ol("products")
    private val bySku = products.associateBy { it.s("sku") }
    private val byId = products.associateBy { it.i("id") }
    private val cats = data.ol("categories")
    private val attributes = data.m("attributes")
    private val shops = data.ol("shops")
    private val regions = data.ol("regions")
    private val cities = data.ol("cities")
    private val stock = products.associate { it.i("id")!! to (it.d("qty") ?: 0.0) }.toMutableMap()

    companion object {
        private val DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        /** In-store documents come from the shops' accounting with ISO dates: 2024-01-31T10:15:00.000. */
        private val DOC_DT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
        fun phoneKey(phone: String?): String {
            val d = phone.orEmpty().filter { it.isDigit() }
            return when { d.length == 10 && d.startsWith("0") -> "38$d"; d.length == 9 -> "380$d"; else -> d }
        }
    }

    private fun r(vararg names: String, f: Root) = names.forEach { roots[it] = f }
    /** A promotion's page under the shop's address: its full_url, which webPage serves. */
    private fun promotionPath(promotion: Obj) = "promotions/" + promotion.s("entity_id")

    private fun media(path: String?) = path?.let { if (it.startsWith("http")) it else base + "media/" + it }
    private fun r2(x: Double) = Math.round(x * 100) / 100.0
    private fun money(v: Double) = mapOf("value" to r2(v), "currency" to cur)
    private fun now() = LocalDateTime.now().format(DT)
    private fun hex(bytes: Int) = ByteArray(bytes).also { rnd.nextBytes(it) }.joinToString("") { "%02x".format(it) }
    private fun cfgD(k: String) = cfg.d(k) ?: 0.0
    private fun page(list: List<Any?>, size: Int, current: Int): Pair<List<Any?>, Obj> {
        val pages = if (size > 0) ceil(list.size / size.toDouble()).toInt() else 1
        if (current > max(pages, 1)) fail("currentPage value $current specified is greater than the $pages page(s) available.")
        val from = min(list.size, (current - 1) * size)
        return list.subList(from, min(list.size, from + size)) to
            mapOf("current_page" to current, "page_size" to size, "total_pages" to pages)
    }

    // ---- catalog ----
    private fun fin(p: Obj) = p.d("special_price") ?: p.d("price") ?: 0.0
    private fun kids(p: Obj) = products.filter { it["parent"] == p["sku"] }
    private fun qty(p: Obj): Double = kids(p).takeIf { it.isNotEmpty() }?.sumOf { qty(it) } ?: stock[p.i("id")] ?: 0.0
    private fun decimal(p: Obj) = p["unit"] == "кг"
    private fun dated(p: Obj, k: String) = p.s(k)?.let { LocalDate.parse(it) <= LocalDate.now() } == true
    private fun catChain(id: Int?): List<Int> =
        generateSequence(cats.find { it.i("id") == id }) { c -> cats.find { it.i("id") == c.i("parent") } }.map { it.i("id")!! }.toList()
    private fun catsOf(p: Obj) = p.l("categories").flatMap { catChain((it as Number).toInt()) }.toSet()
    private fun visible() = products.filter { it["parent"] == null }
    private fun attrVals(p: Obj, code: String) = (listOf(p) + kids(p)).mapNotNull { it.m("attrs").s(code) }.distinct()
    private fun optionLabel(code: String, v: String?) = attributes.m(code).let {
        if (it["type"] == "boolean") (if (v == "1") "Так" else "Ні") else it.m("options").s(v ?: "") ?: v
    }
    private fun stockData(p: Obj) = if (decimal(p))
        mapOf("enable_qty_increments" to true, "is_qty_decimal" to 1, "min_sale_qty" to 0.1, "qty_increments" to 0.1)
    else mapOf("enable_qty_increments" to false, "is_qty_decimal" to 0, "min_sale_qty" to 1.0, "qty_increments" to 1.0)
    private fun attrList(p: Obj, exclude: List<Any?>) = p.m("attrs").filterKeys { it !in exclude }.map { (k, v) ->
        mapOf("attribute_code" to k, "attribute_label" to attributes.m(k).s("label"), "attribute_value" to optionLabel(k, v?.toString()))
    }

    private fun product(p: Obj, c: Ctx): Obj {
        val id = p.i("id")!!
        val sku = p.s("sku")!!
        val variants = kids(p)
        val prices = (variants.ifEmpty { listOf(p) })
        fun range(q: Obj) = mapOf("regular_price" to money(q.d("price")!!), "final_price" to money(fin(q)))
        val img = mapOf("url" to media("catalog/product/${sku.lowercase()}.jpg"))
        val gallery = listOf(mapOf("__typename" to "ProductImage", "url" to img["url"])) +
            listOfNotNull(p.s("video")?.let { mapOf("__typename" to "ProductVideo", "url" to img["url"], "video_content" to mapOf("video_url" to it)) })
        val revs = reviews.filter { it["product_id"] == id }
        val special = p.d("special_price")
        val labels = listOfNotNull(
            special?.let { mapOf("title" to "-${Math.round((1 - it / p.d("price")!!) * 100)}%", "color" to "#E53935", "position" to 1) },
            if (dated(p, "new_from")) mapOf("title" to "Новинка", "color" to "#43A047", "position" to 2) else null,
            if (p.b("hit")) mapOf("title" to "Хіт", "color" to "#FB8C00", "position" to 3) else null)
        val confCodes = p.l("configurable").map { it.toString() }
        return mapOf(
            "__typename" to if (confCodes.isEmpty()) "SimpleProduct" else "ConfigurableProduct",
            "id" to id, "sku" to sku, "articul" to sku, "name" to p["name"], "url_key" to sku.lowercase(),
            "listing_image" to img["url"], "image" to img, "small_image" to img, "thumbnail" to img,
            "media_gallery" to gallery, "resized" to mapOf("image" to gallery),
            "stock_status" to if (qty(p) > 0) "IN_STOCK" else "OUT_OF_STOCK", "saleable_qty" to qty(p),
            "in_wish_list" to (c.customer?.wish?.contains(id) == true),
            "product_labels" to labels,
            "rating_summary" to if (revs.isEmpty()) 0 else Math.round(revs.map { it.d("is_like")!! }.average() * 20),
            "reviews_count" to revs.size,
            "reviews" to revs.map { it.filterKeys { k -> k in setOf("nickname", "detail", "is_like", "created_at") } },
            "special_price" to special, "weight_unit" to (p["unit"] ?: "шт"), "stock_item_data" to stockData(p),
            "price_range" to mapOf("minimum_price" to range(prices.minBy { fin(it) }), "maximum_price" to range(prices.maxBy { fin(it) })),
            "mobile_description" to p["description"], "short_description" to mapOf("html" to "<p>${p["description"] ?: ""}</p>"),
            "attributes_on_product_list" to { a: Obj -> attrList(p, a.l("exclude_attributes")) },
            "attributes_on_product_view" to { a: Obj -> attrList(p, a.l("exclude_attributes")) },
            "url_rewrites" to listOf(mapOf("url" to "${sku.lowercase()}.html")),
            "new_from_date" to p["new_from"], "new_to_date" to null,
            "upsell_products" to { _: Obj -> p.l("upsell").mapNotNull { bySku[it] }.map { product(it, c) } },
            "variants" to { _: Obj ->
                variants.map { v ->
                    mapOf("product" to product(v, c), "attributes" to confCodes.map { code ->
                        mapOf("code" to code, "label" to optionLabel(code, v.m("attrs").s(code)), "value_index" to v.m("attrs").i(code))
                    })
                }
            },
            "configurable_options" to confCodes.mapIndexed { n, code ->
                mapOf("id" to n + 1, "attribute_id" to code, "attribute_code" to code, "label" to attributes.m(code).s("label"),
                    "position" to n, "use_default" to false, "product_id" to id,
                    "values" to variants.mapNotNull { it.m("attrs").s(code) }.distinct().map { v ->
                        mapOf("value_index" to v.toInt(), "label" to optionLabel(code, v), "swatch_data" to mapOf("value" to optionLabel(code, v)))
                    })
            })
    }

    private fun category(cat: Obj): Obj {
        val id = cat.i("id")!!
        val children = cats.filter { it.i("parent") == id }.sortedBy { it.i("position") }
        val img = media("catalog/category/${cat.s("url_key")}.png")
        return mapOf("id" to id, "entity_id" to id, "name" to cat["name"], "url_key" to cat["url_key"], "position" to cat.i("position"),
            "mobile_order" to cat.i("position"), "level" to catChain(id).size + 1, "image" to img, "mobile_image" to img,
            "product_count" to visible().count { id in catsOf(it) }, "children_count" to children.size,
            "background_color" to (cat["color"] ?: "#FFFFFF"), "font_color" to "#212121",
            "target_data" to mapOf("type" to "category", "data" to "category_id:$id"),
            "children" to children.map { category(it) }, "child_nodes" to children.map { category(it) })
    }

    /** A node of the main menu tree: its level counts from the tree's top items (level 1). */
    private fun menuItem(cat: Obj, level: Int): Obj = category(cat) + mapOf("level" to level,
        "child_nodes" to cats.filter { it.i("parent") == cat.i("id") }.sortedBy { it.i("position") }.map { menuItem(it, level + 1) })

    private fun values(p: Obj, code: String): List<String> = when (code) {
        "category_id" -> catsOf(p).map { it.toString() }
        "price" -> listOf(fin(p).toString())
        "sku", "name" -> listOf(p.s(code)!!)
        else -> attrVals(p, code)
    }

    private fun matches(p: Obj, filter: Obj) = filter.all { (code, c) ->
        val cond = c as? Obj ?: return@all true
        val vs = values(p, code)
        fun num(op: (Double, Double) -> Boolean, k: String) = cond[k] == null || vs.any { op(it.toDoubleOrNull() ?: 0.0, cond.d(k)!!) }
        (cond["eq"] == null || cond.s("eq") in vs) && (cond["in"] == null || cond.l("in").any { it.toString() in vs }) &&
            (cond["match"] == null || vs.any { it.contains(cond.s("match")!!, true) }) &&
            num({ a, b -> a >= b }, "from") && num({ a, b -> a <= b }, "to")
    }

    private fun aggregations(list: List<Obj>): List<Obj> {
        val price = if (list.isEmpty()) emptyList() else listOf(mapOf("attribute_code" to "price", "label" to "Ціна", "type" to "price", "count" to 2,
            "options" to listOf(floor(list.minOf { fin(it) }), ceil(list.maxOf { fin(it) })).map { v ->
                mapOf("label" to v.toLong().toString(), "value" to v.toLong().toString(), "count" to list.size)
            }))
        return price + attributes.mapNotNull { (code, a) ->
            a as Obj
            val opts = (if (a["type"] == "boolean") mapOf("1" to "Так") else a.m("options")).mapNotNull { (v, label) ->
                list.count { v in attrVals(it, code) }.takeIf { it > 0 }?.let { mapOf("label" to label, "value" to v, "count" to it) }
            }
            if (opts.isEmpty()) null else mapOf("attribute_code" to code, "label" to a["label"], "type" to a["type"], "count" to opts.size, "options" to opts)
        }
    }

    private fun searchProducts(c: Ctx, a: Obj): Obj {
        val words = a.s("search").orEmpty().lowercase().split(" ").filter { it.isNotBlank() }
        val found = visible().filter { p -> words.all { w -> p.s("name")!!.lowercase().contains(w) || p.s("sku")!!.lowercase().contains(w) } }
            .filter { matches(it, a.m("filter")) }
        val (field, dir) = a.m("sort").entries.firstOrNull()?.let { it.key to it.value.toString() } ?: ("position" to "ASC")
        val sorted = when (field) {
            "price" -> found.sortedBy { fin(it) }
            "name" -> found.sortedBy { it.s("name") }
            else -> found
        }.let { if (dir == "DESC") it.reversed() else it }
        val (items, info) = page(sorted, a.i("pageSize") ?: 20, a.i("currentPage") ?: 1)
        return mapOf("items" to items.map { product(it as Obj, c) }, "total_count" to found.size, "page_info" to info,
            "aggregations" to aggregations(found),
            "min_price" to found.minOfOrNull { floor(fin(it)).toInt() }, "max_price" to found.maxOfOrNull { ceil(fin(it)).toInt() },
            "sort_fields" to mapOf("default" to "position", "options" to listOf(
                mapOf("label" to "За популярністю", "value" to "position", "direction" to "ASC"),
                mapOf("label" to "Від дешевих", "value" to "price", "direction" to "ASC"),
                mapOf("label" to "Від дорогих", "value" to "price", "direction" to "DESC"),
                mapOf("label" to "За назвою", "value" to "name", "direction" to "ASC"))))
    }

    private fun viewerKey(c: Ctx) = c.customer?.phone ?: "guest"

    // ---- carts ----
    private fun newCart(owner: String?) = Cart(hex(16), owner).also { carts[it.id] = it }
    private fun customerCart(cu: Customer) =
        cu.cartId?.let { carts[it] }?.takeIf { it.active } ?: newCart(cu.phone).also { cu.cartId = it.id }
    private fun cart(c: Ctx, id: String?): Cart {
        val cart = carts[id.orEmpty()] ?: fail("Could not find a cart with ID \"$id\"")
        if (!cart.active) fail("The cart isn't active.")
        if (cart.owner != null && cart.owner != c.customer?.phone) fail("The current user cannot perform operations on cart \"$id\"")
        return cart
    }
    private fun checkQty(p: Obj, q: Double) {
        if (q <= 0) fail("Please enter a number greater than 0 in this field.")
        if (!decimal(p) && q % 1.0 != 0.0) fail("You can buy this product only in whole units.")
        if (qty(p) <= 0) fail("Product that you are trying to add is not available.")
        if (q > qty(p)) fail("The requested qty is not available")
    }
    private fun add(cart: Cart, p: Obj, parent: Obj?, q: Double) {
        val item = cart.items.find { it.product === p }
        checkQty(p, q + (item?.qty ?: 0.0))
        if (item != null) item.qty += q else cart.items += Item(++itemSeq, p, parent, q)
    }
    private fun item(cart: Cart, id: Int?) = cart.items.find { it.id == id } ?: fail("Could not find cart item with id: $id")
    private fun subtotal(cart: Cart) = cart.items.sumOf { fin(it.product) * it.qty }
    private fun discount(cart: Cart, sub: Double): Double {
        val cp = cart.coupon ?: return 0.0
        if (sub < (cp.d("min_total") ?: 0.0)) return 0.0
        return cp.d("percent")?.let { sub * it / 100 } ?: min(cp.d("amount") ?: 0.0, sub)
    }
    private fun shipAmount(m: Obj, sub: Double) = if (m["free_from"] != null && sub >= m.d("free_from")!!) 0.0 else m.d("amount") ?: 0.0
    private fun shipMethods(cart: Cart) = data.ol("shipping").filter { !it.b("city") || cart.city != null }
    private fun shipView(m: Obj, sub: Double) = m.filterKeys { it in setOf("carrier_code", "carrier_title", "method_code", "method_title", "tooltip") } +
        mapOf("icon" to media("shipping/${m["method_code"]}.png"), "amount" to money(shipAmount(m, sub)))
    private fun payView(m: Obj) = m.filterKeys { it in setOf("code", "title", "tooltip") } + mapOf("icon" to media("payment/${m["code"]}.png"))
    private fun availableBonus(cart: Cart, cu: Customer?) =
        if (cu == null) 0.0 else floor(min(cu.p.d("bonus_value") ?: 0.0, (subtotal(cart) - discount(cart, subtotal(cart))) * cfgD("max_bonus_share")))
    private fun grand(cart: Cart): Double {
        val sub = subtotal(cart)
        return r2(max(0.0, sub - discount(cart, sub) - cart.bonus) + (cart.shipping?.let { shipAmount(it, sub) } ?: 0.0))
    }
    private fun earned(cart: Cart) = subtotal(cart).let { floor(max(0.0, it - discount(cart, it) - cart.bonus) * cfgD("bonus_percent") / 100) }

    private fun cartView(cart: Cart, c: Ctx): Obj {
        val sub = subtotal(cart)
        val disc = discount(cart, sub)
        val cp = cart.coupon
        val inCart = cart.items.map { (it.parent ?: it.product).s("sku") }.toSet()
        // An applied bonus goes out in applied_bonus_amount only, where the app reads it.
        val discounts = listOfNotNull(cp?.takeIf { disc > 0 }?.let { mapOf("label" to it["name"], "amount" to money(disc)) })
        return mapOf("id" to cart.id,
            "items" to cart.items.map { it ->
                val p = it.product
                mapOf("id" to it.id, "quantity" to it.qty, "is_package" to false, "applied_crm_rules" to emptyList<String>(),
                    "prices" to mapOf("price" to money(fin(p)), "row_total" to money(fin(p) * it.qty), "total_item_discount" to money(0.0)),
                    // The line's own product (a chosen variant, not its parent): the app finds its line by the sku it added.
                    "product" to product(p, c),
                    "errors" to if (it.qty > qty(p)) listOf(mapOf("message" to "The requested qty is not available", "code" to "ItemQty", "saleable_qty" to qty(p))) else null)
            },
            "prices" to mapOf("grand_total" to money(grand(cart)), "subtotal_including_tax" to money(sub),
                "subtotal_with_discount_excluding_tax" to money(sub - disc), "discounts" to discounts, "package" to null),
            "applied_coupons" to cp?.let { listOf(mapOf("code" to it["code"])) },
            "sales_rules" to listOfNotNull(cp?.let {
                mapOf("rule_id" to (data.ol("coupons").indexOf(it) + 1), "name" to it["name"], "description" to it["name"], "from_date" to null,
                    "to_date" to null, "uses_per_customer" to 1, "is_active" to true, "sort_order" to 0,
                    "simple_action" to if (it["percent"] != null) "by_percent" else "cart_fixed",
                    "discount_amount" to (it.d("percent") ?: it.d("amount")), "applied_discount" to r2(disc))
            }),
            "applied_crm_rules" to emptyList<String>(), "crm_discount_amount" to 0.0,
            "calculated_bonuses" to earned(cart), "calculated_points" to floor(sub * cfgD("points_per_uah")),
            "available_bonus_amount" to availableBonus(cart, c.customer),
            // A server sends 0 when no bonus is applied, not 0.0.
            "applied_bonus_amount" to if (cart.bonus > 0) cart.bonus else 0, "package_subtotal" to 0.0,
            "cross_sell_products" to { _: Obj ->
                cart.items.flatMap { (it.parent ?: it.product).l("related") }.distinct().filter { it !in inCart }.mapNotNull { bySku[it] }.map { product(it, c) }
            },
            "shipping_addresses" to listOf(mapOf("city" to cart.city?.get("label"), "latitude" to cart.city?.get("latitude"),
                "longitude" to cart.city?.get("longitude"), "available_shipping_methods" to shipMethods(cart).map { shipView(it, sub) },
                "selected_shipping_method" to cart.shipping?.let { shipView(it, sub) })),
            "available_payment_methods" to data.ol("payment").map { payView(it) },
            "selected_payment_method" to cart.payment?.let { payView(it) })
    }

    private fun withCart(c: Ctx, a: Obj, change: (Cart, Obj) -> Unit): Obj {
        val input = a.m("input").ifEmpty { a }
        val cart = cart(c, input.s("cart_id"))
        change(cart, input)
        return mapOf("cart" to cartView(cart, c))
    }

    private fun deliveryDays(cart: Cart): List<Obj> {
        val d = data.m("delivery")
        val hour = LocalDateTime.now().hour
        return (0 until (d.i("days") ?: 3)).mapNotNull { n ->
            val day = LocalDate.now().plusDays(n.toLong())
            val slots = (d.i("open")!! until d.i("close")!! step d.i("step")!!).filter { n > 0 || it > hour }
                .map { "%02d:00-%02d:00".format(it, min(it + d.i("step")!!, d.i("close")!!)) }
            if (slots.isEmpty()) null else mapOf("intervals" to slots, "day" to mapOf("value" to day.toString(),
                "label" to when (n) { 0 -> "Сьогодні"; 1 -> "Завтра"; else -> day.format(DateTimeFormatter.ofPattern("dd.MM")) }))
        }
    }

    // ---- customers ----
    private fun issueCode(phone: String): String {
        val code = (1000 + rnd.nextInt(9000)).toString()
        smsCodes[phone] = code
        // The code only goes to the console, so whoever runs this server reads it there; no SMS is
        // sent, unlike the real shop server, whose customers receive the code by SMS.
        println("[shop stand-in] SMS code for +$phone: $code")
        return code
    }
    private fun checkCode(phone: String, code: String?) {
        if (code.isNullOrEmpty() || smsCodes[phone] != code) fail("Невірний код з SMS")
        smsCodes.remove(phone)
    }
    private fun newCustomer(phone: String) = Customer(phone, mutableMapOf("bonus_value" to cfgD("welcome_bonus"), "points_value" to 0.0,
        "bonus_card_number" to "29" + phone.takeLast(11).padStart(11, '0'))).also { customers[phone] = it }
    private fun login(cu: Customer): Pair<String, String> = (hex(16) to hex(8)).also { cu.tokens[it.first] = it.second }
    private fun message(ok: Boolean, text: String) = mapOf("message" to text, "success_status" to ok, "error_status" to !ok)
    private fun wishView(cu: Customer, c: Ctx) = mapOf("items" to cu.wish.mapNotNull { byId[it] }.map {
        mapOf("id" to it.i("id"), "quantity" to 1.0, "product" to product(it, c))
    })
    private fun customerView(cu: Customer, c: Ctx): Obj = cu.p + mapOf(
        "phone" to cu.phone, "bonus_barcode" to cu.p["bonus_card_number"],
        "complete_registration" to if (complete(cu)) 1 else 0, "wishlist" to wishView(cu, c),
        "reviews" to { a: Obj ->
            val (items, info) = page(reviews.filter { it["phone"] == cu.phone }.reversed(), a.i("pageSize") ?: 10, a.i("currentPage") ?: 1)
            mapOf("page_info" to info, "items" to items.map { rv ->
                rv as Obj
                val p = byId[rv.i("product_id")]!!
                mapOf("average_rating" to rv.d("is_like")!! * 20, "created_at" to rv["created_at"], "nickname" to rv["nickname"],
                    "summary" to rv.s("detail")!!.take(40), "text" to rv["detail"],
                    "ratings_breakdown" to listOf(mapOf("name" to "Rating", "value" to rv["is_like"], "is_like" to rv["is_like"])),
                    "product" to mapOf("id" to p.i("id"), "name" to p["name"], "image" to mapOf("url" to media("catalog/product/${p.s("sku")!!.lowercase()}.jpg"))))
            })
        })
    private fun complete(cu: Customer) = listOf("firstname", "lastname", "email", "dob").all { !cu.p.s(it).isNullOrBlank() }
    private fun setProfile(cu: Customer, input: Obj): Obj? {
        input.s("email")?.let { if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(it)) fail("\"$it\" is not a valid email address.") }
        for (k in listOf("firstname", "lastname", "email", "dob", "gender")) if (input.containsKey(k)) cu.p[k] = input[k]
        input["date_of_birth"]?.let { cu.p["dob"] = it }
        if (cu.profileBonus || !complete(cu)) return null
        cu.profileBonus = true
        cu.p["bonus_value"] = (cu.p.d("bonus_value") ?: 0.0) + cfgD("profile_bonus")
        return mapOf("title" to "Профіль заповнено", "content" to "Вам нараховано ${cfgD("profile_bonus").toInt()} бонусів")
    }
    private fun phoneOf(a: Obj) = phoneKey(a.s("telephone") ?: a.s("phone") ?: a.s("hash")?.let { hashes[it] })

    // ---- shops ----
    private fun km(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val h = Math.sin(dLat / 2).let { it * it } + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).let { it * it }
        return r2(12742 * Math.asin(Math.sqrt(h)))
    }
    private fun point(o: Obj) = o.d("lat")?.let { lat -> o.d("lng")?.let { lat to it } }
    private fun dist(s: Obj, from: Pair<Double, Double>) = km(from.first, from.second, s.d("latitude")!!, s.d("longitude")!!)
    private fun region(code: String?) = regions.find { it["code"] == code }
    private fun shopView(s: Obj, from: Pair<Double, Double>? = null): Obj {
        val brand = data.ol("brands").find { it.i("entity_id") == s.i("brand") }
        return s + mapOf("region_name" to region(s.s("region"))?.get("name"), "image" to media("shops/${s["entity_id"]}.jpg"),
            "brand" to brand?.let { it + mapOf("image" to media(it.s("image"))) },
            // The shop list sends phones and opening hours as JSON strings of lists; the data's hours are daily.
            "phone" to com.google.gson.Gson().toJson(listOf(mapOf("title" to s["name"], "phone" to s["phone"]))),
            "work_time" to com.google.gson.Gson().toJson(listOf(mapOf("title" to "Пн-Нд", "description" to s["work_time"]))),
            // The distance goes out in whole metres, as the app reads it.
            "distance" to { a: Obj -> (point(a.m("from")) ?: from)?.let { Math.round(dist(s, it) * 1000).toInt() } })
    }
    private fun currentShop(c: Ctx) = listOf("ShopId", "Store").firstNotNullOfOrNull { h -> shops.find { it["entity_id"] == c.header(h) } } ?: shops.first()
    private fun cityView(city: Obj) = city + mapOf("value" to "${city["label"]}, ${region(city.s("region"))?.get("name")}")
    private fun shippingList(c: Ctx, a: Obj, list: (Cart) -> List<Obj>): List<Obj> {
        val input = a.m("input")
        val cart = cart(c, input.s("cart_id"))
        val q = input.s("query").orEmpty()
        return list(cart).filter { it.s("label")!!.contains(q, true) }
    }
    private fun cartCity(cart: Cart) = cart.city ?: fail("Спершу виберіть місто доставки")

    // ---- orders ----
    private fun address(o: Obj, city: String?, line: String?) = mapOf("firstname" to o["firstname"], "lastname" to o["lastname"],
        "telephone" to o["telephone"], "email" to o["email"], "city" to city, "country_code" to "UA", "postcode" to null,
        "street" to listOfNotNull(line), "region" to null, "__text" to listOfNotNull(city, line).joinToString(", "))

    private fun placeOrder(c: Ctx, input: Obj): Obj {
        val cart = cart(c, input.s("cart_id"))
        if (cart.items.isEmpty()) fail("Unable to place order: the cart is empty.")
        // With no method set on the cart the order is picked up at the request's shop, as setNearRegionShopData offers.
        val ship = cart.shipping ?: data.ol("shipping").first()
        if (cart.items.any { it.qty > qty(it.product) }) fail("Unable to place order: Not all of your products are available in the requested quantity.")
        val bill = input.m("billing_address").m("address")
        listOf("firstname", "telephone").forEach { if (bill.s(it).isNullOrBlank()) fail("Unable to place order: \"$it\" is required. Enter and try again.") }
        val sa = input.m("shipping_address")
        val attrs = sa.ol("custom_attributes").associate { it.s("attribute_code") to it.s("value") }
        val method = ship.s("method_code")
        val shop = if (method == "selfget" && cart.shipping != null) shops.find { it["entity_id"] == attrs["self_get_department"] }
            ?: fail("Unable to place order: choose the self-pickup shop.") else currentShop(c)
        val line = when (method) {
            "selfget" -> shop.s("address")
            "npwarehouse" -> data.ol("warehouses").find { it["id"] == attrs["np_warehouse"] }?.s("label") ?: fail("Unable to place order: choose the warehouse.")
            else -> listOfNotNull(data.ol("streets").find { it["id"] == attrs["np_courier_street"] }?.s("label") ?: attrs["np_courier_street"],
                attrs["np_courier_house"], attrs["np_courier_apt_number"]?.let { "кв. $it" }).joinToString(", ")
        }
        val city = cart.city?.s("label") ?: cities.find { it["id"] == shop["city"] }?.s("label")
        val to = if (sa.b("same_as_billing") || sa["address"] == null) bill else sa.m("address")
        val num = (100000001 + orders.size).toString()
        val sub = subtotal(cart)
        val disc = discount(cart, sub)
        val shipCost = shipAmount(ship, sub)
        val pay = cart.payment ?: data.ol("payment").first()
        val bonus = earned(cart)
        val items = cart.items.mapIndexed { n, it ->
            val p = it.product
            mapOf("id" to "$num-${n + 1}", "product_id" to p.i("id"), "product_sku" to p["sku"], "sku" to p["sku"], "product_name" to p["name"],
                "product" to mapOf("name" to p["name"]), "product_image" to media("catalog/product/${p.s("sku")!!.lowercase()}.jpg"),
                "product_url_key" to p.s("sku")!!.lowercase(), "product_type" to if (it.parent != null) "configurable" else "simple",
                "price" to fin(p), "product_price" to p.d("price"), "product_final_price" to fin(p), "product_sale_price" to money(fin(p)),
                "quantity_ordered" to it.qty, "qty_ordered" to it.qty, "row_total_incl_tax" to r2(fin(p) * it.qty),
                "row_total_original_incl_tax" to r2(p.d("price")!! * it.qty), "weight_unit" to (p["unit"] ?: "шт"),
                "weight" to if (decimal(p)) it.qty else null, "stock_item_data" to stockData(p), "discounts" to emptyList<Obj>(),
                "selected_options" to p.m("attrs").filterKeys { k -> it.parent?.l("configurable")?.contains(k) == true }.map { (k, v) -> mapOf("value" to optionLabel(k, v?.toString())) },
                "entered_options" to emptyList<Obj>(), "gift_message" to null, "status" to "Ordered",
                "quantity_canceled" to 0.0, "quantity_invoiced" to 0.0, "quantity_refunded" to 0.0, "quantity_returned" to 0.0, "quantity_shipped" to 0.0)
        }
        val discounts = listOfNotNull(cart.coupon?.takeIf { disc > 0 }?.let { mapOf("label" to it["name"], "amount" to money(disc)) })
        val grand = grand(cart)
        orders += mutableMapOf("id" to num, "entity_id" to num.toInt(), "increment_id" to num, "number" to num, "order_number" to num,
            "phone" to c.customer?.phone, "created_at" to now(), "order_date" to now(),
            "status" to "Нове", "status_label" to "Нове", "status_type" to if (pay.b("online")) "pending_payment" else "in_progress", "delivery_time" to (cart.delivery ?: "Якнайшвидше"),
            "shop_name" to shop["name"], "shop_address" to shop["address"], "bonus_sum" to bonus, "applied_bonus_amount" to cart.bonus,
            "grand_total" to grand, "subtotal" to sub, "shipping_amount" to shipCost, "discount_amount" to disc,
            "total_qty_ordered" to cart.items.sumOf { it.qty }, "shipping_title" to "${ship["carrier_title"]} - ${ship["method_title"]}",
            "shipping_method" to "${ship["carrier_code"]}_$method", "carrier" to ship["carrier_title"],
            "shipping_name" to listOfNotNull(to["firstname"], to["lastname"]).joinToString(" "), "shipping_city" to city,
            "shipping_address" to address(to, city, line), "billing_address" to address(bill, city, null),
            "payment_methods" to listOf(mapOf("type" to pay["code"], "name" to pay["title"], "additional_data" to emptyList<Obj>())),
            "payment_code" to pay["code"], "online_payment" to pay.b("online"), "comments" to null,
            "note" to input.m("additional_information").s("order_comment"), "recall" to input.m("additional_information").b("order_recall"),
            "items" to items,
            "total" to mapOf("grand_total" to money(grand), "base_grand_total" to money(grand), "subtotal" to money(sub),
                "discounts" to discounts, "total_shipping" to money(shipCost), "shipping_handling" to mapOf("total_amount" to money(shipCost)),
                "packing_service" to money(0.0), "taxes" to emptyList<Obj>(), "total_tax" to money(0.0)))
        cart.items.forEach { stock[it.product.i("id")!!] = qty(it.product) - it.qty }
        c.customer?.let { it.p["bonus_value"] = (it.p.d("bonus_value") ?: 0.0) - cart.bonus + bonus; it.cartId = null }
        cart.active = false
        return mapOf("order" to mapOf("order_number" to num), "event_message" to mapOf("title" to "Замовлення №$num прийнято",
            "content" to if (c.customer != null) "Вам нараховано ${bonus.toInt()} бонусів" else "Дякуємо за замовлення"))
    }

    /**
     * The payment page (POST payment/checkout, the form getPaymentInformationAfterPlaceOrder gives): a signature
     * matching the data pays its order; answers the URL it sends the payer on to, success or failure.
     */
    fun pay(form: String): String {
        val f = form.split("&").associate { it.substringBefore("=") to java.net.URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val data = f["data"].orEmpty()
        val signed = f["signature"] == java.util.Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest((data + cur).toByteArray()))
        val number = runCatching { Regex("\"order_id\":\"(\\d+)\"").find(String(java.util.Base64.getDecoder().decode(data)))?.groupValues?.get(1) }.getOrNull()
        val o = orders.find { it["increment_id"] == number && it.b("online_payment") }
        if (!signed || o == null) return base + "payment/failure"
        o["status"] = "Оплачено"; o["status_label"] = "Оплачено"; o["status_type"] = "in_progress"; o["paid"] = true
        return base + "payment/success"
    }

    /**
     * A web page of the shop (GET <path>, as the app's web view opens it): a CMS page by its url key ("about-us")
     * or a promotion by its full_url ("promotions/2"), as plain HTML of its title and content; null for any other.
     */
    fun webPage(path: String): String? {
        val key = path.trim('/')
        val (title, content) = data.ol("pages").find { it["url_key"] == key }?.let { it.s("name") to it.s("description") }
            ?: data.ol("promotions").find { promotionPath(it) == key }?.let { it.s("title") to it.s("description") }
            ?: return null
        return "<html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1>${content.orEmpty()}</body></html>"
    }

    private fun offlineOrders(cu: Customer) = cu.offline.map { o ->
        val items = o.ol("items").mapIndexed { n, it ->
            val p = bySku[it.s("sku")]!!
            val sum = r2(fin(p) * it.d("qty")!!)
            mapOf("id" to n + 1, "name" to p["name"], "quantity" to it.d("qty"), "sale_price" to fin(p), "sale_price_before_discount" to p.d("price"),
                "sale_amount" to sum, "sale_amount_before_discount" to r2(p.d("price")!! * it.d("qty")!!), "money_sum" to sum,
                "weight_unit" to (p["unit"] ?: "шт"), "image" to media("catalog/product/${p.s("sku")!!.lowercase()}.jpg"))
        }
        val total = r2(items.sumOf { it["money_sum"] as Double })
        mapOf("document_id" to o.i("document_id"), "document_type" to "Чек", "document_type_number" to 8, "order_type" to "offline",
            "date_of_create" to LocalDateTime.now().minusDays(o.i("days_ago")!!.toLong()).format(DOC_DT),
            "department_name" to shops.find { it["entity_id"] == o.s("department") }?.get("name"), "payment_method" to o["payment_method"],
            "customer_name" to listOfNotNull(cu.p["firstname"], cu.p["lastname"]).joinToString(" "), "mobile_phone_number" to "+" + cu.phone,
            "amount_paid" to total, "amount_paid_by_bonus" to 0.0, "amount_paid_by_money" to total,
            "bonus" to floor(total * cfgD("bonus_percent") / 100), "items" to items)
    }

    private fun linkData(url: String): Obj {
        val uri = runCatching { java.net.URI(url) }.getOrNull()
        val path = uri?.path.orEmpty().trim('/')
        val key = path.substringAfterLast('/').removeSuffix(".html")
        val hit: Pair<String, Obj>? = products.find { it.s("sku")!!.lowercase() == key }?.let { "product" to it }
            ?: cats.find { it["url_key"] == key }?.let { "category" to it }
            ?: data.ol("landings").find { it["url_key"] == key }?.let { "landing" to it }
            ?: data.ol("pages").find { it["url_key"] == key }?.let { "cms_page" to it }
            ?: data.ol("blog").find { it["url_key"] == key }?.let { "blog_post" to it }
        return mapOf("name" to hit?.second?.let { it["name"] ?: it["title"] ?: it["url_key"] }, "entity_type" to (hit?.first ?: "external"),
            "entity_id" to hit?.second?.let { it.i("id") ?: it.i("entity_id") }, "lang" to if (path.startsWith("en/")) "en" else "uk",
            "params" to uri?.query.orEmpty())
    }

    private fun blogView(b: Obj) = b + mapOf("image" to media(b.s("image")), "preview_image" to media(b.s("image")), "full_url" to base + "blog/" + b["url_key"],
        "additional_attributes" to { a: Obj ->
            a.l("attributes").map { code -> mapOf("attribute_code" to code, "attribute_label" to code, "attribute_value" to b[code.toString()], "attribute_value_text" to b[code.toString()]) }
        })

    init {
        data.ol("customers").forEach { seed ->
            val cu = newCustomer(phoneKey(seed.s("phone")))
            cu.p.putAll(seed.filterKeys { it != "offline" && it != "phone" })
            cu.offline += seed.ol("offline")
            cu.profileBonus = complete(cu)
        }
        // store and pages
        r("getStores") { _, _ -> data["stores"] }
        r("storeConfig") { _, _ -> cfg }
        r("currency") { _, _ -> data["currency"] }
        r("storeInfo") { _, _ -> data["storeInfo"] }
        r("countries") { _, _ -> data["countries"] }
        data.m("images").forEach { (name, path) -> r(name) { _, _ -> mapOf("image" to media(path.toString())) } }
        val links = data.ol("links").map { it + mapOf("icon_image" to media("icons/${it["icon_id"]}.png"), "icon_svg" to media("icons/${it["icon_id"]}.svg")) }
        r("messengers") { _, _ -> links.filter { it["type_name"] == "messenger" } }
        r("shopSocialLinks") { _, _ -> links.filter { it["type_name"] == "social" } }
        r("cmsAdvancedPageList") { _, a -> data.ol("pages").filter { p -> a.m("filters").m("ids").l("in").let { ids -> ids.isEmpty() || p.s("entity_id") in ids.map { it.toString() } } } }
        r("cmsAdvancedPage") { _, a -> data.ol("pages").find { it.i("entity_id") == a.i("entityId") } ?: fail("The CMS page with the \"${a.s("entityId")}\" ID doesn't exist.") }
        r("cmsAdvancedLandingPage") { c, a ->
            val l = data.ol("landings").find { it.i("entity_id") == a.i("entityId") } ?: fail("The landing page with the \"${a.s("entityId")}\" ID doesn't exist.")
            l.mapValues { (k, v) ->
                when {
                    k == "background_image" -> media(v as String?)
                    v is List<*> -> (v as List<Obj>).map { b ->
                        b + mapOf("products" to b.l("skus").mapNotNull { bySku[it] }.map { product(it, c) },
                            "images" to b.ol("images").map { it + mapOf("url" to media(it.s("url"))) }.ifEmpty { null })
                    }
                    else -> v
                }
            }
        }
        r("getEntityLinkingData") { _, a -> linkData(a.s("link").orEmpty()) }
        r("blogPostList") { _, a ->
            val f = a.m("filters")
            data.ol("blog").filter { b ->
                (f.m("is_popular")["eq"] == null || b["popular"] == f.m("is_popular").s("eq")) &&
                    (f.m("category_ids")["in"] == null || f.m("category_ids").l("in").any { it.toString() in b.l("category_ids") })
            }.map { blogView(it) }
        }
        r("crmPromotionCategoryList") { _, _ -> mapOf("items" to data["promoCategories"]) }
        r("crmPromotionList") { _, a ->
            // Category 0 is the app's "all categories" entry: no filter.
            val ids = a.m("filters").m("category_ids").l("in").map { (it as Number).toInt() }.filter { it != 0 }
            val today = LocalDate.now().toString()
            val list = data.ol("promotions").filter { p ->
                p.b("status") && p.s("from")!! <= today && today <= p.s("to")!! && (ids.isEmpty() || p.l("category_ids").any { (it as Number).toInt() in ids })
            }
            val (items, _) = page(list, 10, a.i("currentPage") ?: 1)
            val fmt = DateTimeFormatter.ofPattern("dd.MM.yyyy")
            mapOf("total_count" to list.size, "items" to items.map { it as Obj }.map {
                it + mapOf("full_url" to base + promotionPath(it), "image" to media(it.s("image")), "from_date" to "${it["from"]} 00:00:00", "to_date" to "${it["to"]} 23:59:59",
                    "created_at" to it["from"], "updated_at" to it["from"],
                    "duration" to "${LocalDate.parse(it.s("from")).format(fmt)} - ${LocalDate.parse(it.s("to")).format(fmt)}")
            })
        }
        // catalog and home
        r("mainScreenCategories") { _, _ -> cats.filter { it.b("main") }.map { category(it) } }
        r("categoryList") { _, a ->
            val ids = a.m("filters").m("ids").let { f -> f.l("in").map { it.toString() } + listOfNotNull(f.s("eq")) }
            cats.filter { ids.isEmpty() || it.s("id") in ids }.map { category(it) }
        }
        r("advancedMainMenuItemsTree") { _, a -> cats.filter { it.i("parent") == (a.i("parentId") ?: 1) }.sortedBy { it.i("position") }.map { menuItem(it, 1) } }
        r("products") { c, a -> searchProducts(c, a) }
        r("catalogProduct") { c, a ->
            val p = byId[a.i("entityId")]?.takeIf { it["parent"] == null } ?: fail("Product with ID \"${a.s("entityId")}\" not found.")
            viewed.getOrPut(viewerKey(c)) { mutableListOf() }.apply { remove(p.i("id")); add(0, p.i("id")!!) }
            product(p, c)
        }
        r("viewedProducts") { c, _ -> viewed[viewerKey(c)].orEmpty().mapNotNull { byId[it] }.map { product(it, c) } }
        r("relatedProducts") { c, a ->
            val p = bySku[a.s("related_product_sku")] ?: fail("Could not find a product with SKU \"${a.s("related_product_sku")}\"")
            val items = p.l("related").mapNotNull { bySku[it] }
            mapOf("items" to items.map { product(it, c) }, "product_is_set" to false, "total_count" to items.size)
        }
        r("mainScreenNewProducts") { c, _ -> visible().filter { dated(it, "new_from") }.map { product(it, c) } }
        r("mainScreenHitProducts") { c, _ -> visible().filter { it.b("hit") }.map { product(it, c) } }
        r("mainScreenCategoryProducts") { c, _ ->
            cats.filter { it.b("main") }.map { cat -> mapOf("title" to cat["name"], "items" to visible().filter { cat.i("id") in catsOf(it) }.take(10).map { product(it, c) }) }
        }
        r("mainScreenBanners") { _, a ->
            mapOf("banners" to data.ol("banners").take(a.i("pageSize") ?: 20).map { it + mapOf("mobile_banner" to media(it.s("image"))) })
        }
        r("getPlatformsLogos") { _, a ->
            data.ol("platforms").map {
                mapOf("home_sale_platform_slider_list_mobile" to media(it.s("image")) + "?h=${a.i("logo_resize_height")}&w=${a.i("logo_resize_width")}",
                    "home_sale_platform_slider_list_mobile_size_proportion" to it["proportion"], "home_sale_platform_list_tooltip" to it["tooltip"],
                    "home_sale_platform_list_status" to it["status"], "home_sale_platform_list_position" to it["position"])
            }
        }
        r("getShopOfflineMobileMainScreenBlock") { _, _ -> data.m("messages").m("block").let { it + mapOf("image" to media(it.s("image"))) } }
        // shops and regions
        r("checkCurrentShopData") { c, _ -> mapOf("is_online" to currentShop(c).i("online")) }
        r("getOnOffShopOfflineMessage") { _, _ -> data.m("messages")["offline"] }
        r("getOnOffShopOnlineMessage") { _, _ -> data.m("messages")["online"] }
        r("getOnOffShopCheckSelectedShopMessage") { _, _ -> data.m("messages")["check"] }
        r("shopsList") { _, a ->
            val f = a.m("filters")
            val from = point(f.m("coordinates"))
            shops.filter { it.b("enabled") && f.m("ids").l("in").let { ids -> ids.isEmpty() || it["entity_id"] in ids } }
                .let { l -> if (from == null) l else l.sortedBy { dist(it, from) } }.map { shopView(it, from) }
        }
        r("ShopsFilterList") { _, a ->
            val f = a.m("filters")
            val from = point(f.m("coordinates"))
            val regionCode = f.m("region").s("eq")
            val list = shops.filter { it.b("enabled") && (regionCode == null || it["region"] == regionCode) }
                .let { l -> if (from == null) l else l.sortedBy { dist(it, from) } }
            val city = when {
                from != null -> cities.minBy { km(from.first, from.second, it.d("latitude")!!, it.d("longitude")!!) }
                regionCode != null -> cities.find { it["id"] == region(regionCode)?.get("city") }
                else -> null
            }
            val (items, info) = page(list, a.i("pageSize") ?: 20, a.i("currentPage") ?: 1)
            mapOf("city" to city?.let { cityView(it) }, "items" to items.map { shopView(it as Obj, from) }, "page_info" to info, "total_count" to list.size)
        }
        r("RegionsList") { _, a ->
            val list = regions.filter { it.s("name")!!.contains(a.s("query").orEmpty(), true) }.map { rg ->
                val mine = shops.filter { it["region"] == rg["code"] && it.b("enabled") }
                rg + mapOf("shops_exist" to if (mine.isEmpty()) 0 else 1, "shops_online_exist" to if (mine.any { it.b("online") }) 1 else 0)
            }.let { l -> if (a.b("sortByOnline")) l.sortedByDescending { it["shops_online_exist"] as Int } else l }
            val (items, info) = page(list, a.i("pageSize") ?: 20, a.i("currentPage") ?: 1)
            mapOf("items" to items, "total_count" to list.size, "page_info" to info)
        }
        r("getShopsBrandList") { _, a ->
            val (items, info) = page(data.ol("brands").map { it + mapOf("image" to media(it.s("image"))) }, a.i("pageSize") ?: 20, a.i("currentPage") ?: 1)
            mapOf("items" to items, "page_info" to info, "total_count" to data.ol("brands").size)
        }
        r("countActiveShopsByRegion") { _, a -> shops.count { it["region"] == a.s("regionCode") && it.b("enabled") } }
        val extraMethods = data.ol("shipping").filter { it.b("city") }.map { mapOf("methodName" to "${it["carrier_title"]} - ${it["method_title"]}") }
        // The app reads only the first entry: the request's region (its RegionCode header) comes first, and each
        // entry lists every enabled shop with its region.
        r("getRegionShopSwitcherData") { c, _ ->
            regions.sortedByDescending { it["code"] == c.header("RegionCode") }.map { rg ->
                mapOf("code" to rg["code"], "title" to rg["name"], "regionListData" to regions.map { mapOf("name" to it["name"], "code" to it["code"]) },
                    "shopListData" to shops.filter { it.b("enabled") }.map { shopView(it) },
                    "additionalShippingMethodsGraphQl" to extraMethods)
            }
        }
        r("setNearRegionShopData") { c, a ->
            val from = a.d("latitude")?.let { lat -> a.d("longitude")?.let { lat to it } }
            val shop = from?.let { f -> shops.filter { it.b("enabled") && it.b("online") }.minBy { dist(it, f) } } ?: currentShop(c)
            val rg = region(shop.s("region"))!!
            val self = data.ol("shipping").first()
            mapOf("shopData" to mapOf("shop" to shopView(shop, from)),
                "regionData" to mapOf("region" to mapOf("code" to rg["code"], "name" to rg["name"]),
                    "shops" to shops.filter { it["region"] == rg["code"] && it.b("enabled") }.map { shopView(it, from) }),
                "additionalShippingMethodsGraphQl" to extraMethods,
                "shippingMethod" to "${self["carrier_code"]}_${self["method_code"]}", "shippingMethodTitle" to self["carrier_title"])
        }
        // login, customer and profile
        r("sendPhone") { _, a ->
            val phone = phoneOf(a)
            if (phone.length != 12) fail("Невірний номер телефону")
            issueCode(phone)
            mapOf("is_new" to (phone !in customers), "hash" to hex(8).also { hashes[it] = phone })
        }
        r("resendSms") { _, a ->
            val phone = phoneOf(a)
            if (phone.length != 12) fail("Невірний номер телефону")
            issueCode(phone)
            mapOf("message" to "Код надіслано повторно", "success" to true, "canShowResend" to true)
        }
        r("validateSmsCode") { _, a ->
            val phone = phoneOf(a)
            checkCode(phone, a.s("otp_code"))
            val (token, secret) = login(customers[phone] ?: newCustomer(phone))
            mapOf("success" to "true", "customer_token" to mapOf("token" to token, "secret" to secret))
        }
        r("crmCustomerSendSmsCode") { _, a ->
            val phone = phoneOf(a)
            if (phone.length != 12) message(false, "Невірний номер телефону")
            else message(true, "Код надіслано на +$phone").also { issueCode(phone) }
        }
        r("crmCustomerAuth") { _, a ->
            val phone = phoneOf(a)
            // A wrong code is answered in message_data, as crmCustomerSendSmsCode answers a wrong phone.
            if (a.s("code").isNullOrEmpty() || smsCodes[phone] != a.s("code"))
                return@r mapOf("is_new" to false, "token" to null, "secret" to null, "message_data" to message(false, "Невірний код з SMS"))
            checkCode(phone, a.s("code"))
            val session = customers[phone]?.let { login(it) }
            if (session == null) verified += phone
            mapOf("is_new" to (session == null), "token" to session?.first, "secret" to session?.second,
                "message_data" to message(true, if (session == null) "Заповніть реєстрацію" else "Вхід виконано"))
        }
        r("crmCustomerRegistrationData") { _, a ->
            val cu = customers[phoneOf(a)]
            mapOf("fields" to data.ol("registrationFields").map { it + mapOf("default_value" to (cu?.p?.s(it.s("code")!!) ?: "")) },
                "message_data" to message(true, ""))
        }
        r("crmCustomerRegistration") { _, a ->
            val phone = phoneOf(a)
            if (phone !in verified) fail("Телефон не підтверджено кодом з SMS")
            val fields = a.ol("data").associate { it.s("code") to it["value"] }
            if (!a.b("skip_require_registration")) data.ol("registrationFields").filter { it.b("is_required") && fields[it.s("code")]?.toString().isNullOrBlank() }
                .firstOrNull()?.let { fail("Поле «${it["title"]}» обов'язкове") }
            val cu = customers[phone] ?: newCustomer(phone)
            setProfile(cu, fields.filterKeys { it != null } as Obj)
            val (token, secret) = login(cu)
            verified -= phone
            mapOf("is_new" to true, "token" to token, "secret" to secret, "message_data" to message(true, "Реєстрацію завершено"),
                "event_message" to mapOf("title" to "Вітаємо!", "content" to "Вам нараховано ${cfgD("welcome_bonus").toInt()} бонусів"))
        }
        r("customer") { c, _ -> customerView(c.me(), c) }
        r("crmCustomerReloadData") { c, _ -> mapOf("customer" to customerView(c.me(), c)) }
        r("newUpdateCustomer") { c, a ->
            val cu = c.me()
            val event = setProfile(cu, a.m("input"))
            mapOf("customer" to customerView(cu, c), "event_message" to event)
        }
        r("removeCustomerAccount") { c, _ ->
            val cu = c.me()
            customers.remove(cu.phone)
            cu.tokens.clear()
            mapOf("message" to "Обліковий запис видалено")
        }
        r("revokeCustomerToken") { c, _ -> c.me().tokens.remove(c.token); mapOf("result" to true) }
        r("getCustomerBonuses") { c, _ ->
            val cu = c.me()
            mapOf("bonus_info" to cu.p.d("bonus_value"), "bonus_pay" to availableBonus(customerCart(cu), cu))
        }
        r("getCustomerBonusesHistory") { c, _ ->
            val cu = c.me()
            (orders.filter { it["phone"] == cu.phone }.map {
                mapOf("bonus_amount" to (it.d("bonus_sum")!! - it.d("applied_bonus_amount")!!), "order_type" to true, "order_id" to it["increment_id"],
                    "order_total" to it["grand_total"], "status_desc_id" to "Онлайн-замовлення", "created_at" to it["created_at"])
            } + offlineOrders(cu).map {
                mapOf("bonus_amount" to it["bonus"], "order_type" to false, "order_id" to it.s("document_id"), "order_total" to it["amount_paid"],
                    "status_desc_id" to "Покупка в магазині", "created_at" to LocalDateTime.parse(it.s("date_of_create"), DOC_DT).format(DT))
            }).sortedByDescending { it.s("created_at") }
        }
        r("getOfflineOrders") { c, a ->
            val since = LocalDateTime.now().minusMonths((a.i("numMonth") ?: 3).toLong()).format(DOC_DT)
            offlineOrders(c.me()).filter { it.s("date_of_create")!! >= since }
        }
        r("customerOrdersList") { c, a ->
            val cu = c.me()
            val f = a.m("filters").m("entity_id")
            val mine = orders.filter { it["phone"] == cu.phone }.reversed()
                .filter { o -> (f["eq"] == null || o.s("increment_id") == f.s("eq")) && (f["in"] == null || o.s("increment_id") in f.l("in").map { it.toString() }) }
            val (items, info) = page(mine, a.i("pageSize") ?: 20, a.i("currentPage") ?: 1)
            mapOf("items" to items, "orders" to mine, "total_count" to mine.size, "page_info" to info)
        }
        r("customerOrder") { c, a ->
            val cu = c.me()
            orders.find { it["phone"] == cu.phone && it["increment_id"] == a.s("increment_id") } ?: fail("Could not find the order with number \"${a.s("increment_id")}\".")
        }
        r("addCustomerReview") { c, a ->
            val input = a.m("input")
            val p = byId[input.i("product_id")] ?: fail("The product that was requested doesn't exist. Verify the product and try again.")
            val rating = input.ol("ratings").firstOrNull()?.s("is_like") ?: fail("Rating is required.")
            if (input.s("detail").isNullOrBlank() || input.s("nickname").isNullOrBlank()) fail("Nickname and review text are required.")
            reviews += mapOf("product_id" to p.i("id"), "nickname" to input["nickname"], "detail" to input["detail"], "is_like" to rating,
                "created_at" to now(), "phone" to c.customer?.phone)
            mapOf("message" to "Дякуємо за відгук", "status" to 1)
        }
        r("addComplain") { c, a ->
            val input = a.m("input")
            if (input.s("note").isNullOrBlank()) fail("Опишіть проблему")
            complaints += input + mapOf("customer" to c.customer?.phone, "created_at" to now())
            mapOf("message" to "Дякуємо! Ми зв'яжемося з вами", "status" to 1)
        }
        r("firebaseSubscribe") { c, a ->
            val token = a.s("device_token")?.takeIf { it.isNotBlank() } ?: fail("device_token is required")
            fcmTokens[token] = c.customer?.phone ?: ""
            true
        }
        r("revokeCustomerAndDeviceToken") { c, a ->
            val removed = fcmTokens.remove(a.s("device_token")) != null
            c.customer?.tokens?.remove(c.token)
            mapOf("result" to (removed || c.customer != null))
        }
        r("generateExternalAppHash") { c, a ->
            val cu = c.me()
            val code = a.s("appCode")?.takeIf { it.isNotBlank() } ?: fail("appCode is required")
            mapOf("hash" to MessageDigest.getInstance("SHA-256").digest("${cu.phone}:$code:${cu.tokens[c.token]}".toByteArray()).joinToString("") { "%02x".format(it) })
        }
        r("addCustomerToSegment") { c, _ ->
            val cu = c.me()
            val first = !cu.inSegment
            cu.inSegment = true
            mapOf("status" to first, "message" to if (first) mapOf("title" to "Вас додано до акції", "content" to "Пропозиції акції вже доступні")
            else mapOf("title" to "Ви вже берете участь", "content" to "Пропозиції акції доступні у вашому профілі"))
        }
        // wish list
        r("wishlist") { c, _ -> wishView(c.me(), c) }
        r("addToWishList") { c, a ->
            val cu = c.me()
            val p = byId[a.m("input").i("product_id")] ?: fail("The product that was requested doesn't exist. Verify the product and try again.")
            val added = cu.wish.add(p.i("id")!!)
            mapOf("message" to if (added) "Товар додано до списку бажань" else "Товар уже в списку бажань", "status" to if (added) 1 else 0, "wishlist" to wishView(cu, c))
        }
        r("removeFromWishList") { c, a ->
            val removed = c.me().wish.remove(a.m("input").i("wish_list_item_id"))
            if (!removed) fail("The wish list item with ID \"${a.m("input").s("wish_list_item_id")}\" does not exist.")
            mapOf("message" to "Товар видалено зі списку бажань", "status" to 1)
        }
        r("clearWishList") { c, _ -> c.me().wish.clear(); mapOf("message" to "Список бажань очищено", "status" to 1) }
        // cart
        r("createEmptyCart") { c, _ -> c.customer?.let { customerCart(it).id } ?: newCart(null).id }
        r("customerCart") { c, _ -> cartView(customerCart(c.me()), c) }
        r("cart") { c, a -> cartView(cart(c, a.s("cart_id")), c) }
        r("addSimpleProductsToCart") { c, a ->
            withCart(c, a) { cart, input ->
                input.ol("cart_items").forEach {
                    val sku = it.m("data").s("sku")
                    val p = bySku[sku] ?: fail("Could not find a product with SKU \"$sku\"")
                    if (kids(p).isNotEmpty()) fail("You need to choose options for your item.")
                    add(cart, p, p.s("parent")?.let { s -> bySku[s] }, it.m("data").d("quantity") ?: 1.0)
                }
            }
        }
        r("addConfigurableProductsToCart") { c, a ->
            withCart(c, a) { cart, input ->
                input.ol("cart_items").forEach {
                    val parent = bySku[it.s("parent_sku")] ?: fail("Could not find a product with SKU \"${it.s("parent_sku")}\"")
                    val child = kids(parent).find { k -> k["sku"] == it.m("data").s("sku") } ?: fail("Could not find specified product.")
                    add(cart, child, parent, it.m("data").d("quantity") ?: 1.0)
                }
            }
        }
        r("updateCartItems") { c, a ->
            withCart(c, a) { cart, input ->
                input.ol("cart_items").forEach {
                    val item = item(cart, it.i("cart_item_id"))
                    val q = it.d("quantity") ?: 0.0
                    if (q <= 0) cart.items.remove(item) else { checkQty(item.product, q); item.qty = q }
                }
            }
        }
        r("removeItemFromCart") { c, a -> withCart(c, a) { cart, input -> cart.items.remove(item(cart, input.i("cart_item_id"))) } }
        r("removeItemsFromCart") { c, a -> withCart(c, a) { cart, _ -> cart.items.clear(); cart.coupon = null; cart.bonus = 0.0 } }
        r("mergeCarts") { c, a ->
            val cu = c.me()
            val src = cart(c, a.s("source_cart_id"))
            val dst = a.s("destination_cart_id")?.let { cart(c, it) } ?: customerCart(cu)
            if (dst.owner != cu.phone) fail("The current user cannot perform operations on cart \"${dst.id}\"")
            src.items.forEach { add(dst, it.product, it.parent, it.qty) }
            if (src !== dst) src.active = false
            cartView(dst, c)
        }
        r("applyCouponToCart") { c, a ->
            withCart(c, a) { cart, input ->
                if (cart.coupon != null) fail("A coupon is already applied to the cart. Please remove it to apply another")
                val cp = data.ol("coupons").find { it.s("code").equals(input.s("coupon_code"), true) }
                    ?: fail("The coupon code isn't valid. Verify the code and try again.")
                if (subtotal(cart) < (cp.d("min_total") ?: 0.0)) fail("The coupon code isn't valid. Verify the code and try again.")
                cart.coupon = cp
            }
        }
        r("removeCouponFromCart") { c, a -> withCart(c, a) { cart, _ -> cart.coupon = null } }
        r("applyBonusToCart") { c, a ->
            withCart(c, a) { cart, input ->
                val amount = input.d("bonus_amount") ?: 0.0
                val max = availableBonus(cart, c.me())
                if (amount <= 0 || amount > max) fail("Можна списати від 1 до ${max.toInt()} бонусів")
                cart.bonus = amount
            }
        }
        r("removeBonusFromCart") { c, a -> withCart(c, a) { cart, _ -> cart.bonus = 0.0 } }
        // checkout
        r("getShippingSettlements") { _, a ->
            val list = cities.filter { it.s("label")!!.contains(a.s("query").orEmpty(), true) && (!a.m("filter").b("is_popular") || it.b("popular")) }
            mapOf("items" to list.map { cityView(it) }, "total_count" to list.size)
        }
        r("setCityOnCart") { c, a ->
            withCart(c, a) { cart, input ->
                val id = input.m("shipping_city").s("city_id")
                cart.city = cities.find { it["id"] == id } ?: fail("Could not find a city with ID \"$id\"")
                if (cart.shipping?.b("city") == true) cart.shipping = null
            }
        }
        r("getShippingWarehousesNovaPoshta") { c, a ->
            shippingList(c, a) { cart -> data.ol("warehouses").filter { it["city"] == cartCity(cart)["id"] } }.map { it + mapOf("value" to it["id"]) }
        }
        r("getShippingStreetsNovaPoshta") { c, a ->
            shippingList(c, a) { cart -> data.ol("streets").filter { it["city"] == cartCity(cart)["id"] } }.map { it + mapOf("value" to it["id"]) }
        }
        r("getShippingDepartmentsSelfGet") { c, a ->
            shippingList(c, a) { cart ->
                shops.filter { s -> s.b("enabled") && s.b("online") && (cart.city == null || region(cart.city!!.s("region"))?.get("code") == s["region"]) }
                    .map { mapOf("id" to it["entity_id"], "value" to it["entity_id"], "label" to "${it["name"]}, ${it["address"]}",
                        "latitude" to it.s("latitude"), "longitude" to it.s("longitude"), "work_time" to it["work_time"]) }
            }
        }
        r("setShippingMethodsOnCart") { c, a ->
            withCart(c, a) { cart, input ->
                val m = input.ol("shipping_methods").firstOrNull() ?: fail("Required parameter \"shipping_methods\" is missing")
                cart.shipping = shipMethods(cart).find { it["method_code"] == m["method_code"] && it["carrier_code"] == m["carrier_code"] }
                    ?: fail("Carrier with such method not found: ${m["carrier_code"]}, ${m["method_code"]}")
                if (!cart.shipping!!.b("timed")) cart.delivery = null
            }
        }
        r("setPaymentMethodOnCart") { c, a ->
            withCart(c, a) { cart, input ->
                cart.payment = data.ol("payment").find { it["code"] == input.m("payment_method").s("code") } ?: fail("The requested Payment Method is not available.")
            }
        }
        r("estimateDeliveryTime") { c, a ->
            val cart = cart(c, a.s("cart_id"))
            val d = data.m("delivery")
            mapOf("allowedShippingMethods" to data.ol("shipping").filter { it.b("timed") }.map { it["method_code"] },
                "isNowAvailable" to (cart.items.isNotEmpty() && LocalDateTime.now().hour in d.i("open")!! until d.i("close")!! - 1),
                "daysConfig" to deliveryDays(cart))
        }
        r("addQuoteDeliveryTime") { c, a ->
            withCart(c, a) { cart, input ->
                val day = input.s("delivery_time_day")
                val time = input.s("delivery_time_time")
                cart.delivery = if (day == null || time == null) "Якнайшвидше" else {
                    if (deliveryDays(cart).none { it.m("day")["value"] == day && time in it.l("intervals") }) fail("Інтервал $day $time недоступний")
                    "$day $time"
                }
            }
        }
        r("saveCheckoutInformationAndPlaceOrder") { c, a -> placeOrder(c, a.m("input")) }
        r("getPaymentInformationAfterPlaceOrder") { c, a ->
            val o = orders.find { it["increment_id"] == a.s("orderIncrementId") && it["phone"] == c.customer?.phone }
                ?: fail("Could not find the order with number \"${a.s("orderIncrementId")}\".")
            if (!o.b("online_payment")) mapOf("type" to o["payment_code"], "data" to "", "signature" to "", "payment_url" to "", "headers" to emptyList<Obj>())
            else {
                val json = "{\"order_id\":\"${o["increment_id"]}\",\"amount\":${o["grand_total"]},\"currency\":\"$cur\",\"result_url\":\"${base}payment/result\"}"
                val payload = java.util.Base64.getEncoder().encodeToString(json.toByteArray())
                mapOf("type" to o["payment_code"], "data" to payload,
                    "signature" to java.util.Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest((payload + cur).toByteArray())),
                    "payment_url" to base + "payment/checkout", "back_url" to base + "payment/back", "success_url" to base + "payment/success",
                    "failure_url" to base + "payment/failure", "headers" to listOf(mapOf("name" to "Content-Type", "value" to "application/x-www-form-urlencoded")))
            }
        }
    }
}
