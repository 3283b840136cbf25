/*
 * Handles stream URLs in two ways. Called with a performer, it looks up the stream's numeric id by
 * its path in the local Realm store. It then switches to the streams tab on app entry and starts
 * the stream screen with the label filter and composer flag from the URL. Called with only a
 * context, it hands the URL to an app restart instead.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context

import ch.beekeeper.sdk.core.database.factory.RealmFactory
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.ui.activities.StreamActivity
import ch.beekeeper.sdk.ui.fragments.StreamsTabFragment
import ch.beekeeper.sdk.ui.utils.ActivityStackUtil
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler

import javax.inject.Inject

/**
 * Supports:
 *  - /streams/:stream_path
 *  - /streams/:stream_path/~new
 *  - /streams/:stream_path/labels/:label
 *  - /stream/:stream_path
 *  - /stream/:stream_path/~new
 *  - /stream/:stream_path/labels/:label
 */
class StreamUrl(result: MatchResult) : MatchedInternalUrl(result) {

    companion object {
        val PATH_EXPRESSIONS = setOf(
            "/streams/<$PARAM_STREAM_PATH>",
            "/stream/<$PARAM_STREAM_PATH>",
            "/streams/<$PARAM_STREAM_PATH>/~new",
            "/stream/<$PARAM_STREAM_PATH>/~new",
            "/streams/<$PARAM_STREAM_PATH>/labels/<$PARAM_LABEL>",
            "/stream/<$PARAM_STREAM_PATH>/labels/<$PARAM_LABEL>",
        )

        private const val PARAM_STREAM_PATH = "stream_path"
        private const val PARAM_LABEL = "label"
    }

    /**
     * Filled by the inject call inside getStreamByPath. Because the field is lateinit, reading it
     * before that call throws.
     */
    @Inject
    lateinit var realmFactory: RealmFactory

    val streamPath: String
        get() = result.getMatchedString(PARAM_STREAM_PATH)

    val label: String?
        get() = result.getMatchedString(PARAM_LABEL)

    /**
     * For /streams/news/~new the segments are streams, news and ~new, so index 2 matches. A labels
     * path has labels at index 2 and gives false.
     */
    val shouldOpenComposer: Boolean
        get() = url.pathSegments.getOrNull(2) == "~new"

    override fun execute(context: Context, performer: IntentHandler.Performer, isAppEntry: Boolean) {
        // If no stored stream has this path, the method returns without switching tabs or starting
        // any screen.
        val streamId = getStreamByPath(context, streamPath) ?: return
        // on app entry, switch to the streams tab first
        if (isAppEntry) {
            // A null tab passes the nullable cast and skips the selector call. A non-null tab must
            // be a StreamsTabFragment for the cast to succeed.
            val streamsTab = performer.switchTab("StreamsTab") as StreamsTabFragment?
            streamsTab?.navigateToStreamsSelectorWhenReady()
        }
        // open requested stream
        StreamActivity.IntentBuilder(streamId)
            .filterLabel(label)
            .openPostComposer(shouldOpenComposer)
            .startActivity(context)
    }

    override fun execute(context: Context) {
        // restart the app so the URL is handled from its entry point
        ActivityStackUtil.restartAppWithUrl(context, url)
    }

    /**
     * Injects dependencies first so realmFactory is set, then opens a Realm instance that use
     * closes after the query. Returns the id of the first stream whose path field equals path, or
     * null.
     */
    private fun getStreamByPath(context: Context, path: String): Int? {
        provideUIComponent(context).inject(this)
        return realmFactory.createInstance().use { realm ->
            realm.where(StreamRealmModel::class.java)
                .equalTo("path", path)
                .findFirst()
                ?.id
        }
    }
}
