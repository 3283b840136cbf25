/*
 * Lets the user edit a group chat description. The description arrives prefilled through
 * EXTRA_DESCRIPTION, and the edited text goes back under that same key with RESULT_OK. Each text
 * change checks the length against a character limit read from resources. That check enables or
 * disables the save button and shows or clears a limit error in the helper text. Both the save
 * button and the discard dialog's save action go through saveChanges, which repeats the limit
 * check.
 */
package ch.beekeeper.features.chat.ui.chatdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatActivitySubcomponent
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.dialogs.CommonDialogs
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindTextChangeListener
import ch.beekeeper.sdk.ui.utils.extensions.integer
import ch.beekeeper.sdk.ui.utils.extensions.setThrottledOnClickListener
import kotterknife.bindView

class EditGroupChatDescriptionActivity : BaseActivity() {

    override val hasCrossHomeIcon = true

    private val previousDescription: String by bindExtra(EXTRA_DESCRIPTION)

    private val layout: TextInputLayout by bindView(R.id.group_chat_edit_description_textinput_layout)
    private val input: EditText by bindView(R.id.group_chat_edit_description_textbox)
    private val saveButton: View by bindView(R.id.save_button)
    private val limit by lazy { integer(R.integer.group_chat_description_character_limit) }

    override fun inject() {
        provideChatActivitySubcomponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.group_chat_edit_description_activity)

        input.setText(previousDescription)

        input.requestFocus()

        // The button state and the helper error always switch together, so the error shows exactly
        // while saving is blocked; ownedBy hands the subscription to destroyer.
        input.bindTextChangeListener {
            if (canSave()) {
                saveButton.isEnabled = true
                layout.helperText = null
            } else {
                saveButton.isEnabled = false
                layout.helperText = getString(R.string.error_character_limit_exceeded)
            }
        }.ownedBy(destroyer)

        saveButton.setThrottledOnClickListener { saveChanges() }
    }

    /**
     * The limit is inclusive: with a limit of 10, ten characters can be saved and eleven cannot.
     */
    private fun canSave() = input.text.length <= limit

    /**
     * If the user picks save in the dialog while the text is over the limit, saveChanges returns
     * early and the activity stays open.
     */
    override fun onBackButton() {
        if (hasUnsavedChanges()) {
            CommonDialogs.createDiscardWarning(
                context = context,
                discardListener = { finish() },
                saveListener = { saveChanges() }
            ).showIfPossible()
        } else {
            finish()
        }
    }

    private fun saveChanges() {
        // Needed because the dialog's save action reaches here without the disabled button
        // blocking it.
        if (!canSave()) return

        val result = Intent().apply {
            putExtra(EXTRA_DESCRIPTION, input.text.toString())
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    private fun hasUnsavedChanges(): Boolean {
        // This is an exact string compare, so a single added trailing space counts as a change and
        // brings up the discard dialog.
        return input.text.toString() != previousDescription
    }

    companion object {
        const val EXTRA_DESCRIPTION = "description"
    }

    class IntentBuilder(description: String) :
        ActivityIntentBuilder(EditGroupChatDescriptionActivity::class.java) {
        init {
            intent.putExtra(EXTRA_DESCRIPTION, description)
        }
    }
}
