/*
 * Lets the user pick a birth date in a DatePickerDialog and keeps it as year, zero-based month and
 * day fields, with -1 in all three meaning no date. Tapping the not-filled area opens the dialog,
 * seeded from those fields or from the default lambdas. A picked date is formatted as yyyy-MM-dd
 * and then parsed back by setUserBirthday, which rewrites the fields and shows it as dd.MM.yyyy.
 * Both a dialog pick and clearBirthday fire the callback registered with setBirthdayCallback.
 */
package ua.raldara.shopapp.view

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.extensions.gone
import ua.raldara.shopapp.core.extensions.visible
import ua.raldara.shopapp.core.listeners.onSingleClick

class CustomShopBirthdaySelectorView : RelativeLayout {

    /**
     * Invoked after a dialog pick and after clearBirthday, but not by setDate or either
     * setUserBirthday method.
     */
    private var birthdaySelectorCallback: (() -> Unit)? = null

    /**
     * Set true by any non-blank string given to setUserBirthday or setUserBirthdayUnmodified, and
     * set false only by clearBirthday.
     */
    private var isBirthdayValid = false

    /**
     * These are lambdas, so the dialog's seed is read anew on each tap; each is used only while
     * its matching field is -1.
     */
    var defaultYear: () -> Int = { 2000 }

    var defaultMonth: () -> Int = { 1 }

    var defaultDay: () -> Int = { 1 }

    /**
     * When true, the dialog's latest selectable date is today minus 18 years, read on each tap.
     */
    var isMinimum18YearsAge: () -> Boolean = { true }

    private val apiFormat = "yyyy-MM-dd"
    private val uiFormat = "dd.MM.yyyy"

    /**
     * Month is zero-based, as in Calendar.MONTH, so 0 is January.
     */
    private var mYear = -1
    private var mMonth = -1
    private var mDay = -1
    private var minimumDate = -1L

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttrs: Int) : super(
        context,
        attrs,
        defStyleAttrs
    ) {
        init()
    }

    private fun init() = apply {
        inflate(context, R.layout.custom_shop_birthday_selector_view_layout, this)
        notFilledContent.onSingleClick {
            // With no date chosen and the defaults unchanged, the dialog opens on year 2000, month
            // index 1 and day 1.
            val year = if (mYear != -1) mYear else defaultYear.invoke()
            val month = if (mMonth != -1) mMonth else defaultMonth.invoke()
            val day = if (mDay != -1) mDay else defaultDay.invoke()

            DatePickerDialog(
                context,
                R.style.BirthdayDatePickerDialogTheme,
                { _, year, month, dayOfMonth ->
                    mDay = dayOfMonth
                    mMonth = month
                    mYear = year
                    // The date makes a round trip through the API format: setUserBirthday parses
                    // this string and writes the fields again before it updates the label.
                    setUserBirthday(getFormattedDate())
                    birthdaySelectorCallback?.invoke()
                }, year, month, day
            ).apply {
                if (isMinimum18YearsAge.invoke()) {
                    // Set on each new dialog, so a change to isMinimum18YearsAge takes effect on
                    // the next tap.
                    datePicker.maxDate = getAge18Date().time
                }
            }.show()
        }
    }

    fun setBirthdayCallback(birthdaySelectorCallback: () -> Unit) {
        this.birthdaySelectorCallback = birthdaySelectorCallback
    }

    private fun getCurrentDate(): Date {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, mDay)
            set(Calendar.MONTH, mMonth)
            set(Calendar.YEAR, mYear)
        }
        return calendar.time
    }

    /**
     * Now minus 18 years, keeping the current time of day.
     */
    private fun getAge18Date(): Date {
        val calendar = Calendar.getInstance().apply {
            add(Calendar.YEAR, -18)
        }
        return calendar.time
    }

    /**
     * After this the fields hold -1 again, so getDob returns null after clearBirthday.
     */
    private fun dropCalendarData() {
        val calendar = Calendar.getInstance().apply {
            add(Calendar.YEAR, -18)
        }
        mYear = -1
        mMonth = -1
        mDay = -1
        minimumDate = calendar.timeInMillis
    }

    /**
     * Shows today's date but, unlike a dialog pick, does not invoke the callback.
     */
    fun setTodayDate() {
        val calendar = Calendar.getInstance()
        val date = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)
        setDate(date, month, year)
    }

    private fun setDate(day: Int, month: Int, year: Int) {
        mDay = day
        mMonth = month
        mYear = year
        setUserBirthday(getFormattedDate())
    }

    fun isBirthdayValid(): Boolean {
        return isBirthdayValid
    }

    fun getDob(): String? {
        // Built from the raw fields with the month shifted to one-based and no zero padding, so
        // year 1990, month 0 and day 5 give 1990-1-5.
        return if (mYear == -1 && mMonth == -1 && mDay == -1) null else "$mYear-${mMonth + 1}-$mDay"
    }

    fun parseApiDate(date: String): Calendar {
        return parseDateString(date, apiFormat)
    }

    fun parseUiDate(date: String): Calendar {
        return parseDateString(date, uiFormat)
    }

    private fun parseDateString(date: String, format: String): Calendar {
        // Uses the default locale and time zone; a string that does not match the pattern throws
        // ParseException.
        val dateObj = SimpleDateFormat(format).parse(date)
        return Calendar.getInstance().apply {
            time = dateObj
        }
    }

    private fun getFormattedDate(): String {
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat(apiFormat)
        calendar.set(Calendar.DAY_OF_MONTH, mDay)
        calendar.set(Calendar.MONTH, mMonth)
        calendar.set(Calendar.YEAR, mYear)
        return dateFormat.format(calendar.time)
    }

    /**
     * Restores the empty state with the not-filled area and the gray placeholder label, then fires
     * the callback so listeners can read isBirthdayValid and getDob again.
     */
    fun clearBirthday() {
        isBirthdayValid = false
        notFilledContent.visible()
        filledContent.gone()
        birthdayTv.apply {
            text = context.getString(R.string.birthday_text_label)
            setTextColor(ContextCompat.getColor(context, R.color.gray_4))
        }
        dropCalendarData()
        birthdaySelectorCallback?.invoke()
    }

    /**
     * Expects a yyyy-MM-dd string. An unparseable one throws out of this method, because nothing
     * here catches it, and a blank string changes nothing.
     */
    fun setUserBirthday(birthday: String) {
        if (birthday.isNotBlank()) {
            isBirthdayValid = true
            val reformatDate = reformatApiToUiDate(birthday)
            birthdayTv.apply {
                text = reformatDate
                setTextColor(ContextCompat.getColor(context, R.color.gray_900))
            }
        }
    }

    /**
     * Switches to the filled layout. If the value does not parse as yyyy-MM-dd, the raw string is
     * shown and the birthday is still marked valid.
     */
    fun setUserBirthdayUnmodified(birthday: String) {
        if (birthday.isNotBlank()) {
            isBirthdayValid = true
            notFilledContent.gone()
            filledContent.visible()
            try {
                val reformatDate = reformatApiToUiDate(birthday)
                filledContentValueTv.text = reformatDate
            } catch (e: Exception) {
                filledContentValueTv.text = birthday
            }
        }
    }

    /**
     * Also overwrites the year, month and day fields, so getDob and the next dialog use the parsed
     * date; a parse failure throws before any field changes.
     */
    private fun reformatApiToUiDate(date: String): String {
        val calendar = parseApiDate(date)
        mYear = calendar.get(Calendar.YEAR)
        mMonth = calendar.get(Calendar.MONTH)
        mDay = calendar.get(Calendar.DAY_OF_MONTH)
        return SimpleDateFormat(uiFormat).format(calendar.time)
    }

    /**
     * Looked up with findViewById on every access; the ids come from the layout inflated in init.
     */
    private val notFilledContent: RelativeLayout
        get() = findViewById(R.id.notFilledContent)
    private val filledContent: FrameLayout
        get() = findViewById(R.id.filledContent)
    private val filledContentValueTv: TextView
        get() = findViewById(R.id.valueTv)

    private val birthdayTv: TextView
        get() = findViewById(R.id.birthdayTv)
}
