/*
 * Holds a color palette as packed 0xAARRGGBB Int values and chooses between a light set and a dark
 * set each time a color is read. The mutable darkMode flag drives the Colors.foreground and
 * Colors.background getters, and each getter returns one of two objects that implement a schema
 * interface. Callers read named roles such as LABEL or NAVBAR through those getters rather than
 * through the objects directly. The dark sets swap several base entries, so BLACK and WHITE trade
 * values. FORCE_WHITE and FORCE_BLACK stay the same in both modes. Fixed palette arrays and
 * color-matrix float arrays sit alongside and do not depend on the mode.
 */
package com.caltabex.uiblocks

object UIConstants {

    /**
     * The foreground and background getters read this flag on every access. Changing it affects
     * only later reads, and any color Int that was already read and stored elsewhere keeps its
     * earlier value.
     */
    var darkMode = false

    object Colors {
        /**
         * Names colors by role or by base hue, and each property is an ARGB Int with alpha in the
         * top byte. Both LightForeground and DarkForeground must define every entry, so adding a
         * role means adding it to both objects.
         */
        interface ForegroundSchema {
            val BLUE: Int
            val BLUE_LIGHT: Int
            val BLUE_DARK: Int
            val GREEN: Int
            val YELLOW: Int
            val RED: Int
            val BLACK: Int
            val GRAY_DARK: Int
            val GRAY_MID: Int
            val GRAY_LIGHT: Int
            val WHITE: Int
            val FORCE_WHITE: Int
            val FORCE_BLACK: Int
            val FORCE_GRAY: Int
            val FORCE_GRAY_DARK: Int
            val FORCE_GRAY_LIGHT: Int
            val SHADOW: Int
            val ACTIONLINK: Int
            val LINK_GREY: Int
            val LABEL: Int
            val DESCRIPTION: Int
            val NAVBAR_ICON_SELECTED: Int
            val NAVBAR_ICON_NOT_SELECTED: Int
            val CART_ITEMS: Int
            val BULLET: Int
            val BULLET_HIGHLIGHT: Int
            val FIELD_BOTTOMLINE: Int
            val QTY_ACTIVE: Int
            val QTY_NONACTIVE: Int
            val RADIOMARK_BACK_INACTIVE: Int
            val INFO: Int
            val BUTTON_ACTIVE: Int
            val SEPARATOR: Int
            val HINT: Int
            val DELIVERY_DETAIL: Int
            val BORDER_DESIGNERCELL: Int
            val CONSOLE_GREEN: Int
        }

        /**
         * This is the background counterpart of ForegroundSchema. Any new entry must be added to
         * both LightBackground and DarkBackground.
         */
        interface BackgroundSchema {
            val BLACK: Int
            val BLUE: Int
            val BLUE_LIGHT: Int
            val BLUE_DARK: Int
            val GREEN: Int
            val RED: Int
            val RED_TRANSPARENT: Int
            val WHITE: Int
            val GRAY_DARK: Int
            val GRAY: Int
            val FORCE_WHITE: Int
            val FORCE_BLACK: Int
            val FORCE_GRAY: Int
            val SHADOW: Int
            val NAVBAR: Int
            val BLOCK: Int
            val CONTENT_BACKGROUND: Int
            val BUTTON_GRAY: Int
            val FIELDS: Int
            val FIELDS_DARK: Int
            val DROPDOWN: Int
            val QUANTITY: Int
        }

        object LightForeground : ForegroundSchema {
            /**
             * A hex literal above 0x7fffffff is a Long in Kotlin, so toInt() keeps the low 32
             * bits. For example, 0xff316ec0 becomes a negative Int with the same bit pattern and
             * alpha 0xff.
             */
            override val BLUE = 0xff316ec0.toInt()
            override val BLUE_LIGHT = 0xffcbdaef.toInt()
            override val BLUE_DARK = 0xff2b5ea4.toInt()
            override val GREEN = 0xff6c9d0d.toInt()
            override val YELLOW = 0xffafca0b.toInt()
            override val RED = 0xffd9052f.toInt()
            override val BLACK = 0xff000000.toInt()
            override val GRAY_DARK = 0xff4a4a4a.toInt()
            override val GRAY_MID = 0xff878787.toInt()
            override val GRAY_LIGHT = 0xffcccccc.toInt()
            override val WHITE = 0xffffffff.toInt()
            override val FORCE_WHITE = 0xffffffff.toInt()
            override val FORCE_BLACK = 0xff000000.toInt()
            override val FORCE_GRAY = 0xff878787.toInt()
            override val FORCE_GRAY_DARK = 0xff6e6e6e.toInt()
            override val FORCE_GRAY_LIGHT = 0xffefefef.toInt()
            override val SHADOW = 0xff707070.toInt()
            /**
             * An alias copies the value of a property declared earlier in this object. Object
             * properties initialize from top to bottom, so moving an alias above its source would
             * leave it reading 0.
             */
            override val ACTIONLINK = BLUE
            override val LINK_GREY = BLUE
            override val LABEL = GRAY_DARK
            override val DESCRIPTION = GRAY_MID
            override val NAVBAR_ICON_SELECTED = BLUE
            override val NAVBAR_ICON_NOT_SELECTED = GRAY_DARK
            override val CART_ITEMS = WHITE
            override val BULLET = GRAY_MID
            override val BULLET_HIGHLIGHT = GRAY_LIGHT
            override val FIELD_BOTTOMLINE = GRAY_LIGHT
            override val QTY_ACTIVE = GRAY_MID
            override val QTY_NONACTIVE = GRAY_LIGHT
            override val RADIOMARK_BACK_INACTIVE = 0xffd8d8d8.toInt()
            override val INFO = GRAY_MID
            override val BUTTON_ACTIVE = GRAY_LIGHT
            override val SEPARATOR = GRAY_LIGHT
            override val HINT = GRAY_MID
            override val DELIVERY_DETAIL = GREEN
            override val BORDER_DESIGNERCELL = 0xffb7b7b7.toInt()
            override val CONSOLE_GREEN = 0xff00ff00.toInt()
        }

        object LightBackground : BackgroundSchema {
            override val BLACK = 0xff000000.toInt()
            override val BLUE = 0xff316ec0.toInt()
            override val BLUE_LIGHT = 0xffcbdaef.toInt()
            override val BLUE_DARK = 0xff2b5ea4.toInt()
            override val GREEN = 0xff6c9d0d.toInt()
            override val RED = 0xffd9052f.toInt()
            /**
             * This value fits in an Int without toInt(). Its alpha is 0x11, which is 17 of 255 or
             * about 7% opacity, over the same red as RED.
             */
            override val RED_TRANSPARENT = 0x11d9052f
            override val WHITE = 0xffffffff.toInt()
            override val GRAY_DARK = 0xff383838.toInt()
            override val GRAY = 0xffe7e7e7.toInt()
            override val FORCE_WHITE = 0xffffffff.toInt()
            override val FORCE_BLACK = 0xff000000.toInt()
            override val FORCE_GRAY = 0xffcccccc.toInt()
            override val SHADOW = 0xff707070.toInt()
            override val NAVBAR = WHITE
            override val BLOCK = WHITE
            override val CONTENT_BACKGROUND = GRAY
            override val BUTTON_GRAY = GRAY
            override val FIELDS = WHITE
            override val FIELDS_DARK = 0xffefefef.toInt()
            override val DROPDOWN = WHITE
            override val QUANTITY = GRAY
        }

        /**
         * BLACK is white here and WHITE is black, so drawing foreground.BLACK on a light-mode
         * background.WHITE would lose contrast. GRAY_DARK and GRAY_LIGHT also trade lightness,
         * with 0xcacaca against 0x333333, and FORCE_GRAY is 0xcccccc rather than the light
         * 0x878787.
         */
        object DarkForeground : ForegroundSchema {
            override val BLUE = 0xff316ec0.toInt()
            override val BLUE_LIGHT = 0xffcbdaef.toInt()
            override val BLUE_DARK = 0xff20334d.toInt()
            override val GREEN = 0xff6c9d0d.toInt()
            override val YELLOW = 0xffafca0b.toInt()
            override val RED = 0xffd9052f.toInt()
            override val BLACK = 0xffffffff.toInt()
            override val GRAY_DARK = 0xffcacaca.toInt()
            override val GRAY_MID = 0xff707070.toInt()
            override val GRAY_LIGHT = 0xff333333.toInt()
            override val WHITE = 0xff000000.toInt()
            override val FORCE_WHITE = 0xffffffff.toInt()
            override val FORCE_BLACK = 0xff000000.toInt()
            override val FORCE_GRAY = 0xffcccccc.toInt()
            override val FORCE_GRAY_DARK = 0xff6e6e6e.toInt()
            override val FORCE_GRAY_LIGHT = 0xffefefef.toInt()
            override val SHADOW = 0xff707070.toInt()
            /**
             * ACTIONLINK, LABEL, NAVBAR_ICON_SELECTED, HINT and DELIVERY_DETAIL alias BLACK. In
             * this object BLACK holds white, so these roles come out light.
             */
            override val ACTIONLINK = BLACK
            override val LINK_GREY = 0xffcccccc.toInt()
            override val LABEL = BLACK
            override val DESCRIPTION = 0xffcccccc.toInt()
            override val NAVBAR_ICON_SELECTED = BLACK
            override val NAVBAR_ICON_NOT_SELECTED = 0xff777777.toInt()
            override val CART_ITEMS = 0xffcccccc.toInt()
            override val BULLET = 0xff878787.toInt()
            override val BULLET_HIGHLIGHT = 0xffcccccc.toInt()
            override val FIELD_BOTTOMLINE = 0xff7c7c7c.toInt()
            override val QTY_ACTIVE = GRAY_DARK
            override val QTY_NONACTIVE = GRAY_MID
            /**
             * These three entries are borrowed from LightForeground, so they match in both modes.
             * Reading them here initializes LightForeground first if it has not been initialized
             * yet.
             */
            override val RADIOMARK_BACK_INACTIVE = LightForeground.RADIOMARK_BACK_INACTIVE
            override val INFO = 0xffcccccc.toInt()
            override val BUTTON_ACTIVE = 0xffcccccc.toInt()
            override val SEPARATOR = FORCE_GRAY_DARK
            override val HINT = BLACK
            override val DELIVERY_DETAIL = BLACK
            override val BORDER_DESIGNERCELL = LightForeground.BORDER_DESIGNERCELL
            override val CONSOLE_GREEN = LightForeground.CONSOLE_GREEN
        }

        /**
         * Reuses the LightBackground values for the hues, RED_TRANSPARENT, GRAY_DARK, SHADOW and
         * the FORCE_ entries. It replaces the neutrals: WHITE becomes 0x202020, GRAY becomes
         * 0x404040 and CONTENT_BACKGROUND becomes pure black.
         */
        object DarkBackground : BackgroundSchema {
            override val BLACK = 0xffffffff.toInt()
            override val BLUE = LightBackground.BLUE
            override val BLUE_LIGHT = LightBackground.BLUE_LIGHT
            override val BLUE_DARK = 0xff20334d.toInt()
            override val GREEN = LightBackground.GREEN
            override val RED = LightBackground.RED
            override val RED_TRANSPARENT = LightBackground.RED_TRANSPARENT
            override val WHITE = 0xff202020.toInt()
            override val GRAY_DARK = LightBackground.GRAY_DARK
            override val GRAY = 0xff404040.toInt()
            override val FORCE_WHITE = LightBackground.FORCE_WHITE
            override val FORCE_BLACK = LightBackground.FORCE_BLACK
            override val FORCE_GRAY = LightBackground.FORCE_GRAY
            override val SHADOW = LightBackground.SHADOW
            override val NAVBAR = 0xff2b2b2b.toInt()
            /**
             * BLOCK and DROPDOWN chain through NAVBAR, QUANTITY follows FIELDS, and BUTTON_GRAY
             * follows SHADOW. Changing a source value therefore moves every alias that reads it.
             */
            override val BLOCK = NAVBAR
            override val CONTENT_BACKGROUND = 0xff000000.toInt()
            override val BUTTON_GRAY = SHADOW
            override val FIELDS = 0xff8d8d8d.toInt()
            override val FIELDS_DARK = 0xff6e6e6e.toInt()
            override val DROPDOWN = NAVBAR
            override val QUANTITY = FIELDS
        }

        /**
         * These fixed lists do not change with darkMode.
         */
        object ColorArrays {
            /**
             * Holds 60 entries, each with alpha 0xff, and white and black come first. Code that
             * stores positions depends on this order, so inserting an entry shifts every later
             * index. Array<Int> boxes each value, unlike IntArray.
             */
            val SELECTIONS: Array<Int> = arrayOf(
                0xffffffff.toInt(),
                0xff000000.toInt(),
                0xffedebe0.toInt(), 0xff1f497d.toInt(), 0xff4f81bd.toInt(), 0xffc0504d.toInt(), 0xff9bbb59.toInt(), 0xff8064a2.toInt(), 0xff4bacc6.toInt(),
                0xfff79646.toInt(), 0xfff2f2f2.toInt(), 0xff7e7e7e.toInt(), 0xffddd9c3.toInt(), 0xffc6d9f0.toInt(), 0xffdbe5f1.toInt(), 0xfff2dcdb.toInt(),
                0xffebf1dd.toInt(), 0xffe5e0ec.toInt(), 0xffdbeef3.toInt(), 0xfffdeada.toInt(), 0xffd8d8d8.toInt(), 0xff595959.toInt(), 0xffc4bd97.toInt(),
                0xff8db3e2.toInt(), 0xffb8cce4.toInt(), 0xffe5b9b7.toInt(), 0xffd7e3bc.toInt(), 0xffccc1d9.toInt(), 0xffb7dde8.toInt(), 0xfffbd5b5.toInt(),
                0xffbfbfbf.toInt(), 0xff3f3f3f.toInt(), 0xff938953.toInt(), 0xff548dd4.toInt(), 0xff95b3d7.toInt(), 0xffd99694.toInt(), 0xffc3d69b.toInt(),
                0xffb2a2c7.toInt(), 0xff92cddc.toInt(), 0xfffac08f.toInt(), 0xffa5a5a5.toInt(), 0xff262626.toInt(), 0xff494429.toInt(), 0xff17365d.toInt(),
                0xff366092.toInt(), 0xff953734.toInt(), 0xff76923c.toInt(), 0xff5f497a.toInt(), 0xff31859b.toInt(), 0xffe36c09.toInt(), 0xff7f7f7f.toInt(),
                0xff0c0c0c.toInt(), 0xff1d1b10.toInt(), 0xff0f243e.toInt(), 0xff244061.toInt(), 0xff632423.toInt(), 0xff4f6128.toInt(), 0xff3f3151.toInt(),
                0xff205867.toInt(), 0xff974806.toInt()
            )
            /**
             * Holds ten colors, each with alpha 0xff, and they are separate from SELECTIONS.
             */
            val PREDEFINED: Array<Int> = arrayOf(
                0xffc00000.toInt(),
                0xffff0000.toInt(),
                0xffffc000.toInt(),
                0xffffff00.toInt(),
                0xff92d050.toInt(),
                0xff00b050.toInt(),
                0xff00b0f0.toInt(),
                0xff0070c0.toInt(),
                0xff002060.toInt(),
                0xff7030a0.toInt()
                )
        }

        object ColorFilters {
            /**
             * The 20 floats form a 4x5 color matrix with rows R, G, B and A, where the fifth
             * column is an added offset; this is the layout taken by Android's ColorMatrix. Each
             * color row computes 255 minus its own channel, so 0x31 becomes 0xce. The alpha row
             * multiplies alpha by 1 and adds no offset, so alpha passes through unchanged.
             */
            val Negative = floatArrayOf(
                -1.0f, 0.0f, 0.0f, 0.0f, 255.0f,
                0.0f, -1.0f, 0.0f, 0.0f, 255.0f,
                0.0f, 0.0f, -1.0f, 0.0f, 255.0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f
            )

            val NegativeWithTransparencySupport = floatArrayOf(
                // This leaves the alpha-channel un-inverted so transparent areas will remain transparent black rather than opaque white.
                -1.0f, 0.0f, 0.0f, 0.0f, 255.0f,
                0.0f, -1.0f, 0.0f, 0.0f, 255.0f,
                0.0f, 0.0f, -1.0f, 0.0f, 255.0f,
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f
            )
        }

        /**
         * The getter resolves the object again on each read, so store its result only when a fixed
         * mode is wanted. With darkMode false, foreground.LABEL gives 0xff4a4a4a. With darkMode
         * true, it gives 0xffffffff.
         */
        val foreground: ForegroundSchema
            get() = if (UIConstants.darkMode) {
                DarkForeground
            } else {
                LightForeground
            }

        /**
         * This getter makes the same switch for backgrounds, such as CONTENT_BACKGROUND, which is
         * 0xffe7e7e7 in light mode and 0xff000000 in dark mode. The two getters read the flag
         * separately, so flipping darkMode between a foreground read and a background read can
         * pair a dark foreground with a light background.
         */
        val background: BackgroundSchema
            get() = if (UIConstants.darkMode) {
                DarkBackground
            } else {
                LightBackground
            }

    }
}
