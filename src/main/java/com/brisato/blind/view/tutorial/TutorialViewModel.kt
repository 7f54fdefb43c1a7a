/*
 * Sets up the tutorial pager with dot-style tab indicators and a next button. initLayout attaches
 * the adapter, links the TabLayout to the pager, puts an ImageView dot in each tab, removes the
 * default tab padding and minimum width, and swaps dot images as tabs are selected. The button
 * label turns into "get started" on the last page. A click only forwards TUTORIAL_NEXT to the
 * listener, and uiUpdate is empty, so refreshLayout has no effect.
 */
package com.brisato.blind.view.tutorial

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.brisato.blind.R
import com.brisato.blind.databinding.FragmentTutorialBinding
import com.brisato.blind.util.ModuleUtils
import com.brisato.blind.util.localize
import com.brisato.blind.util.enums.UIActionEnum
import com.brisato.blind.view.BaseViewModel
import com.brisato.blind.view.IViewModelListener
import com.brisato.blind.view.control.ControlActivity

class TutorialViewModel(
    private val activity: ControlActivity, private val listener: ITutorialListener,
) : BaseViewModel<FragmentTutorialBinding>() {

    private val adapter = TutorialAdapter(activity)

    override fun initLayout(binding: FragmentTutorialBinding) {
        binding.tutorialPager.adapter = adapter
        // The tabs are built from the adapter's pages, so this must come after the adapter is set
        // and before the loop that reads tabCount.
        binding.tabIndicator.setupWithViewPager(binding.tutorialPager)
        binding.tabIndicator.clipToPadding = false

        binding.tutorialNextName.text = "general_next_button".localize()

        // Page index on which the button reads "get started": 2 when the Be My Eyes module is
        // available, otherwise 1.
        val lastIndex = if (ModuleUtils.isBeMyEyesAvailable()) 2 else 1


        binding.tutorialPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {

            }

            // With lastIndex 1, selecting page 1 shows the get-started label, and going back to
            // page 0 restores "next".
            override fun onPageSelected(position: Int) {
                if (position == lastIndex) {
                    binding.tutorialNextName.text =
                        "welcomeFlow_tutorial_getStartedButton".localize()

                } else {
                    binding.tutorialNextName.text =
                        "general_next_button".localize()
                }


            }
        })
        binding.tabIndicator.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The custom view is the ImageView set in the loop below; the nullable cast covers
                // a tab that has none.
                val view = tab?.customView as ImageView?
                view?.setImageResource(R.drawable.page_selected)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val view = tab?.customView as ImageView?
                view?.setImageResource(R.drawable.page_unselected)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
        for (i in 0 until binding.tabIndicator.tabCount) {
            val tab = binding.tabIndicator.getTabAt(i)
            val tabView = ImageView(activity)
            // Each dot is 50 px wide with 10 px margins on both sides; these are raw pixels, not
            // dp.
            val lp = LinearLayout.LayoutParams(50, ViewGroup.LayoutParams.MATCH_PARENT)
            lp.setMargins(10, 0, 10, 0)
            tabView.layoutParams = lp
            // The first dot starts out selected, because no selection callback has fired yet.
            tabView.setImageResource(if (i == 0) R.drawable.page_selected else R.drawable.page_unselected)
            tab?.setCustomView(tabView)
        }

        (binding.tabIndicator.getChildAt(0) as ViewGroup).let { tabStrip ->
            for (i in 0 until tabStrip.childCount) {
                // The TabLayout's first child is its tab strip. Each tab view in it gets zero
                // minimum width and padding, so the dots sit close together.
                val tabView: ViewGroup = tabStrip.getChildAt(i) as ViewGroup
                tabView.minimumWidth = 0
                tabView.setPadding(0, 0, 0, 0)
                tabView.requestLayout()
            }
        }

        // triggering the selection of first icon
        binding.tabIndicator.post {
            // Posted so it runs after the current pass, once every tab has its custom ImageView.
            binding.tabIndicator.getTabAt(0)?.select()
        }
        uiUpdate(binding)
    }

    fun onClick(view: View) {
        // Every click sends the same action whatever the page; the listener decides what comes
        // next.
        listener.onUIAction(UIActionEnum.TUTORIAL_NEXT)
    }

    override fun refreshLayout(binding: FragmentTutorialBinding) {
        uiUpdate(binding)
    }

    /**
     * Empty, so the calls from initLayout and refreshLayout change nothing.
     */
    override fun uiUpdate(binding: FragmentTutorialBinding) {

    }

    override fun onStop() {}

    interface ITutorialListener : IViewModelListener
}
