/*
 * Exercises the file DAO's storage of uploads and downloads in the account database that the core
 * graph opens. Each test builds its own rows, uploads through storedUpload and downloads through a
 * local helper. Uploads are updated, cancelled and observed through live queries, and the RxJava
 * test observers wait for each commit that should re-emit. Downloads are stored per URL with a
 * download manager id and a tag, and they are updated, filtered and deleted by that id. The
 * repository is used where a domain Media has to be mapped into the stored medium and back.
 */
package ch.beekeeper.sdk.core.domains.files

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import ch.beekeeper.app.AndroidStartRunner
import ch.beekeeper.clients.shared.sdk.ShadowSupportOpenHelperFactory
import ch.beekeeper.clients.shared.sdk.components.files.models.FileUsageType
import ch.beekeeper.clients.shared.sdk.components.files.models.Media
import ch.beekeeper.sdk.core.dagger.components.CoreComponentProvider
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileDownloadRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.FileUploadRealmModel
import ch.beekeeper.sdk.core.domains.files.dbmodels.MediumRealmModel
import ch.beekeeper.sdk.core.domains.files.models.FileDownloadState
import ch.beekeeper.sdk.core.domains.files.models.FileUpload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidStartRunner::class)
@Config(
    shadows = [ShadowSupportOpenHelperFactory::class],
    instrumentedPackages = ["net.zetetic.database.sqlcipher", "ch.beekeeper.clients.shared.sdk.components.database"],
)
class FileDAOTest {

    /**
     * JUnit makes a new instance for each test method, so this lookup runs per test; the graph
     * itself comes from the application.
     */
    private val core = CoreComponentProvider[ApplicationProvider.getApplicationContext()]
    private val dao = core.fileDAO()

    /**
     * Stores a model with its defaults and returns it; a new upload reads back as PENDING.
     */
    private fun storedUpload() = FileUploadRealmModel().also { dao.storeFileUpload(it).blockingAwait() }

    @Test
    fun `uploads are numbered in order and a live query follows later commits`() {
        val (a, b, c) = List(3) { storedUpload() }
        val sequences = dao.getFileUploads().blockingGet().associate { it.id to it.sequence }
        // Differences from a's sequence keep the check independent of where numbering starts:
        // sequences 5, 6 and 7 give [1, 2].
        assertEquals(listOf(1, 2), listOf(b, c).map { sequences.getValue(it.id) - sequences.getValue(a.id) })

        // A live query for a and b in PENDING; awaitCount(1) waits for the first emission, which
        // must hold both.
        val pending = dao.getObservableFileUploads(listOf(a.id, b.id), listOf(FileUpload.Status.PENDING.value)).test()
        pending.awaitCount(1)
        assertEquals(setOf(a.id, b.id), pending.values().last().map { it.id }.toSet())

        // The cancel commit must push a second emission in which a no longer matches the PENDING
        // filter.
        dao.cancelFileUpload(a.id).blockingAwait()
        pending.awaitCount(2)
        assertEquals(listOf(b.id), pending.values().last().map { it.id })
        pending.dispose()
    }

    @Test
    fun `an update keeps what it is not given, replaces the medium by its id and fills the embedded metadata`() {
        val upload = storedUpload()
        fun medium(url: String) = MediumRealmModel(url, FileUsageType.ATTACHMENT_IMAGE).apply { id = 7 }
        // Null arguments leave fields as they are. The first update sets UPLOADING, the mime type
        // and a medium; the size update fills width and height; the second update sets only
        // progress 50 and a new medium with the same id 7.
        dao.updateFileUpload(upload.id, FileUpload.Status.UPLOADING.value, null, null, "image/png", null, medium("first"), null).blockingAwait()
        dao.updateFileUploadMediaSize(upload.id, 640, 480).blockingAwait()
        dao.updateFileUpload(upload.id, null, 50, null, null, null, medium("second"), null).blockingAwait()

        val stored = dao.getFileUpload(upload.id).blockingGet()
        assertEquals(FileUpload.Status.UPLOADING.value to 50, stored.status to stored.progressPercentage)
        // The embedded metadata must combine the mime type from the first update with the size
        // from the size update.
        assertEquals(Triple("image/png", 640, 480), stored.originalFileMetadata!!.run { Triple(mimeType, width, height) })
        assertEquals("second", stored.medium!!.url)
        // Both media carry id 7, so the second replaces the first instead of adding a row, and
        // exactly one medium must exist.
        assertEquals(1L, core.accountRealmFactory().createInstance().use { it.where(MediumRealmModel::class.java).count() })
    }

    @Test
    fun `a live query subscribed again after its disposal follows later commits`() {
        val (a, b) = List(2) { storedUpload() }
        val pending = dao.getObservableFileUploads(listOf(a.id, b.id), listOf(FileUpload.Status.PENDING.value))
        // One emission is awaited, then this first subscription is disposed; the same query object
        // is subscribed to again below.
        pending.test().apply { awaitCount(1) }.dispose()

        val again = pending.test()
        dao.cancelFileUpload(a.id).blockingAwait()
        val deadline = System.currentTimeMillis() + 20_000
        // Polls every 50 ms for up to 20 s, waiting for the emission without a rather than for a
        // fixed count of emissions.
        while (again.values().lastOrNull()?.map { it.id } != listOf(b.id) && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(listOf(b.id), again.values().last().map { it.id })
        again.dispose()
    }

    @Test
    fun `a medium stored with an upload keeps its organisation`() {
        val upload = storedUpload()
        val medium = Media(id = 7, url = "http://files/7", usageTypeString = FileUsageType.ATTACHMENT_IMAGE.toString(), organisationId = 42)
        // The repository maps the domain Media into the stored medium, and organisation id 42 must
        // survive the round trip back to media.
        core.fileRepository().updateFileUpload(upload.id, medium = medium).blockingAwait()

        assertEquals(42, core.fileRepository().getFileUpload(upload.id).blockingGet().media!!.organisationId)
    }

    @Test
    fun `storing an upload whose id is taken fails as a whole`() {
        val upload = storedUpload()
        // A second model that reuses the stored id with a different status.
        val again = FileUploadRealmModel().apply { id = upload.id; status = FileUpload.Status.FAILED.value }

        // blockingGet yields the store's error as a value; the original row must still read
        // PENDING, so none of the failed store is kept.
        assertTrue(dao.storeFileUpload(again).blockingGet() is IllegalArgumentException)
        assertEquals(FileUpload.Status.PENDING.value, dao.getFileUpload(upload.id).blockingGet().status)
    }

    @Test
    fun `downloads are kept one per url, filtered by tag and state, and deleted by download id`() {
        fun download(url: String, managerId: Long, tag: String) =
            dao.storeFileDownload(FileDownloadRealmModel(Uri.parse(url), url, managerId, tag = tag)).blockingAwait()
        // Url a is stored twice, with manager ids 1 and 2, url b once with id 3, and url c with id
        // 4 under tag chat.
        download("http://files/a", 1, "post")
        download("http://files/a", 2, "post")
        download("http://files/b", 3, "post")
        download("http://files/c", 4, "chat")
        // Updates are keyed by download manager id: 3 (url b) and 4 (url c) become FINISHED, and 4
        // gets a null progress.
        dao.updateFileDownload(3, FileDownloadState.FINISHED, 100).blockingAwait()
        dao.updateFileDownload(4, FileDownloadState.FINISHED, null).blockingAwait()

        // The second store for url a replaced the first, so a carries manager id 2.
        assertEquals(2L, dao.getFileDownload("http://files/a").blockingGet().downloadManagerId)
        // Only b is both tagged post and FINISHED; c is FINISHED but tagged chat.
        assertEquals(listOf("http://files/b"), dao.getObservableFileDownloads("post", FileDownloadState.FINISHED).blockingFirst().map { it.url })
        // A null state drops the state filter: the post-tagged rows are a, kept once, and b.
        assertEquals(2, dao.getObservableFileDownloads("post", null).blockingFirst().size)

        dao.deleteFileDownload(2).blockingAwait()
        // Deleting manager id 2 removed a's only row, so a lookup of a must now error with
        // NoSuchElementException.
        dao.getFileDownload("http://files/a").test().await().assertError(NoSuchElementException::class.java)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun installDefaultHandler() {
            // Android's runtime always installs a default handler, which the app wraps; a plain JVM has none.
            Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        }
    }
}
