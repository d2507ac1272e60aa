/*
 * Holds one project's settings within an order's metadata as a mutable data class; every field is
 * nullable and defaults to null, so an instance can start empty and be filled in field by field.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSOrderModels

/**
 * The generated equals and hashCode compare the Array fields by reference, not by contents, so two
 * instances holding equal arrays are still unequal.
 */
data class OrderProjectMetadataProject(
	var ArticleId: String? = null,
	var AssignedImageDataObjects: Map<String,Array<ImageSelectionImage>>? = null,
	var BorderMode: BorderMode? = null,
	var CalendarLanguageIndex: Int? = null,
	var CategoryId: String? = null,
	var ChildArticleId: String? = null,
	var ConfiguratorArticles: Array<String>? = null,
	var CustomHolidays: Array<CustomHoliday>? = null,
	var Detail: Int? = null,
	var GalleryCollectionId: String? = null,
	var HolidayList: Int? = null,
	var Id: String? = null,
	var IsBirthdayCalendar: Boolean? = null,
	var IndividualSizes: Map<String,IndividualSize>? = null,
	var NoBleed: Boolean? = null,
	var PageCount: Int? = null,
	var Quantity: Int? = null,
	var Rotated: Boolean? = null,
	var ShowWeekNumbers: Boolean? = null,
	var StartDate: String? = null,
	var TemporaryQuantity: Int? = null,
	var Type: OrderProjectMetadataProjectType? = null
)
