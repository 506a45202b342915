/*
 * Draws the TV UI pieces: a side rail of selectable entries and a three-column grid of episodes.
 * Selection shows in two ways: color for the eye, and the selected semantics property for tests
 * and accessibility. Every piece reads its colors from StreamFlowTheme.colors, so a theme change
 * recolors it. The grid's key, span, content type and content are function objects built with the
 * episode list.
 */
package com.cydato.tv.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.*
import androidx.compose.ui.unit.dp
import androidx.tv.foundation.lazy.grid.*
import com.cydato.tv.data.model.Episode
import com.cydato.tv.ui.theme.*

@Composable
fun SideNavRail(currentRoute: String, onNavigate: (String) -> Unit) {
    // Fills the full height with the surface color behind the entries.
    Column(Modifier.fillMaxHeight().background(StreamFlowTheme.colors.surface).padding(12.dp)) {
        // Ids must equal the route strings, since currentRoute is compared with them to pick the
        // selected entry and they are passed on to onNavigate.
        for ((id, label) in listOf("home" to "Home", "settings" to "Settings")) {
            RailEntry(label, selected = id == currentRoute) { onNavigate(id) }
        }
    }
}

@Composable
fun RailEntry(label: String, selected: Boolean, onClick: () -> Unit) {
    val colors = StreamFlowTheme.colors
    // selectable both makes the entry clickable and sets the selected semantics that
    // assertIsSelected reads; a selected entry gets a 20%-alpha primary background.
    Text(
        label,
        Modifier.selectable(selected, onClick = onClick)
            .background(if (selected) colors.primary.copy(alpha = 0.2f) else colors.surface)
            .padding(12.dp),
        color = if (selected) colors.primary else colors.textPrimary,
        style = AppTypography.body,
    )
}

@Composable
fun EpisodeSelector(episodes: List<Episode>, currentEpisode: Int, onEpisodeSelect: (Episode) -> Unit) {
    // Colors are read here, in composable context, and handed to the item content.
    val content = EpisodeSelectorItemContent(episodes, currentEpisode, onEpisodeSelect, StreamFlowTheme.colors)
    TvLazyVerticalGrid(GridCells.Fixed(3)) {
        // The key is the episode number, so numbers must be unique, because a lazy grid rejects
        // duplicate keys. Each item spans one column, so five episodes fill a row of 3 and a row
        // of 2.
        items(
            count = episodes.size,
            key = EpisodeSelectorItemKey({ (it as Episode).number }, episodes),
            span = EpisodeSelectorItemSpan({ _, _ -> TvGridItemSpan(1) }, episodes),
            contentType = EpisodeSelectorItemContentType(EpisodeSelectorDefaultContentType(), episodes),
        ) { content(this, it) }
    }
}

/**
 * Binds a callback to one episode; invoke passes that episode.
 */
internal class EpisodeSelectorOnClick(
    private val onEpisodeSelect: (Episode) -> Unit,
    private val episode: Episode,
) : () -> Unit {
    override fun invoke() = onEpisodeSelect(episode)
}

/**
 * Copies focus into a MutableState, so composables that read it recompose when focus changes.
 */
internal class EpisodeSelectorOnFocusChanged(
    private val isFocused: MutableState<Boolean>,
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        isFocused.value = state.isFocused
    }
}

/**
 * Shows "number. title", e.g. "2. Arrival", which is the text the tests look up; the selected
 * semantics mirror isSelected.
 */
@Composable
fun EpisodeCard(episode: Episode, isSelected: Boolean, colors: StreamFlowColors) {
    Text(
        "${episode.number}. ${episode.title}",
        Modifier.padding(12.dp).semantics { selected = isSelected },
        if (isSelected) colors.primary else colors.textPrimary,
        style = AppTypography.body,
    )
}
