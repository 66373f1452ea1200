/*
 * Exposes each setting as a delegated property whose every read and write goes straight to
 * SharedPreferences, so nothing is cached in this object. Writes go through apply, which updates
 * the in-memory preferences at once and writes to disk in the background. The delegate picks the
 * typed getter or setter from the type of the default or of the new value. userInfo goes through
 * Gson as JSON, and the tag list is kept as raw text.
 */
package com.drarenix.zsxj.constant

import android.content.Context
import android.content.SharedPreferences
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.entity.http.UserInfoEntity
import com.google.gson.Gson
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The app's persisted settings, kept in one SharedPreferences file under the property names.
 * Readable once AppContext.context is set (attachBaseContext).
 */
object CacheConstant {
    /**
     * Fetched on every access, so loading this object before AppContext.context is set fails only
     * when a property is first read or written.
     */
    private val sp: SharedPreferences
        get() = AppContext.context.getSharedPreferences("zsxj_cache", Context.MODE_PRIVATE)
    private val gson = Gson()

    var isFirst by pref(true)
    var login by pref(false)
    var token by pref("")
    var uid by pref(0)
    var indexMode by pref(0)
    var targetStep by pref(2000)
    var register by pref(false)
    var friendTag by pref(0)
    var lastObtainTime by pref(0L)
    var openPush by pref(true)

    /**
     * Stored as JSON; null removes it.
     */
    var userInfo: UserInfoEntity?
        get() = sp.getString("userInfo", null)?.let { gson.fromJson(it, UserInfoEntity::class.java) }
        set(value) = sp.edit().putString("userInfo", value?.let { gson.toJson(it) }).apply()

    /**
     * The saved tag list as a JSON array text, "" when none was saved.
     */
    fun getTagList(): String = sp.getString("tagList", null) ?: ""

    fun setTagList(json: String) = sp.edit().putString("tagList", json).apply()

    @Suppress("UNCHECKED_CAST")
    private fun <T> pref(default: T) = object : ReadWriteProperty<Any, T> {
        // The branch follows the default's type: uid's 0 selects getInt and lastObtainTime's 0L
        // selects getLong, and any other type is read as a String.
        override fun getValue(thisRef: Any, property: KProperty<*>): T = when (default) {
            is Boolean -> sp.getBoolean(property.name, default)
            is Int -> sp.getInt(property.name, default)
            is Long -> sp.getLong(property.name, default)
            else -> sp.getString(property.name, default as String)
        } as T

        // The putter is chosen from the runtime type of the new value, and the editor is applied
        // after the single put.
        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            sp.edit().apply {
                when (value) {
                    is Boolean -> putBoolean(property.name, value)
                    is Int -> putInt(property.name, value)
                    is Long -> putLong(property.name, value)
                    else -> putString(property.name, value as String)
                }
            }.apply()
        }
    }
}
