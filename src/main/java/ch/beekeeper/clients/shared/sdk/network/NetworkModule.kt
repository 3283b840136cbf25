/*
 * Supplies a Koin module that provides NetworkClient.EngineConfig, pairing the OkHttp engine with
 * fixed timeouts and redirect settings.
 */
package ch.beekeeper.clients.shared.sdk.network

import ch.beekeeper.clients.shared.sdk.components.network.client.NetworkClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import org.koin.dsl.module
import java.util.concurrent.TimeUnit

val networkModule = module {
    // A factory builds a new config, with a new OkHttpConfig, each time it is resolved, so no
    // instance is shared.
    factory<NetworkClient.EngineConfig> {
        NetworkClient.EngineConfig(
            networkEngine = OkHttp,
            OkHttpConfig().apply {
                config {
                    // Each of the three timeouts is 20 seconds.
                    connectTimeout(20_000, TimeUnit.MILLISECONDS)
                    readTimeout(20_000, TimeUnit.MILLISECONDS)
                    writeTimeout(20_000, TimeUnit.MILLISECONDS)
                    followRedirects(true)
                    // Also lets redirects switch between HTTP and HTTPS.
                    followSslRedirects(true)
                }
            },
        )
    }
}
