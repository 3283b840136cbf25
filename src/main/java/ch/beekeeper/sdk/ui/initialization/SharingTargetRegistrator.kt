/*
 * Injects a SharingTargetProvider and registers one POST sharing target with it. Opening that
 * target starts StreamSelectorActivity with a localized title, badges hidden and read-only streams
 * excluded.
 */
package ch.beekeeper.sdk.ui.initialization

import android.content.Context

import ch.beekeeper.sdk.core.utils.BaseInitializer
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.activities.StreamSelectorActivity
import ch.beekeeper.sdk.ui.sharing.SharingTargetConfig
import ch.beekeeper.sdk.ui.sharing.SharingTargetProvider
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import javax.inject.Inject

class SharingTargetRegistrator : BaseInitializer<Unit> {

    @Inject
    lateinit var sharingTargetProvider: SharingTargetProvider

    override fun create(context: Context) {
        // This fills the lateinit sharingTargetProvider, so it has to run before registerTarget
        // below.
        provideUIComponent(context).inject(this)

        sharingTargetProvider.registerTarget(
            SharingTargetConfig(
                type = SharingTargetConfig.ShareType.POST,
                open = { executionContext, _, _ ->
                    StreamSelectorActivity.IntentBuilder()
                        .title(context.getString(R.string.title_select_stream_for_sharing))
                        .badges(showBadge = false)
                        .excludeReadonly(excludeReadonly = true)
                        .startActivity(executionContext, HomeActivity.REQUEST_SELECT_STREAM_FOR_SHARING)
                },
            )
        )
    }
}
