/*
 * Lists locale strings, showing each with a flag and a language name looked up by its first two
 * characters. It marks the selected locale and hides the divider under the last row. The list
 * starts empty, and updateLanguagesData fills both the locales and the name mapping and then
 * redraws every row. A tap stores the tapped locale as selected and passes it to clickListener.
 * The adapter does not rebind rows after a tap, so the indicator moves only when rows are bound
 * again.
 */
package ua.raldara.shopapp.presentation.ui.other.language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blongho.country_data.World
import ua.raldara.shopapp.R
import ua.raldara.shopapp.core.extensions.invisible
import ua.raldara.shopapp.core.extensions.visible

class LanguageListAdapter(
    selectedLocale: String
) : RecyclerView.Adapter<LanguageListAdapter.LanguageDataViewHolder>() {

    /**
     * When this is null, a tap still changes the selection but notifies no one.
     */
    var clickListener: ((String) -> Unit)? = null

    private val languageList: ArrayList<String> = ArrayList()
    /**
     * The keys are two-character prefixes of the entries in languageList.
     */
    private val localeMapping: HashMap<String, String> = HashMap()
    private var selectedLocale = selectedLocale

    inner class LanguageDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val countryFlagView: ImageView = itemView.findViewById(R.id.countryFlagView)
        val languageName: TextView = itemView.findViewById(R.id.languageName)
        val selectionIndicator: View = itemView.findViewById(R.id.selectionIndicator)
        val bottomDivider: View = itemView.findViewById(R.id.bottomDivider)

        init {
            itemView.setOnClickListener {
                // The selection is updated before the listener runs, so a listener that triggers a
                // redraw already sees the new locale.
                selectedLocale = languageList[adapterPosition]
                clickListener?.invoke(languageList[adapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageDataViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.language_data_list_item, parent, false)
        return LanguageDataViewHolder(view)
    }

    override fun getItemCount(): Int = languageList.size

    override fun onBindViewHolder(holder: LanguageDataViewHolder, position: Int) {
        holder.selectionIndicator.run {
            if (selectedLocale == languageList[position]) {
                visible()
            } else {
                invisible()
            }
        }
        // Both the flag and the language name are keyed by the first two characters of the locale,
        // e.g. "UA-uk" becomes "UA", so each entry needs at least two characters.
        holder.countryFlagView.setImageResource(
            World.getFlagOf(languageList[position].substring(0, 2))
        )
        // A prefix missing from the mapping yields null, which leaves the name empty.
        holder.languageName.text = localeMapping[languageList[position].substring(0, 2)]

        // For three locales lastIndex is 2, so only row 2 hides its divider.
        val lastIndex = languageList.size - 1
        holder.bottomDivider.run {
            if (position == lastIndex) {
                invisible()
            } else {
                visible()
            }
        }
    }

    fun updateLanguagesData(languages: List<String>, localeToLanguageMapping: Map<String, String>) {
        languageList.clear()
        languageList.addAll(languages)

        localeMapping.clear()
        localeMapping.putAll(localeToLanguageMapping)

        // A full refresh is used because both the list and the mapping may change, which can alter
        // any row.
        notifyDataSetChanged()
    }

}
