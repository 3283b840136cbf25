/*
 * Backs an invite form with a template user and an ordered list of editable fields whose getters
 * and setters read and write that user. The list runs email first, then the user's first-name and
 * last-name fields, then an admin checkbox. Property initializers and init run in declaration
 * order, so user and the empty list both exist before init fills the list.
 */
package ch.beekeeper.sdk.ui.utils

import android.content.Context
import ch.beekeeper.sdk.core.domains.config.dbmodels.UserRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileFieldRealmModel
import ch.beekeeper.sdk.ui.R

/**
 * This should be placed into a Growth/Onboarding/Invite product domain.
 */
@Deprecated("This should be moved into a Growth/Onboarding/Invite product domain")
class InviteUserWrapper(context: Context) {

    /**
     * The template user starts with an empty role, so the admin checkbox reads as unset until
     * changed.
     */
    val user: UserRealmModel = UserRealmModel().apply {
        role = ""
        customFields.apply {
            add(ProfileFieldRealmModel().apply {
                key = "firstname"
                label = context.getString(R.string.label_invite_user_first_name)
                isEditable = true
            })
            add(ProfileFieldRealmModel().apply {
                key = "lastname"
                label = context.getString(R.string.label_invite_user_last_name)
                isEditable = true
            })
        }
    }

    /**
     * Declared before init so that init can add to it; moving it below init would leave it
     * uninitialized there.
     */
    val customFields: MutableList<ProfileFieldRealmModel> = ArrayList()

    init {

        // Key, label, required, type and editable have fixed getters. Their setters store into the
        // superclass, but reads never see the stored value.
        customFields.add(object : ProfileFieldRealmModel() {

            override var key: String
                get() = "email"
                set(value) {
                    super.key = value
                }

            override var label: String
                get() = context.getString(R.string.label_email)
                set(value) {
                    super.label = value
                }

            override var isRequired: Boolean
                get() = true
                set(value) {
                    super.isRequired = value
                }

            override var type: String
                get() = "email"
                set(value) {
                    super.type = value
                }

            override var valueAsText: String?
                get() = user.email
                set(value) {
                    val newUsername: String = value!!.split("@")[0]
                    user.username = sanitizeName(newUsername)
                    user.email = value
                }

            override var isEditable: Boolean
                get() = true
                set(value) {
                    super.isEditable = value
                }
        })

        // Adds the same field objects rather than copies, so edits to first and last name land in
        // user.customFields.
        customFields.addAll(user.customFields)

        customFields.add(object : ProfileFieldRealmModel() {

            override var key: String
                get() = "isadmin"
                set(value) {
                    super.key = value
                }

            override var label: String
                get() = context.getString(R.string.label_invite_user_admin)
                set(value) {
                    super.label = value
                }

            override var isRequired: Boolean
                get() = false
                set(value) {
                    super.isRequired = value
                }

            override var type: String
                get() = "checkbox"
                set(value) {
                    super.type = value
                }

            // Reads isGlobalAdmin. Checking writes the role "admin", and unchecking writes an
            // empty role.
            override var valueAsBool: Boolean
                get() = user.isGlobalAdmin
                set(value) {
                    if (value) {
                        user.role = "admin"
                    } else {
                        user.role = ""
                    }
                }

            override var isEditable: Boolean
                get() = true
                set(value) {
                    super.isEditable = value
                }
        })
    }

    companion object {

        /**
         * Maps each character one to one, so the length is kept, and every character that is not a
         * Unicode letter or digit becomes an underscore. For example, "a-b c" becomes "a_b_c".
         */
        fun sanitizeName(name: String): String {
            return name.toCharArray().joinToString("") { char ->
                if (char.isLetterOrDigit()) char.toString() else "_"
            }
        }
    }
}
