/*
 * Lists the generated binding classes in the compiled output directory, calls each one's static
 * inflate(LayoutInflater, ViewGroup, boolean) by reflection under the app theme, and collects the
 * names whose call throws. The count check catches a binding class that is missing or extra.
 */
package com.drarenix.zsxj

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Every layout inflates through its committed binding class, whose bind() finds each view it names. */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    @Test
    fun everyBindingInflates() {
        // Layouts that use theme attributes need the app theme on the context to inflate.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val names = File("target/classes/com/drarenix/zsxj/databinding").list()!!
            .filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        val failed = names.filter { name ->
            val cls = Class.forName("com.drarenix.zsxj.databinding.$name")
            // Failures arrive wrapped in InvocationTargetException, so the printed cause is the
            // layout's own error.
            runCatching {
                // A parent with attach false supplies layout params without adding the view to it.
                cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, FrameLayout(context), false)
            }.onFailure { println("$name: ${it.cause ?: it}") }.isFailure
        }
        assertEquals(112, names.size)
        assertEquals(emptyList<String>(), failed)
    }
}
