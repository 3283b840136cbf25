/*
 * Bundles five streams sync use-case instances into one read-only value so they travel together as
 * a single object. It contains no logic of its own and never invokes any of the use cases it
 * holds.
 */
package ch.beekeeper.clients.shared.sdk.di.nativeproviders

import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.CacheImageAttachmentsForPostUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.CacheStreamsAdditionalImagesUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.FetchAndStoreCommentsForPostUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.FetchAndStorePostsForStreamUseCaseType
import ch.beekeeper.clients.shared.sdk.components.streams.sync.usecase.FetchAndStoreStreamsUseCaseType

/**
 * As a data class, equals, hashCode, toString and copy cover all five properties, and component1
 * through component5 follow the order in which the properties are declared.
 */
public data class NativeStreamsSyncUseCaseProvider(
    val fetchStreamsSyncUseCaseProvider: FetchAndStoreStreamsUseCaseType,
    val fetchAndStorePostsForStreamUseCaseType: FetchAndStorePostsForStreamUseCaseType,
    val fetchAndStoreCommentsForPostUseCaseType: FetchAndStoreCommentsForPostUseCaseType,
    val cacheImageAttachmentsForPostUseCaseType: CacheImageAttachmentsForPostUseCaseType,
    val cacheStreamsAdditionalImagesUseCaseType: CacheStreamsAdditionalImagesUseCaseType,
)
