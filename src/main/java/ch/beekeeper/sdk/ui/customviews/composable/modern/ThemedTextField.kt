/*
 * Renders a labelled text input in the modern theme. ThemedTextField reads its text through the
 * value lambda during composition, sends edits straight to onValueChanged without keeping its own
 * copy, and stacks the label, a bordered BasicTextField, optional bottom text and an optional
 * divider in a Column. ThemedTextFieldTestTags supplies the tag put on each of those texts and on
 * the input.
 */
package ch.beekeeper.sdk.ui.customviews.composable.modern

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.FontType
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernBeekeeperTypography
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors

/**
 * A labelled text field. An [error] replaces the assistive text and colours the border; a
 * disabled field only shows its value.
 */
@Composable
fun ThemedTextField(
    value: () -> String,
    onValueChanged: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    hintText: String? = null,
    assistiveText: String? = null,
    error: String? = null,
    enabled: Boolean = true,
    showBottomBar: Boolean = false,
    lineCount: Int = 1,
    maxLines: Int = 1,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    val colors = LocalModernSemanticColors.current
    val typography = LocalModernBeekeeperTypography.current
    // An error takes precedence over the disabled state: error = "x" with enabled = false still
    // gets errorDark.
    val borderColor = when {
        error != null -> colors.errorDark
        enabled -> colors.border
        else -> colors.borderLight
    }
    Column(
        modifier = modifier.fillMaxWidth().padding(vertical = MaterialDimensions.standard8),
        verticalArrangement = Arrangement.spacedBy(MaterialDimensions.standard4),
    ) {
        Text(text = label, style = typography.bodySmall(FontType.MEDIUM), modifier = Modifier.testTag(ThemedTextFieldTestTags.LABEL))
        // The same text drives both the field and the hint check, so the hint shows exactly when
        // the field is empty; typed text only appears once the caller updates what value returns.
        val text = value()
        // singleLine holds only when maxLines is 1. minLines is capped at maxLines because
        // BasicTextField rejects a minLines above maxLines; for example lineCount 3 with maxLines
        // 2 gives minLines 2.
        BasicTextField(
            value = text,
            onValueChange = onValueChanged,
            enabled = enabled,
            singleLine = maxLines == 1,
            minLines = lineCount.coerceAtMost(maxLines),
            maxLines = maxLines,
            keyboardOptions = keyboardOptions,
            textStyle = typography.body(color = if (enabled) colors.text else colors.textDisabled),
            cursorBrush = SolidColor(colors.backgroundAction),
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = MaterialDimensions.standard44)
                .border(1.dp, borderColor, RoundedCornerShape(MaterialDimensions.standard8))
                .padding(MaterialDimensions.standard12)
                .testTag(ThemedTextFieldTestTags.INPUT),
            decorationBox = { innerTextField ->
                if (text.isEmpty() && hintText != null) Text(text = hintText, style = typography.body(color = colors.textLight))
                innerTextField()
            },
        )
        // A non-null error replaces assistiveText; when both are null nothing is drawn below the
        // field.
        val bottomText = error ?: assistiveText
        if (bottomText != null) {
            // Both the style and the test tag switch on error, so tests see the ERROR or the
            // ASSISTIVE tag depending on which text was shown.
            Text(
                text = bottomText,
                style = typography.bodyExtraSmall(color = if (error != null) colors.errorDark else colors.textSecondary),
                modifier = Modifier.testTag(if (error != null) ThemedTextFieldTestTags.ERROR else ThemedTextFieldTestTags.ASSISTIVE),
            )
        }
        if (showBottomBar) Divider(color = colors.dividerColor)
    }
}

/**
 * Strings applied through testTag to the label, the input and the bottom text; tests match nodes
 * by these exact values.
 */
object ThemedTextFieldTestTags {
    const val LABEL = "ThemedTextFieldLabel"
    const val INPUT = "ThemedTextFieldInput"
    const val ERROR = "ThemedTextFieldError"
    const val ASSISTIVE = "ThemedTextFieldAssistive"
}
