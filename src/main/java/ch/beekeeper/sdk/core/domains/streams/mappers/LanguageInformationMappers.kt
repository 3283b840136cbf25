/*
 * Copies language and reliability unchanged between the domain `LanguageInformation` and its Realm
 * model, in both directions.
 */
package ch.beekeeper.sdk.core.domains.streams.mappers

import ch.beekeeper.clients.shared.sdk.components.posts.models.LanguageInformation
import ch.beekeeper.sdk.core.domains.streams.dbmodels.LanguageInformationRealmModel

internal fun LanguageInformation.toDBModel(): LanguageInformationRealmModel =
    LanguageInformationRealmModel().also {
        it.language = language
        it.reliable = reliable
    }

internal fun LanguageInformationRealmModel.toDomainModel(): LanguageInformation =
    LanguageInformation(language = language, reliable = reliable)
