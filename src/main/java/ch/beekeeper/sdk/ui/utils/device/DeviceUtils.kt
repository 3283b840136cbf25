/*
 * Declares one device query, camera presence, behind an interface.
 */
package ch.beekeeper.sdk.ui.utils.device

interface DeviceUtils {
    fun hasCamera(): Boolean
}
