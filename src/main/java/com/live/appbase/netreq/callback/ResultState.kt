package com.live.appbase.netreq.callback

/**
 * Outcome of a request as reported to the views.
 */
enum class ResultState {
    STATE_SUCCESS,
    STATE_NO_NET,
    STATE_SERVICE_ERROR,
    STATE_FAIL
}
