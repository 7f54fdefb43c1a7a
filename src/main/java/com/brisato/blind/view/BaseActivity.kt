/*
 * Base activity that gives subclasses a Handler on the main looper and a way to close the soft
 * keyboard.
 */
package com.brisato.blind.view

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {
    val handler: Handler by lazy { Handler(mainLooper) }


    /**
     * close soft keyboard
     */
    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, a new View stands in, so the call never reads a null focus.
        imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
    }
}
