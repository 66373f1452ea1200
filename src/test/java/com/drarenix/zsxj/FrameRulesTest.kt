/*
 * Pins down three framework behaviours in separate tests on Robolectric's paused main looper. The
 * launch test records the thread of each callback in a shared list. The count-down test moves the
 * main clock with idle and checks ticks against elapsed time. The binding test asks BindingReflex
 * for a binding through a two-level generic subclass chain.
 */
package com.drarenix.zsxj

import android.os.Looper
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.dalmenix.frame.mvvm.BaseViewModel
import com.dalmenix.frame.utils.BindingReflex
import com.dalmenix.frame.utils.TimeUtils
import com.drarenix.zsxj.databinding.ActivityLoginBinding
import com.drarenix.zsxj.ui.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The framework rules the sign-in screens rest on: launch's error/complete path, the count-down, binding inflation. */
@RunWith(RobolectricTestRunner::class)
class FrameRulesTest {
    /**
     * With zero, only tasks already due run; a positive ms moves the fake clock forward, so
     * delayed tasks up to that time run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun launch_runsOffMainErrorEndsLoadingAndCompleteAlwaysRuns() {
        val vm = object : BaseViewModel() {}
        // A copy-on-write list, because block appends from a background thread while the test
        // reads on main.
        val seen = CopyOnWriteArrayList<String>()
        val on = { if (Looper.myLooper() == Looper.getMainLooper()) "main" else "io" }
        vm.launch({ seen += "block ${on()}" }, { seen += "error" }, { seen += "complete ${on()}" })
        // complete runs on main, so waitFor has to run the main looper before the second entry can
        // arrive.
        assertTrue(AppHost.waitFor { seen.size == 2 })
        assertEquals(listOf("block io", "complete main"), seen)
        seen.clear()
        vm.launch({ throw IllegalStateException("boom") }, { seen += "error ${it.message} ${on()}" }, { seen += "complete" })
        // The error case also waits for dismissDialog to become true, so a failing block must
        // still end the loading state.
        assertTrue(AppHost.waitFor { seen.size == 2 && vm.loadingChange.dismissDialog.value == true })
        assertEquals(listOf("error boom main", "complete"), seen)
    }

    @Test
    fun countDown_ticksEachSecondThenFinishesAndStopsWithItsScope() {
        val ticks = mutableListOf<Int>()
        var done = 0
        TimeUtils.countDownCoroutines(3, { ticks += it }, { done++ }, CoroutineScope(Dispatchers.Main + Job()))
        idle()
        assertEquals(listOf(3), ticks)
        // 3 is sent at once, 2 at 1 s and 1 at 2 s; 2100 ms covers both, but the finish only comes
        // one second later, at 3 s.
        idle(2100)
        assertEquals(listOf(3, 2, 1), ticks)
        assertEquals(0, done)
        idle(1000)
        assertEquals(1, done)
        val scope = CoroutineScope(Dispatchers.Main + Job())
        TimeUtils.countDownCoroutines(3, { ticks += -it }, { done++ }, scope)
        // After 1100 ms the second count has sent -3 and -2; once its scope is cancelled, neither
        // -1 nor the finish may come, even 5 s later.
        idle(1100)
        scope.cancel()
        idle(5000)
        assertEquals(listOf(3, 2, 1, -3, -2), ticks)
        assertEquals(1, done)
    }

    /**
     * Mid has a type parameter of its own, so Leaf's direct superclass argument is String and the
     * reflex must climb one more level to find ActivityLoginBinding.
     */
    abstract class Mid<X> : BaseActivity<ActivityLoginBinding>()
    abstract class Leaf : Mid<String>()

    @Test
    fun bindingReflex_inflatesTheBindingArgumentUpTheClassChainOrRefuses() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val b = BindingReflex.reflexViewBinding<ViewBinding>(Leaf::class.java, inflater)
        assertTrue(b is ActivityLoginBinding)
        assertNotNull(b.root.findViewById(R.id.loginBtn))
        /**
         * No class in String's chain has a ViewBinding type argument, so the call has to throw
         * rather than return.
         */
        assertFalse(runCatching { BindingReflex.reflexViewBinding<ViewBinding>(String::class.java, inflater) }.isSuccess)
    }
}
