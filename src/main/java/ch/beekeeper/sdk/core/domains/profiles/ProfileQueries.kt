/*
 * Builds Realm queries over full and simple profile models. Full profiles can be sorted by display
 * name or by a stored sort order. Simple profiles are matched by a set of user ids or by words of
 * a display-name filter. Callers receive query builders, or a single object for an id lookup, and
 * run them against their own Realm instance.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.utils.extensions.stripDiacritics
import io.realm.Case
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort

object ProfileQueries {

    /**
     * The exclusion ignores case, so an excluded id matches whatever casing is stored. Results are
     * ordered by display name, ascending.
     */
    fun getProfiles(realm: Realm, excludedUserId: String? = null) = realm.where(ProfileRealmModel::class.java)
        .apply {
            if (excludedUserId != null) {
                notEqualTo(ProfileRealmModel::id.name, excludedUserId, Case.INSENSITIVE)
            }
        }
        .sort(ProfileRealmModel::displayName.name, Sort.ASCENDING)

    fun getProfileByUserId(realm: Realm, userId: String): ProfileRealmModel? {
        // Unlike the exclusion above, this id match is case-sensitive.
        return realm.where(ProfileRealmModel::class.java).equalTo(ProfileRealmModel::id.name, userId).findFirst()
    }

    fun getOrderedProfiles(realm: Realm): RealmQuery<ProfileRealmModel> {
        return realm.where(ProfileRealmModel::class.java)
            .sort(ProfileRealmModel::sortOrder.name, Sort.ASCENDING)
    }

    /**
     * The collection is copied to an array for Realm's `in` operator.
     */
    fun getSimpleProfiles(realm: Realm, userIds: Collection<String>): RealmQuery<SimpleProfileRealmModel> {
        return realm.where(SimpleProfileRealmModel::class.java)
            .`in`(SimpleProfileRealmModel::userId.name, userIds.toTypedArray())
    }

    /**
     * toSet drops repeated words, so "ann ann" adds only one condition.
     */
    fun getSimpleProfilesByDisplayName(realm: Realm, displayNameFilter: String): RealmQuery<SimpleProfileRealmModel> {
        // Diacritics are stripped from the filter only; every word must be contained in the normalized display name.
        val filterWords = displayNameFilter.stripDiacritics()
            .split(" ")
            .toSet()

        return with(realm.where(SimpleProfileRealmModel::class.java)) {
            // The fold starts from the unfiltered query and adds one contains condition per word.
            // For example, "Ann Meier" yields two conditions that a name must both satisfy.
            filterWords.fold(this) { query, word ->
                query.contains(SimpleProfileRealmModel.FIELD_NORMALIZED_DISPLAY_NAME, word, Case.INSENSITIVE)
            }
        }
    }
}
