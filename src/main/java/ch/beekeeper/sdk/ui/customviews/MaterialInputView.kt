package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.widget.FrameLayout
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

/**
 * An input for one profile field that writes the entered value back to the field on commit.
 */
abstract class MaterialInputView(context: Context) : FrameLayout(context) {

    @Inject
    lateinit var colors: BeekeeperColors

    protected var profileField: ProfileFieldRealmModel? = null

    init {
        context.provideUIComponent().inject(this)
    }

    abstract fun setField(field: ProfileFieldRealmModel)

    abstract fun commitValue()

    open fun showRequiredWarning() = Unit

    open fun hideRequiredWarning() = Unit
}
