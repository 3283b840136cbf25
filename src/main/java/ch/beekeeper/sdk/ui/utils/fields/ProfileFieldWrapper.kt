/*
 * Shows a profile-type field, either as plain text from FieldWrapper or, when the field holds a
 * profile, as a clickable Compose profile row added to the parent layout. In viewing mode the base
 * setup runs first and the card is added after it. In editing mode the card replaces the base
 * setup. The optional onFieldClick callback is shared by the card, the editing text view and
 * onClick.
 */
package ch.beekeeper.sdk.ui.utils.fields

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.composable.modern.profile.ProfileCardRow
import ch.beekeeper.sdk.ui.theme.compose.MaterialDimensions
import ch.beekeeper.sdk.ui.theme.compose.modern.LocalModernSemanticColors
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable

class ProfileFieldWrapper(
    context: Context,
    colors: BeekeeperColors,
    private val onFieldClick: (() -> Unit)? = null
) : FieldWrapper(context, colors) {

    /**
     * Set by each showProfileCard call, so removeProfileCard can only detach the card created
     * last.
     */
    private var composeView: ComposeView? = null

    override fun setupViewForViewing(parent: ViewGroup) {
        super.setupViewForViewing(parent)
        if (profileField.valueAsProfile != null) {
            showProfileCard(parent)
        }
        // Disable linkifying of the text value for profile fields
        textValueView!!.autoLinkMask = 0
    }

    private fun showProfileCard(parent: ViewGroup) {
        composeView = ComposeView(context).apply {
            this.id = View.generateViewId()
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            setContent {
                // The profile is read inside the composition, so the row shows the field value as
                // it is at composition time.
                val profile = profileField.valueAsProfile
                val profileTextColor =
                    if (profile?.isSuspended == true) LocalModernSemanticColors.current.textDisabled
                    else LocalModernSemanticColors.current.textLink

                // With indication set to null, the row gives no visual press feedback but still
                // handles clicks. The interaction source is remembered so it survives
                // recomposition.
                val modifier = Modifier
                    .padding(top = MaterialDimensions.standard4)
                    .height(MaterialDimensions.standard24)
                    .clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = { onFieldClick?.invoke() }
                    )

                ProfileCardRow(
                    modifier = modifier,
                    title = compositeDisplayName,
                    isSuspended = profile?.isSuspended ?: false,
                    isDeleted = profile?.isDeleted ?: false,
                    avatarUrl = profile?.getAvatarUrl().toString(),
                    titleColor = profileTextColor,
                    avatarSize = MaterialDimensions.standard24
                )
            }
        }
        parent.addView(composeView!!)
    }

    private fun removeProfileCard() {
        composeView?.let {
            // The parent is looked up when the card is removed, so this works whatever layout the
            // card was added to. A card with no parent is left as it is.
            val parent = it.parent as? ViewGroup
            parent?.removeView(it)
        }
    }

    /**
     * A suspended profile's name is put into the suspended_user_name_pattern resource together
     * with the suspended subtitle. An active profile's name is used as it is. With no profile or
     * no name, the fallback is used.
     */
    private val compositeDisplayName: Localizable
        get() = profileField.valueAsProfile?.displayName?.let {
            if (profileField.valueAsProfile?.isSuspended == true) StringResLocalizable(
                R.string.suspended_user_name_pattern,
                it,
                StringResLocalizable(R.string.suspended_user_subtitle)
            )
            else it.toLocalizable()
        } ?: "".toLocalizable()

    /**
     * When a profile is present, the base editing setup is skipped and the card stands in for the
     * editable field. Without a profile, any earlier card is detached before the base views are
     * built.
     */
    override fun setupViewForEditing(parent: ViewGroup) {
        if (profileField.valueAsProfile != null) {
            showProfileCard(parent)
        } else {
            removeProfileCard()
            super.setupViewForEditing(parent)
        }
    }

    /**
     * With selection and focus turned off, a tap on the text value goes to onFieldClick instead of
     * selecting or focusing the text.
     */
    override fun showValueForEditing() {
        textValueView?.run {
            setTextIsSelectable(false)
            isFocusable = false
            setOnClickListener {
                onFieldClick?.invoke()
            }
        }
    }

    /**
     * The base click handling runs before the callback.
     */
    override fun onClick() {
        super.onClick()
        onFieldClick?.invoke()
    }
}
