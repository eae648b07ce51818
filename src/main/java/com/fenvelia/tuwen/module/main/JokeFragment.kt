/*
 * Supplies the fragment_joke layout to BaseFragment and leaves view setup empty, so the layout
 * shows as inflated.
 */
package com.fenvelia.tuwen.module.main

import android.view.View

import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.base.BaseFragment
import com.fenvelia.tuwen.databinding.FragmentJokeBinding

class JokeFragment : BaseFragment<FragmentJokeBinding>(){
    override fun getLayoutID(): Int {
       return R.layout.fragment_joke
    }

    override fun initView(v: View) {
    }

}
