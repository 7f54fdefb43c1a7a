/*
 * Base fragment hosted by ControlActivity that holds a binding and a view model of subclass-chosen
 * types. Each start clears the toolbar and hides the keyboard. Each stop forwards to the view
 * model only when it is a BaseViewModel.
 */
package com.brisato.blind.view

import android.os.Handler

import androidx.fragment.app.Fragment

import com.brisato.blind.util.enums.ToolbarAppearanceEnum
import com.brisato.blind.view.control.ControlActivity

abstract class BaseFragment<B, VM> : Fragment() {
    /**
     * The cast runs on first access and throws if the host is not a ControlActivity.
     */
    val controllerActivity: ControlActivity by lazy { activity as ControlActivity }
    var viewModel: VM? = null
    var binding: B? = null
    val handler: Handler by lazy { Handler(controllerActivity.mainLooper) }

    override fun onStart() {
        super.onStart()
        controllerActivity.changeToolbarAppearance(ToolbarAppearanceEnum.CLEAR)
        controllerActivity.hideKeyboard()
    }

    override fun onStop() {
        super.onStop()
        if (this.viewModel is BaseViewModel<*>) {
            (this.viewModel as BaseViewModel<*>).onStop()
        }
    }

    abstract fun reloadFragment()
    abstract fun handleBackpress(): Boolean

}
