/*
 * Wraps a user record and builds one ordered list of editable profile fields for it. Built-in
 * fields for username, email and mobile are added first, each only when its feature flag allows
 * editing, and the user's own custom fields follow. The built-in fields are anonymous subclasses
 * whose getters return fixed metadata, while their value getters and setters go straight to the
 * wrapped user, so edits made through the field list change that user object in place.
 */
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
    /**
     * Filled once in init, in the order username, email, mobile (each only if enabled), then the
     * user's custom fields.
     */
    val customFields = mutableListOf<ProfileFieldRealmModel>()

    /**
     * Parses the JSON into a UserRealmModel with the shared Gson instance before delegating, so
     * malformed JSON fails here with a Gson parse exception.
     */
    constructor(
        context: Context,
        userJson: String,
        featureFlags: FeatureFlags,
    ) : this(context, GsonUtil.gson.fromJson(userJson, UserRealmModel::class.java), featureFlags)

    /**
     * Reads and writes the wrapped user's avatar directly and keeps no value of its own.
     */
    var avatar: String?
        get() = user.avatar
        set(avatarUrl) {
            user.avatar = avatarUrl
        }

    init {
        if (featureFlags.canEditName()) {
            customFields.add(object : FakeProfileField() {
                // Each overridden getter returns a constant, so a value passed to the setter is
                // stored in the superclass but never read back through this property.
                override var key: String
                    get() = ""
                    set(value) { super.key = value }
                override var type: String
                    get() = "text"
                    set(value) { super.type = value }
                // Username is the only built-in field that reports itself as required.
                override var isRequired: Boolean
                    get() = true
                    set(value) { super.isRequired = value }
                override var label: String
                    get() = context.getString(R.string.label_username)
                    set(value) { super.label = value }
                // A null value is written to the user as an empty string.
                override var valueAsText: String?
                    get() = user.username
                    set(value) { user.username = value ?: "" }
            })
        }

        if (featureFlags.canEditEmail()) {
            customFields.add(object : FakeProfileField() {
                override var key: String
                    get() = "email"
                    set(value) { super.key = value }
                override var type: String
                    get() = "email"
                    set(value) { super.type = value }
                override var label: String
                    get() = context.getString(R.string.label_email)
                    set(value) { super.label = value }
                override var valueAsText: String?
                    get() = user.email
                    set(value) { user.email = value }
            })
        }

        if (featureFlags.canEditMobile()) {
            customFields.add(object : FakeProfileField() {
                override var key: String
                    get() = "mobile"
                    set(value) { super.key = value }
                override var type: String
                    get() = "phone"
                    set(value) { super.type = value }
                override var label: String
                    get() = context.getString(R.string.label_mobile)
                    set(value) { super.label = value }
                override var valueAsText: String?
                    get() = user.mobile
                    set(value) { user.mobile = value }
            })
        }

        customFields.addAll(user.customFields)
    }

    /**
     * Gives the built-in fields their defaults of optional and editable, which the username field
     * overrides for isRequired.
     */
    open class FakeProfileField : ProfileFieldRealmModel() {
        override var isRequired: Boolean
            get() = false
            set(value) { super.isRequired = value }
        override var isEditable: Boolean
            get() = true
            set(value) { super.isEditable = value }
    }
}
