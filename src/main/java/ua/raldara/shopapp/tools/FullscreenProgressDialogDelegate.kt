/*
 * Contract for showing a full-screen progress dialog on a FragmentManager and dismissing it.
 */
package ua.raldara.shopapp.tools

import androidx.fragment.app.FragmentManager

interface FullscreenProgressDialogDelegate {

    fun showProgress(fm: FragmentManager)

    fun dismissProgress()
}
