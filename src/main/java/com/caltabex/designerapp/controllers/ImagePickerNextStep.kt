/*
 * Opens the image picker with the action and the project's category, article and key, which are
 * all null when projectData is null.
 */
package com.caltabex.designerapp.controllers

import android.content.Context
import com.caltabex.designerapp.Domain
import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.ActionType
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.designerapp.ui.sections.articleselection.imagepicker.ImagePicker

internal fun nextStepImagePicker(context:Context, action:ActionType?, projectData:Domain.ProjectData?) {
    // The flag is set on the screen being left, before forward pushes the picker.
    MainActivity.navigation.current.lockAdvanceAnimation = true
    MainActivity.navigation.forward(ImagePicker(context = context, fromAction = action, categoryId = projectData?.categoryId, articleId = projectData?.articleId, projectKey = projectData?.projectKey))
}
