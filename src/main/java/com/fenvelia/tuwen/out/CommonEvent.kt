/*
 * Groups event payload types under one stateless holder class. Each nested data class carries an
 * integer type code or a page index, and some also carry an Activity and text data. Because they
 * are data classes, equality and hashing come from every constructor field.
 */
package com.fenvelia.tuwen.out

import android.app.Activity

class CommonEvent {
    /**
     * Keeping a reference to this event keeps its Activity reachable as well.
     */
    data class AnswerEvent(
        var type: Int, var activity: Activity, var questionId: Int,
        var trunk: Int, var answerSelect: String
    ){}

    data class AnswerVITEvent(
        var type: Int) {
    }


    /**
     * The data string travels with the Activity.
     */
    data class ADVideoEvent(
        var type: Int, var activity: Activity, var data: String
    ) {
    }

    data class ADVideoLoadEvent(
        var type: Int, var activity: Activity
    ) {
    }

    data class LipstickGameEvent(
        var type: Int) {
    }

    data class ArcConverEvent(
        var type: Int) {
    }

    data class ADLoadingEvent(
        var type: Int) {
    }

    data class AppTimeReportEvent(
        var type: Int) {
    }

    data class ADSplashDoubleEvent(
        var type: Int) {
    }

    data class OmnipotentVideoEvent(
        var type: Int) {
    }

    data class KeepAppEvent(
        var type: Int) {
    }

    data class LotteryTimeOfLotteryEvent(
        var type: Int) {
    }

    data class LotteryGuideEvent(
        var type: Int) {
    }

    /**
     * This carries a page index rather than a type code.
     */
    data class IntentPageEvent(var index:Int) {
    }

    data class IntentPageGoodsEvent(var index:Int) {
    }

    /**
     * All fields are var, so changing one after the event is placed in a hashed collection changes
     * its hash.
     */
    data class AppExitEvent(var type:Int) {
    }

}
