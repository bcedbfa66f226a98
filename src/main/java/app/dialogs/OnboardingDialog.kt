/*
 * A dialog that pages through onboarding text and reports completion once. The caller sets pages
 * and onFinished before the view exists. onViewCreated wires the pager, its dots and both buttons,
 * and both buttons end in the same finish.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.config2.ConfigDispatcher
import app.pages.OnboardingPage
import com.appstudio8.vpn.R
import onboarding.OnboardingViews

/**
 * The first-run pages: Next pages on, Skip or Next on the last page ends the dialog and calls
 * onFinished once.
 */
class OnboardingDialog : DialogFragment(R.layout.dialog_onboarding) {
    /**
     * The adapter keeps the list held at onViewCreated, while Next reads the size on each click,
     * so set this before the dialog shows.
     */
    var pages: List<OnboardingPage> = emptyList()
    var onFinished: () -> Unit = {}
    private var finished = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = ConfigDispatcher(24).invoke(this) as OnboardingViews
        views.viewPager.adapter = PageAdapter(pages)
        views.dotsIndicator.attachTo(views.viewPager)
        views.btnSkip.setOnClickListener { finish() }
        views.btnNext.setOnClickListener {
            // With two pages, Next on page 0 gives 1 and moves there. On page 1 it gives 2, which
            // is not below 2, so the dialog ends. With no pages, the first Next ends it.
            val next = views.viewPager.currentItem + 1
            if (next < pages.size) views.viewPager.currentItem = next else finish()
        }
    }

    private fun finish() {
        // A Skip and a Next, or two quick taps, cannot run onFinished twice.
        if (finished) return
        finished = true
        // Allowing state loss lets the dialog close even after its state was saved; it is
        // dismissed before onFinished runs.
        dismissAllowingStateLoss()
        onFinished()
    }

    private class PageAdapter(private val pages: List<OnboardingPage>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).setText(pages[position].text)
        }

        override fun getItemCount() = pages.size
    }
}
