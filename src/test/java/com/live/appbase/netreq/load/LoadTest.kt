/*
 * Tests the loadResult extension on a JsonData Observable. A success payload goes to onSuccess and
 * a failed JsonData to onFail, while stream errors become a ResultState. The outcome is reported
 * to the screen's onNetCompleted and the loading dialog is closed. LoadScreen records each state
 * so tests can compare lists. load builds a screen, shows its loading dialog, runs one request and
 * waits until a state or a fail call arrives. When onFail returns true the failure is taken and no
 * state is reported.
 */
package com.live.appbase.netreq.load

import android.app.Dialog
import com.fenvelia.tuwen.idleUntil
import com.live.appbase.base.NBaseMVPActivity
import com.live.appbase.netreq.callback.ResultState
import com.live.appbase.presenter.MainAbstractView
import com.live.appbase.presenter.MainPresenter
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException

/** A screen on the MVP base, as the cleaner screens are. */
class LoadScreen : NBaseMVPActivity<MainPresenter, MainAbstractView.MainView>() {
    /**
     * Filled by onNetCompleted in call order, one entry per finished request.
     */
    val states = ArrayList<ResultState>()
    override fun initPresenter() { setPresenter(MainPresenter()) }
    override fun onNetCompleted(state: ResultState) { states.add(state) }
}

@RunWith(RobolectricTestRunner::class)
class LoadTest {
    /**
     * message defaults to null, so success cases need not give one.
     */
    private fun json(success: Boolean, data: String?, message: String? = null) =
        JsonData<String>().apply { isSuccess = success; this.data = data; this.message = message }

    private class Calls {
        val success = ArrayList<String>()
        val fail = ArrayList<String?>()
    }

    /** Shows the loading dialog, runs the request through loadResult and waits for the view's state. */
    private fun load(source: Observable<JsonData<String>>, handled: Boolean = false, hints: Boolean = true): Pair<LoadScreen, Calls> {
        val screen = Robolectric.buildActivity(LoadScreen::class.java).setup().get()
        val calls = Calls()
        screen.onShowLoading()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // onFail records the message and returns handled; true means the callback took the failure
        // and the screen gets no state.
        source.loadResult(screen.presenter.disposables, screen,
            { calls.success.add(it) }, { calls.fail.add(it.message); handled }, showHintToast = hints)
        // Either signal ends the wait. A handled failure leaves states empty, so only calls.fail
        // can end it then.
        idleUntil { screen.states.isNotEmpty() || calls.fail.isNotEmpty() }
        // The dialog is checked only when handled is false; for a handled failure its state is
        // left unasserted.
        if (!handled) assertFalse(dialog.isShowing)
        return screen to calls
    }

    @Test
    fun successReachesTheCallbackAndDismissesLoading() {
        val (screen, calls) = load(Observable.just(json(true, "42")))
        assertEquals(listOf(ResultState.STATE_SUCCESS), screen.states)
        assertEquals(listOf("42"), calls.success)

        // showHintToast false must not change the reported state.
        val (quiet, _) = load(Observable.just(json(true, "43")), hints = false)
        assertEquals(listOf(ResultState.STATE_SUCCESS), quiet.states)
    }

    @Test
    fun businessFailureIsReportedUnlessOnFailTakesIt() {
        val (screen, calls) = load(Observable.just(json(false, null, "no coins")))
        assertEquals(listOf(ResultState.STATE_FAIL), screen.states)
        assertEquals(listOf<String?>("no coins"), calls.fail)
        assertTrue(calls.success.isEmpty())

        val (taken, takenCalls) = load(Observable.just(json(false, null, "no coins")), handled = true)
        assertEquals(listOf<String?>("no coins"), takenCalls.fail)
        assertTrue(taken.states.isEmpty())
    }

    @Test
    fun streamErrorsMapToNoNetOrServiceError() {
        // A ConnectException maps to STATE_NO_NET and calls neither callback.
        val (offline, calls) = load(Observable.error(ConnectException("refused")))
        assertEquals(listOf(ResultState.STATE_NO_NET), offline.states)
        assertTrue(calls.success.isEmpty() && calls.fail.isEmpty())

        // A 500 response, unlike a refused connection, counts as a service error.
        val http500 = HttpException(Response.error<Any>(500, ResponseBody.create(MediaType.parse("text/plain"), "x")))
        val (broken, _) = load(Observable.error(http500))
        assertEquals(listOf(ResultState.STATE_SERVICE_ERROR), broken.states)
    }

    @Test
    fun destroyingTheScreenCancelsItsRequest() {
        val controller = Robolectric.buildActivity(LoadScreen::class.java).setup()
        val screen = controller.get()
        val disposables = screen.presenter.disposables
        // never emits, so the subscription stays live in disposables until the screen is
        // destroyed.
        Observable.never<JsonData<String>>().loadResult(disposables, screen, {}, { false })
        assertEquals(1, disposables.size())
        controller.destroy()
        // isDisposed is checked on the container, so the whole set is disposed, not merely the one
        // request removed.
        assertTrue(disposables.isDisposed)
    }
}
