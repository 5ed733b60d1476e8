package com.welrevel.agecalculator.helper

import android.content.Context
import android.content.SharedPreferences

/**
 * App-wide settings, kept in one SharedPreferences file. init runs once from AgeManager.
 */
object PreferenceManager {

    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences("AgeCalculator", Context.MODE_PRIVATE)
    }

    fun savePref(key: String, value: Any) {
        val editor = preferences.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    /**
     * Returns the stored value, or defaultValue when the key was never saved. The stored type
     * follows the default's type.
     */
    fun getPref(key: String, defaultValue: Any): Any {
        return when (defaultValue) {
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            else -> preferences.getString(key, defaultValue.toString()) ?: defaultValue
        }
    }
}
