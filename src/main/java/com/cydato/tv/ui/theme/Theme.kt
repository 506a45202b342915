/*
 * Maps a theme name to a color palette and provides it to the content through a static composition
 * local. Unknown names fall back to the default palette. Because the local is static, a change of
 * palette recomposes the whole content, not just the readers.
 */
package com.cydato.tv.ui.theme

import androidx.compose.runtime.*
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

private val DefaultColors = StreamFlowColors(StreamFlowPrimary, StreamFlowSecondary, StreamFlowAccent)

/**
 * Reading this with no provider above gives the default palette.
 */
val LocalStreamFlowColors = staticCompositionLocalOf { DefaultColors }

@Composable
fun StreamFlowTvTheme(themeName: String, content: @Composable () -> Unit) {
    val colors = when (themeName) {
        "netflix" -> StreamFlowColors(NetflixPrimary, NetflixSecondary, NetflixAccent)
        "apple" -> StreamFlowColors(ApplePrimary, AppleSecondary, AppleAccent)
        else -> DefaultColors
    }
    CompositionLocalProvider(LocalStreamFlowColors provides colors, content = content)
}

/**
 * Font sizes are fixed and do not depend on the theme.
 */
object AppTypography {
    val title = TextStyle(fontSize = 24.sp)
    val body = TextStyle(fontSize = 16.sp)
}
