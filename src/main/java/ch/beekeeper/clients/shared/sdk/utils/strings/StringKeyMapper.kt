/*
 * Maps a StringKey to an Android string resource id for Context.getString.
 */
package ch.beekeeper.clients.shared.sdk.utils.strings

import androidx.annotation.StringRes

interface StringKeyMapper {
    @StringRes
    fun getResourceId(stringKey: StringKey): Int
}
