/*
 * Adds an extension property that wraps a string in a new CommonUri, parsed again on each access.
 */
@file:JvmName("CommonUriKt")

package ch.beekeeper.clients.shared.sdk.utils.uri

val String.uri: CommonUri
    get() = CommonUri(this)
