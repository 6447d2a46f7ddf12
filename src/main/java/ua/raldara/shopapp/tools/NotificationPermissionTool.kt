/*
 * Wraps checking and requesting one runtime permission, given as a string at construction. A
 * caller first registers a launcher from a Fragment or ComponentActivity and gets the result
 * through its callback. It later passes that launcher to askNotificationPermission to show the
 * system prompt. isGranted can be checked at any time to skip the request.
 */
package ua.raldara.shopapp.tools

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class NotificationPermissionTool(
    private val permission: String
) {
    /**
     * Returns true only when the permission has already been granted; a denied or never-requested
     * permission both give false.
     */
    fun isGranted(applicationContext: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            applicationContext,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Per the Activity Result API, registration has to take place before the fragment reaches
     * STARTED, typically while it is being created; the returned launcher must be kept for
     * askNotificationPermission.
     */
    fun registerPermissionRequest(
        fragment: Fragment,
        callback: (Boolean) -> Unit
    ): ActivityResultLauncher<String> {
        return fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted -> callback(isGranted) }
    }

    fun registerPermissionRequest(
        componentActivity: ComponentActivity,
        callback: (Boolean) -> Unit
    ): ActivityResultLauncher<String> {
        return componentActivity.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted -> callback(isGranted) }
    }

    /**
     * The launcher's registered callback receives the outcome; this call returns at once.
     */
    fun askNotificationPermission(activityResultLauncher: ActivityResultLauncher<String>) {
        activityResultLauncher.launch(permission)
    }
}
