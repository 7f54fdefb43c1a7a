/*
 * onCreateView reuses the binding kept from an earlier view creation: it takes the vm back from it
 * and refreshes the texts. Otherwise it inflates the layout and creates the view model with the
 * host activity. In both cases the fragment then registers as the activity's current fragment.
 */
package com.brisato.blind.view.whatsnews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.brisato.blind.R
import com.brisato.blind.databinding.FragmentWhatsNewsBinding
import com.brisato.blind.view.BaseFragment

/**
 * What's New notice, opened once per version from the map
 */
class WhatsNewsFragment : BaseFragment<FragmentWhatsNewsBinding, WhatsNewsViewModel>() {

    companion object {
        fun newInstance(): WhatsNewsFragment {
            return WhatsNewsFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding stays on the fragment, so coming back to it keeps the same views and the
        // same vm.
        binding?.let {
            viewModel = it.vm
            viewModel?.refreshLayout(it)
        } ?: run {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_whats_news, container, false)

            viewModel = WhatsNewsViewModel(controllerActivity)
            binding!!.vm = viewModel
            viewModel?.initLayout(binding!!)
        }

        controllerActivity.setCurrentFragment(this)
        return binding!!.root
    }

    /**
     * Left empty because the texts are refreshed in onCreateView instead.
     */
    override fun reloadFragment() {
    }

    override fun handleBackpress(): Boolean {
        return false
    }
}
