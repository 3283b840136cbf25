/*
 * Field-injects the shared BeekeeperSdk from the UI component, then loads a NativeUIUtilsProvider
 * built from the string and image key mappers into it.
 */
package ch.beekeeper.sdk.ui.initialization

import android.content.Context

import ch.beekeeper.clients.shared.sdk.BeekeeperSdk
import ch.beekeeper.clients.shared.sdk.di.nativeproviders.NativeUIUtilsProvider
import ch.beekeeper.sdk.core.utils.BaseInitializer
import ch.beekeeper.sdk.ui.utils.BeekeeperImageKeyMapper
import ch.beekeeper.sdk.ui.utils.BeekeeperStringKeyMapper
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import javax.inject.Inject

class BeekeeperSdkInitializer : BaseInitializer<Unit> {

    @Inject
    lateinit var beekeeperSdk: BeekeeperSdk

    override fun create(context: Context) {
        // Injection has to come first, because reading the lateinit beekeeperSdk before it is
        // assigned throws UninitializedPropertyAccessException.
        provideUIComponent(context).inject(this)

        beekeeperSdk.loadNativeUIUtilsModule(
            NativeUIUtilsProvider(stringMapper = BeekeeperStringKeyMapper, imageMapper = BeekeeperImageKeyMapper)
        )
    }

}
