// Stands in for androidx.tv.material3 (not on Maven Central): Surface, on Compose foundation.
package androidx.tv.material3

import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.*

object ClickableSurfaceDefaults {
    fun shape(shape: Shape) = shape

    fun colors(containerColor: Color, focusedContainerColor: Color) = containerColor to focusedContainerColor

    fun scale(focusedScale: Float) = focusedScale
}

@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier,
    shape: Shape,
    colors: Pair<Color, Color>,
    scale: Float,
    content: @Composable BoxScope.() -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    // Only focus changes scale and color here; the androidx.tv Surface also styles pressed and
    // disabled states.
    Box(
        modifier.onFocusChanged { focused = it.isFocused }
            .scale(if (focused) scale else 1f)
            .background(if (focused) colors.second else colors.first, shape)
            .clickable(onClick = onClick),
        content = content,
    )
}
