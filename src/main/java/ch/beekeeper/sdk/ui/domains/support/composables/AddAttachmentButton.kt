/*
 * Draws a full-width clickable row that holds an upload icon and a label, set on a rounded
 * background with a dashed outline. Theme colours are read during composition and captured for the
 * drawing lambda. A private preview shows the button with its default arguments inside the preview
 * theme.
 */
package ch.beekeeper.sdk.ui.domains.support.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernBeekeeperTypography
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview

/**
 * The caller's modifier comes first in the chain, so its settings apply outside the built-in size,
 * background and padding; the default onClick leaves the row clickable but makes it do nothing.
 */
@Composable
fun AddAttachmentButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { },
) {
    // Dashed 1dp border, drawn behind the rounded background
    val dashSize = LocalDensity.current.run { MaterialDimensions.standard2.toPx() }
    // Both dash intervals use dashSize, so each dash and each gap have the same length; at density
    // 2.0, a 4dp dimension gives 8px dashes with 8px gaps.
    val stroke = Stroke(
        width = LocalDensity.current.run { 1.dp.toPx() },
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashSize, dashSize))
    )
    // The drawBehind lambda runs outside composition and cannot read CompositionLocals, so the
    // colour is read here first.
    val borderColor = LocalModernSemanticColors.current.border

    // Padding comes after clickable, so the click area spans the whole bordered row and the
    // padding only insets the icon and text.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = LocalModernSemanticColors.current.background,
                shape = RoundedCornerShape(MaterialDimensions.standard4)
            )
            .drawBehind {
                // The corner radius matches the background shape, so the outline follows the
                // rounded corners; the stroke straddles the bounds, with half its width outside.
                drawRoundRect(
                    color = borderColor,
                    style = stroke,
                    cornerRadius = CornerRadius(MaterialDimensions.standard4.toPx(), MaterialDimensions.standard4.toPx()),
                )
            }
            .clickable(onClick = onClick)
            .padding(MaterialDimensions.standard16),
        horizontalArrangement = Arrangement.spacedBy(
            space = MaterialDimensions.standard8,
            alignment = Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            modifier = Modifier.size(25.dp),
            painter = painterResource(R.drawable.ic_modern_upload),
            tint = LocalModernSemanticColors.current.backgroundAction,
            contentDescription = stringResource(R.string.button_icon_content_description),
        )
        Text(
            text = stringResource(R.string.button_help_support_upload_attachments),
            style = LocalModernBeekeeperTypography.current.body(
                color = LocalModernSemanticColors.current.textLight
            ),
        )
    }
}

@Preview
@Composable
private fun AddAttachmentButtonPreview() {
    ModernBeekeeperComposePreview {
        // Renders with the default no-op click handler.
        AddAttachmentButton()
    }
}
