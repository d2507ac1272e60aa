/*
 * Gathers the app's icons under one namespace in two forms. Vectors holds Android drawable
 * resource IDs, and Fonts holds one-character string constants whose look depends on the typeface
 * they are drawn with. The two kinds cannot be swapped for each other: a Vectors entry is an Int
 * for APIs that take a drawable ID, while a Fonts entry is text. Many names, such as home, edit,
 * settings and crop, exist in both, so the nested object named in the reference decides which kind
 * the caller gets. Nothing is computed or stored at run time beyond these fixed values.
 */
package com.caltabex.designerapp.utils

import com.caltabex.designerapp.R

/**
 * Works only as a namespace. Kotlin callers write IconLibrary.Vectors.x or IconLibrary.Fonts.x,
 * and Java callers reach the same paths as static fields.
 */
object IconLibrary {

    object Vectors {
        /**
         * Property names mostly mirror the drawable file name in camelCase, as focalLength does
         * for focal_length. Where they don't, a search by property name won't find the resource
         * file.
         */
        @JvmField val home = R.drawable.home

        @JvmField val more = R.drawable.more

        @JvmField val user = R.drawable.user

        @JvmField val list = R.drawable.list

        @JvmField val settings = R.drawable.settings

        @JvmField val edit = R.drawable.edit

        /**
         * The property and the resource are named differently here: aperture points at the
         * drawable named lense. Fonts also has a separate lense constant.
         */
        @JvmField val aperture = R.drawable.lense

        @JvmField val exposure = R.drawable.exposure

        @JvmField val iso = R.drawable.iso

        @JvmField val focalLength = R.drawable.focal_length

        @JvmField val camera = R.drawable.camera

        @JvmField val calendar = R.drawable.calendar

        @JvmField val saal = R.drawable.saal

        /**
         * The resource name is all lower case (roundedsquare), unlike the camelCase property.
         */
        @JvmField val roundedSquare = R.drawable.roundedsquare

        /**
         * Resolves to the drawable steps_summary, not to a resource named checkmark.
         */
        @JvmField val checkmark = R.drawable.steps_summary

        @JvmField val subMenu = R.drawable.submenu

        /**
         * Resolves to share_light. openShare below is a different drawable.
         */
        @JvmField val share = R.drawable.share_light

        @JvmField val openShare = R.drawable.open_share

        @JvmField val folder = R.drawable.folder

        @JvmField val clock = R.drawable.clock

        @JvmField val crop = R.drawable.crop

        @JvmField val zoom = R.drawable.zoom

        @JvmField val modalSlider = R.drawable.modal_slider

        @JvmField val arrowDown = R.drawable.arrow_down

        @JvmField val arrowUp = R.drawable.arrow_up

        @JvmField val arrowLeft = R.drawable.arrow_left

        @JvmField val arrowRight = R.drawable.arrow_right

        @JvmField val menu = R.drawable.menu

        @JvmField val canvas = R.drawable.canvas

        @JvmField val warning = R.drawable.warning

        @JvmField val info = R.drawable.info

        @JvmField val text = R.drawable.text

        @JvmField val instagram = R.drawable.instagram

        @JvmField val facebook = R.drawable.facebook

        @JvmField val rotate = R.drawable.rotate

        @JvmField val arrangePages = R.drawable.arrange_pages

        @JvmField val next = R.drawable.next

        @JvmField val save = R.drawable.save

        @JvmField val login = R.drawable.login

        @JvmField val logout = R.drawable.logout

        @JvmField val notAllowed = R.drawable.not_allowed

        @JvmField val support = R.drawable.support

        @JvmField val open = R.drawable.open

        @JvmField val cartRemove = R.drawable.cart_remove

        @JvmField val cartAdd = R.drawable.cart_add

        @JvmField val duplicate = R.drawable.duplicate

        @JvmField val delete = R.drawable.delete

        @JvmField val copy = R.drawable.copy

        /**
         * mirrorVertical and mirrorHorizontal are separate drawables, and Fonts has text constants
         * with the same two names.
         */
        @JvmField val mirrorVertical = R.drawable.mirror_vertical

        @JvmField val tabDesign = R.drawable.tab_design

        @JvmField val shoppingCart = R.drawable.shopping_cart

        @JvmField val close = R.drawable.close

        @JvmField val add = R.drawable.add

        @JvmField val addText = R.drawable.add_text

        @JvmField val changeArticle = R.drawable.change_article

        @JvmField val changeQuantity = R.drawable.change_quantity

        @JvmField val deleteAll = R.drawable.delete_all

        @JvmField val price = R.drawable.price

        @JvmField val alignLeft = R.drawable.align_left

        @JvmField val alignRight = R.drawable.align_right

        @JvmField val alignCenter = R.drawable.align_center

        @JvmField val alignJustify = R.drawable.align_justify

        @JvmField val bell = R.drawable.bell

        @JvmField val bellRinging = R.drawable.bell_ringing

        @JvmField val lineHeight = R.drawable.line_height

        @JvmField val textBold = R.drawable.text_bold

        @JvmField val textItalic = R.drawable.text_italic

        @JvmField val textUnderline = R.drawable.text_underline

        @JvmField val fontRotate = R.drawable.font_rotate

        @JvmField val star = R.drawable.star

        @JvmField val mirrorHorizontal = R.drawable.mirror_horizontal

        /**
         * This is the only entry in Vectors written in snake_case, and callers must use that exact
         * spelling.
         */
        @JvmField val connection_error = R.drawable.connection_error

        @JvmField val managePages = R.drawable.manage_pages

        @JvmField val addImage = R.drawable.add_image

        @JvmField val reset = R.drawable.reset

        @JvmField val rename = R.drawable.rename

        @JvmField val addPage = R.drawable.add_page

        @JvmField val round = R.drawable.round

        @JvmField val triangle = R.drawable.triangle

        @JvmField val circle = R.drawable.circle

        @JvmField val selectAll = R.drawable.select_all

        @JvmField val deselectAll = R.drawable.deselect_all

        /**
         * addBig and arrowDownBig are drawables of their own, distinct from add and arrowDown.
         */
        @JvmField val addBig = R.drawable.add_big

        @JvmField val arrowDownBig = R.drawable.arrow_down_big

        @JvmField val filterSettings = R.drawable.filter_settings

        /**
         * The Filled entries reuse the names arrowDown and info from Vectors. Only the Filled
         * qualifier selects the filled drawable, and a bare Vectors.arrowDown gives the other one.
         */
        object Filled {

            /**
             * Resolves to arrow_down_filled, the filled counterpart by resource name of
             * arrow_down.
             */
            @JvmField val arrowDown = R.drawable.arrow_down_filled

            @JvmField val info = R.drawable.info_filled

        }

        /**
         * This object is separate from ImageLibrary.Images, although both hold drawable IDs. Code
         * that needs update must go through IconLibrary.Vectors.Images.
         */
        object Images {

            @JvmField val update = R.drawable.update

        }

    }

    /**
     * Every member is a const val, so Kotlin and Java callers get the string copied into their own
     * compiled code. A changed value reaches a caller only after that caller is recompiled. The
     * entries follow neither name order nor code-point order until arrowBackward. Search before
     * adding one: a repeated name fails to compile, but a repeated value compiles without warning.
     */
    object Fonts {
        /**
         * Each value is a single Unicode escape, so every constant is a string of length one.
         */
        const val bleedError = "\ue973"

        const val imageSizeSmall = "\ue925"

        const val mirrorVertical = "\ue99d"

        const val zoomAutoSmall = "\ue9c0"

        const val legalInfo = "\ue927"

        const val tabImage = "\ue948"

        const val preview = "\ue92e"

        const val edit = "\ue91a"

        const val focalLength = "\ue98a"

        const val previewSmall = "\ue9a2"

        const val imageSizeNormal = "\ue924"

        const val desktop = "\ue916"

        const val tabCloud = "\ue940"

        const val redo = "\ue930"

        const val distributeSpacingVertical = "\ue918"

        const val fill = "\ue91f"

        const val fontQualityGood = "\ue98d"

        const val tabImageBox = "\ue949"

        const val iso = "\ue992"

        const val mirrorHorizontal = "\ue99c"

        const val documents = "\ue919"

        const val lineHeight = "\ue995"

        const val stepsPayment = "\ue9a9"

        /**
         * Fonts has no plain cartRemove, so this is the name to use for the text form.
         * Vectors.cartRemove is the drawable form.
         */
        const val cartRemove1 = "\uea0b"

        const val addHoliday = "\ue961"

        const val tabPosition = "\ue94e"

        const val pro = "\ue9e8"

        const val magicWard = "\ue996"

        const val star = "\ue9f9"

        const val rotate = "\ue933"

        const val importIcon = "\ue926"

        const val snapToGrid = "\ue937"

        const val tabAutoFill = "\ue93b"

        const val selectAll = "\ue9a5"

        const val deletePage = "\ue913"

        const val arrowDownLine = "\ue967"

        const val tabAppearance = "\ue93a"

        const val tabCheckProject = "\ue9b0"

        const val delivery = "\ue97c"

        const val status = "\ue9fb"

        const val computer = "\ue90e"

        const val tabPages = "\ue94c"

        const val resize = "\ue9ea"

        const val favorite = "\ue988"

        const val canvas = "\uea01"

        const val addSelected = "\ue962"

        const val calendar = "\ue974"

        const val minimize = "\ue99b"

        const val arrowDownBig = "\ue966"

        const val tabMask = "\ue9b3"

        const val menu = "\ue99a"

        const val folderSpecial = "\ue98b"

        const val share = "\ue9ff"

        const val stepsUserdata = "\ue9ab"

        const val enhanceGlobalOn = "\ue91c"

        const val tabText2 = "\ue953"

        /**
         * shoppingCart and shoppingCart2 are distinct values.
         */
        const val shoppingCart = "\ue936"

        const val shoppingCart2 = "\ue9a8"

        const val crop = "\ue979"

        const val newsletter = "\ue9e7"

        const val cockpit = "\ue9df"

        const val arrowForward = "\ue969"

        const val drive = "\ue982"

        const val tabGradient = "\ue947"

        const val deleteIcon = "\ue911"

        const val verticalAlignMiddle = "\ue9be"

        const val position = "\ue9a1"

        const val add = "\ue960"

        const val copy = "\ue90f"

        const val search = "\ue9ec"

        const val zoomIn = "\ue9c2"

        const val tabPresets = "\ue94f"

        const val distributeSpacingHorizontal = "\ue917"

        const val cut = "\ue910"

        const val user = "\ue9eb"

        const val autofill = "\ue972"

        const val previous = "\ue9a3"

        const val alignRight = "\ue90a"

        const val fontQualityBad = "\ue98c"

        const val tabShadow = "\ue951"

        const val folderImage = "\ue921"

        const val textUnderline = "\ue956"

        const val tabLayers = "\ue94a"

        const val refresh = "\ue931"

        const val rename = "\uea04"

        const val alignToSpine = "\ue963"

        const val video = "\uea02"

        /**
         * The text constant keeps the name lense, while the drawable with that resource name is
         * exposed in Vectors as aperture.
         */
        const val lense = "\ue994"

        const val tabCalendar = "\ue9af"

        const val addImage = "\uea03"

        const val tabMultiSelection = "\ue9b4"

        const val warning = "\ue9fc"

        const val tabColor = "\ue941"

        const val addAutoLayout = "\ue900"

        const val dockedContainerRemove = "\ue981"

        const val uploadPDF = "\ue9bc"

        const val tabBackground = "\ue93d"

        const val stepsSummary = "\ue9aa"

        const val alignVerticalCenter = "\ue90c"

        const val undo = "\ue95d"

        const val blog = "\ue9db"

        const val support = "\uea00"

        const val addLayout = "\ue904"

        const val home = "\ue98e"

        const val distributeVertical = "\ue97f"

        const val alignBottom = "\ue907"

        const val zoomImage = "\ue9c1"

        const val arrowLeftLine2 = "\ue9d5"

        const val tabImageSources = "\ue9b2"

        const val tabDesign = "\ue942"

        const val arrowRightLine = "\ue96d"

        const val paste = "\ue92d"

        /**
         * Five down-arrow constants exist: arrowDown, arrowDown2, arrowDownLine, arrowDownLine2
         * and arrowDownBig. Each has its own code point.
         */
        const val arrowDown = "\ue965"

        const val tabBleed = "\ue9ad"

        const val distributeHorizontal = "\ue97e"

        const val shadowKnockout = "\ue9a7"

        const val tabProject = "\ue950"

        const val drops = "\ue9d8"

        const val zoomOut = "\ue9c4"

        const val zoomInSmall = "\ue9c3"

        const val zoom = "\ue95f"

        const val textAlignLeft = "\ue9b7"

        const val arrowDown2 = "\ue968"

        const val arrowLeft = "\ue96a"

        const val textAlignRight = "\ue9b8"

        const val alignHorizontalCenter = "\ue908"

        const val addField = "\ue901"

        const val arrowUpLine = "\ue970"

        const val toBackground = "\ue958"

        const val lockRatio = "\ue929"

        const val addFillBox = "\ue902"

        const val enhanceGlobalOff = "\ue91b"

        const val toAllPages = "\ue957"

        const val addText = "\ue906"

        const val list = "\ue928"

        const val gift = "\ue9ed"

        const val textBold = "\ue954"

        const val matchSize = "\ue998"

        const val tabFilters = "\ue946"

        const val hand = "\ue922"

        const val restore = "\ue9a4"

        const val apple = "\ue9dd"

        const val tabPattern = "\ue94d"

        const val toForeground = "\ue95a"

        const val zoomOutSmall = "\ue9c5"

        const val alignLeft = "\ue909"

        const val help = "\ue923"

        const val flagged = "\ue989"

        const val saal = "\ue9d9"

        const val textAlignCenter = "\ue9b5"

        const val addImageBox = "\ue903"

        const val alignTop = "\ue90b"

        const val unlockRatio = "\ue95e"

        const val exposure = "\ue987"

        const val event = "\ue986"

        const val dock = "\ue980"

        const val move = "\ue92a"

        const val newIcon = "\ue92b"

        const val contrast = "\ue9de"

        const val driveNetwork = "\ue985"

        const val toForegroundStep = "\ue95b"

        const val designManager = "\ue914"

        const val toNormalImage = "\ue9ba"

        const val invoice = "\ue9e2"

        const val addPage = "\ue905"

        const val info = "\ue990"

        const val export = "\ue91d"

        /**
         * This is the capital-F counterpart of autofill above; see the note there.
         */
        const val autoFill = "\ue90d"

        const val languageSelector = "\ue993"

        const val toBackgroundImage = "\ue9b9"

        const val resellerPrice = "\ue9e9"

        const val iPhoto = "\ue991"

        const val deleteAll = "\ue912"

        const val price = "\ue9e6"

        /**
         * toolMenu2 near the end of this object holds a different code point.
         */
        const val toolMenu = "\ue9bb"

        const val sortDesc = "\ue939"

        const val randomize = "\ue92f"

        const val designSizeNormal = "\ue915"

        const val tabFormats = "\ue9b1"

        const val open = "\ue92c"

        const val deselect = "\ue97d"

        const val matchWidth = "\ue999"

        const val arrowUp = "\ue96e"

        const val sortAsc = "\ue938"

        const val deleteSelected = "\ue97b"

        const val textAlignJustify = "\ue9b6"

        const val arrowUp2 = "\ue971"

        const val arrowRight = "\ue96c"

        const val tabFileSystem = "\ue944"

        const val tabObjectBox = "\ue94b"

        const val info2 = "\ue9da"

        const val matchHeight = "\ue997"

        const val home3 = "\uea0c"

        const val tabEffects = "\ue943"

        const val textItalic = "\ue955"

        const val home2 = "\ue9e3"

        /**
         * From this entry to the end of Fonts, the names run in ascending character order with
         * upper case before lower case, as in toBackgroundStep, toPage, toolMenu2. The entries
         * above do not follow this order.
         */
        const val arrowBackward = "\ue964"

        const val arrowDownLine2 = "\uea06"

        const val arrowLeftLine = "\ue96b"

        const val arrowRightLine2 = "\ue9d4"

        const val arrowUpBig = "\ue96f"

        const val arrowUpLine2 = "\uea07"

        const val cartAdd = "\ue975"

        const val changeArticle = "\ue976"

        const val circle = "\ue9d6"

        const val clock = "\ue977"

        const val clockInverted = "\uea05"

        const val close = "\ue978"

        const val decreaseFontSize = "\ue97a"

        const val designAllrounder = "\ue9c6"

        const val designBaby = "\ue9c7"

        const val designBirthday = "\ue9c8"

        const val designChristmas = "\ue9c9"

        const val designEaster = "\ue9ca"

        const val designFamily = "\ue9cb"

        const val designHalloween = "\ue9cc"

        const val designKids = "\ue9cd"

        const val designLayouts = "\ue9ce"

        const val designReligion = "\ue9cf"

        const val designSchool = "\ue9d0"

        const val designVacation = "\ue9d1"

        const val designValentine = "\ue9d2"

        const val designWedding = "\ue9d3"

        const val driveCD = "\ue983"

        const val driveMounted = "\ue984"

        const val exportPDF = "\ue91e"

        const val folder = "\ue920"

        const val icc = "\ue9e1"

        const val increaseFontSize = "\ue98f"

        const val login = "\ue9e4"

        const val next = "\ue99e"

        const val person = "\ue99f"

        const val photos = "\ue9a0"

        const val reset = "\ue932"

        const val save = "\ue934"

        const val select = "\ue935"

        const val settings = "\ue9a6"

        /**
         * share2 and shared come right after each other here but are unrelated in value to share
         * earlier in this object.
         */
        const val share2 = "\uea08"

        const val shared = "\uea09"

        const val swapImages = "\ue9ac"

        const val tabAutoLayout = "\ue93c"

        const val tabBorder = "\ue9ae"

        const val tabBorderAndMask = "\ue93e"

        const val tabCliparts = "\ue93f"

        const val tabFill = "\ue945"

        const val tabText = "\ue952"

        const val toBackgroundStep = "\ue959"

        const val toPage = "\ue95c"

        const val toolMenu2 = "\ue9f6"

        const val userBusiness = "\ue9fe"

        const val verticalAlignBottom = "\ue9bd"

        const val verticalAlignTop = "\ue9bf"

        /**
         * This is the last entry. A new constant compiles in any position, but placing it within
         * the ordered run that starts at arrowBackward keeps that run sorted.
         */
        const val windows = "\ue9fd"
    }
}
