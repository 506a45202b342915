/*
 * Builds the app's navigation graph: a home screen listing five fixed episodes, a settings screen
 * for theme and server URL, and one player screen per episode. navGraph returns a NavGraphBuilder
 * block that closes over the repository, the controller, the shared theme-name state and a
 * coroutine scope. Settings changes update in-memory state at once, for immediate recomposition,
 * and are persisted through the repository in launched coroutines. Playing an episode navigates to
 * "player/N" and pops back to home, so player entries never pile up on the back stack.
 */
package com.cydato.tv

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.*
import androidx.navigation.compose.composable
import com.cydato.tv.data.model.Episode
import com.cydato.tv.data.repository.UserDataRepository
import com.cydato.tv.ui.components.*
import com.cydato.tv.ui.theme.*
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.first

/**
 * Numbers start at 1, so index 0 "Pilot" becomes Episode(1, "Pilot"); the numbers go into player
 * routes and are matched back from them.
 */
private val episodes = listOf("Pilot", "Arrival", "Signal", "Drift", "Storm")
    .mapIndexed { index, title -> Episode(index + 1, title) }

/**
 * selectedNavId is set before navigating so the rail highlight follows at once. popUpTo the start
 * destination clears everything above it, and launchSingleTop stops a second copy of dest, so
 * home→settings→home leaves a single home entry.
 */
fun navigateToTopLevel(navController: NavController, selectedNavId: MutableState<String>, dest: String) {
    selectedNavId.value = dest
    navController.navigate(dest) {
        popUpTo(navController.graph.startDestinationId)
        launchSingleTop = true
    }
}

/**
 * All three routes share the play callback, which navigates to the episode's player route with
 * popUpTo("home").
 */
fun navGraph(
    userRepo: UserDataRepository,
    navController: NavController,
    currentThemeName: MutableState<String>,
    scope: CoroutineScope,
): NavGraphBuilder.() -> Unit = {
    val play: (Episode) -> Unit = { navController.navigate("player/${it.number}") { popUpTo("home") } }
    composable("home") { Screen { EpisodeSelector(episodes, currentEpisode = 0, play) } }
    composable("settings") {
        // Starts empty, and the field shows empty until the stored value arrives.
        var serverUrl by remember { mutableStateOf("") }
        // Runs once per entry into composition; first() takes only the current stored value, so
        // later edits come from the local state, not the flow.
        LaunchedEffect(Unit) { serverUrl = userRepo.serverUrl.first() }
        Screen {
            // These names must match the ones StreamFlowTvTheme recognises; any other name gets
            // the default palette.
            for (name in listOf("default", "netflix", "apple")) {
                RailEntry(name, selected = name == currentThemeName.value) {
                    currentThemeName.value = name
                    // The shared state changes first so colors switch immediately; the write
                    // finishes later, on scope.
                    scope.launch { userRepo.setTheme(name) }
                }
            }
            Heading("Server URL")
            // Every keystroke updates the field and stores the whole current text.
            BasicTextField(
                serverUrl,
                onValueChange = {
                    serverUrl = it
                    scope.launch { userRepo.setServerUrl(it) }
                },
                Modifier.border(1.dp, StreamFlowTheme.colors.textSecondary).padding(12.dp),
                textStyle = AppTypography.body.copy(color = StreamFlowTheme.colors.textPrimary),
            )
        }
    }
    composable("player/{number}") { entry ->
        val episode = episodes.first { "${it.number}" == entry.arguments?.getString("number") }
        Screen {
            Heading(episode.title)
            // Marks the playing episode by its number, not its list index; the home route passes
            // 0.
            EpisodeSelector(episodes, currentEpisode = episode.number, play)
        }
    }
}

/**
 * A column with 24dp padding; content runs in ColumnScope, so children stack vertically.
 */
@Composable
private fun Screen(content: @Composable ColumnScope.() -> Unit) =
    Column(Modifier.padding(24.dp), content = content)

/**
 * Title-sized text in the theme's primary text color.
 */
@Composable
private fun Heading(text: String) = Text(text, color = StreamFlowTheme.colors.textPrimary, style = AppTypography.title)
