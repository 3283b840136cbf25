/*
 * Wraps an ImageKey and resolves it to an integer drawable id through an ImageKeyMapper that Koin
 * injects.
 */
package ch.beekeeper.clients.shared.sdk.utils.images

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

data class CommonImage(val key: ImageKey) : KoinComponent {

    private val mapper: ImageKeyMapper by inject()

    fun toDrawableId(): Int {
        return mapper.getImageId(key)
    }
}
