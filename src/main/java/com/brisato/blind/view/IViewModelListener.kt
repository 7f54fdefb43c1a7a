/*
 * Callback through which view models pass UI actions, plus optional extra data, upward.
 */
package com.brisato.blind.view

interface IViewModelListener {
    fun onUIAction(data: Any, optionalData: Any? = null)
}
