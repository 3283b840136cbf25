/*
 * Builds the ordered rows of the "More" screen as a stream that re-emits a full list whenever the
 * stored navigation extensions change. The current user is fetched once, then combined with each
 * extensions emission. The help-and-support items are fetched once and reused for every emission.
 * `buildList` appends rows in a fixed order: account rows, extensions, help-and-support, then
 * general rows. The small `add*` helpers convert titles into `Localizable` before appending.
 */
package ch.beekeeper.sdk.ui.domains.more.usecases

import android.content.Context
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ch.beekeeper.clients.shared.sdk.components.more.support.usecase.GetHelpAndSupportSectionUseCase
import ch.beekeeper.sdk.core.domains.config.models.User
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository
import ch.beekeeper.sdk.core.domains.navigationextensions.dbmodels.NavigationExtensionRealmModel
import ch.beekeeper.sdk.core.usecases.UseCase
import ch.beekeeper.sdk.core.utils.FeatureFlags
import ch.beekeeper.sdk.core.utils.extensions.toOptional
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.domains.more.mappers.toActionId
import ch.beekeeper.sdk.ui.domains.more.models.ActionId
import ch.beekeeper.sdk.ui.domains.more.models.MoreItem
import ch.beekeeper.sdk.ui.domains.user.usecases.GetCurrentUserUseCase
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import io.reactivex.Observable
import javax.inject.Inject
import ch.beekeeper.clients.shared.sdk.components.more.support.models.MoreItem as HelpAndSupportItem

class GetMoreAdapterItemsUseCase @Inject constructor(
    private val context: Context,
    private val featureFlags: FeatureFlags,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val navigationExtensionRepository: NavigationExtensionRepository,
    private val getHelpAndSupportSectionUseCase: GetHelpAndSupportSectionUseCase,
    private val schedulerProvider: SchedulerProvider
) : UseCase<Observable<List<MoreItem>>>() {

    /**
     * Lazy, so the help-and-support use case is invoked at most once per instance. Every later
     * extensions emission reuses the same list rather than calling it again.
     */
    private val helpAndSupportSectionItems by lazy { getHelpAndSupportSectionUseCase.invoke() }

    override fun buildUseCase(): Observable<List<MoreItem>> {
        // The user is read once; only the extensions observable keeps emitting afterwards. Each
        // list is built on the computation scheduler and delivered on the main thread.
        return getCurrentUserUseCase
            .invoke()
            .toOptional()
            .observeOn(schedulerProvider.computation())
            .flatMapObservable { user ->
                navigationExtensionRepository
                    .getObservableNavigationExtensions()
                    .map { navigationExtensions ->
                        buildList(
                            user = user.value,
                            navigationExtensions = navigationExtensions,
                            helpAndSupportItems = helpAndSupportSectionItems
                        )
                    }
            }
            .observeOn(schedulerProvider.mainThread())
    }

    /**
     * Row order is fixed by the order of the calls below. With no flags set, an admin user with an
     * avatar and no extensions or help items gives: Account header, Profile, User directory,
     * Settings, General header, Information, Logout.
     */
    private fun buildList(
        user: User?,
        navigationExtensions: List<NavigationExtensionRealmModel>,
        helpAndSupportItems: List<HelpAndSupportItem>
    ): List<MoreItem> {
        val items = mutableListOf<MoreItem>()
        addSection(items, R.string.section_title_account)

        // The profile row appears only when the user exists and has an avatar. It shows that
        // avatar instead of a drawable icon.
        user?.avatar?.let {
            addIconButton(
                items,
                ActionId.PROFILE,
                R.string.title_user_profile,
                avatarUrl = it.toUri()
            )
        }

        addIconButton(
            items,
            ActionId.USER_DIRECTORY,
            R.string.title_user_directory,
            R.drawable.ic_user_directory_on_more
        )

        // Both the feature flag and global-admin status are required. A null user compares as not
        // `true`, so no invite row is shown.
        if (featureFlags.shouldShowInviteUserInMoreTab()) {
            if (user?.isGlobalAdmin == true) {
                addIconButton(
                    items,
                    ActionId.INVITE_USER,
                    R.string.title_invite_user,
                    R.drawable.ic_add_user
                )
            }
        }

        if (featureFlags.shouldShowCompanyIdButtonInMoreTab()) {
            addIconButton(
                items,
                ActionId.MY_COMPANY_ID,
                R.string.title_invite_via_company_id,
                R.drawable.ic_qr_code
            )
        }

        addIconButton(
            items,
            ActionId.SETTINGS,
            R.string.title_settings,
            R.drawable.ic_settings_on_more
        )

        // Unsupported extensions are dropped first. Any remaining extension that is neither a
        // section nor a URL is skipped by the `when`. For example, [section "Tools", URL "Wiki",
        // unsupported X] yields a "Tools" header followed by a "Wiki" row.
        navigationExtensions
            .filter { it.isSupported() }
            .forEach { extension ->
                when {
                    extension.isSection() -> {
                        addSection(items, extension.title)
                    }

                    extension.isUrl() -> {
                        addNavigationExtension(items, extension)
                    }
                }
            }

        // Help-and-support titles are resolved to plain strings with `context` here, at build
        // time. The resulting rows will not follow a locale change until the list is rebuilt.
        helpAndSupportItems.forEach {
            when (it) {
                is HelpAndSupportItem.SectionHeader -> addSection(items, it.title.localize(context))
                is HelpAndSupportItem.IconButton -> {
                    // The shared module's action id and icon are mapped into this module's
                    // `ActionId` and drawable resource. A missing icon stays null.
                    val actionId = it.actionId.toActionId()
                    val title = it.title.localize(context).toLocalizable()
                    val icon = it.icon?.toDrawableId()

                    addIconButton(
                        items,
                        actionId,
                        title,
                        icon
                    )
                }
            }
        }

        // The General section always closes the list, after all dynamic rows. This keeps Logout as
        // the final row.
        addSection(items, R.string.section_title_general)

        addIconButton(
            items,
            ActionId.INFORMATION,
            R.string.btn_information,
            R.drawable.ic_info_on_more
        )

        if (featureFlags.isOnboardingRestartEnabled()) {
            addIconButton(
                items,
                ActionId.RESTART_ONBOARDING,
                R.string.title_restart_onboarding,
                R.drawable.ic_restart
            )
        }

        addIconButton(
            items,
            ActionId.LOGOUT,
            R.string.btn_logout,
            R.drawable.ic_logout
        )
        return items
    }

    /**
     * Each of the three `addSection` overloads ends in the `Localizable` version. String resources
     * are wrapped unresolved, while plain strings are wrapped as they are.
     */
    private fun addSection(items: MutableList<MoreItem>, @StringRes title: Int) {
        addSection(items, StringResLocalizable(title))
    }

    private fun addSection(items: MutableList<MoreItem>, title: String) {
        addSection(items, title.toLocalizable())
    }

    private fun addSection(items: MutableList<MoreItem>, title: Localizable) {
        items.add(
            MoreItem.SectionHeader(title)
        )
    }

    /**
     * `dividers` defaults to 1 and is never overridden by the callers above.
     */
    private fun addIconButton(
        items: MutableList<MoreItem>,
        actionId: ActionId,
        @StringRes text: Int,
        @DrawableRes iconRes: Int? = null,
        avatarUrl: Uri? = null,
        dividers: Int = 1
    ) {
        addIconButton(items, actionId, StringResLocalizable(text), iconRes, avatarUrl, dividers)
    }

    /**
     * Holds the icon resource and the avatar URI side by side. The callers in `buildList` set at
     * most one of them.
     */
    private fun addIconButton(
        items: MutableList<MoreItem>,
        actionId: ActionId,
        text: Localizable,
        @DrawableRes iconRes: Int? = null,
        avatarUrl: Uri? = null,
        dividers: Int = 1
    ) {
        items.add(MoreItem.IconButton(actionId, text, iconRes, avatarUrl, dividers))
    }

    /**
     * Copies the extension's id, title, icon and file into a screen row. The icon is converted to
     * a `Uri` with a non-null assertion.
     */
    private fun addNavigationExtension(
        items: MutableList<MoreItem>,
        navigationExtension: NavigationExtensionRealmModel
    ) {
        items.add(
            MoreItem.NavigationExtension(
                id = navigationExtension.id,
                title = navigationExtension.title.toLocalizable(),
                icon = navigationExtension.icon!!.toUri(),
                file = navigationExtension.file
            )
        )
    }

}
