package com.dalmenix.frame.ext

import android.util.Log

enum class LogLevel(val priority: Int) {
    ERROR(Log.ERROR)
}

fun log(level: LogLevel, tag: String, msg: String?, throwable: Throwable?) {
    val text = if (throwable == null) msg.orEmpty() else msg.orEmpty() + '\n' + Log.getStackTraceString(throwable)
    Log.println(level.priority, tag, text)
}

/**
 * True for the frames of the stack-trace call itself and of this logger, so the first frame
 * that is not ignorable belongs to the caller.
 */
fun StackTraceElement.isIgnorable(): Boolean =
    className.startsWith("dalvik.system.VMStack") || className == Thread::class.java.name ||
        className.startsWith("com.dalmenix.frame.ext.")

/**
 * Class name without package and without inner/lambda suffixes ("a.b.Foo$bar$1" gives "Foo").
 */
fun StackTraceElement.getSimpleClassName(): String = className.substringAfterLast('.').substringBefore('$')
