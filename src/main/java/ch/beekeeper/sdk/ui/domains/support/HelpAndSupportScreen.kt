/*
 * Builds the help-and-support form as a single scrolling Compose list: a top spacer, a section
 * with name, email, subject and description fields, an attachment upload area with one animated
 * row per attachment, and a submit button. All state comes from the caller: each text field reads
 * and writes through a MutableTextFieldState, attachments arrive as SupportAttachmentUIModels, and
 * validity arrives as isFormValid. Clicks on add, delete and submit are only forwarded through
 * callbacks. A LazyListState shared between the list and a LaunchedEffect scrolls to the end
 * whenever the number of visible attachments changes.
 */
package ch.beekeeper.sdk.ui.domains.support

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.composable.modern.SectionTitle
import ch.beekeeper.sdk.ui.customviews.composable.modern.ThemedButtonPrimary
import ch.beekeeper.sdk.ui.customviews.composable.modern.ThemedTextField
import ch.beekeeper.sdk.ui.domains.support.composables.AddAttachmentButton
import ch.beekeeper.sdk.ui.domains.support.composables.SupportAttachment
import ch.beekeeper.sdk.ui.domains.support.uimodel.SupportAttachmentUIModel
import ch.beekeeper.sdk.ui.domains.support.uimodel.SupportAttachmentUIModels
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.FontType
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernBeekeeperTypography
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernBeekeeperComposePreview
import ch.beekeeper.sdk.ui.theme.compose.modern.ModernThemeComposablePreviews
import ch.beekeeper.sdk.ui.utils.compose.MutableTextFieldState
import kotlin.time.Duration.Companion.milliseconds

/**
 * Adds its items in a fixed order (spacer, form, upload header, attachments, button), so the item
 * count is the attachment count plus four.
 */
@SuppressLint("TrackModifier")
@Composable
fun HelpAndSupportScreen(
    name: MutableTextFieldState,
    email: MutableTextFieldState,
    subject: MutableTextFieldState,
    description: MutableTextFieldState,
    attachments: SupportAttachmentUIModels,
    isFormValid: Boolean,
    modifier: Modifier = Modifier,
    onAddAttachmentClicked: () -> Unit = {},
    onSubmitClicked: () -> Unit = {},
    onDeleteAttachmentClicked: (id: String) -> Unit = {},
) {
    // The same state is passed to the LazyColumn and read inside the effect, which is what lets
    // the effect scroll the list it belongs to.
    val listState = rememberLazyListState()
    // Hidden models still sit in the list for their exit animation, so only visible ones are
    // counted; for example, three models with one hidden give 2.
    val visibleAttachments = attachments.data.filter { it.isVisible }.size

    // Scroll to the bottom whenever the number of visible attachments changes
    LaunchedEffect(visibleAttachments) {
        // The effect runs again on any change of the count, including a drop after a delete, but a
        // count of zero does not scroll.
        if (visibleAttachments > 0) {
            // The target is the list's total item count, which lies at its end: with two
            // attachments the list holds 6 items (spacer, form, upload header, two attachments,
            // submit button).
            listState.animateScrollToItem(listState.layoutInfo.totalItemsCount)
        }
    }

    LazyColumn(
        modifier = modifier
            .testTag("helpAndSupportColumn")
            .fillMaxWidth()
            .background(LocalModernSemanticColors.current.surface),
        state = listState
    ) {
        item {
            Spacer(modifier = Modifier.height(MaterialDimensions.standard8))
        }

        // The form and attachment sections are LazyListScope extensions, so their items join this
        // same list and share its scroll state.
        formSection(name, email, subject, description)

        attachmentsSection(attachments, onAddAttachmentClicked, onDeleteAttachmentClicked)

        // The button does no checking itself; it is only enabled when the caller reports
        // isFormValid, and a click just calls onSubmitClicked.
        item {
            ThemedButtonPrimary(
                text = stringResource(R.string.button_help_support_submit),
                icon = R.drawable.ic_arrow_right,
                enabled = isFormValid,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(MaterialDimensions.standard16),
                onClick = onSubmitClicked
            )
        }
    }
}

/**
 * All form fields and the title share one lazy item, so they are composed and scrolled as a single
 * block rather than one item each.
 */
private fun LazyListScope.formSection(
    name: MutableTextFieldState,
    email: MutableTextFieldState,
    subject: MutableTextFieldState,
    description: MutableTextFieldState,
) {
    item {
        SectionTitle(
            stringResource(R.string.section_title_submit_bug_report),
            modifier = Modifier.testTag("helpAndSupportSectionTitle"),
        )
        // The value is passed as a lambda so the field reads the state when it needs it; remember
        // without keys keeps the listener from the first composition of this item, giving the
        // field a stable callback.
        ThemedTextField(
            value = { name.value },
            onValueChanged = remember { name.onTextChangedListener },
            label = stringResource(R.string.title_help_support_your_name),
            hintText = stringResource(R.string.title_help_support_your_name),
            enabled = name.readOnly.not(),
            lineCount = INPUT_LINES_DEFAULT,
            maxLines = INPUT_LINES_DEFAULT,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Words,
                imeAction = ImeAction.Next,
            ),
        )
        // A read-only state disables the field, so a prefilled email can be shown without being
        // edited.
        ThemedTextField(
            value = { email.value },
            onValueChanged = remember { email.onTextChangedListener },
            label = stringResource(R.string.title_help_support_email_address),
            hintText = stringResource(R.string.title_help_support_email_address),
            enabled = email.readOnly.not(),
            lineCount = INPUT_LINES_DEFAULT,
            maxLines = INPUT_LINES_DEFAULT,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next,
            ),
        )
        // Only subject and description show an error; the shared error text appears while hasError
        // is true, and null leaves the field without one.
        ThemedTextField(
            value = { subject.value },
            onValueChanged = remember { subject.onTextChangedListener },
            label = stringResource(R.string.title_help_support_subject),
            assistiveText = stringResource(R.string.label_help_support_subject_clue),
            hintText = stringResource(R.string.title_help_support_subject_hint),
            error = if (subject.hasError) {
                stringResource(R.string.error_label_text_field)
            } else {
                null
            },
            enabled = subject.readOnly.not(),
            showBottomBar = true,
            lineCount = INPUT_LINES_DEFAULT,
            maxLines = INPUT_LINES_DEFAULT,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Next,
            ),
        )

        // The description spans six lines and sets no IME action, so the keyboard keeps its
        // default action instead of moving to a next field.
        ThemedTextField(
            value = { description.value },
            onValueChanged = remember { description.onTextChangedListener },
            label = stringResource(R.string.title_help_support_description),
            assistiveText = stringResource(R.string.label_help_support_description_clue),
            hintText = stringResource(R.string.title_help_support_description_hint),
            error = if (description.hasError) {
                stringResource(R.string.error_label_text_field)
            } else {
                null
            },
            enabled = description.readOnly.not(),
            showBottomBar = true,
            lineCount = INPUT_LINES_DESCRIPTION,
            maxLines = INPUT_LINES_DESCRIPTION,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
            ),
        )
    }
}

/**
 * Opts in because animateItemPlacement on the attachment rows is marked as experimental foundation
 * API.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.attachmentsSection(
    attachments: SupportAttachmentUIModels,
    onAddAttachmentClicked: () -> Unit = {},
    onDeleteAttachmentClicked: (id: String) -> Unit = {},
) {
    // The upload title, hint and add button form one item above the attachment rows, so they stay
    // in place as rows are added.
    item {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = MaterialDimensions.standard16,
                    end = MaterialDimensions.standard16,
                    top = MaterialDimensions.standard8,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.title_help_support_file_upload),
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(bottom = MaterialDimensions.standard8),
                style = LocalModernBeekeeperTypography.current.bodySmall(
                    type = FontType.MEDIUM
                )
            )
            Text(
                text = stringResource(R.string.title_help_support_file_upload_hint),
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(bottom = MaterialDimensions.standard8),
                style = LocalModernBeekeeperTypography.current.bodySmall(
                    color = LocalModernSemanticColors.current.textLight
                )
            )
            AddAttachmentButton(onClick = onAddAttachmentClicked)
        }
    }

    // Rows are keyed by attachment id so a row keeps its state and animation when others are added
    // or removed; Compose rejects duplicate keys, so ids must be unique.
    items(
        count = attachments.data.size,
        key = { index -> attachments.data[index].id }
    ) { idx ->
        val model = attachments.data[idx]
        // Enter expands over 200 ms while the fade-in waits 100 ms and then runs 200 ms; exit
        // fades over 200 ms while the shrink waits 100 ms, so a row mostly fades before it
        // collapses.
        AnimatedVisibility(
            visible = model.isVisible,
            enter = fadeIn(
                animationSpec = tween(
                    durationMillis = ATTACHMENT_ANIM_DURATION.inWholeMilliseconds.toInt(),
                    delayMillis = ATTACHMENT_ANIM_DURATION.inWholeMilliseconds.toInt() / 2
                )
            ) + expandVertically(
                animationSpec = tween(
                    durationMillis = ATTACHMENT_ANIM_DURATION.inWholeMilliseconds.toInt()
                )
            ),
            exit = shrinkVertically(
                animationSpec = tween(
                    durationMillis = ATTACHMENT_ANIM_DURATION.inWholeMilliseconds.toInt(),
                    delayMillis = ATTACHMENT_ANIM_DURATION.inWholeMilliseconds.toInt() / 2
                )
            ) + fadeOut(
                animationSpec = tween(
                    durationMillis = ATTACHMENT_ANIM_DURATION.inWholeMilliseconds.toInt()
                )
            )
        ) {
            // The delete icon reports the row's id; the top margin is 16 for index 0 and 8
            // otherwise, and since idx counts hidden rows too, a visible row after a hidden first
            // one gets only 8.
            SupportAttachment(
                id = model.id,
                fileName = model.fileName,
                fileSize = model.formattedSize,
                isValid = model.isValid,
                modifier = Modifier
                    .animateItemPlacement()
                    .padding(
                        start = MaterialDimensions.standard16,
                        end = MaterialDimensions.standard16,
                        top = if (idx == 0) MaterialDimensions.standard16 else MaterialDimensions.standard8, // Add a margin to the first element
                    ),
                iconId = model.iconId,
                iconPath = model.iconPath,
                onDeleteIconClick = onDeleteAttachmentClicked,
            )
        }
    }
}

/**
 * Used as both lineCount and maxLines, so the name, email and subject fields stay on one line.
 */
private const val INPUT_LINES_DEFAULT = 1
/**
 * Gives the description field a fixed height of six lines.
 */
private const val INPUT_LINES_DESCRIPTION = 6
/**
 * Converted to whole milliseconds for each tween, and halved for the delays, giving 200 ms and 100
 * ms.
 */
private val ATTACHMENT_ANIM_DURATION = 200.milliseconds

/**
 * The email state is read-only, so the preview shows a disabled field; the description repeats one
 * sentence ten times to fill its six lines, and two visible attachments show the row layout.
 */
@ModernThemeComposablePreviews
@Composable
private fun HelpAndSupportScreenPreview() {
    ModernBeekeeperComposePreview {
        HelpAndSupportScreen(
            name = MutableTextFieldState(
                initialValue = "Alex",
                readOnly = false,
            ),
            email = MutableTextFieldState(
                initialValue = "alex@mail.example",
                readOnly = true,
            ),
            subject = MutableTextFieldState(),
            description = MutableTextFieldState(
                initialValue = "I have a problem with my app".repeat(10),
            ),
            attachments = SupportAttachmentUIModels(
                listOf(
                    SupportAttachmentUIModel(
                        id = "1",
                        fileName = "file1.pdf",
                        formattedSize = "1 MB",
                        isValid = true,
                        iconId = R.drawable.ic_globe,
                    ),
                    SupportAttachmentUIModel(
                        id = "2",
                        fileName = "file2.doc",
                        formattedSize = "1 MB",
                        isValid = true,
                        iconId = R.drawable.ic_globe,
                    )
                )
            ),
            isFormValid = true,
        )
    }
}
