/*
 * Declares the suspending invoke contract for submitting a support request from form fields and
 * attachments. It returns either the built SupportRequest or the failure as a Result.
 */
package ch.beekeeper.clients.shared.sdk.components.support.usecase

import ch.beekeeper.clients.shared.sdk.components.support.models.SupportAttachment
import ch.beekeeper.clients.shared.sdk.components.support.models.SupportRequest
import com.github.kittinunf.result.Result

interface SubmitSupportRequestUseCaseType {

    suspend operator fun invoke(
        name: String,
        email: String,
        subject: String,
        body: String,
        attachments: List<SupportAttachment>,
    ): Result<SupportRequest, Throwable>
}
