/*
 * Gives composables one entry point to the current palette and the typography.
 */
package com.cydato.tv.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object StreamFlowTheme {
    
    /**
     * Reads LocalStreamFlowColors during composition, so it yields the nearest provided palette at
     * the call site.
     */
    val colors: StreamFlowColors
        @Composable
        @ReadOnlyComposable
        get() = LocalStreamFlowColors.current
    
    val typography: AppTypography = AppTypography
}
