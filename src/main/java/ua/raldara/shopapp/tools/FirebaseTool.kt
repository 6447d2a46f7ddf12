/*
 * Initializes Firebase with the application context only when no FirebaseApp exists yet, so
 * repeated calls skip initialization.
 */
package ua.raldara.shopapp.tools

import android.content.Context
import com.google.firebase.FirebaseApp

object FirebaseTool {

    fun safeInit(context: Context) {
        val appContext = context.applicationContext
        if (FirebaseApp.getApps(appContext).isEmpty()) {
            FirebaseApp.initializeApp(appContext)
        }
    }
}
