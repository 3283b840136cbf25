/*
 * Turns profile records into list items, marking each one as selected when its user ID is in the
 * given set and tagging it with the uppercase first letter of its display name. Input order is
 * kept as given, so each letter appears once per group only when the profiles arrive sorted by
 * display name.
 */
package ch.beekeeper.sdk.ui.domains.profiles.utils

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.ProfileRealmModel
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.domains.profiles.models.ProfileListItem
import javax.inject.Inject

class ProfileListItemsMapper @Inject constructor() {

    operator fun invoke(profiles: List<ProfileRealmModel>, selectedUserIds: Set<String> = setOf()): List<ProfileListItem> =
        profiles.toProfileListItems(selectedUserIds)

    // The alphabet letter is only set on the first item of each group of equal initials
    private fun List<ProfileRealmModel>.toProfileListItems(selectedUserIds: Set<String> = setOf()): List<ProfileListItem> =
        fold(mutableListOf<ProfileListItem>() to null as Char?) { (items, lastAlphabetLetter), profile ->
            val alphabetLetter = profile.displayName.first().uppercaseChar()
            items += profile.toProfileListItem(
                alphabetLetter = alphabetLetter.takeIf { it != lastAlphabetLetter },
                isSelected = profile.userId in selectedUserIds,
            )
            // Initials are uppercased before being compared, so names starting "a", "A", "B" give
            // the letters 'A', null and 'B'.
            items to alphabetLetter
        }.first

    private fun ProfileRealmModel.toProfileListItem(
        alphabetLetter: Char?,
        isSelected: Boolean,
    ) = ProfileListItem(
        userId = userId,
        displayName = displayName,
        displayNameExtension = displayNameExtension.orEmpty(),
        avatarUrl = avatar!!.toUri(),
        alphabetLetter = alphabetLetter,
        isSelected = isSelected,
    )
}
