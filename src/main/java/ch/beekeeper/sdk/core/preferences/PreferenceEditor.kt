/*
 * Wraps one SharedPreferences file, chosen by the subclass through settingsName, with typed
 * protected getters and setters. Every setter routes through edit, which applies the writes to a
 * fresh editor and then either commits synchronously or applies asynchronously, depending on the
 * blocking flag.
 */
package ch.beekeeper.sdk.core.preferences

import android.content.Context
import android.content.SharedPreferences

abstract class PreferenceEditor(protected val context: Context) {

    protected abstract val settingsName: String
    /**
     * Looked up on every access rather than in the constructor, because settingsName is only
     * initialized once the subclass constructor runs.
     */
    private val preferences: SharedPreferences
        get() = context.getSharedPreferences(settingsName, Context.MODE_PRIVATE)

    protected fun remove(key: String) {
        preferences.edit()
            .remove(key)
            .apply()
    }

    protected fun clear() {
        preferences.edit()
            .clear()
            .apply()
    }

    /**
     * SharedPreferences holds listeners by weak reference, so the caller must keep its own
     * reference for callbacks to keep arriving.
     */
    fun registerChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    fun unregisterChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    // region Getters

    protected fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    protected fun getInt(key: String, defaultValue: Int): Int {
        return preferences.getInt(key, defaultValue)
    }

    protected fun getLong(key: String, defaultValue: Long): Long {
        return preferences.getLong(key, defaultValue)
    }

    protected fun getString(key: String, defaultValue: String?): String? {
        return preferences.getString(key, defaultValue)
    }

    /**
     * Returns a set from SharedPreferences with no null values.
     */
    protected fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>? {
        // The result is a new set, so callers never hold or change the framework's own instance; a
        // missing key with a null default gives null.
        return preferences.getStringSet(key, defaultValue)?.filterNotNull()?.toSet()
    }

    // endregion Getters

    // region Setters

    protected fun setBoolean(key: String, value: Boolean, blocking: Boolean = false) {
        edit(blocking) { putBoolean(key, value) }
    }

    protected fun setInt(key: String, value: Int, blocking: Boolean = false) {
        edit(blocking) { putInt(key, value) }
    }

    protected fun setLong(key: String, value: Long, blocking: Boolean = false) {
        preferences.edit().putLong(key, value).apply()

        edit(blocking) { putLong(key, value) }
    }

    protected fun setString(key: String, value: String?, blocking: Boolean = false) {
        edit(blocking) { putString(key, value) }
    }

    protected fun setStringSet(key: String, value: Set<String>, blocking: Boolean = false) {
        edit(blocking) { putStringSet(key, value) }
    }

    /**
     * The action runs on the editor first, so all of its puts land in a single write.
     */
    private fun edit(blocking: Boolean, action: SharedPreferences.Editor.() -> Unit) {
        preferences.edit()
            .apply(action)
            .apply { if (blocking) commit() else apply() } // commit() writes synchronously and returns a result, apply() writes asynchronously.
    }

    // endregion Setters
}
