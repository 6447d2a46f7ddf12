/*
 * Receives SMS Retriever broadcasts and reports them through two callbacks that the owner assigns.
 * On a SUCCESS status, the consent intent from the extras goes to onSuccess. On a TIMEOUT status,
 * onFailure is called. Any other status or action is ignored.
 */
package ua.raldara.shopapp.presentation.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SMSBroadcastReceiver : BroadcastReceiver() {
    /**
     * Receives the consent Intent taken from the extras, which is null when that extra is absent.
     */
    var onSuccess: ((onConsentIntentResultLauncher: Intent?) -> Unit)? = null
    var onFailure: (() -> Unit)? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent compares as not equal here, so it is dropped without further checks.
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent.extras
            when ((extras?.get(SmsRetriever.EXTRA_STATUS) as Status).statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val onConsentIntentResultLauncher =
                        extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    onSuccess?.invoke(onConsentIntentResultLauncher)
                }
                CommonStatusCodes.TIMEOUT -> onFailure?.invoke()
            }
        }
    }
}
