/*
 * Runs the withdraw flow under Robolectric, from the user tab through WeChat binding, amount
 * chips, submission, the record list and a record's detail. Each screen is built only from the
 * intent the previous screen started, and every controller built goes into opened so restore can
 * tear them down. WeChat sign-in is steered through the wechat platform's revoke and grant calls.
 * The global ISSHANGJIA flag is forced off for each test and written back afterwards.
 */
package com.fenvelia.tuwen.module.apply

import android.app.Activity
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.TextView
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.adapter.MoneyAdatapter
import com.fenvelia.tuwen.base.app.AppApplication
import com.fenvelia.tuwen.idleUntil
import com.fenvelia.tuwen.module.main.Account
import com.fenvelia.tuwen.module.main.openUserTab
import com.fenvelia.tuwen.module.main.userFragment
import com.fenvelia.tuwen.utils.SPUtils
import com.fenvelia.tuwen.view.dialog.LoadingDiaLog
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ApplyMoneyTest {
    /**
     * Obtained once per test instance; tests call revoke or grant on it to decide how the next
     * sign-in ends, and restore resets it.
     */
    private val wechat = ShareSDK.getPlatform(Wechat.NAME)
    /**
     * Controllers in creation order, filled by applyScreen and next.
     */
    private val opened = mutableListOf<ActivityController<*>>()
    /**
     * Read when the test instance is built, before signIn overwrites the global, so restore can
     * put it back.
     */
    private val shangjia = AppApplication.ISSHANGJIA

    /** A fresh user with 3500 coins (0.35 yuan); withdraw/tab offers 0.3, 1, 5 and 20 yuan. */
    @Before
    fun signIn() {
        Account.signInNew()
        Account.finishTask("101", 5)
        Account.finishTask("102", 20)
        AppApplication.ISSHANGJIA = false
    }

    @After
    fun restore() {
        wechat.reset()
        // Reversed so screens started later, such as the record and info pages, are destroyed
        // before the main screen that led to them.
        opened.reversed().forEach { it.pause().stop().destroy() }
        AppApplication.ISSHANGJIA = shangjia
    }

    /**
     * Fails the test if from started nothing or started another screen, since nextStartedActivity
     * is then null or names a different class.
     */
    private fun <A : Activity> next(from: Activity, type: Class<A>): A {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // Built from the started intent so its extras reach the new screen; setup takes it through
        // create, start, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()
    }

    /** The withdraw screen as the user tab's 立即提现 opens it, with its amount chips laid out. */
    private fun applyScreen(): ApplyMoneyActivity {
        val main = openUserTab().also { opened += it }
        userFragment(main).binding.llLjtx.performClick()
        val apply = next(main.get(), ApplyMoneyActivity::class.java)
        // Two waits are needed: the data reaching four offers does not yet mean the RecyclerView
        // has made four child views.
        idleUntil { apply.moneys.size == 4 }
        laidOut { apply.binding.recyclerview.childCount == 4 }
        return apply
    }

    /** Lets frames pass (the list lays out on a frame) until [done]. */
    private fun laidOut(done: () -> Boolean) = idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() }

    /**
     * The !! fails if position i has no laid-out holder, which is why applyScreen waits for four
     * children.
     */
    private fun ApplyMoneyActivity.pick(i: Int) =
        binding.recyclerview.findViewHolderForAdapterPosition(i)!!.itemView.performClick()

    @Test
    fun withdrawNeedsABoundWechatAndRefusesMoreThanTheBalance() {
        val apply = applyScreen()
        assertEquals("0.35", apply.binding.tvMoney.text.toString())
        apply.binding.tvCommit.performClick() // not bound: refused before any request
        idleUntil { true }
        assertTrue(ShadowDialog.getLatestDialog() !is LoadingDiaLog) // no loading: nothing was sent
        // 3500 is the starting balance, so an unchanged count means no withdrawal went through.
        assertEquals(3500L, Account.coins())

        wechat.revoke()
        apply.binding.llbindwechar.performClick() // no WeChat client: sign-in fails
        idleUntil { true }
        assertEquals("去绑定", apply.binding.tvBdzt.text.toString())

        wechat.grant("wx-" + UUID.randomUUID(), "小明", "http://127.0.0.1/img/a.png")
        apply.binding.llbindwechar.performClick()
        // Waits on the label because the bound state shows only after the granted sign-in returns.
        idleUntil { apply.binding.tvBdzt.text.toString() == "已绑定" }
        assertEquals("小明", apply.binding.tvWecharName.text.toString())

        apply.pick(1) // 1 yuan > 0.35: the server refuses, the balance stays
        apply.binding.tvCommit.performClick()
        idleUntil { !ShadowDialog.getLatestDialog().isShowing } // the loading dialog goes with the answer
        // At 3500 coins to 0.35 yuan, 1 yuan is 10000 coins, more than 3500, so nothing is taken.
        assertEquals(3500L, Account.coins())
        assertEquals("0.35", apply.binding.tvMoney.text.toString())

        apply.pick(0) // 0.3 yuan
        apply.binding.tvCommit.performClick()
        idleUntil { apply.binding.tvMoney.text.toString() != "0.35" }
        // 0.3 yuan is 3000 coins: 3500 - 3000 = 500, shown as 0.05.
        assertEquals(500L, Account.coins())
        assertEquals("0.05", apply.binding.tvMoney.text.toString())
    }

    /** Binds WeChat, withdraws the default chip's 0.3 yuan and opens the record page. */
    private fun withdrawAndOpenRecords(apply: ApplyMoneyActivity): ApplyMoneyRecordActivity {
        apply.binding.llbindwechar.performClick()
        idleUntil { apply.binding.tvBdzt.text.toString() == "已绑定" }
        // No chip is picked, so the default chip is submitted; the wait ends when the balance
        // label leaves 0.35.
        apply.binding.tvCommit.performClick()
        idleUntil { apply.binding.tvMoney.text.toString() != "0.35" }
        apply.binding.tvTxjl.performClick()
        return next(apply, ApplyMoneyRecordActivity::class.java)
    }

    @Test
    fun recordPageShowsTheWithdrawalJustMadeAndItsDetail() {
        val apply = applyScreen()
        apply.binding.tvTxjl.performClick()
        // Opened before any withdrawal, so the list must fall back to the no-data view.
        val empty = next(apply, ApplyMoneyRecordActivity::class.java)
        idleUntil { empty.binding.llnulldata.visibility == View.VISIBLE }

        val record = withdrawAndOpenRecords(apply) // WeChat signs in as the device's account
        idleUntil { record.list.size == 1 }
        laidOut { record.binding.recyclerview.childCount == 1 }
        assertEquals(View.GONE, record.binding.llnulldata.visibility)
        val row = record.binding.recyclerview.getChildAt(0)
        // A withdrawal is listed as a negative amount.
        assertEquals("-0.3", row.findViewById<TextView>(R.id.tv_money).text.toString())

        row.performClick()
        val info = next(record, ApplyMoneyInfoActivity::class.java)
        assertEquals("¥0.3", info.binding.tvMoney.text.toString())
        assertEquals(Build.MODEL, info.binding.tvZhanghu.text.toString())
        assertTrue(!info.isFinishing)
    }

    @Test
    fun failedRefreshLeavesNoStaleRecordRows() {
        val apply = applyScreen()
        wechat.grant("wx-" + UUID.randomUUID(), "小明", "http://127.0.0.1/img/a.png")
        val record = withdrawAndOpenRecords(apply)
        laidOut { record.binding.recyclerview.childCount == 1 }
        // Replacing the stored token makes the refresh fail, so the check is that the earlier row
        // is cleared.
        SPUtils.getInstance().put("token", "expired") // the server refuses the refresh
        record.binding.smrtrefreshlayout.autoRefresh()
        // State None shows the refresh ended instead of hanging after the failure.
        laidOut { record.list.isEmpty() && record.binding.smrtrefreshlayout.state == RefreshState.None }
        assertEquals(0, record.binding.recyclerview.childCount)
    }

    @Test
    fun defaultChipReusedForAnotherAmountLosesItsMark() {
        val list = applyScreen().binding.recyclerview
        val chip = list.findViewHolderForAdapterPosition(0) as BaseViewHolder
        assertEquals(View.VISIBLE, chip.getView<View>(R.id.iv_icon).visibility)
        (list.adapter as MoneyAdatapter).bindViewHolder(chip, 1) // the chip scrolled to 1 yuan
        // Rebinding the same holder to position 1 is what a recycled chip goes through; the mark
        // must not stay from the earlier bind.
        assertEquals(View.GONE, chip.getView<View>(R.id.iv_icon).visibility)
    }
}
