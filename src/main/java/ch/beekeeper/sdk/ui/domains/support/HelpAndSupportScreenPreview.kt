/*
 * Renders HelpAndSupportScreen in the IDE preview with fixed sample data: a prefilled name and
 * email, empty subject and description, one valid PDF attachment and a valid form, filling the
 * whole preview area.
 */
package ch.beekeeper.sdk.ui.domains.support

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.support.uimodel.SupportAttachmentUIModel
import ch.beekeeper.sdk.ui.domains.support.uimodel.SupportAttachmentUIModels
import ch.beekeeper.sdk.ui.utils.compose.MutableTextFieldState

@Preview
@Composable
private fun HelpAndSupportScreenPreview() {
    // Each MutableTextFieldState receives an empty lambda, and formattedSize is passed as
    // ready-made text rather than computed from a byte count.
    HelpAndSupportScreen(
        name = MutableTextFieldState("Sample User") {},
        email = MutableTextFieldState("sample.user@mail.example") {},
        subject = MutableTextFieldState {},
        description = MutableTextFieldState {},
        attachments = SupportAttachmentUIModels(
            listOf(
                SupportAttachmentUIModel(
                    id = "1",
                    fileName = "File attachment.pdf",
                    formattedSize = "1.2 MB",
                    isValid = true,
                    iconId = R.drawable.more_icon_file,
                )
            )
        ),
        isFormValid = true,
        modifier = Modifier.fillMaxSize(),
    )
}
