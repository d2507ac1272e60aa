/*
 * Holds the settings for a calendar text request as a data class. Every property is mutable and
 * nullable and defaults to null, so a caller sets only what it needs.
 */
package com.caltabex.designerapp.network.APIs.models.APIClientAWSDesignModels

/**
 * Values are stored as given, with no ranges or validation checked here.
 */
data class ApiTextGetCalendarRequest(
	var BackgroundColor: Int? = null,
	var BackgroundAlpha: Float? = null,
	var CustomHolidays: Array<CustomHoliday>? = null,
	var Dpi: Float? = null,
	var Detail: Int? = null,
	var GlobalScale: Float? = null,
	var Height: Float? = null,
	var HolidayColor: Int? = null,
	var HolidayList: Int? = null,
	var IsBirthdayCalendar: Boolean? = null,
	var LanguageIndex: Int? = null,
	var MainColor: Int? = null,
	var Time: Float? = null,
	var Width: Float? = null,
	var ShowHolidays: Boolean? = null,
	var ShowWeekNumbers: Boolean? = null,
	var SpecialDayColor: Int? = null,
	var RenderType: RenderType? = null
)
