/*
 * Groups the designer modules. Each property, PageImages included, is nullable and null by
 * default.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

data class DesignerModules(
    var CheckProject: DesignerItemToolGroup? = null,
    var Designs: DesignerModuleDesigns? = null,
    var PageImages: DesignerModulePageImages? = null,
    var Articles: DesignerModuleArticle? = null
)
