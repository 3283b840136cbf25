/*
 * Declares what a support backend must supply: suspend calls that load request metadata and user
 * metadata, and submission of a support request, whose outcome comes back as a Result holding
 * either a request or the error.
 */
package ch.beekeeper.clients.shared.sdk.components.support

import ch.beekeeper.clients.shared.sdk.components.support.models.SupportRequest
import ch.beekeeper.clients.shared.sdk.components.support.models.metadata.SupportRequestMetadata
import ch.beekeeper.clients.shared.sdk.components.support.models.metadata.SupportUserMetadata

import com.github.kittinunf.result.Result

public interface SupportProvider {

    public suspend fun getSupportRequestMetadata(): SupportRequestMetadata

    public suspend fun getSupportUserMetadata(): SupportUserMetadata

    public suspend fun submitSupportRequest(request: SupportRequest): Result<SupportRequest, Throwable>
}
