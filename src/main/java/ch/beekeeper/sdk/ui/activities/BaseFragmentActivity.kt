/*
 * Hosts a single BaseFragment in R.id.fragment_container. After BaseActivity.onCreate it sets the
 * layout and reuses a fragment the fragment manager restored, or builds and adds a new one. When
 * building yields none, the activity finishes. System back, home navigation and queued snackbars
 * are routed to that fragment.
 */
package ch.beekeeper.sdk.ui.activities

import android.os.Bundle
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.SnackbarUtil
import ch.beekeeper.sdk.ui.utils.extensions.RequiredArgumentMissingException

abstract class BaseFragmentActivity<T : BaseFragment> : BaseActivity() {

    protected open val retainFragment = true

    protected open val layoutResource = R.layout.fragment_activity

    protected abstract fun buildFragment(): T?

    protected lateinit var fragment: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResource)
        with(supportFragmentManager) {
            findFragmentById(R.id.fragment_container)?.let {
                @Suppress("UNCHECKED_CAST")
                fragment = it as T
            } ?: kotlin.run {
                @Suppress("RemoveExplicitTypeArguments")
                try {
                    // A RequiredArgumentMissingException is logged and treated like a null result,
                    // which finishes the activity.
                    buildFragment()
                } catch (e: RequiredArgumentMissingException) {
                    this@BaseFragmentActivity.logException(e)
                    null
                }?.let {
                    fragment = it
                    // Retention is applied only to newly built fragments; a restored fragment
                    // keeps its previous setting.
                    fragment.retainInstance = retainFragment

                    beginTransaction()
                        .add(R.id.fragment_container, fragment)
                        .commitAllowingStateLoss()
                } ?: finish()
            }
        }
    }

    override fun onBackButton() {
        // The fragment decides first; only when handleBackPressed returns false does the default
        // finish run.
        if (!fragment.handleBackPressed()) {
            super.onBackButton()
        }
    }

    override fun showEnqueuedSnackbars() {
        SnackbarUtil.showEnqueued(fragment::showSnackbar)
    }
}
