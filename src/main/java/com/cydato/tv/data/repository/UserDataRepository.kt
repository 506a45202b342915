/*
 * Persists the theme name and server URL in a preferences DataStore named user_data. theme and
 * serverUrl are flows that emit the stored value, or "default" and an empty string when unset, and
 * emit again on each change. The setters suspend until the edit has been applied.
 */
package com.cydato.tv.data.repository

import android.content.Context
import androidx.datastore.preferences.core.*
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.map

private val Context.dataStore by preferencesDataStore("user_data")
private val ThemeKey = stringPreferencesKey("theme")
private val ServerUrlKey = stringPreferencesKey("server_url")

class UserDataRepository(private val context: Context) {
    val theme = context.dataStore.data.map { it[ThemeKey] ?: "default" }
    val serverUrl = context.dataStore.data.map { it[ServerUrlKey] ?: "" }

    suspend fun setTheme(theme: String) = context.dataStore.edit { it[ThemeKey] = theme }

    suspend fun setServerUrl(url: String) = context.dataStore.edit { it[ServerUrlKey] = url }
}
