/*
 * Serves a fixed list of fragments to a pager, with titles[i] as the page title of fragments[i].
 */
package com.live.appbase.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class YXBaseFragmentAdapter(fm: FragmentManager, private val titles: List<String>, fragments: ArrayList<Fragment>) : FragmentPagerAdapter(fm) {
    /**
     * titles needs at least as many entries as fragments, because getCount uses fragments.size
     * while getPageTitle indexes titles.
     */
    private val fragments: ArrayList<Fragment>

    override fun getItem(position: Int): Fragment {
        return fragments.get(position)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    init {
        this.fragments = fragments
    }
}
