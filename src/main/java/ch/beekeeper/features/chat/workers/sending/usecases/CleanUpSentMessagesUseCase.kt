/*
 * Deletes outgoing messages marked SENT that are dated before a cutoff of the current clock time
 * minus 30 seconds, and returns the repository's Completable.
 */
package ch.beekeeper.features.chat.workers.sending.usecases

import ch.beekeeper.features.chat.data.models.OutgoingChatMessageStatus
import ch.beekeeper.features.chat.data.repositories.MessageRepository
import ch.beekeeper.sdk.core.usecases.CompletableUseCase
import ch.beekeeper.sdk.core.utils.Clock
import ch.beekeeper.sdk.core.utils.extensions.minus
import io.reactivex.Completable
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds

/**
 * Removes sent outgoing messages older than [SENT_MESSAGE_AGE_THRESHOLD] from the data source.
 */
class CleanUpSentMessagesUseCase @Inject constructor(
    private val messageRepository: MessageRepository,
    private val clock: Clock,
) : CompletableUseCase() {

    override fun buildUseCase(): Completable {
        // The cutoff is computed on each build, so with the clock at 100 s the cutoff is 70 s, and
        // messages sent within the last 30 seconds stay.
        return messageRepository.deleteOutgoingMessages(
            status = OutgoingChatMessageStatus.SENT,
            before = clock.date() - SENT_MESSAGE_AGE_THRESHOLD,
        )
    }

    companion object {
        private val SENT_MESSAGE_AGE_THRESHOLD = 30.seconds
    }
}
