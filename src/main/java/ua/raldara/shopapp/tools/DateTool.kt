/*
 * Formats, parses and converts dates and minute counts for display, keeping one SimpleDateFormat
 * per language from LocaleHelper.localsList. Every parse or format goes through
 * getSimpleDateFormatter, which reapplies the requested DatePattern to the shared formatter, so
 * each call must set its own pattern. Parse failures throw, except in
 * getPairDateTimeFromBaseFormat and isDateString, which return null or false.
 */
package ua.raldara.shopapp.tools

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

class DateTool {

    companion object {
        private const val MILLIS_IN_HOUR = 1000 * 60 * 60
        const val MILLIS_IN_DAY = MILLIS_IN_HOUR * 24
        private const val MILLIS_IN_MINUTE = 1000 * 60
    }

    /**
     * Patterns use SimpleDateFormat letters: LLLL is the stand-alone month name, EEE and EEEE the
     * short and full weekday, and 'T' a quoted literal.
     */
    enum class DatePattern(val pattern: String) {
        YYYY_MM_DD_DASH("yyyy-MM-dd"),
        DD_MM_YYYY_DASH("dd-MM-yyyy"),
        DD_MM_YYYY_DOT("dd.MM.yyyy"),
        MM_DD_YYYY_SLASH("MM/dd/yyyy"),
        DD_MM_YYYY_SLASH("dd/MM/yyyy") ,
        DD_MMMM("dd MMMM"),
        DD_MMMM_HH_MM("dd MMMM, HH:mm"),
        DD_MMMM_YYYY_HH_MM("dd MMMM yyyy, HH:mm"),
        DD_MMMM_YYYY("dd MMMM yyyy"),
        SINGLE_TOP_MONT_YYYY("LLLL yyyy"),
        DD_MMMM_COMMA_EEEE("dd MMMM, EEEE"),
        DD_MMM_COMMA_EEE("dd MMM, EEE"),
        YYYY_MONTH_DD_HH_MM("yyyy-MM-dd HH:mm"),
        YYYY_MONTH_DD_T_HH_MM("yyyy-MM-dd'T'HH:mm:ss.SSS"),
        HH_MM("HH:mm"),
        SINGLE_TOP_MONTH("LLLL"),
    }

    /**
     * Keyed by language code, with one formatter per language. Each is created with an empty
     * pattern and gets its pattern on each call.
     */
    private val formatsList = LocaleHelper.localsList.associateWith { SimpleDateFormat("", Locale(it)) }

    /**
     * Created once, so calendar.time is the moment this DateTool was built unless the calendar is
     * changed.
     */
    val calendar: Calendar = Calendar.getInstance(LocaleHelper.default)

    val basePattern = DatePattern.YYYY_MM_DD_DASH

    private fun getSimpleDateFormatter(datePatterns: DatePattern, locale: Locale): SimpleDateFormat {
        // Unknown languages fall back to the LocaleHelper.defaultLang formatter, so that key must
        // be in the map.
        val dateFormat: SimpleDateFormat = if (locale.language in formatsList.keys)
            formatsList.getValue(locale.language)
        else formatsList.getValue(LocaleHelper.defaultLang)

        dateFormat.applyLocalizedPattern(datePatterns.pattern)
        return dateFormat
    }

    /**
     * Integer division truncates toward zero: 135 gives (2, 15), and -75 gives (-1, -15).
     */
    fun countTimeByMin(countMin: Int): Pair<Int, Int> {
        val hours = countMin / 60
        val min = countMin - (hours * 60)
        return hours to min
    }

    fun getAllWeekDays(): List<String> {
        val dateFormatSymbols = DateFormatSymbols.getInstance(LocaleHelper.default)
        // shortWeekdays is indexed by Calendar constants, Sunday = 1 to Saturday = 7, so index 0
        // is never read.
        val weekDays = dateFormatSymbols.shortWeekdays
        // English week starts on Sunday, the others on Monday
        val days = if (LocaleHelper.default.language == "en") listOf(1,2,3,4,5,6,7) else listOf(2,3,4,5,6,7,1)
        return days.map { weekDays[it] }
    }

    fun getCurrentDateStr(pattern: DatePattern? = null): String {
        return convertDateToString(calendar.time, pattern ?: basePattern)
    }

    fun convertToAnotherFormat(dateStr: String, curPattern: DatePattern, resPattern: DatePattern): String {
        return convertDateToString(convertStringToDate(dateStr, curPattern), resPattern)
    }

    fun getPairDateTimeFromBaseFormat(dateStr: String): Pair<String, String>? {
        // Input must match yyyy-MM-dd HH:mm. Any parse error yields null instead of throwing. The
        // inner dateStr shadows the parameter.
        return try {
            val date = convertStringToDate(dateStr, DatePattern.YYYY_MONTH_DD_HH_MM)
            val dateStr = convertDateToString(date, DatePattern.DD_MMM_COMMA_EEE)
            val timeStr = convertDateToString(date, DatePattern.HH_MM)
            Pair(dateStr, timeStr)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Zero-pads each part to two digits: 65 gives ("01", "05"), and 605 gives ("10", "05"). Hours
     * of 100 or more stay as they are.
     */
    fun prepareTime(timeMin: Int): Pair<String, String> {
        val times  = countTimeByMin(timeMin)
        var hoursStr = times.first.toString()
        var minutesStr = times.second.toString()
        if (hoursStr.length < 2) hoursStr = "0$hoursStr"
        if (minutesStr.length < 2) minutesStr = "0$minutesStr"
        return Pair(hoursStr, minutesStr)
    }

    fun convertStringToDate(string: String, pattern: DatePattern = basePattern, locale: Locale = Locale.getDefault()): Date {
        // parse throws ParseException on unreadable text. The Date() fallback only covers a null
        // result.
        return getSimpleDateFormatter(pattern, locale).parse(string) ?: Date()
    }

    fun convertDateToString(date: Date, pattern: DatePattern = basePattern, locale: Locale = Locale.getDefault()): String {
        return getSimpleDateFormatter(pattern, locale).format(date)
    }

    fun isDateString(date: String, pattern: DatePattern = basePattern): Boolean {
        return try {
            // Uses LocaleHelper.default rather than Locale.getDefault(). parse(String) also
            // accepts text that only begins with a matching date.
            getSimpleDateFormatter(pattern, LocaleHelper.default).parse(date)
            true
        } catch (e: Exception) {
            false
        }
    }

    @OptIn(ExperimentalTime::class)
    fun getParts(timestamp : Long): List<Int> {
        val duration = timestamp.toDuration(DurationUnit.MILLISECONDS)

        // Seconds and nanoseconds are dropped: 90,061,000 ms gives [1, 1, 1].
        return duration.toComponents { days, hours, minutes, _, _ -> listOf(days.toInt(), hours, minutes) }
    }
}
