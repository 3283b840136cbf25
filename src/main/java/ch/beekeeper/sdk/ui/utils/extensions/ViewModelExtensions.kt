/*
 * Provides property delegates that look up a ViewModel only when the property is read, through
 * LazyWithTarget. The plain bindViewModel variants pick a provider finder by owner type, and both
 * activities and fragments end up with activity-scoped providers. The injectable variants instead
 * build a provider from the receiver's own factory.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.ViewModelFactoryProvider
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import kotlin.properties.ReadOnlyProperty

inline fun <reified V : ViewModel> FragmentActivity.bindViewModel() = bindViewModelOf(V::class.java)

inline fun <reified V : ViewModel> Fragment.bindViewModel() = bindViewModelOf(V::class.java)

inline fun <reified V : ViewModel> Activity.bindInjectableViewModel(): ReadOnlyProperty<Activity, V> =
    LazyWithTarget { _, _ -> ViewModelProvider(this, viewModelFactory)[V::class.java] }

/**
 * Unlike Fragment.bindViewModel, this scopes the view model to the fragment itself rather than to
 * its activity, and it creates the view model with the fragment's factory.
 */
inline fun <reified V : ViewModel> BaseFragment.bindInjectableViewModel(): ReadOnlyProperty<Fragment, V> =
    LazyWithTarget { _, _ -> ViewModelProvider(this, viewModelFactory)[V::class.java] }

inline fun <reified V : ViewModel> ViewModelFactoryProvider.bindInjectableViewModel(): ReadOnlyProperty<ViewModelFactoryProvider, V> =
    LazyWithTarget { _, _ -> ViewModelProvider(this, factory)[V::class.java] }

fun <V : ViewModel> FragmentActivity.bindViewModelOf(clazz: Class<V>): ReadOnlyProperty<FragmentActivity, V> =
    bind(clazz, getViewModelProviderFinder(this))

fun <V : ViewModel> Fragment.bindViewModelOf(clazz: Class<V>): ReadOnlyProperty<Fragment, V> =
    bind(clazz, getViewModelProviderFinder(this))

private fun getViewModelProviderFinder(owner: FragmentActivity): (FragmentActivity) -> ViewModelProvider =
    ActivityViewModelProviderFinder

private fun getViewModelProviderFinder(owner: Fragment): (Fragment) -> ViewModelProvider =
    FragmentViewModelProviderFinder

/**
 * The lambda's first argument is handed to the finder as the owner. If an instance is already
 * stored under clazz, get returns it, so repeated reads share one view model.
 */
private fun <T, V : ViewModel> bind(clazz: Class<V>, viewModelFinder: (T) -> ViewModelProvider): LazyWithTarget<T, V> =
    LazyWithTarget { ownerRef, _ -> (viewModelFinder.invoke(ownerRef)).get(clazz) }
