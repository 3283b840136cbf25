/*
 * Pairs display text with the BridgeEventMessage it carries and an optional style.
 */
package ch.beekeeper.sdk.ui.webviews.dtos

import com.google.gson.annotations.SerializedName

data class SelectableOption(
    val text: String,
    val event: BridgeEventMessage,
    val style: ItemStyle? = null
) {
    /**
     * Gson maps the JSON strings "default" and "destructive" to these constants.
     */
    enum class ItemStyle {
        @SerializedName("default")
        DEFAULT,

        @SerializedName("destructive")
        DESTRUCTIVE
    }
}
