/*
 * Models a file attachment carried in a push notification and parses a JSON array of them with
 * Gson. The URL is exposed as a Uri and the raw usage string as a FileUsageType.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.net.Uri

import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.toUri

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

data class PushNotificationAttachment(
    val name: String? = null,
    val url: String? = null,
    @SerializedName("usage_type")
    val usageTypeString: String? = null,
) {
    val uri: Uri?
        get() = url?.toUri()

    /**
     * This is parsed again on every access from the usage_type string, and isImage depends on it.
     */
    val usageType: FileUsageType
        get() = FileUsageType.parse(usageTypeString)

    fun isImage() = usageType == FileUsageType.ATTACHMENT_IMAGE

    companion object {
        fun parseList(attachmentsJson: String?): List<PushNotificationAttachment> {
            val listType: Type = object : TypeToken<List<PushNotificationAttachment?>>() {}.type
            return try {
                // Null input or a JSON null gives an empty list, and null entries in the array are
                // dropped.
                Gson().fromJson<List<PushNotificationAttachment?>>(attachmentsJson, listType)?.filterNotNull()
                    ?: emptyList()
            } catch (e: JsonSyntaxException) {
                // Malformed JSON is logged and yields an empty list instead of throwing, while
                // other exception types are not caught here.
                logException(Exception("Invalid format of PushNotificationAttachment list", e))
                emptyList()
            }
        }
    }
}
