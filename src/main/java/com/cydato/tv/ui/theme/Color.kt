/*
 * Top-level Compose colors written as 0xAARRGGBB: three primary/secondary/accent palettes, plus
 * shared dark background, surface, text, card and divider shades that StreamFlowColors uses as
 * defaults.
 */
package com.cydato.tv.ui.theme

import androidx.compose.ui.graphics.Color

val StreamFlowPrimary = Color(0xFF06B6D4)
val StreamFlowSecondary = Color(0xFF3B82F6)
val StreamFlowAccent = Color(0xFF22D3EE)

val NetflixPrimary = Color(0xFFE50914)
val NetflixSecondary = Color(0xFFB81D24)
val NetflixAccent = Color(0xFFFF3D3D)

val ApplePrimary = Color(0xFFFFFFFF)
val AppleSecondary = Color(0xFFA1A1AA)
val AppleAccent = Color(0xFFD4D4D8)

val DarkBackground = Color(0xFF141414)
val DarkSurface = Color(0xFF1A1A1A)
val DarkSurfaceVariant = Color(0xFF262626)

val TextPrimary = Color(0xFFFFFFFF)
val TextSecondary = Color(0xFF9CA3AF)
val TextMuted = Color(0xFF6B7280)

val CardBackground = Color(0xFF1E1E1E)
/**
 * Alpha byte 0x1A is 26 of 255, about 10% opaque white, so a divider lightens whatever surface
 * lies beneath it.
 */
val DividerColor = Color(0x1AFFFFFF)
