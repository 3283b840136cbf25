/*
 * Bundles a string key mapper and an image key mapper into one read-only value, with generated
 * equality and copy.
 */
package ch.beekeeper.clients.shared.sdk.di.nativeproviders

import ch.beekeeper.clients.shared.sdk.utils.images.ImageKeyMapper
import ch.beekeeper.clients.shared.sdk.utils.strings.StringKeyMapper

data class NativeUIUtilsProvider(
    val stringMapper: StringKeyMapper,
    val imageMapper: ImageKeyMapper
)
