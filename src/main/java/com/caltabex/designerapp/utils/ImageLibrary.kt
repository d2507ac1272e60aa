/*
 * Holds drawable IDs for images, exposed to Java as static fields through @JvmField.
 */
package com.caltabex.designerapp.utils

import com.caltabex.designerapp.R

object ImageLibrary {

    object Images {

        @JvmField val splash = R.drawable.splashscreen

        @JvmField val offline = R.drawable.offline

    }

}
