/*
 * Bundles one palette into a single value; callers must give primary, secondary and accent, while
 * the other fields fall back to the shared dark shades.
 */
package com.cydato.tv.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * As a data class, two palettes with equal colors compare equal, and copy() can override single
 * fields.
 */
data class StreamFlowColors(
    val primary: Color,
    val secondary: Color,
    val accent: Color,
    val background: Color = DarkBackground,
    val surface: Color = DarkSurface,
    val surfaceVariant: Color = DarkSurfaceVariant,
    val textPrimary: Color = TextPrimary,
    val textSecondary: Color = TextSecondary,
    val card: Color = CardBackground,
    val divider: Color = DividerColor
)
