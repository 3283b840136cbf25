package ch.beekeeper.sdk.core.data

import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.destroyer.DestroyableLazy
import ch.beekeeper.sdk.core.utils.destroyer.destroyableLazy
import ch.beekeeper.sdk.core.utils.rx.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

/**
 * Grows its query limit by pageSize per loadMore and re-subscribes with the larger limit,
 * replacing the previous subscription.
 */
abstract class CachePaginator<DataType>(
    private val schedulerProvider: SchedulerProvider,
) : Destroyable {

  private val destroyer = Destroyer()

  private val singleSchedulerProvider: DestroyableLazy<Scheduler> = destroyableLazy(destroyer) {
    schedulerProvider.createSingleThreadWorker(destroyer)
  }
  private val singleThreadScheduler: Scheduler by singleSchedulerProvider

  private val dataSubject: BehaviorSubject<Result<DataType>> = BehaviorSubject.create()
  val data: Observable<Result<DataType>>
    get() = dataSubject.distinctUntilChanged()

  private var isInitialized = false
  private var currentListSize = 0
  private var observer: Disposable? = null

  open val pageSize = DEFAULT_PAGE_SIZE

  fun loadInitialItems(destroyer: Destroyer) {
    // The caller's destroyer owns this paginator, so destroying it also disposes the active
    // subscription.
    destroyer.own(this)
    isInitialized = true
    refreshObserver(pageSize)
  }

  protected abstract fun getObservableItems(limit: Int): Observable<List<DataType>>

  fun loadMore() =
    refreshObserver(limit = currentListSize + pageSize)

  fun onQueryUpdated() {
    // Reset the size and use the default page size
    currentListSize = 0
    refreshObserver(pageSize)
  }

  private fun refreshObserver(limit: Int) {
    // Throws IllegalArgumentException if loadInitialItems has not been called yet.
    require(isInitialized) { "Please initialize the paginator first!" }
    // Cancel the current request
    observer?.dispose()
    // Emit a loading state before adding a new request
    emitLoadingState(limit)
    // Create a single threaded observer (avoid concurrent requests) and save the current list size
    observer = getObservableItems(limit)
      .observeOn(singleThreadScheduler)
      .doOnNext { currentListSize = it.size }
      .subscribe(
        {
          emitValue(Result(data = it))
        },
        {
          // A source error keeps the subject alive: the previous items are emitted again without
          // loading flags, so a later refreshObserver call still reaches observers.
          emitValue(Result(data = dataSubject.value?.data ?: emptyList()))
        }
      )
  }

  override fun destroy() {
    observer?.dispose()
    observer = null
    destroyer.destroy()
  }

  private fun emitLoadingState(limit: Int) {
    // Previous items are kept while loading, so observers keep showing the old list instead of an
    // empty one.
    val previousData = dataSubject.value?.data ?: emptyList()
    // With the default pageSize of 30, limit 30 marks a reload and limit 60 marks loading more.
    val isReloading = limit == pageSize
    val isLoadingMore = limit > pageSize
    emitValue(Result(previousData, isReloading, isLoadingMore))
  }

  private fun emitValue(result: Result<DataType>) {
    dataSubject.onNext(result)
  }

  data class Result<DataType>(
    val data: List<DataType> = emptyList(),
    val isReloading: Boolean = false,
    val isLoadingMore: Boolean = false,
  )

  companion object {
    private const val DEFAULT_PAGE_SIZE = 30
  }
}
