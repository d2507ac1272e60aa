/*
 * Gathers the library's font resource IDs in one object; each is an Int suited to the family
 * parameter of fontFamily, which loads it through ResourcesCompat.getFont.
 */
package com.caltabex.uiblocks.utils

import com.caltabex.uiblocks.R

object CustomFonts {
    val sourceSansPro = R.font.source_sans_pro

    val sourceSansProLight = R.font.source_sans_pro_light
    val sourceSansProRegular = R.font.source_sans_pro_regular
    val sourceSansProItalic = R.font.source_sans_pro_it
    val sourceSansProSemibold = R.font.source_sans_pro_semibold
    val sourceSansProSemiboldItalic = R.font.source_sans_pro_semibold_it
    val sourceSansProBold = R.font.source_sans_pro_bold
    val sourceSansProBoldItalic = R.font.source_sans_pro_bold_it

    val icons = R.font.icons

    val console = R.font.courier
}
