/*
 * Renders one cell of a TV lazy grid of episodes as a Composable function object, given the grid
 * scope and an index. It casts the item at that index to Episode and marks it selected when its
 * number equals currentEpisode. It then draws a clickable rounded Surface that enlarges on focus
 * and wraps EpisodeCard. The click handler and the focus handler are remembered per cell, and the
 * focus handler writes into a remembered boolean.
 */
package com.cydato.tv.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import androidx.tv.foundation.lazy.grid.TvLazyGridItemScope
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface

import com.cydato.tv.data.model.Episode
import com.cydato.tv.ui.theme.StreamFlowColors

internal class EpisodeSelectorItemContent(
    private val episodes: List<Any>,
    private val currentEpisode: Int,
    private val onEpisodeSelect: (Episode) -> Unit,
    private val colors: StreamFlowColors,
) : @Composable (TvLazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: TvLazyGridItemScope,
        index: Int,
    ) {
        // Throws ClassCastException if the item at this index is not an Episode.
        val episode = episodes[index] as Episode
        val isSelected = episode.number == currentEpisode
        val isFocused = remember { mutableStateOf(false) }

        // Keyed on the callback and the episode, so the click handler is rebuilt only when one of
        // them changes.
        val onClickAction = remember(onEpisodeSelect, episode) {
            EpisodeSelectorOnClick(onEpisodeSelect, episode)
        }
        val onFocusChange = remember { EpisodeSelectorOnFocusChanged(isFocused) }

        Surface(
            onClick = onClickAction,
            modifier = Modifier.onFocusChanged(onFocusChange),
            shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(8.dp)),
            colors = ClickableSurfaceDefaults.colors(
                containerColor = if (isSelected) {
                    // A selected, unfocused cell gets a faint primary tint, and focus raises it to
                    // 0.3 alpha.
                    colors.primary.copy(alpha = 0.2f)
                } else {
                    colors.surfaceVariant
                },
                focusedContainerColor = colors.primary.copy(alpha = 0.3f),
            ),
            scale = ClickableSurfaceDefaults.scale(focusedScale = 1.05f),
        ) {
            EpisodeCard(
                episode = episode,
                isSelected = isSelected,
                colors = colors,
            )
        }
    }
}
