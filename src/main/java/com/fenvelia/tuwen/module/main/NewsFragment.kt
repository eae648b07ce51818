/*
 * Requests the news menu once when the view is set up, then builds the pager from the reply. The
 * pager adapter and the tab titles both read the same result list by position, so tabs and pages
 * match in count and order. A non-200 reply or a failed request leaves the pager without an
 * adapter and goes to the error path.
 */
package com.fenvelia.tuwen.module.main

import android.util.Log
import android.view.View
import com.allen.library.RxHttpUtils
import com.allen.library.interceptor.Transformer
import com.allen.library.observer.CommonObserver
import com.google.android.material.tabs.TabLayoutMediator
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.adapter.NewTabAdapter
import com.fenvelia.tuwen.base.BaseFragment
import com.fenvelia.tuwen.data.Menu
import com.fenvelia.tuwen.databinding.FragmentNewsBinding
import com.fenvelia.tuwen.http.ApiService
import com.fenvelia.tuwen.http.BaseResponse
import com.fenvelia.tuwen.utils.ToastUtils

/**
 * The news tab (menu id "5"): one NewsInfoFragment page per entry of the news menu, as VideosFragment
 * does for the video menu.
 */
class NewsFragment : BaseFragment<FragmentNewsBinding>() {

    override fun initView(v: View) {
        RxHttpUtils.createApi(ApiService::class.java).newsMenu().compose(Transformer.switchSchedulers())
                .subscribe(object : CommonObserver<BaseResponse<List<Menu>>>() {
                    override fun onSuccess(bean: BaseResponse<List<Menu>>) {
                        // For a non-200 code the message is logged and handed to noHttpNet through
                        // onError, and then also shown as a toast.
                        if (!bean.isOk()) {
                            onError(bean.message)
                            ToastUtils.showLong(bean.message)
                            return
                        }
                        // The adapter must be set before attach, because TabLayoutMediator.attach
                        // throws when the ViewPager2 has no adapter.
                        binding.viewpager.adapter = NewTabAdapter(childFragmentManager, lifecycle, bean.result)
                        TabLayoutMediator(binding.tablayout, binding.viewpager) { tab, position -> tab.text = bean.result[position].menuName }.attach()
                    }

                    override fun onError(errorMsg: String) {
                        Log.i(TAG, "onError: 请求失败$errorMsg")
                        // Network failures and non-200 replies both end here.
                        noHttpNet(errorMsg)
                    }
                })
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_news
    }
}
