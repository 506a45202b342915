// Stands in for androidx.tv.foundation (not on Maven Central): its lazy grid, on Compose foundation's.
package androidx.tv.foundation.lazy.grid

import androidx.compose.foundation.lazy.grid.*
import androidx.compose.runtime.Composable

typealias TvGridItemSpan = GridItemSpan
typealias TvLazyGridItemScope = LazyGridItemScope
typealias TvLazyGridItemSpanScope = LazyGridItemSpanScope

fun TvGridItemSpan(currentLineSpan: Int) = GridItemSpan(currentLineSpan)

/**
 * Unlike androidx.tv's grid, takes only columns and has no focus pivot scrolling.
 */
@Composable
fun TvLazyVerticalGrid(columns: GridCells, content: LazyGridScope.() -> Unit) = LazyVerticalGrid(columns, content = content)
