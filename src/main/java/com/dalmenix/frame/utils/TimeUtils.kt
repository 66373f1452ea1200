package com.dalmenix.frame.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object TimeUtils {
    /**
     * Counts down once a second on the main thread: onTick gets totalTime, totalTime - 1 … 1,
     * then onFinish runs. Cancelling scope stops both.
     */
    fun countDownCoroutines(
        totalTime: Int,
        onTick: (Int) -> Unit,
        onFinish: () -> Unit,
        scope: CoroutineScope
    ): Job = scope.launch(Dispatchers.Main) {
        for (left in totalTime downTo 1) {
            onTick(left)
            delay(1000)
        }
        onFinish()
    }
}
