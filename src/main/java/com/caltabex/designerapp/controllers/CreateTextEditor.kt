package com.caltabex.designerapp.controllers

import android.content.Context

import com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels.GetTextInfoConfigurationResponse
import com.caltabex.designerapp.ui.sections.designer.textEditor.TextEditor

/**
 *  object constructor
 */
suspend fun createTextEditor(context: Context, sourceId:String?, pageIndex: Int, projectKey:String?, result: GetTextInfoConfigurationResponse)=
    TextEditor(context, TextEditor.Model(sourceId, pageIndex, projectKey, result))
