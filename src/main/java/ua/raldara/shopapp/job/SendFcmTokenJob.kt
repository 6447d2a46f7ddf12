/*
 * Sends the stored push token to the backend from background work. scheduleJob enqueues a one-time
 * request that WorkManager holds until the device has a connected network. WorkManager then
 * creates the worker and calls doWork, which reads the token and runs the send use case on the IO
 * dispatcher. A missing token or a Left result ends the work as failure rather than retry, so the
 * request is not run again.
 */
package ua.raldara.shopapp.job

import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.WorkerParameters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import ua.raldara.shopapp.core.extensions.logUnlimited
import ua.raldara.shopapp.data.storage.AppPreferences
import ua.raldara.shopapp.interactors.SendFCMTokenUseCase

class SendFcmTokenJob(context: Context, workerParam: WorkerParameters) : CoroutineWorker(context, workerParam),
    KoinComponent {

    companion object {
        fun scheduleJob(context: Context) {
            logUnlimited("===SendFcmTokenJob->scheduleJob->")
            val request: WorkRequest =
                OneTimeWorkRequest.Builder(SendFcmTokenJob::class.java)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .build()
            WorkManager.getInstance(context).enqueue(request)
        }
    }

    /**
     * Both dependencies come from Koin lazily, so they are first resolved inside doWork.
     */
    private val sendFCMTokenUseCase: SendFCMTokenUseCase by inject()
    private val appPreferences: AppPreferences by inject()

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            // The check passes for null (null != false) and for "", so only a non-empty token
            // reaches the use case.
            if (appPreferences.token?.isEmpty() != false) {
                logUnlimited("===SendFcmTokenJob->doWork->token null")
                return@withContext Result.failure()
            }
            logUnlimited("===SendFcmTokenJob->doWork->lets do it")
            // The Right value is ignored; only the Left/Right distinction decides the outcome.
            when (sendFCMTokenUseCase.run().isLeft) {
                true -> Result.failure()
                else -> Result.success()
            }
        }
    }
}
