/*
 * EpisodeSelector uses this as its content-type function, so all episode items share one type.
 */
package com.cydato.tv.ui.components

/**
 * Ignores its argument and returns null for every episode passed in.
 */
internal class EpisodeSelectorDefaultContentType :
    (Any?) -> Any? {
    override fun invoke(episode: Any?): Any? = null
}
