/*
 * Sets up the TV app's Compose UI. The activity hands off to StreamFlowTvApp, which reads the
 * stored theme once, wraps the screen in a theme chosen by name, and lays out a side rail next to
 * a NavHost. The rail is hidden on player routes. Theme state and a coroutine scope are passed
 * into the nav graph builder, so screens can switch the theme at runtime.
 */
package com.cydato.tv

import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.cydato.tv.data.repository.UserDataRepository
import com.cydato.tv.ui.components.SideNavRail
import com.cydato.tv.ui.theme.StreamFlowTheme
import com.cydato.tv.ui.theme.StreamFlowTvTheme
import kotlinx.coroutines.flow.first

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { StreamFlowTvApp() }
    }
}

@Composable
fun StreamFlowTvApp() {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val userRepo = remember { UserDataRepository(context) }
    val navController = rememberNavController()

    // Starts as "default", so the first frames draw with that theme until the stored value
    // arrives.
    val currentThemeName = remember { mutableStateOf("default") }
    val selectedNavId = remember { mutableStateOf("home") }

    // The Unit key runs this once when the composable enters composition. first() takes one value
    // from each flow. On any exception the error is logged and the theme stays "default". The URL
    // is only logged.
    LaunchedEffect(Unit) {
        try {
            currentThemeName.value = userRepo.theme.first()
            val url = userRepo.serverUrl.first()
            Log.d("StreamFlowTvApp", "Settings loaded: theme=${currentThemeName.value}, url=$url")
        } catch (e: Exception) {
            Log.e("StreamFlowTvApp", "Error loading settings", e)
        }
    }

    StreamFlowTvTheme(currentThemeName.value) {
        val colors = StreamFlowTheme.colors
        val navBackStackEntry by navController.currentBackStackEntryAsState()
        val currentRoute = navBackStackEntry?.destination?.route
        // A route such as "player/42" hides the rail. A null route (no destination yet) also hides
        // it, while "home" shows it.
        val isPlayerRoute = currentRoute?.startsWith("player") ?: false
        val showSideNav = currentRoute != null && !isPlayerRoute

        Row(modifier = Modifier.fillMaxSize().background(colors.background)) {
            if (showSideNav) {
                // The highlight follows selectedNavId, not currentRoute, so it keeps the last
                // top-level choice while deeper routes are open.
                SideNavRail(currentRoute = selectedNavId.value) { dest ->
                    navigateToTopLevel(navController, selectedNavId, dest)
                }
            }
            // weight(1f) gives the NavHost all the width left beside the rail.
            Box(modifier = Modifier.weight(1f)) {
                NavHost(
                    navController = navController,
                    startDestination = "home",
                    builder = navGraph(userRepo, navController, currentThemeName, scope)
                )
            }
        }
    }
}
