/*
 * A Handler on the main looper drives the blink Runnable, which switches the torch and reposts
 * itself with the next delay from pattern. step counts the ticks, and even steps turn the torch
 * on. startSos opens camera 0 if needed and starts the chain. stopSos removes pending runs,
 * releases the camera and swaps the on/off buttons, and onDestroy calls it so the camera is let go
 * when the page closes.
 */
package com.fenvelia.tuwen.module.sos

import android.Manifest
import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.tbruyelle.rxpermissions2.RxPermissions
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.base.BaseActivity
import com.fenvelia.tuwen.databinding.ActivitySosBinding
import com.fenvelia.tuwen.utils.PermissionUtils
import com.fenvelia.tuwen.utils.ToastUtils

/**
 * SOS light: while on, the torch flashes S-O-S in Morse code (three short, three long, three short)
 * until it is switched off or the page closes.
 */
class SosActivity : BaseActivity<ActivitySosBinding>() {
    private var mCamera: Camera? = null
    private val handler = Handler(Looper.getMainLooper())
    private var step = 0

    /** Torch on and off times in ms, alternating and starting with on; the last pause ends a word. */
    private val pattern = longArrayOf(200, 200, 200, 200, 200, 600, 600, 200, 600, 200, 600, 600, 200, 200, 200, 200, 200, 1400)

    private val blink = object : Runnable {
        override fun run() {
            // pattern has 18 entries, an even count, so step parity always equals the index
            // parity. Step 0 turns the torch on for 200 ms, step 1 keeps it off for 200 ms, and
            // step 18 wraps to index 0 after the 1400 ms pause.
            setTorch(step % 2 == 0)
            handler.postDelayed(this, pattern[step % pattern.size])
            step++
        }
    }

    override fun initView() {
        binding.tvFinsh.setOnClickListener { finish() }
        binding.iv0ff.setOnClickListener {
            // The iv0ff button is the one shown while the light is off. If the permission is
            // refused, the app settings page opens instead.
            RxPermissions(this).request(Manifest.permission.CAMERA).subscribe { granted ->
                if (granted) startSos() else PermissionUtils.openCameraPermission(this)
            }
        }
        binding.ivOn.setOnClickListener { stopSos() }
    }

    private fun startSos() {
        try {
            if (mCamera == null) mCamera = Camera.open(0)
            // Resetting step makes every start begin with an on interval.
            step = 0
            // The first tick runs at once, so the torch lights immediately and later ticks come
            // from the handler.
            blink.run()
            binding.ivOn.visibility = View.VISIBLE
            binding.iv0ff.visibility = View.GONE
        } catch (e: Exception) {
            Log.e(TAG, "startSos: $e")
            stopSos()
            ToastUtils.showLong("该设备不支持闪光灯")
        }
    }

    private fun setTorch(on: Boolean) {
        // This runs only from blink, and stopSos removes blink before clearing mCamera, so mCamera
        // is set here.
        val parameters = mCamera!!.parameters
        parameters.flashMode = if (on) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        mCamera!!.parameters = parameters
    }

    private fun stopSos() {
        // Pending ticks are removed before the release, so no queued blink touches a released
        // camera.
        handler.removeCallbacks(blink)
        mCamera?.release()
        mCamera = null
        binding.ivOn.visibility = View.GONE
        binding.iv0ff.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        stopSos()
        super.onDestroy()
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_sos
    }
}
