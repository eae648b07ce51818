package com.fenvelia.tuwen.view

import android.app.Activity
import android.os.Looper
import android.view.View
import com.fenvelia.tuwen.base.app.AppApplication
import com.fenvelia.tuwen.data.Appconfig
import com.fenvelia.tuwen.idleUntil
import com.fenvelia.tuwen.module.main.Account
import com.fenvelia.tuwen.utils.DataLocalUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The reading reward. Its join (LifecycleCallback adding it on resume of the Baidu content SDK's
 * com.baidu.mobads.sdk.api.AppActivity) is not reachable here: that SDK is not served and the app never
 * starts that activity itself. So the view is put on a plain screen, as LifecycleCallback would add it.
 */
@RunWith(RobolectricTestRunner::class)
class JiangLiViewTest {
    private var view: JiangLiView? = null
    private val newsType = AppApplication.showNesType

    @After
    fun restore() {
        view?.stop()
        AppApplication.showNesType = newsType
        AppApplication.taskKey = ""
    }

    @Test
    fun fullCircleSubmitsTheKeyAndCountsTheReading() {
        Account.signInNew()
        DataLocalUtils.getInstance().saveAppConfig(Appconfig().apply { prizeTime = 3000 })
        DataLocalUtils.getInstance().saveNewsCointask(Account.api.coinTask().blockingFirst().result.first { it.name == "看头条" })
        AppApplication.showNesType = 0
        AppApplication.taskKey = ""
        val coins = Account.coins()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = JiangLiView(activity).also { view = it }
        activity.setContentView(view)
        view.startView()
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("0/10", view.tv_jindu!!.text.toString())
        idleUntil { AppApplication.taskKey.isNotEmpty() }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        idleUntil { view.tv_jindu!!.text.toString() == "1/10" }
        assertEquals("+100", view.tv_money!!.text.toString())
        assertEquals(coins + 100, Account.coins())
        assertEquals(1, DataLocalUtils.getInstance().getNewsCointask()!!.finishNum)
    }
}
