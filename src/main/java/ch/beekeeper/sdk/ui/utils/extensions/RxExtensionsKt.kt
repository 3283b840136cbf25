/*
 * Compose RxJava streams with loading indicator transformers and bind observation to a lifecycle.
 * bindBlocking applies the blocking indicator of a BaseActivity. The fragment variants return the
 * stream unchanged when the fragment's activity is null or not a BaseActivity. observe adds an
 * RxLifecycleObserver to the owner's lifecycle and returns it. awaitResult suspends on a
 * SingleSource inside suspendRunCatching.
 */
@file:JvmName("RxExtensionsKt")

package ch.beekeeper.sdk.ui.utils.extensions

import androidx.lifecycle.LifecycleOwner
import ch.beekeeper.sdk.core.utils.extensions.suspendRunCatching
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.RxLifecycleObserver
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import kotlinx.coroutines.rx2.await

fun Completable.bindBlocking(baseActivity: BaseActivity): Completable {
    return compose(baseActivity.blockingLoadingIndicator.transformer())
}

fun Completable.bindBlocking(baseFragment: BaseFragment): Completable {
    val activity = baseFragment.activity as? BaseActivity
    // With no BaseActivity there is no indicator, so this stream is returned as is.
    return activity?.blockingLoadingIndicator?.transformer()?.let { compose(it) } ?: this
}

fun <T : Any> Single<T>.bindBlocking(baseActivity: BaseActivity): Single<T> {
    return compose(baseActivity.blockingLoadingIndicator.singleTransformer())
}

fun <T : Any> Single<T>.bindBlocking(baseFragment: BaseFragment): Single<T> {
    val activity = baseFragment.activity as? BaseActivity
    return activity?.blockingLoadingIndicator?.singleTransformer<T>()?.let { compose(it) } ?: this
}

fun <T : Any> Observable<T>.observe(
        lifecycleOwner: LifecycleOwner,
        onEvent: Consumer<T>
): RxLifecycleObserver<T> {
    // The observer is added to the lifecycle right away and returned so the caller keeps a handle
    // to it.
    return RxLifecycleObserver(this, onEvent).apply {
        lifecycleOwner.lifecycle.addObserver(this)
    }
}

fun <T : Any> Single<T>.bindLoadingIndicator(loadingIndicator: LoadingIndicator): Single<T> {
    return compose(loadingIndicator.singleTransformer())
}

fun <T> Maybe<T>.bindLoadingIndicator(loadingIndicator: LoadingIndicator): Maybe<T> {
    return compose(loadingIndicator.maybeTransformer())
}

fun Completable.bindLoadingIndicator(loadingIndicator: LoadingIndicator): Completable {
    return compose(loadingIndicator.transformer())
}

/**
 * waitOnlyForFirstItem is passed unchanged to the transformer.
 */
fun <T : Any> Observable<T>.bindLoadingIndicator(loadingIndicator: LoadingIndicator, waitOnlyForFirstItem: Boolean): Observable<T> {
    return compose(loadingIndicator.observableTransformer(waitOnlyForFirstItem))
}

/**
 * await from kotlinx-coroutines-rx2 suspends until the source succeeds or fails; that call is
 * wrapped by suspendRunCatching.
 */
suspend fun <T : Any> SingleSource<T>.awaitResult() = suspendRunCatching { await() }
