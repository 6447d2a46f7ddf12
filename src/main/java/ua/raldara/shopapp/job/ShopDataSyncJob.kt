/*
 * Fetches available shop data synchronously on WorkManager's background thread. On a Right, it
 * reports the returned count as output data under "fetched_shops_amount"; any other result fails
 * the work.
 */
package ua.raldara.shopapp.job

import android.content.Context

import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import ua.raldara.core.functional.Either
import ua.raldara.shopapp.data.network.repository.AppDataRepository

class ShopDataSyncJob(context: Context, workerParam: WorkerParameters) : Worker(context, workerParam),
    KoinComponent {

    private val appDataRepo: AppDataRepository by inject()

    override fun doWork(): Result = when (val result = appDataRepo.fetchAvailableShopsData()) {
        is Either.Right -> Result.success(Data.Builder().putInt("fetched_shops_amount", result.b).build())
        else -> Result.failure()
    }
}
