/*
 * Emits whether to show the invite button: false when the feature flag is off, otherwise the
 * current user's isGlobalAdmin.
 */
package ch.beekeeper.sdk.ui.domains.profiles.usecases

import ch.beekeeper.sdk.core.usecases.UseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase
import io.reactivex.Single
import javax.inject.Inject

class ShowInviteButtonUseCase @Inject internal constructor(
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val featureFlags: FeatureFlags,
) : UseCase<Single<Boolean>>() {

    /**
     * The flag is read while building, not on subscribe, so a built Single keeps whichever branch
     * was chosen then.
     */
    override fun buildUseCase(): Single<Boolean> =
        if (featureFlags.shouldShowInviteUserInUserDirectory()) {
            getCurrentUserUseCase().map { it.isGlobalAdmin }
        } else {
            Single.just(false)
        }
}
