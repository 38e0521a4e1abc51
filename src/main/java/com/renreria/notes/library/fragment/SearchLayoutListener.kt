/*
 * Applies the zero-width, weight-1 params that let the SearchView fill the action bar, once, after
 * its next layout change.
 */
package com.renreria.notes.library.fragment

import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.SearchView

class SearchLayoutListener(val searchView: SearchView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removed first so later layout passes do not run this again.
        view.removeOnLayoutChangeListener(this)
        val params = searchView.layoutParams as ActionMenuView.LayoutParams
        params.width = 0
        params.weight = 1f
    }

}
