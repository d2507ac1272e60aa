package com.caltabex.uiblocks.utils

import com.caltabex.uiblocks.R

/**
 * Each value is an R.font resource id, not a loaded Typeface; pass it to fontFamily to load the
 * font.
 */
object CustomFonts {
    val SourceSansPro = R.font.source_sans_pro

    val SourceSansProLight = R.font.source_sans_pro_light
    val SourceSansProRegular = R.font.source_sans_pro_regular
    val SourceSansProItalic = R.font.source_sans_pro_it
    val SourceSansProSemibold = R.font.source_sans_pro_semibold
    val SourceSansProSemiboldItalic = R.font.source_sans_pro_semibold_it
    val SourceSansProBold = R.font.source_sans_pro_bold
    val SourceSansProBoldItalic = R.font.source_sans_pro_bold_it

    val Icons = R.font.icons

    val Console = R.font.courier
}
