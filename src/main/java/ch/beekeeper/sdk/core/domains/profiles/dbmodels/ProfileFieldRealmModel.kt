/*
 * Realm-persisted, Gson-mapped profile field whose value is held as text, a referenced profile or
 * a boolean, alongside dropdown options. The type string, compared against the companion
 * constants, decides validation and the field-kind checks.
 */
package ch.beekeeper.sdk.core.domains.profiles.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

@Suppress("LeakingThis")
open class ProfileFieldRealmModel : RealmObject() {
    open var key: String = ""
    open var label: String = ""
    open var type: String = ""
    var visibility: String = ""
    open var valueAsText: String? = ""
    var valueAsProfile: SimpleProfileRealmModel? = null
    open var valueAsBool: Boolean = false
    var options: RealmList<DropdownOptionRealmModel> = RealmList()

    /**
     * Gson reads the JSON key "required" into this property, and "editable" into isEditable below.
     */
    @SerializedName("required")
    open var isRequired: Boolean = false

    @SerializedName("editable")
    open var isEditable: Boolean = false

    init {
        key = ""
        label = ""
        type = ""
        visibility = ""
        options = RealmList()
        valueAsText = ""
    }

    /**
     * Checkboxes are always valid; for any other type, any non-empty text or a set profile
     * value counts as valid.
     */
    fun isValidValue() = when (type) {
        TYPE_CHECKBOX -> true
        else -> !valueAsText.isNullOrEmpty() || valueAsProfile != null
    }

    fun isUserProfileField() = type == TYPE_USER_SELECT

    fun isTextField() = type == TYPE_TEXT

    companion object {
        const val TYPE_TEXT = "text"
        const val TYPE_EMAIL = "email"
        const val TYPE_TEXTAREA = "textarea"
        const val TYPE_NUMBER = "number"
        const val TYPE_PHONE = "phone"
        const val TYPE_USER_SELECT = "user_select"
        const val TYPE_DROPDOWN = "dropdown"
        const val TYPE_CHECKBOX = "checkbox"
        const val TYPE_DATE = "date"
    }
}
