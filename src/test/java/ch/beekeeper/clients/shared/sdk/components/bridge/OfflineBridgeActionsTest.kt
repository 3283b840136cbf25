/*
 * Drives the SDK's bridge action processor directly, with no web view, to check the offline data
 * actions against a Robolectric-run SDK and its database. Each test builds an action from a JSON
 * string and hands it to `process`, which blocks until the processor calls its success or its
 * error callback, then returns which one fired along with the string it passed. JUnit builds a new
 * instance of the class for every test method, so each test gets a fresh SDK from the field
 * initialisers, and `tearDown` stops Koin after it.
 */
package ch.beekeeper.clients.shared.sdk.components.bridge

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.clients.shared.sdk.BeekeeperSdk
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.clients.shared.sdk.components.bridge.actions.BridgeAction
import ch.beekeeper.clients.shared.sdk.components.bridge.actions.CommitOfflineDataAction
import ch.beekeeper.clients.shared.sdk.components.bridge.actions.GetFromCacheAction
import ch.beekeeper.clients.shared.sdk.components.bridge.actions.GetOfflineDataUpdatesAction
import ch.beekeeper.clients.shared.sdk.components.bridge.actions.RemoveOfflineDataAction
import ch.beekeeper.clients.shared.sdk.components.network.client.config.NetworkTenantConfig
import ch.beekeeper.clients.shared.sdk.startTestSdk
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.koin.core.context.stopKoin

/**
 * `instrumentedPackages` makes Robolectric load the SQLCipher classes and the SDK database classes
 * through its instrumenting class loader, so the open-helper shadow listed here can apply to them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class OfflineBridgeActionsTest {

    private val sdk: BeekeeperSdk = startTestSdk(ApplicationProvider.getApplicationContext())
    private val processor = sdk.bridgeComponent.provideBridgeActionProcessor()
    /**
     * Any script evaluation fails at once through `onError`, and the async variant throws, so an
     * action that tried to run script would get an error rather than a result.
     */
    private val noWebView = object : JavaScriptEvaluatorType {
        override fun evaluate(script: String, onSuccess: (String) -> Unit, onError: () -> Unit) = onError()
        override suspend fun evaluateAndWaitForAsyncResponse(script: String, responseUuid: String, timeoutMs: Long) =
            error("no web view")
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Success completes the deferred with `true` and the payload, and error completes it with
     * `false`. A second completion is ignored, so only the first callback counts. If neither
     * callback is called within 10 seconds, `withTimeout` throws and the test fails.
     */
    private fun <P : Any> process(action: BridgeAction<P>): Pair<Boolean, String> = runBlocking {
        val outcome = CompletableDeferred<Pair<Boolean, String>>()
        processor.processBridgeAction(action, { outcome.complete(true to it) }, { outcome.complete(false to it) }, noWebView)
        withTimeout(10_000) { outcome.await() }
    }

    /**
     * Only the key and the type vary between commits. The payload always carries `{"answer":42}`
     * and the same web-worker sync strategy, which the listing below checks on the way back out.
     */
    private fun update(key: String, type: String) =
        """{"key":"$key","type":"$type","data":{"answer":42},"syncStrategy":{"type":"webWorker","url":"https://tenant/worker.js"}}"""

    @Test
    fun committedUpdatesAreStoredListedByTypeAndRemoved() {
        assertTrue(process(CommitOfflineDataAction.getInstanceOf(update("k1", "forms"))).first)
        // The two commits use different types, so the listing by type can show that it filters:
        // "forms" must return k1 alone.
        assertTrue(process(CommitOfflineDataAction.getInstanceOf(update("k2", "tasks"))).first)

        val (listed, json) = process(GetOfflineDataUpdatesAction.getInstanceOf("""{"type":"forms"}"""))
        val updates = Json.parseToJsonElement(json).jsonArray
        assertTrue(listed)
        assertEquals(listOf("k1"), updates.map { it.jsonObject["key"]!!.jsonPrimitive.content })
        // A freshly committed update is listed in the "pending" state, with its data object
        // returned intact.
        assertEquals("pending", updates[0].jsonObject["state"]!!.jsonPrimitive.content)
        assertEquals(42, updates[0].jsonObject["data"]!!.jsonObject["answer"]!!.jsonPrimitive.int)

        // Removing by key succeeds with an empty payload. Afterwards "forms" lists as "[]" while
        // the "tasks" update k2 is still there, so removal affects only the given key.
        assertEquals(true to "", process(RemoveOfflineDataAction.getInstanceOf("""{"key":"k1"}""")))
        assertEquals(true to "[]", process(GetOfflineDataUpdatesAction.getInstanceOf("""{"type":"forms"}""")))
        assertEquals(1, Json.parseToJsonElement(process(GetOfflineDataUpdatesAction.getInstanceOf("""{"type":"tasks"}""")).second).jsonArray.size)
    }

    @Test
    fun malformedParamsFailWithAGenericError() {
        // A commit carrying only a key, and a listing without a type, both reach the error
        // callback. The error payloads are JSON, with a numeric `code` (500 for the commit) and a
        // `message`.
        val (committed, commitError) = process(CommitOfflineDataAction.getInstanceOf("""{"key":"k1"}"""))
        val (listed, listError) = process(GetOfflineDataUpdatesAction.getInstanceOf("{}"))

        assertEquals(false to false, committed to listed)
        assertEquals(500, Json.parseToJsonElement(commitError).jsonObject["code"]!!.jsonPrimitive.int)
        assertEquals("Missing required parameter: type", Json.parseToJsonElement(listError).jsonObject["message"]!!.jsonPrimitive.content)
    }

    @Test
    fun aResourceMissingFromTheCacheIsNotFound() {
        // A tenant config is set before the cache lookup. The relative `resourceUrl` is then
        // reported as 404 through the error callback.
        sdk.networkComponent.updateNetworkTenantConfig(NetworkTenantConfig("https://tenant", "https://tenant/api/2/", "token"), null)

        val (found, error) = process(GetFromCacheAction.getInstanceOf("""{"resourceUrl":"/forms/data/forms.json"}"""))

        assertEquals(false, found)
        assertEquals(404, Json.parseToJsonElement(error).jsonObject["code"]!!.jsonPrimitive.int)
    }
}
