/*
 * Returns the company name by reading userPreferences.tenantConfig.general.name anew on each
 * buildUseCase call, keeping no copy.
 */
package ch.beekeeper.sdk.ui.domains.information.usecases

import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.usecases.UseCase
import javax.inject.Inject

class CompanyNameUseCase @Inject constructor(
    private val userPreferences: UserPreferences
) : UseCase<String>() {

    override fun buildUseCase(): String = userPreferences.tenantConfig.general.name
}
