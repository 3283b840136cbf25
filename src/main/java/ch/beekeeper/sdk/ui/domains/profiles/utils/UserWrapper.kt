package ch.beekeeper.sdk.ui.domains.profiles.utils

import android.content.Context
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import ch.beekeeper.sdk.ui.R

@Deprecated("This should be refactored completely and replaced with a use case, view model and/or adapter")
class UserWrapper(
    context: Context,
    val user: UserRealmModel,
    featureFlags: FeatureFlags,
) {
    val customFields = mutableListOf<ProfileFieldRealmModel>()

    constructor(
        context: Context,
        userJson: String,
        featureFlags: FeatureFlags,
    ) : this(context, GsonUtil.gson.fromJson(userJson, UserRealmModel::class.java), featureFlags)

    var avatar: String?
        get() = user.avatar
        set(avatarUrl) {
            user.avatar = avatarUrl
        }

    /**
     * Editable fields come first in a fixed order (name, email, mobile), followed by the user's
     * own custom fields; each of the first three is only added when its feature flag allows
     * editing it.
     */
    init {
        if (featureFlags.canEditName()) {
            customFields.add(object : FakeProfileField() {
                // An empty key marks the name field, which reads and writes the username rather
                // than a stored profile field.
                override fun getKey() = ""
                override fun getType() = "text"
                override fun setRequired(value: Boolean) = super.setRequired(value)
                override fun isRequired() = true
                override fun getLabel() = context.getString(R.string.label_username)
                override fun setLabel(value: String) = super.setLabel(value)
                override fun setType(value: String) = super.setType(value)
                override fun setKey(value: String) = super.setKey(value)
                override fun getValueAsText(): String? = user.getUsername()
                // A cleared value is stored as an empty string, so the username is never set to
                // null.
                override fun setValueAsText(value: String?) = user.setUsername(value ?: "")
            })
        }

        if (featureFlags.canEditEmail()) {
            customFields.add(object : FakeProfileField() {
                override fun getKey() = "email"
                override fun getType() = "email"
                override fun getLabel() = context.getString(R.string.label_email)
                override fun setLabel(value: String) = super.setLabel(value)
                override fun setKey(value: String) = super.setKey(value)
                override fun setType(value: String) = super.setType(value)
                override fun getValueAsText(): String? = user.getEmail()
                // Unlike the username, email and mobile accept null when cleared.
                override fun setValueAsText(value: String?) = user.setEmail(value)
            })
        }

        if (featureFlags.canEditMobile()) {
            customFields.add(object : FakeProfileField() {
                override fun getKey() = "mobile"
                override fun getType() = "phone"
                override fun getLabel() = context.getString(R.string.label_mobile)
                override fun setLabel(value: String) = super.setLabel(value)
                override fun setKey(value: String) = super.setKey(value)
                override fun setType(value: String) = super.setType(value)
                override fun getValueAsText(): String? = user.getMobile()
                override fun setValueAsText(value: String?) = user.setMobile(value)
            })
        }

        // The user's custom fields are added after the built-in fields, so those always keep their
        // leading positions.
        customFields.addAll(user.getCustomFields())
    }

    /**
     * Base for fields built in code rather than loaded: editable by default and not required
     * unless a subclass overrides isRequired, as the name field does.
     */
    internal open class FakeProfileField : ProfileFieldRealmModel() {
        override fun setRequired(value: Boolean) = super.setRequired(value)
        override fun isRequired() = false
        override fun setEditable(value: Boolean) = super.setEditable(value)
        override fun isEditable() = true
    }
}
