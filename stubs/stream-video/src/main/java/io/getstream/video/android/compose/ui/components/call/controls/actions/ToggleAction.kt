// Stands in for the Stream Video SDK's call control toggle (not served): a fixed-size button showing one of two icons.
package io.getstream.video.android.compose.ui.components.call.controls.actions

import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import io.getstream.video.android.compose.ui.components.base.styling.StreamFixedSizeButtonStyle

@Composable
fun ToggleAction(
    isActive: Boolean,
    icons: Pair<ImageVector, ImageVector>,
    style: StreamFixedSizeButtonStyle,
    offStyle: StreamFixedSizeButtonStyle,
    onAction: () -> Unit,
) {
    val current = if (isActive) style else offStyle
    Button(
        onClick = onAction,
        modifier = Modifier.size(width = current.width, height = current.height),
        shape = current.shape,
        colors = current.colors,
        contentPadding = current.padding,
    ) {
        Icon(
            imageVector = if (isActive) icons.first else icons.second,
            contentDescription = null,
            tint = current.iconStyle.default,
        )
    }
}
