/*
 * Boolean flags kept in the private SharedPreferences file AppKeyValue, reached through
 * AppManager.getApplication.
 */
package com.umeng.Infrastructure.Services.Storage.Tables

import android.content.Context
import android.content.SharedPreferences
import com.umeng.Infrastructure.Contexts.Units.App.AppManager

/** Values kept on the device between runs. */
object AppKeyValue {
    private const val NAME = "AppKeyValue"

    private fun preferences(): SharedPreferences =
        AppManager.getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun GetBool(key: String, def: Boolean): Boolean = preferences().getBoolean(key, def)

    @JvmStatic
    fun SetBool(key: String, value: Boolean) {
        // apply writes to disk in the background; the next GetBool already sees the value.
        preferences().edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun Clear() {
        // Removes every key in this file and no other preferences.
        preferences().edit().clear().apply()
    }
}
