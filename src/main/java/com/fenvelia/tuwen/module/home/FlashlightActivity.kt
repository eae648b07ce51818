/*
 * Turns the back camera's flash into a torch behind a live preview. Each onResume asks for the
 * camera permission through RxPermissions. A grant opens the camera once, adds a CameraPreview to
 * the layout and routes taps on both on/off images to switchFlash. A denial that may still be
 * asked again re-requests, and a permanent denial offers a dialog leading to the system settings
 * or closes the screen. mCamera is shared by these steps and is released in onDestroy.
 */
package com.fenvelia.tuwen.module.home

import android.Manifest
import android.hardware.Camera
import android.os.Bundle
import android.util.Log
import android.view.View
import com.tbruyelle.rxpermissions2.RxPermissions
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.base.BaseActivity
import com.fenvelia.tuwen.databinding.ActivityFlashlightBinding
import com.fenvelia.tuwen.utils.PermissionUtils
import com.fenvelia.tuwen.utils.ToastUtils
import com.fenvelia.tuwen.view.camera.CameraPreview
import com.fenvelia.tuwen.view.dialog.ShowPremissionDialog

class FlashlightActivity : BaseActivity<ActivityFlashlightBinding>() {
    /**
     * Set true only when the user picks the settings button in the permission dialog, and reset to
     * false on a grant or a re-request.
     */
    var  ISGOTOPREMISSION: Boolean = false
    private var mCamera: Camera? = null
    private var isFlashing: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        binding.tvFinsh.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The camera stays open from the first grant until the activity is destroyed, so this is
        // the only place it is handed back.
        mCamera?.release()
    }

    override fun onResume() {
        super.onResume()
        // Running on every resume lets a permission granted in the settings screen take effect on
        // return; openCamera's null check keeps repeat grants from opening a second camera.
        getPermissions()


    }

    fun getPermissions(){
        val rxPermissions = RxPermissions(this)
        rxPermissions.requestEach(
            Manifest.permission.CAMERA
        )
            .subscribe { permission ->
                if (permission.granted) { //同意权限弹框
                    ISGOTOPREMISSION = false
                    openCamera()
                } else if (permission.shouldShowRequestPermissionRationale) { // 禁止但没有选中“以后不再询问”的权限申请时弹框
                    // Asks again straight away, so each such denial brings the system prompt back
                    // until the user grants or picks "don't ask again".
                    getPermissions()
                    ISGOTOPREMISSION = false
                } else { // 选中“禁止弹框后并不再询问”选择框，或者系统设置层面禁止权限申请时
                    ShowPremissionDialog(this@FlashlightActivity, "权限管理", "请手动打开相机权限", "去开启", "取消", object : ShowPremissionDialog.DiaLogLister {
                        override fun yes() {
                            ISGOTOPREMISSION = true
                            PermissionUtils.openCameraPermission(this@FlashlightActivity)
                        }

                        override fun no() {
                            finish()
                        }
                    }).show()
                }
            }
    }
    /**
     * 手电筒开关按钮
     */
     fun switchFlash() {
        // Without a camera this plain toggle is the result; with one, the next check replaces it
        // with the real hardware state.
        isFlashing = !isFlashing
        var parameters: Camera.Parameters? = null
        if (mCamera != null) {
            val flashMode = mCamera?.parameters?.flashMode
            // Example: the current mode is "off", so isFlashing becomes true and the torch mode is
            // written below; in torch mode it becomes false and "off" is written.
            isFlashing = flashMode != Camera.Parameters.FLASH_MODE_TORCH
        }
        binding.ivOn.setVisibility(if (isFlashing) View.VISIBLE else View.GONE)
        binding.iv0ff.setVisibility(if (!isFlashing) View.VISIBLE else View.GONE)

        try {
            if (mCamera != null) {
                parameters = mCamera!!.getParameters()
            }
            if (parameters != null) {
                parameters.setFlashMode(if (!isFlashing) Camera.Parameters.FLASH_MODE_OFF else Camera.Parameters.FLASH_MODE_TORCH)
            }
            if (mCamera != null) {
                mCamera!!.setParameters(parameters)
            }
        } catch (e: Exception) {
            Log.e(getTAG(), "switchFlash: " + e)
            ToastUtils.showLong("该设备不支持闪光灯")
        }
    }
    private fun openCamera() {
        //后置摄像头
        val cameraId = 0

        //页面显示就开启相机
        if (mCamera != null) return
        mCamera = Camera.open(cameraId)
        val cameraPreview = CameraPreview(this, mCamera)
        binding.carmeview.addView(cameraPreview)
        binding.ivOn.setOnClickListener { switchFlash() }
        binding.iv0ff.setOnClickListener { switchFlash() }

        //获取当前闪光灯状态
        if (mCamera != null) {
            val flashMode = mCamera?.parameters?.flashMode
            isFlashing = flashMode != Camera.Parameters.FLASH_MODE_TORCH
        }
        binding.ivOn.setVisibility(if (!isFlashing) View.VISIBLE else View.GONE)
        binding.iv0ff.setVisibility(if (!isFlashing) View.GONE else View.VISIBLE)
    }
    override fun getLayoutID(): Int {
        return R.layout.activity_flashlight
    }
}
