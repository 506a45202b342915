/*
 * Turns an item-based content-type function into the index-based form by looking up episodes.
 */
package com.cydato.tv.ui.components

internal class EpisodeSelectorItemContentType(
    private val contentType: (Any) -> Any?,
    private val episodes: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(episodes[index])
}
