// Stand-in for com.blongho.country_data.World (JitPack only, not served): the flag of a country
// or language code as a drawable resource, from the placeholder flags in stubs/android/res
// (flag_<code>), or the globe where there is none, as the library does for unknown codes.
package com.blongho.country_data

import android.content.Context

object World {
    private lateinit var context: Context

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getFlagOf(code: String): Int {
        val res = context.resources
        val flag = res.getIdentifier("flag_" + code.lowercase(), "drawable", context.packageName)
        return if (flag != 0) flag else res.getIdentifier("globe", "drawable", context.packageName)
    }
}
