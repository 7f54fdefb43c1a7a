/*
 * initLayout and refreshLayout both call uiUpdate, which writes the localized texts into the
 * binding's views. onClick turns a tap on the continue view into the activity's back press.
 */
package com.brisato.blind.view.whatsnews

import android.view.View

import com.brisato.blind.R
import com.brisato.blind.databinding.FragmentWhatsNewsBinding
import com.brisato.blind.util.localize
import com.brisato.blind.view.BaseViewModel
import com.brisato.blind.view.control.ControlActivity

/**
 * Shows the notice of this version; continue closes it and returns to the map.
 */
class WhatsNewsViewModel(private val activity: ControlActivity) : BaseViewModel<FragmentWhatsNewsBinding>() {

    override fun initLayout(binding: FragmentWhatsNewsBinding) {
        uiUpdate(binding)
    }

    fun onClick(v: View) {
        when (v.id) {
            // Taps on any other view id are ignored.
            R.id.whats_new_continue_action -> activity.onBackPressed()
        }
    }

    override fun refreshLayout(binding: FragmentWhatsNewsBinding) {
        uiUpdate(binding)
    }

    override fun uiUpdate(binding: FragmentWhatsNewsBinding) {
        binding.whatsNewTitleName.text = localize("general_whats_new_title")
        binding.whatsNewDescriptionName.text = localize("general_whats_new_android_description_272060110")
        binding.whatsNewContinueActionName.text = localize("general_continue")
        // The same text is set as the content description, which screen readers announce for the
        // continue control.
        binding.whatsNewContinueAction.contentDescription = localize("general_continue")
    }

    /**
     * Left empty, so stopping does nothing here.
     */
    override fun onStop() {
    }
}
