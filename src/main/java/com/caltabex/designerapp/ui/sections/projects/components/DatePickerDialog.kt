/*
 * Wraps the platform date picker in a DialogFragment. show builds it with an optional preset date
 * and a listener. onCreateDialog then creates the dialog with that date, falling back to today, in
 * a theme chosen by dark mode.
 */
package com.caltabex.designerapp.ui.sections.projects.components

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.caltabex.designerapp.ui.MainActivity
import com.caltabex.uiblocks.UIConstants
import java.util.Calendar

class DatePickerDialog(
  // The defaults give the no-argument constructor that the fragment manager restores it with.
  private val year: Int? = null,
  private val month: Int? = null,
  private val day: Int? = null,
) : DialogFragment() {

  /**
   * Set only by show before the fragment is shown; when it is null, a picked date is reported to
   * no one.
   */
  private var listener: android.app.DatePickerDialog.OnDateSetListener? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val c = Calendar.getInstance()
    // Each null part falls back to today's value on its own, so a null month with a given year
    // keeps that year; month is zero-based, as in Calendar.
    val year = this.year ?: c.get(Calendar.YEAR)
    val month = this.month ?: c.get(Calendar.MONTH)
    val day = this.day ?: c.get(Calendar.DAY_OF_MONTH)
    return android.app.DatePickerDialog(
      // AlertDialog.THEME_HOLO_DARK / AlertDialog.THEME_HOLO_LIGHT
      requireActivity(), when (UIConstants.darkMode) {
        true -> 2
        false -> 3
      }, listener,
      year, month, day
    )
  }

  companion object {
    fun show(
      context: Context,
      year: Int?,
      month: Int?,
      day: Int?,
      listener: android.app.DatePickerDialog.OnDateSetListener
    ) {
      val newFragment = DatePickerDialog(
        year = year,
        month = month,
        day = day
      ).also {
        it.listener = listener
      }
      // The context must be a MainActivity, or this cast throws ClassCastException.
      newFragment.show((context as MainActivity).supportFragmentManager, "datePicker")
    }
  }
}
