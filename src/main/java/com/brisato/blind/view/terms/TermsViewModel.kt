/*
 * Drives the terms screen, swapping the body between a short and a full localized text.
 * isFullVisible decides which text uiUpdate shows. The read-full click and hideFullTerms flip that
 * flag, toggle fullTermsVisibility and then send RELOAD_UI to the listener instead of redrawing
 * the views themselves. Accept moves on to the tutorial fragment.
 */
package com.brisato.blind.view.terms

import android.text.SpannableString
import android.view.View
import android.widget.TextView

import androidx.databinding.ObservableInt

import com.brisato.blind.R
import com.brisato.blind.databinding.FragmentTermsAndConditionsBinding
import com.brisato.blind.util.html2spanned
import com.brisato.blind.util.html2string
import com.brisato.blind.util.localize
import com.brisato.blind.util.enums.UIActionEnum
import com.brisato.blind.view.BaseViewModel
import com.brisato.blind.view.IViewModelListener
import com.brisato.blind.view.control.ControlActivity
import com.brisato.blind.view.tutorial.TutorialFragment

class TermsViewModel(private val activity: ControlActivity, private val listener: ITermsListener) :
    BaseViewModel<FragmentTermsAndConditionsBinding>() {

    /**
     * Observable visibility for the read-full-terms control: GONE while the full text is shown,
     * VISIBLE again after hideFullTerms.
     */
    val fullTermsVisibility = ObservableInt(View.VISIBLE)
    val acceptButtonVisibility = ObservableInt(View.VISIBLE)
    /**
     * Starts false, so the first uiUpdate shows the short text.
     */
    var isFullVisible = false


    override fun initLayout(binding: FragmentTermsAndConditionsBinding) {
        uiUpdate(binding)
    }

    fun onClick(view: View) {
        when (view.id) {
            // Accepting loads the tutorial directly and does not tell the listener.
            R.id.terms_accept_action -> activity.loadFragment(TutorialFragment.newInstance())
            R.id.read_full_term_action -> {
                // The flag must be set before RELOAD_UI is sent, so the redraw that follows picks
                // the full text.
                isFullVisible = true
                fullTermsVisibility.set(View.GONE)
                listener.onUIAction(UIActionEnum.RELOAD_UI)
            }
        }
    }

    override fun refreshLayout(binding: FragmentTermsAndConditionsBinding) {
        uiUpdate(binding)
    }

    override fun uiUpdate(binding: FragmentTermsAndConditionsBinding) {
        binding.termsAndConditionsName.text =
            "welcomeFlow_termsAndConditions_title".localize()
        binding.termsAndConditionsName.contentDescription =
            "welcomeFlow_termsAndConditions_title".localize()
        binding.termsAcceptName.text = "general_accept_button".localize()
        binding.termsAcceptName.contentDescription =
            "general_accept_button".localize()
        binding.readFullTermName.text =
            "welcomeFlow_termsAndConditions_readFullTermsButton".localize()
        binding.readFullTermName.contentDescription =
            "welcomeFlow_termsAndConditions_readFullTermsButton".localize()
        // Each branch uses one key twice: html2spanned gives the styled text on screen, and
        // html2string gives a plain content description for screen readers.
        if (!isFullVisible) {
            binding.termsAndConditionsTextName.setText(
                SpannableString("welcomeFlow_termsAndConditions_shortText".localize()
                    .html2spanned()),
                TextView.BufferType.SPANNABLE
            )
            binding.termsAndConditionsTextName.contentDescription =
                "welcomeFlow_termsAndConditions_shortText".localize().html2string()
        } else {
            binding.termsAndConditionsTextName.setText(
                SpannableString("welcomeFlow_termsAndConditions_fullText".localize()
                    .html2spanned()),
                TextView.BufferType.SPANNABLE
            )
            binding.termsAndConditionsTextName.contentDescription =
                "welcomeFlow_termsAndConditions_fullText".localize().html2string()
        }
    }

    /**
     * Only hides the accept button; nothing in this class shows it again.
     */
    fun hideAccept() {
        acceptButtonVisibility.set(View.GONE)
    }

    /**
     * Undoes the read-full action: the flag goes back to short text, the control is visible again,
     * and the listener is asked to redraw.
     */
    fun hideFullTerms() {
        isFullVisible = false
        fullTermsVisibility.set(View.VISIBLE)
        listener.onUIAction(UIActionEnum.RELOAD_UI)
    }


    override fun onStop() {}

    interface ITermsListener : IViewModelListener
}
