/*
 * Adapts a span function that takes the item itself into the index-based form a TV lazy grid
 * expects, passing the span scope through unchanged.
 */
package com.cydato.tv.ui.components

import androidx.tv.foundation.lazy.grid.TvGridItemSpan
import androidx.tv.foundation.lazy.grid.TvLazyGridItemSpanScope

internal class EpisodeSelectorItemSpan(
    private val span: (TvLazyGridItemSpanScope, Any) -> TvGridItemSpan,
    private val episodes: List<Any>,
) : (TvLazyGridItemSpanScope, Int) -> TvGridItemSpan {
    override fun invoke(
        scope: TvLazyGridItemSpanScope,
        index: Int,
    ) = span(scope, episodes[index])
}
