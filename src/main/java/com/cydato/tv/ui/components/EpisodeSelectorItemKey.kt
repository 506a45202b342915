/*
 * Maps a grid index to a key by looking up its item in episodes.
 */
package com.cydato.tv.ui.components

internal class EpisodeSelectorItemKey(
    private val key: (Any) -> Any,
    private val episodes: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(episodes[index])
}
