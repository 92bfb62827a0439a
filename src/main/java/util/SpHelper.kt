/*
 * Wraps one SharedPreferences file with typed getters, setters and fastjson object storage. Every
 * companion factory builds a new wrapper on the file that the application held by AppHolder opens
 * in private mode. Writes go through apply, so they reach the disk asynchronously. put chooses the
 * typed setter from the value's runtime type, and getObject reads back the JSON text that
 * putObject wrote.
 */
package util

import android.content.Context
import android.content.SharedPreferences
import com.alibaba.fastjson.JSON
import common.AppHolder

/** A store on the app's SharedPreferences file [name]. */
class SpHelper private constructor(private val sp: SharedPreferences) {

    /**
     * Falls back twice: to def when the key is absent, then to "" when def is null too. For
     * example, getString("k", null) on an absent key gives "".
     */
    fun getString(key: String, def: String? = ""): String = sp.getString(key, def) ?: def ?: ""

    fun getBoolean(key: String, def: Boolean): Boolean = sp.getBoolean(key, def)

    fun getInt(key: String, def: Int): Int = sp.getInt(key, def)

    fun getLong(key: String, def: Long): Long = sp.getLong(key, def)

    /** The stored value, or def when the key is absent; typed as def is. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, def: T): T = (sp.all[key] ?: def) as T

    fun put(key: String, value: Any?) {
        // Anything else, a Double or a null included, is stored as text. A null value reaches
        // putString(key, null), which SharedPreferences treats as removing the key.
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> sp.edit().putFloat(key, value).apply()
            else -> putString(key, value?.toString())
        }
    }

    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    fun <T> getObject(key: String, clazz: Class<T>): T? {
        val json = getString(key)
        // An absent or empty string gives null rather than a parse error.
        return if (json.isEmpty()) null else JSON.parseObject(json, clazz)
    }

    fun putObject(key: String, value: Any?) = putString(key, JSON.toJSONString(value))

    fun remove(key: String) = sp.edit().remove(key).apply()

    fun clear() = sp.edit().clear().apply()

    companion object {
        @JvmStatic
        fun getInstance(name: String): SpHelper =
            SpHelper(AppHolder.getInstance().app.getSharedPreferences(name, Context.MODE_PRIVATE))

        @JvmStatic
        fun getSp(name: String) = getInstance(name)

        @JvmStatic
        fun getPrefs(name: String) = getInstance(name)

        @JvmStatic
        fun sp(name: String) = getInstance(name)

        @JvmStatic
        fun file(name: String) = getInstance(name)

        @JvmStatic
        fun with(name: String) = getInstance(name)

        @JvmStatic
        fun of(name: String) = getInstance(name)

        @JvmStatic
        fun get(name: String) = getInstance(name)
    }
}
