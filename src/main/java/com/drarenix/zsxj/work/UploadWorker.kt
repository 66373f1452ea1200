/*
 * Background WorkManager job that only logs the current time in milliseconds and reports success,
 * so it is never retried.
 */
package com.drarenix.zsxj.work

import android.content.Context
import android.util.Log

import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

class UploadWorker(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {
    override fun doWork(): Result {
        Log.e("Worker", "doWork: =====" + System.currentTimeMillis())
        return Result.success()
    }
}
