/*
 * Runs a four-digit PIN entry screen. Keypad taps, backspace, info-button clicks and back presses
 * go to a CreatePinCodeViewModel, and each state it emits is drawn back onto the title,
 * description, dots, error label, info button and an optional alert dialog. onCreate sets the
 * layout before the bound views are touched, then subscribes. The activity keeps only two pieces
 * of state of its own: the last dialog config with its dialog, and a flag for the error label
 * fade-out.
 */
package ch.beekeeper.sdk.ui.pincode.ui.activities

import android.os.Bundle
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.customviews.ThemedButton
import ch.beekeeper.sdk.ui.dialogs.applyThemeColorsToButtons
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialCreatePinCodeViewState
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.CreatePinCodeViewModel
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButton
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonType.Backspace
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonType.Digit
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonType.Empty
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadView
import ch.beekeeper.sdk.ui.pincode.ui.views.PinCodeDotsView
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.visible
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import kotterknife.bindView
import kotlin.reflect.KProperty

abstract class BaseCreatePinCodeActivity : BaseActivity() {

    /**
     * Resolved on first access through ViewModelProvider, with this activity as the owner; both
     * lambda arguments are ignored.
     */
    private val viewModel: CreatePinCodeViewModel by LazyWithTarget { _: Activity, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(CreatePinCodeViewModel::class.java)
    }

    private val titleLabel by bindView<TextView>(R.id.pin_code_title)
    private val descriptionLabel by bindView<TextView>(R.id.pin_code_description)
    private val errorLabel by bindView<TextView>(R.id.pin_code_error_label)
    private val dotsView by bindView<PinCodeDotsView>(R.id.pin_code_dots_view)
    private val keypadView by bindView<KeypadView>(R.id.pin_code_keypad_view)
    private val pinCodeInfoButton by bindView<ThemedButton>(R.id.pin_code_info_button)

    /**
     * Last applied dialog config, compared by equality in handleDialog to tell a repeat from a
     * change.
     */
    private var dialogConfig: PartialCreatePinCodeViewState.Dialog? = null
    /**
     * Dialog built from dialogConfig, dismissed whenever that config changes.
     */
    private var alertDialog: AlertDialog? = null

    // True while the error label fade-out animation is running
    private var isFadingOutErrorLabel = false

    override val hasTransparentStatusBar = false

    @get:ColorInt
    override val statusBarColor: Int
        get() = color(R.color.background_white)

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initViews, since the bindView properties look their views up in this
        // layout.
        setContentView(R.layout.create_pin_code_activity)
        initViews()
        subscribeObservers()
    }

    override fun onBackButton() {
        viewModel.onBackButtonClicked()
    }

    private fun initViews() {
        // Four dots, one per PIN digit.
        dotsView.dotCount = 4
        keypadView.buttonsConfig = getKeypadButtonsConfig()
        keypadView.listener = object : KeypadView.KeypadViewListener() {
            override fun onDigitClicked(value: Int) {
                viewModel.onDigitClicked(value)
            }

            override fun onBackspaceClicked() {
                viewModel.onBackspaceClicked()
            }
        }

        pinCodeInfoButton.setOnClickListener {
            viewModel.onPinCodeInfoButtonClicked()
        }
    }

    /**
     * A 4x3 grid whose bottom-right cell is Empty with a Backspace custom type; its predicate asks
     * the view model each time it runs whether backspace may show.
     */
    private fun getKeypadButtonsConfig(): Array<Array<KeypadButton>> {
        return arrayOf(
                arrayOf(KeypadButton(Digit(1)), KeypadButton(Digit(2)), KeypadButton(Digit(3))),
                arrayOf(KeypadButton(Digit(4)), KeypadButton(Digit(5)), KeypadButton(Digit(6))),
                arrayOf(KeypadButton(Digit(7)), KeypadButton(Digit(8)), KeypadButton(Digit(9))),
                arrayOf(KeypadButton(Empty), KeypadButton(Digit(0)), KeypadButton(
                        type = Empty,
                        customType = Backspace,
                        customTypePredicate = { viewModel.canShowBackspaceButton() }))
        )
    }

    private fun subscribeObservers() {
        // Title, description and dots change only when their part is non-null, so null keeps the
        // last value; dialog, error and info button are always applied, so null closes or hides
        // them.
        restarter.own(RestarterUtil.attach(viewModel.viewState) { viewState ->
            viewState.title?.let { updateTitle(it.messageId) }
            viewState.description?.let { updateDescription(it.messageId) }
            viewState.dotsState?.let { updateDotsView(it) }
            handleDialog(viewState.dialog)
            updateErrorLabel(viewState.error?.messageId)
            updateInfoButton(viewState.infoButton?.visible)
        })

        // One-off events go to EventsObserver, and restarter owns both subscriptions.
        restarter.own(RestarterUtil.attach(viewModel.events, EventsObserver(this)))
    }

    /**
     * If a message arrives while the label is hidden or fading out, the flag is reset and it fades
     * in again. If there is no message, a visible label that is not already fading fades out and
     * is hidden at the end; a label that is fading out is left alone.
     */
    private fun updateErrorLabel(@StringRes messageId: Int?) {
        when {
            messageId != null -> {
                errorLabel.text = getString(messageId)
                if (!errorLabel.visible || isFadingOutErrorLabel) {
                    isFadingOutErrorLabel = false
                    AnimationUtils.fadeIn(errorLabel)
                }
            }
            errorLabel.visible && !isFadingOutErrorLabel -> {
                AnimationUtils.fadeOut(
                        errorLabel,
                        onStart = { isFadingOutErrorLabel = true },
                        onEnd = {
                            it.setVisible(false)
                            isFadingOutErrorLabel = false
                        })
            }
        }
    }

    private fun updateDotsView(dotsState: PartialCreatePinCodeViewState.DotsState) {
        when {
            // An error state wins over filledDots for the same state.
            dotsState.hasError -> dotsView.setErrorState()
            else -> dotsView.fillDots(dotsState.filledDots)
        }
    }

    private fun updateTitle(@StringRes messageId: Int) {
        titleLabel.text = getString(messageId)
    }

    private fun updateDescription(@StringRes messageId: Int) {
        descriptionLabel.text = getString(messageId)
    }

    private fun updateInfoButton(isVisible: Boolean?) {
        // A missing infoButton part counts as hidden.
        pinCodeInfoButton.setVisible(isVisible ?: false)
    }

    private fun handleDialog(newDialogConfig: PartialCreatePinCodeViewState.Dialog?) {
        // Skips state emissions that carry an equal config, so the same dialog is not rebuilt and
        // shown again.
        if (dialogConfig == newDialogConfig) return
        dialogConfig = newDialogConfig
        alertDialog?.dismiss()

        if (newDialogConfig != null) {
            // A config with no dialogType only dismisses the old dialog.
            val dialogType = newDialogConfig.dialogType ?: return
            // CONFIRMATION dialogs can't be cancelled, so only other types report
            // onDialogCancelled.
            val isCancelable = dialogType != PartialCreatePinCodeViewState.Dialog.DialogType.CONFIRMATION

            this.alertDialog = AlertDialog.Builder(context)
                    .apply {
                        newDialogConfig.titleId?.let { setTitle(it) }
                        newDialogConfig.messageId?.let { setMessage(it) }
                        // The positive button exists only when a text id is given and passes
                        // dialogType back to the view model.
                        newDialogConfig.positiveButtonTextId?.let { titleId ->
                            setPositiveButton(titleId) { _, _ ->
                                viewModel.onDialogConfirmationButtonClicked(dialogType)
                            }
                        }
                    }
                    .setCancelable(isCancelable)
                    .apply {
                        if (isCancelable) setOnCancelListener {
                            viewModel.onDialogCancelled()
                        }
                    }
                    .create()
                    .also { dialog ->
                        dialog.setOnShowListener {
                            dialog.applyThemeColorsToButtons(colors)
                        }
                    }

            alertDialog?.showIfPossible()
        }
    }
}
