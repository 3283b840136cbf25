/*
 * Fetches the streams for a list of ids in one repository call and returns them as an Rx Single of
 * stream models.
 */
package ch.beekeeper.sdk.ui.domains.streams.posts.editor.usecases.streams

import ch.beekeeper.sdk.core.domains.streams.StreamRepository
import ch.beekeeper.sdk.core.domains.streams.dbmodels.StreamRealmModel
import ch.beekeeper.sdk.core.usecases.ParamsUseCase
import io.reactivex.Single
import javax.inject.Inject

class GetStreamsUseCase @Inject constructor(
    private val streamRepository: StreamRepository,
) : ParamsUseCase<GetStreamsUseCase.Params, Single<List<StreamRealmModel>>>() {

    /**
     * The id list is passed on unchanged, so its order, duplicates and emptiness are left to
     * StreamRepository.getStreams.
     */
    override fun buildUseCase(params: Params): Single<List<StreamRealmModel>> =
        streamRepository.getStreams(params.ids)


    data class Params(val ids: List<Int>)

}
