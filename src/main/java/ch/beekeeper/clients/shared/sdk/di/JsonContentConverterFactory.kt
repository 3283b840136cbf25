/*
 * Supplies a ktor ContentConverter for dependency lookup by returning the shared
 * JsonConverter.DEFAULT, ignoring both the scope and any parameters.
 */
package ch.beekeeper.clients.shared.sdk.di

import ch.beekeeper.clients.shared.sdk.components.network.client.JsonConverter
import io.ktor.serialization.ContentConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object JsonContentConverterFactory : (Scope, ParametersHolder) -> ContentConverter {

    override operator fun invoke(scope: Scope, parameters: ParametersHolder): ContentConverter =
        JsonConverter.DEFAULT
}
