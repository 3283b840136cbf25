/*
 * JSON wrapper for a list of posts that falls back to an empty list when the key is missing.
 */
package ch.beekeeper.sdk.core.domains.streams.posts.dto

import ch.beekeeper.sdk.core.domains.streams.dbmodels.PostRealmModel

data class Posts(
    val posts: List<PostRealmModel> = emptyList(),
)
