/*
 * Validates a support form, overlays the typed name and email on the provider's user metadata, and
 * builds a SupportRequest with a new identifier and the provider's request tag. The provider then
 * submits it. Validation runs first, so invalid input never reaches the provider, and a valid
 * request returns whatever Result the provider gives.
 */
package ch.beekeeper.clients.shared.sdk.components.support.usecase

import ch.beekeeper.clients.shared.sdk.components.errors.InvalidDataException
import ch.beekeeper.clients.shared.sdk.components.support.SupportProvider
import ch.beekeeper.clients.shared.sdk.components.support.models.SupportAttachment
import ch.beekeeper.clients.shared.sdk.components.support.models.SupportRequest
import ch.beekeeper.clients.shared.sdk.utils.UUIDUtils
import com.github.kittinunf.result.Result

class SubmitSupportRequestUseCase(
    private val supportProvider: SupportProvider,
) : SubmitSupportRequestUseCaseType {

    override suspend operator fun invoke(
        name: String,
        email: String,
        subject: String,
        body: String,
        attachments: List<SupportAttachment>,
    ): Result<SupportRequest, Throwable> {
        // A blank subject or body, or any attachment whose isValid is false, fails with
        // InvalidDataException. An empty attachment list passes because all() is true on an empty
        // list.
        if (subject.isBlank() || body.isBlank()
            || !attachments.all(SupportAttachment::isValid)
        ) {
            return Result.failure(InvalidDataException())
        }

        var userMetadata = supportProvider.getSupportUserMetadata()
        // A blank name or email keeps the provider's value, so only non-blank input replaces it.
        if (name.isNotBlank()) {
            userMetadata = userMetadata.copy(fullName = name)
        }
        if (email.isNotBlank()) {
            userMetadata = userMetadata.copy(email = email)
        }
        val requestMetadata = supportProvider.getSupportRequestMetadata()
        val request = SupportRequest(
            identifier = UUIDUtils.generate(),
            name = userMetadata.fullName,
            email = userMetadata.email,
            title = subject,
            body = body,
            tags = listOf(requestMetadata.requestTag),
            attachment = attachments,
            userMetadata = userMetadata,
            requestMetadata = requestMetadata
        )
        return supportProvider.submitSupportRequest(request)
    }
}
