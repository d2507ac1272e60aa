/*
 * Enums that take a value parameter but declare no constants. Kotlin code can create no instance
 * of them, so every property typed with one of these can hold only null.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Coded types of fields that the app neither sends nor reads. No codes are known, so Gson reads
 * any code as null.
 */
enum class ArticleSelectionType(var value: Int)
enum class AutoFillType(var value: Int)
enum class BorderMode(var value: Int)
enum class CollectionConfiguratorType(var value: Int)
enum class CollectionFilterStatusType(var value: Int)
enum class ConfiguratorDisplayMode(var value: Int)
enum class ConfiguratorImagePosition(var value: Int)
enum class DesignerItemImageSelectionViewType(var value: Int)
enum class DesignerModuleTabType(var value: Int)
/**
 * The gallery model package aliases this enum, and it stays empty there.
 */
enum class GalleryImageReleaseStatus(var value: Int)
enum class GetClientsViewMode(var value: Int)
enum class GetFontsSelectionType(var value: Int)
enum class IndividualBackSidePrintMode(var value: Int)
enum class OnlineOrderProjectSettingsStatus(var value: Int)
/**
 * The auth and gallery model packages both alias this enum as OrderBy.
 */
enum class OrderBy(var value: Int)
enum class ProjectImageUploadStatus(var value: Int)
/**
 * The auth and gallery model packages both alias this enum as ReleaseType.
 */
enum class ReleaseType(var value: Int)
enum class ReportedContentStatus(var value: Int)
enum class ShareCollectionImageListType(var value: Int)
enum class ShareStatus(var value: Int)
enum class ShareThemeType(var value: Int)
enum class TutorialType(var value: Int)
enum class VerticalAlign(var value: Int)
