/*
 * Turns an integer "sideType" extra from an incoming broadcast into a launch of one of the
 * resclean animation screens. A single when expression maps each code to an Intent, sometimes
 * adding extras the target screen reads. The Intent then gets the new-task flag and is started
 * from the receiver's context. Several codes share a target, so distinct values here do not mean
 * distinct screens.
 */
package com.fenvelia.tuwen.boradcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.common.resclean.anim.ClearActivity
import com.common.resclean.anim.CoolActivity
import com.common.resclean.anim.MobileAccelerateActivity
import com.common.resclean.anim.RubbingActivity
import com.common.resclean.anim.SafetyActivity
import com.common.resclean.anim.ScanningActivity
import com.common.resclean.anim.WiFiAccelerateActivity
import com.common.resclean.anim.WiFiVelocityActivity

class MAppSideBroadcastReceiver : BroadcastReceiver() {
    val TAG = "MAppSideBroadcastReceiver"

    override fun onReceive(
            context: Context?,
            intent: Intent?
    ) {
        // A missing extra reads as 0, so a bare broadcast lands on the first branch.
        val target: Intent? = when (intent!!.getIntExtra("sideType", 0)) {
            // Codes 0, 1 and 3 build the same Intent: ClearActivity with sideType 3 and an empty
            // cleanNumStr. Only the order of the putExtra calls differs.
            0 -> {
                Intent(context, ClearActivity::class.java).apply {
                    putExtra("sideType", 3)
                    putExtra("cleanNumStr", "")
                }

            }
            1 -> {
                Intent(context, ClearActivity::class.java).apply {
                    putExtra("sideType", 3)
                    putExtra("cleanNumStr", "")
                }
            }
            // Codes 4 and 5 both open CoolActivity, and 10 and 11 both open ScanningActivity, each
            // with no extras beyond that.
            2 -> {
                Intent(context, WiFiVelocityActivity::class.java)
            }
            3 -> {
                Intent(context, ClearActivity::class.java).apply {
                    putExtra("cleanNumStr", "")
                    putExtra("sideType", 3)
                }
            }
            4 -> {
                Intent(context, CoolActivity::class.java)
            }
            5 -> {
                Intent(context, CoolActivity::class.java)
            }
            6 -> {
                Intent(context, MobileAccelerateActivity::class.java)
            }
            7 -> {
                Intent(context, WiFiAccelerateActivity::class.java)
            }
            8 -> {
                Intent(context, SafetyActivity::class.java)
            }
            9 -> {
                Intent(context, RubbingActivity::class.java)
            }
            // Both scanning codes pass index 2 to ScanningActivity.
            10 -> {
                Intent(context, ScanningActivity::class.java).apply {
                    putExtra("index", 2)
                }
            }
            11 -> {
                Intent(context, ScanningActivity::class.java).apply {
                    putExtra("index", 2)
                }
            }
            else -> null
        }
        // A receiver's context is not an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK to
        // start an activity from such a context. Assigning flags replaces any flags set earlier.
        target!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        context!!.startActivity(target)
    }
}
