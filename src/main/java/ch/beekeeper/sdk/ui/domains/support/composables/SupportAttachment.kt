/*
 * Draws one attachment row for a support form: an optional thumbnail, the file name and size, and
 * a close icon that reports the attachment's id through onDeleteIconClick. The composable keeps no
 * state of its own. The caller owns the attachment list and its validity, and this code only turns
 * the given values into layout. The border color switches between borderLight and errorDark on
 * isValid. Two previews render the valid and the invalid look.
 */
package ch.beekeeper.sdk.ui.domains.support.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.FontType
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernBeekeeperTypography
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/**
 * Opting in is required because GlideImage is an experimental Glide Compose API. fileSize is shown
 * exactly as passed, so the caller must format it. When both iconPath and iconId are null, no icon
 * is drawn and the text starts at the row's inner padding.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun SupportAttachment(
    id: String,
    fileName: String,
    fileSize: String,
    isValid: Boolean,
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int? = null,
    iconPath: String? = null,
    onDeleteIconClick: (String) -> Unit = {},
) {
    // Background and border share the same rounded shape so the outline follows the filled
    // corners. Padding comes last in the chain, so the content sits 12dp inside the border.
    Row(
        horizontalArrangement = Arrangement.spacedBy(space = MaterialDimensions.standard8, alignment = Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .background(LocalModernSemanticColors.current.surface, RoundedCornerShape(MaterialDimensions.standard4))
            .border(
                width = 1.dp,
                color = if (isValid) LocalModernSemanticColors.current.borderLight else LocalModernSemanticColors.current.errorDark,
                shape = RoundedCornerShape(MaterialDimensions.standard4),
            )
            .padding(MaterialDimensions.standard12),
    ) {
        // iconPath is checked first, so a path given together with iconId wins and the resource is
        // ignored. Glide's centerCrop fills the 36dp square, and clip rounds its corners.
        if (iconPath != null) {
            GlideImage(
                model = iconPath,
                contentDescription = stringResource(R.string.attachment_icon_help_support_content_description),
                modifier = Modifier
                    .padding(end = MaterialDimensions.standard8)
                    .clip(shape = RoundedCornerShape(MaterialDimensions.standard4))
                    .size(MaterialDimensions.standard36),
                requestBuilderTransform = {
                    it.centerCrop()
                },
            )
        } else if (iconId != null) {
            // The resource fallback is neither clipped nor cropped, so the drawable keeps its own
            // shape.
            Image(
                painter = painterResource(iconId),
                contentDescription = stringResource(R.string.attachment_icon_help_support_content_description),
                modifier = Modifier
                    .padding(end = MaterialDimensions.standard8)
                    .size(MaterialDimensions.standard36),
            )
        }

        // weight(1f) gives the text column all width left over after the icon and the close
        // button. Long names are then cut with an ellipsis instead of pushing the close icon off
        // the row.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = fileName,
                style = LocalModernBeekeeperTypography.current.body(type = FontType.MEDIUM),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                text = fileSize,
                style = LocalModernBeekeeperTypography.current.bodySmall(color = LocalModernSemanticColors.current.textLight),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.padding(top = 1.dp),
            )
        }

        // Size comes before clickable and padding, so the touch target is the full 40dp while the
        // glyph is drawn in the 24dp inside it (40 − 2×8).
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = stringResource(R.string.attachment_delete_icon_help_support_content_description),
            tint = LocalModernSemanticColors.current.backgroundAction,
            modifier = Modifier
                .size(MaterialDimensions.standard40)
                .clickable { onDeleteIconClick(id) }
                .padding(MaterialDimensions.standard8),
        )
    }
}

/**
 * Without an icon argument, neither icon branch runs and the row shows only text and the close
 * button.
 */
@Preview
@Composable
private fun SupportAttachmentPreview() {
    ModernBeekeeperComposePreview {
        SupportAttachment(
            id = "1",
            fileName = "preview.docx",
            fileSize = "23.4 MB",
            isValid = true,
        )
    }
}

/**
 * This preview differs from the previous one only in isValid = false, which draws the errorDark
 * border.
 */
@Preview
@Composable
private fun SupportInvalidAttachmentPreview() {
    ModernBeekeeperComposePreview {
        SupportAttachment(
            id = "1",
            fileName = "preview.docx",
            fileSize = "23.4 MB",
            isValid = false,
        )
    }
}
