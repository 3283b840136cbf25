/*
 * Shows and edits a profile field whose stored text is a day in yyyy-MM-dd form, read and written
 * in UTC. Viewing parses the stored text and shows it through DateUtils' timezone-independent
 * formatting. Editing keeps the picked day in temporaryValue, which reaches profileField only when
 * commitValue runs. onClick opens a DatePickerDialog that starts at temporaryValue; its save and
 * delete buttons replace that value and refresh the text. Parsing and formatting share one
 * SimpleDateFormat per thread from the companion object.
 */
package ch.beekeeper.sdk.ui.utils.fields

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.view.ViewGroup
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.DateUtils
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class DateFieldWrapper(
    context: Context,
    colors: BeekeeperColors
) : FieldWrapper(context, colors) {

    /**
     * Date being edited. showValueForEditing sets it from the stored text and the dialog buttons
     * change it; it is null when the field is empty or the text cannot be parsed.
     */
    private var temporaryValue: Date? = null

    override fun setupViewForViewing(parent: ViewGroup) {
        super.setupViewForViewing(parent)
        // Turns off automatic link detection, so the inherited link handling does not turn the
        // formatted date into a link.
        textValueView!!.autoLinkMask = 0
    }

    override fun setupViewForEditing(parent: ViewGroup) {
        // Reuses the read-only text view instead of an editable one, so the date can only change
        // through the picker dialog.
        setupViewForViewing(parent)
        textValueView!!.setTextIsSelectable(false)
        textValueView!!.isClickable = false
    }

    override fun showValueForViewing() {
        if (profileField.valueAsText.isNullOrEmpty()) {
            textValueView!!.text = ""
        } else {
            profileField.valueAsText.let {
                // A value that fails to parse gives null here and is shown as an empty value.
                val date = timestampToDate(it)
                val formattedDate =
                    date?.let { d -> DateUtils.getTimezoneIndependentFormattedDate(context, d) } ?: ""
                textValueView!!.text = formattedDate
            }
        }
    }

    override fun showValueForEditing() {
        temporaryValue = timestampToDate(profileField.valueAsText)
        updateView()
    }

    private fun updateView() {
        val value =
            temporaryValue?.let { DateUtils.getTimezoneIndependentFormattedDate(context, it) } ?: ""
        textValueView!!.text = value
    }

    override fun commitValue() {
        profileField.valueAsText = dateToTimestamp(temporaryValue)
    }

    override fun onClick() {
        val utcCalendar = Calendar.getInstance().apply { timeZone = TimeZone.getTimeZone(TIMEZONE) }
        val currentCalendar = Calendar.getInstance().apply { timeZone = TimeZone.getTimeZone(TIMEZONE) }
        // With no temporary value, the dialog starts at today's date in UTC.
        temporaryValue?.let { currentCalendar.time = temporaryValue }
        val currentDay = currentCalendar[Calendar.DAY_OF_MONTH]
        val currentMonth = currentCalendar[Calendar.MONTH] + 1
        val currentYear = currentCalendar[Calendar.YEAR]
        val dateDialog = DatePickerDialog(
            context, null,
            currentYear, currentMonth - 1, currentDay
        )
        dateDialog.setButton(
            DialogInterface.BUTTON_POSITIVE, context.getString(R.string.btn_save)
        ) { _, _ ->
            val day: Int = dateDialog.datePicker.dayOfMonth
            val month: Int = dateDialog.datePicker.month
            val year: Int = dateDialog.datePicker.year
            // Sets year, month and day on a calendar that still carries the current UTC time of
            // day. Only the day survives, because the stored yyyy-MM-dd format drops the time.
            utcCalendar[year, month] = day
            temporaryValue = utcCalendar.time
            updateView()
        }
        // The negative button clears the value instead of just closing the dialog, so a later
        // commitValue stores an empty string.
        dateDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.btn_delete)
        ) { _, _ ->
            temporaryValue = null
            updateView()
        }
        dateDialog.setCancelable(true)
        dateDialog.setCanceledOnTouchOutside(true)
        dateDialog.showIfPossible()
    }

    /**
     * Returns null for null text and for text whose start does not match yyyy-MM-dd. Matching text
     * gives midnight UTC of that day.
     */
    private fun timestampToDate(timestamp: String?): Date? {
        return try {
            if (timestamp != null) {
                val dateFormat = getDateFormat()
                dateFormat.parse(timestamp)
            } else {
                null
            }
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Reverses timestampToDate. A null date becomes an empty string, never null.
     */
    private fun dateToTimestamp(date: Date?): String {
        return if (date != null) {
            getDateFormat().format(date)
        } else {
            ""
        }
    }

    companion object {
        private const val FORMAT = "yyyy-MM-dd"
        private const val TIMEZONE = "UTC"
        /**
         * SimpleDateFormat is not thread-safe, so each thread lazily gets its own instance. Each
         * one is built with Locale.US and UTC, so the digits and the day do not shift with device
         * settings.
         */
        private val DATE_FORMAT: ThreadLocal<SimpleDateFormat?> = ThreadLocal<SimpleDateFormat?>()
        private fun getDateFormat(): DateFormat {
            var dateFormat = DATE_FORMAT.get()
            if (dateFormat == null) {
                dateFormat = SimpleDateFormat(FORMAT, Locale.US)
                dateFormat!!.timeZone = TimeZone.getTimeZone(TIMEZONE)
                DATE_FORMAT.set(dateFormat)
            }
            return dateFormat!!
        }
    }
}
