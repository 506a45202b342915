/*
 * Instrumented UI tests that launch MainActivity and check rail navigation, episode selection,
 * settings that survive a restart, and the theme palettes. Nodes are found by their visible text,
 * and selection is checked through the selected semantics that rail entries and episode cards set.
 */
package com.cydato.tv

import androidx.activity.compose.setContent
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cydato.tv.data.repository.UserDataRepository
import com.cydato.tv.ui.theme.*
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class AppTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun node(text: String) = rule.onNodeWithText(text)

    @Test
    fun startShowsHomeAndTheRailMovesBetweenHomeAndSettings() {
        // The app starts on the home route, showing its first card with Home selected.
        node("1. Pilot").assertExists()
        node("Home").assertIsSelected()
        node("Settings").assertIsNotSelected().performClick().assertIsSelected()
        node("Server URL").assertExists()
        node("Home").assertIsNotSelected().performClick().assertIsSelected()
    }

    @Test
    fun choosingAnEpisodeOpensThePlayerWithItMarkedByNumber() {
        // Opens the player for episode 2; its title then appears as the heading.
        node("2. Arrival").performClick()
        node("Arrival").assertExists()
        node("Home").assertDoesNotExist()
        node("2. Arrival").assertIsSelected()
        // Marked by number 2, not by position in the list.
        node("3. Signal").assertIsNotSelected() // index 2
        // Choosing a card inside the player replaces the player route, which moves the mark to
        // Storm.
        node("5. Storm").performClick().assertIsSelected()
        node("2. Arrival").assertIsNotSelected()
    }

    @Test
    fun settingsChosenAreLoadedAtTheNextStart() {
        val url = "http://localhost"
        node("Settings").performClick()
        node("apple").performClick().assertIsSelected()
        // hasSetTextAction matches the BasicTextField, the only editable node on settings.
        rule.onNode(hasSetTextAction()).performTextInput(url)
        val repo = UserDataRepository(rule.activity)
        // Each poll reads a fresh snapshot of the store. Waiting lets the launched writes finish
        // before recreate, otherwise the restart could read old values.
        rule.waitUntil { runBlocking { repo.serverUrl.first() } == url } // stored after the theme
        // Recreating the activity forces both values to come back from storage, not from in-memory
        // state.
        rule.activityRule.scenario.recreate()
        node("Settings").performClick()
        node("apple").assertIsSelected()
        rule.onNode(hasSetTextAction()).assertTextEquals(url)
    }

    @Test
    fun themeNamesGiveTheirPalettes() {
        val seen = mutableMapOf<String, StreamFlowColors>()
        rule.activity.setContent {
            // "unknown" is expected to fall back to the default palette.
            for (name in listOf("netflix", "apple", "default", "unknown")) StreamFlowTvTheme(name) { seen[name] = StreamFlowTheme.colors }
        }
        rule.waitForIdle()
        // mutableMapOf keeps insertion order, so the values line up with the loop's name order.
        assertEquals(listOf(NetflixPrimary, ApplePrimary, StreamFlowPrimary, StreamFlowPrimary), seen.values.map { it.primary })
    }
}
