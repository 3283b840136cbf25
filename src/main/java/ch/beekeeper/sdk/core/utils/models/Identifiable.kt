/*
 * Contract for models that expose a string identifier through id.
 */
package ch.beekeeper.sdk.core.utils.models

interface Identifiable {
    val id: String
}
