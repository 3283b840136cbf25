/*
 * Bundles a comment's text, uuid and media into private fields for serialization.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel

class CreateComment(
    private val text: String,
    private val uuid: String,
    private val media: List<MediumRealmModel>
)
