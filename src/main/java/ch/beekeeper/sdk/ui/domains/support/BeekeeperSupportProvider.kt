/*
 * Sends support tickets to Zendesk and supplies the metadata that the shared support component
 * fills them with. submitSupportRequest runs on the injected IO dispatcher: it sets the requester
 * identity, uploads every attachment through uploadAttachments and uploadAttachment, stops at the
 * first failed upload, then creates the Zendesk request carrying the upload tokens. Both Zendesk
 * callback APIs are turned into suspending calls with suspendCoroutine, so each callback path must
 * resume its continuation exactly once. The two metadata getters read the user session, client
 * config and device info at call time and keep no state of their own.
 */
package ch.beekeeper.sdk.ui.domains.support

import android.content.Context
import ch.beekeeper.clients.shared.sdk.components.support.SupportProvider
import ch.beekeeper.clients.shared.sdk.components.support.models.SupportAttachment
import ch.beekeeper.clients.shared.sdk.components.support.models.SupportRequest
import ch.beekeeper.clients.shared.sdk.components.support.models.metadata.SupportDeviceInformation
import ch.beekeeper.clients.shared.sdk.components.support.models.metadata.SupportRequestMetadata
import ch.beekeeper.clients.shared.sdk.components.support.models.metadata.SupportUserMetadata
import ch.beekeeper.sdk.core.authentication.UserSession
import ch.beekeeper.sdk.core.domains.config.ClientConfigObserver
import ch.beekeeper.sdk.core.utils.AppUtil
import ch.beekeeper.sdk.core.utils.DeviceInfo
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.core.utils.extensions.toMultiplatformResult
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.core.utils.file.FileUtils
import ch.beekeeper.sdk.ui.utils.support.ZendeskUtils
import com.github.kittinunf.result.Result
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import com.zendesk.service.ZendeskException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import zendesk.support.CreateRequest
import zendesk.support.CustomField
import zendesk.support.Request
import zendesk.support.Support
import zendesk.support.UploadProvider
import zendesk.support.UploadResponse

class BeekeeperSupportProvider @Inject constructor(
    private val context: Context,
    private val fileUtils: FileUtils,
    private val userSession: UserSession,
    private val clientConfigObserver: ClientConfigObserver,
    private val ioDispatcher: CoroutineDispatcher,
) : SupportProvider {

    /**
     * On success the result holds the caller's own SupportRequest, not the Zendesk Request that
     * was created. Failures from any step come back as a failure Result rather than being thrown.
     */
    override suspend fun submitSupportRequest(
        request: SupportRequest,
    ): com.github.kittinunf.result.Result<SupportRequest, Throwable> {
        return withContext(ioDispatcher) {
            // Set the identity of the requester in Zendesk
            ZendeskUtils.setIdentity(request.name, request.email)

            // If Support has no provider, this returns a failure before any attachment is
            // uploaded.
            val requestProvider = Support.provider()?.requestProvider()
                ?: return@withContext Result.failure(Exception("Zendesk request provider not available"))

            // Upload all attachments
            val uploadResponses = uploadAttachments(request.attachment)
                .apply {
                    // Every upload has already run by this point, because uploadAttachments maps
                    // over the whole list first. The scan then returns from withContext on the
                    // first failure, so no request is created. For example, with three attachments
                    // where the second fails, all three uploads are attempted and the second one's
                    // error is returned.
                    forEach {
                        if (it.isFailure) {
                            logError("Could not upload attachment: ${it.exceptionOrNull()?.message}")
                            return@withContext Result.failure(it.exceptionOrNull() ?: Exception("Could not upload attachment"))
                        }
                    }
                }
                .mapNotNull { it.getOrNull() }

            val createRequest = CreateRequest().apply {
                // Attach the uploaded files to the request
                attachments = uploadResponses.map { it.token }

                id = request.identifier
                subject = request.title
                description = request.body
                tags = request.tags
                // Each custom field is passed to Zendesk as a CustomField built from its
                // identifier and value.
                customFields = request.customFields.map { CustomField(it.identifier, it.value) }
            }

            val result = suspendRunCatching {
                // The coroutine suspends until Zendesk calls back. An error resumes with a
                // ZendeskException, which suspendRunCatching turns into a failed kotlin.Result.
                suspendCoroutine<SupportRequest> { continuation ->
                    requestProvider.createRequest(createRequest, object : ZendeskCallback<Request>() {
                        override fun onSuccess(result: Request) {
                            continuation.resume(request)
                        }

                        override fun onError(error: ErrorResponse) {
                            continuation.resumeWithException(
                                ZendeskException("Could not create request, reason: ${error.reason}"),
                            )
                        }
                    })
                }
            }

            // Converts the kotlin.Result into the kittinunf Result type that the SupportProvider
            // interface declares.
            result.toMultiplatformResult()
        }
    }

    private suspend fun uploadAttachments(
        attachments: List<SupportAttachment>,
    ): List<kotlin.Result<UploadResponse>> {
        // Without an upload provider, each attachment gets its own failure, so the caller's scan
        // fails on the first one. An empty attachment list gives an empty list here, and the
        // request still goes ahead.
        val uploadProvider = Support.provider()?.uploadProvider()
            ?: return attachments.map { kotlin.Result.failure(Exception("Zendesk upload provider not available")) }

        // Uploads run one after another, since each suspends until its callback fires.
        // suspendRunCatching keeps one failure from stopping the uploads that follow.
        return attachments.map {
            suspendRunCatching {
                uploadAttachment(uploadProvider, it)
            }
        }
    }

    private suspend fun uploadAttachment(
        uploadProvider: UploadProvider,
        attachment: SupportAttachment,
    ): UploadResponse {
        // The MIME type and file lookups both run inside the suspendCoroutine block. The early
        // returns after each resumeWithException keep the continuation from being resumed a second
        // time by the upload callback.
        return suspendCoroutine { continuation ->
            val mimeType = fileUtils.getMimeType(attachment.filePath.toUri())
            if (mimeType == null) {
                continuation.resumeWithException(
                    IllegalArgumentException("Could not get mime type for file ${attachment.filePath}"),
                )
                return@suspendCoroutine
            }

            val file = fileUtils.getFileFromUri(attachment.filePath.toUri())
            if (file == null) {
                continuation.resumeWithException(
                    IllegalArgumentException("Could not get file from uri ${attachment.filePath}"),
                )
                return@suspendCoroutine
            }

            uploadProvider.uploadAttachment(
                attachment.filename,
                file,
                mimeType,
                object : ZendeskCallback<UploadResponse>() {
                    // Resuming with the response hands its token back through uploadAttachments to
                    // the request being built.
                    override fun onSuccess(uploadResponse: UploadResponse) {
                        logInfo("Successfully uploaded attachment for support request: ${attachment.filename}.")
                        continuation.resume(uploadResponse)
                    }

                    override fun onError(errorResponse: ErrorResponse) {
                        continuation.resumeWithException(
                            ZendeskException("Could not upload attachment ${attachment.filename}, reason: ${errorResponse.reason}"),
                        )
                    }
                },
            )
        }
    }

    /**
     * A missing user or config is filled with empty strings rather than nulls. The device fields
     * come straight from DeviceInfo.
     */
    override suspend fun getSupportUserMetadata(): SupportUserMetadata {
        return SupportUserMetadata(
            identifier = user?.id ?: "",
            fullName = user?.displayName ?: "",
            email = user?.email ?: "",
            subdomain = clientConfig?.tenantConfig?.general?.subdomain ?: "",
            appVersion = appVersionString,
            deviceInfo = SupportDeviceInformation(
                platformName = DeviceInfo.manufacturer,
                modelName = DeviceInfo.model,
                systemName = DeviceInfo.systemName,
                systemVersion = DeviceInfo.systemVersion,
            ),
        )
    }

    /**
     * Debug builds and release builds use different sets of custom field IDs. Both tag every
     * request with REQUEST_TAG.
     */
    override suspend fun getSupportRequestMetadata(): SupportRequestMetadata {
        return when {
            AppUtil.isDebugBuild() -> {
                SupportRequestMetadata(
                    requestTag = REQUEST_TAG,
                    mobileDeviceFieldId = 10397014522002L,
                    appVersionFieldId = 12696022813074L,
                    additionalInfoFieldId = 10397029786130L,
                    subdomainFieldId = 10397075847058L,
                    userIdFieldId = 12696221022098L,
                )
            }
            else -> {
                SupportRequestMetadata(
                    requestTag = REQUEST_TAG,
                    mobileDeviceFieldId = 7853266697106L,
                    appVersionFieldId = 7836213171474L,
                    additionalInfoFieldId = 7853203600402L,
                    subdomainFieldId = 7853203027218L,
                    userIdFieldId = 7861331401618L,
                )
            }
        }
    }

    /**
     * The user is read on every access, so the metadata reflects the session at the moment it is
     * asked for.
     */
    private val user
        get() = userSession.user
    private val clientConfig
        get() = clientConfigObserver.clientConfig
    /**
     * Joins the package name and a fixed version string, separated by " | ".
     */
    private val appVersionString
        get() = "${context.packageName} | 11.1.0"

    companion object {
        private const val REQUEST_TAG = "android"
    }
}
