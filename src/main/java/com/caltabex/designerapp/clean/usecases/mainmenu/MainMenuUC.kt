/*
 * Keeps a mutable MainMenuEntity state, null until a caller assigns it.
 */
package com.caltabex.designerapp.clean.usecases.mainmenu

import com.caltabex.designerapp.clean.models.mainmenu.MainMenuEntity
import com.caltabex.designerapp.clean.usecases.UseCases

class MainMenuUC : UseCases {
    var state: MainMenuEntity? = null
}
