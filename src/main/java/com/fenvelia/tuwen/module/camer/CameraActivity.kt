/*
 * Runs a custom camera screen on the android.hardware.Camera API. Storage and camera permissions
 * are requested first, and only the camera grant opens the device, attaches the preview and focus
 * overlay, and wires the capture, flash and gallery buttons. A capture and a gallery pick both end
 * in gotoPath. gotoPath finds or inserts a PhotoImage record, sends it as JSON to PhotoActivity
 * and closes this screen. Two sliders drive the window brightness and the camera zoom, and the
 * camera is released in onDestroy.
 */
package com.fenvelia.tuwen.module.camer

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.base.BaseActivity
import com.fenvelia.tuwen.database.PhotoImage
import com.fenvelia.tuwen.databinding.ActivityCameraBinding
import com.fenvelia.tuwen.module.photo.PhotoActivity
import com.fenvelia.tuwen.utils.GlideEngine
import com.fenvelia.tuwen.utils.PermissionUtils
import com.fenvelia.tuwen.utils.ToastUtils
import com.fenvelia.tuwen.utils.sqlutils.DaoImageUtilsStore
import com.fenvelia.tuwen.view.camera.BitmapUtils
import com.fenvelia.tuwen.view.camera.CameraPreview
import com.fenvelia.tuwen.view.camera.OverCameraView
import com.fenvelia.tuwen.view.dialog.ShowPremissionDialog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class CameraActivity : BaseActivity<ActivityCameraBinding>(), View.OnClickListener {
    /**
     * Tracks whether the torch is on: switchFlash reads and rewrites it, and tv_finsh uses it to
     * turn the torch off before leaving.
     */
    private var isFlashing = false
    /**
     * Set when a capture starts; while it is true, further shutter taps are ignored and no touch
     * focus is requested.
     */
    private var isTakePhoto = false
    /**
     * True from a touch-focus request until autoFocusCallback or the 3-second timeout clears it,
     * so overlapping focus requests are dropped.
     */
    private var isFoucing = false

    /**
     * Opened once in initCameraView and released in onDestroy; it stays null until the camera
     * permission is granted.
     */
    private var mCamera: Camera? = null
    /**
     * Set when the user is sent to the system settings from the denial dialog, so onResume asks
     * for the permissions again on return.
     */
    var ISGOTOPREMISSION = false
    val ISUSERFOUS = false

    companion object {
        /**
         * Intent extra key for PhotoActivity; the value is the whole PhotoImage serialized as
         * JSON, not just its path.
         */
        val KEY_IMAGE_PATH = "imagePath"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the camera opened in initCameraView; if the permission was never granted the
        // camera is null and nothing is released.
        mCamera?.release()
    }

    override fun initView() {
        // The camera opens only when the camera grant is emitted, independently of the slider
        // setup below.
        getPermissions()
        binding.tvFinsh.setOnClickListener(this)
        binding.slidLiangdu.setAddTitle("调亮")
        binding.slidLiangdu.setEndTitle("变暗")
        binding.slidLiangdu.setMaxPro(10)
        binding.slidLiangdu.setSelectPro(5)
        // Applies the initial slider position so the window brightness matches step 5 before the
        // user touches the slider.
        setLight(5)
        binding.slidLiangdu.setDex(1)
        binding.slidLiangdu.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                setLight(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
    }


    override fun onResume() {
        super.onResume()
        // This is only true after the settings dialog was accepted, so the first onResume does not
        // repeat the request made in initView.
        if (ISGOTOPREMISSION) {
            getPermissions()
        }
    }

    fun getPermissions() {
        // requestEach emits one result per listed permission, so this lambda runs once for each of
        // the three.
        RxPermissions(this).requestEach(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).subscribe { permission ->
            if (permission.granted) {
                // Only the camera's own grant opens it; a storage grant alone must not.
                if (permission.name == Manifest.permission.CAMERA) initCameraView()
                ISGOTOPREMISSION = false
            } else if (permission.shouldShowRequestPermissionRationale) {
                getPermissions()
                ISGOTOPREMISSION = false
            } else {
                ShowPremissionDialog(
                    this, "权限管理", "需获手动开启读写和相机权限",
                    "去开启",
                    "取消", object : ShowPremissionDialog.DiaLogLister {
                        override fun yes() {
                            ISGOTOPREMISSION = true
                            PermissionUtils.openCameraPermission(this@CameraActivity)
                        }

                        override fun no() {
                            finish()
                        }
                    }
                ).show()

            }
        }
    }

    var mOverCameraView: OverCameraView? = null
    private fun initCameraView() {
        // Opens camera id 0 once; the slider maximum is read from its parameters, so they must be
        // non-null here.
        if (mCamera != null) return
        mCamera = Camera.open(0)
        initAllView()
        val context: Context = this@CameraActivity
        val preview = CameraPreview(context, mCamera)
        // The focus mode is set on this copy and only takes effect when the copy is written back
        // below.
        val parameters = mCamera?.parameters
        parameters?.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        binding.slidFangda.setAddTitle("放大")
        binding.slidFangda.setEndTitle("缩小")
        // The slider spans the device's zoom steps 0..maxZoom and starts unzoomed.
        binding.slidFangda.setMaxPro(parameters?.maxZoom!!)
        binding.slidFangda.setSelectPro(0)
        // Integer division: a maxZoom of 90 gives 3, and any maxZoom below 30 gives 0.
        binding.slidFangda.setDex(parameters?.maxZoom!! / 30)
        mCamera?.parameters = parameters
        binding.slidFangda.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Fresh parameters are read on each change, so the zoom write does not undo other
                // settings such as the flash mode.
                val parameters = mCamera?.parameters
                parameters?.zoom = progress
                mCamera?.parameters = parameters
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
        mOverCameraView = OverCameraView(context)
        // Order matters: the overlay is added second, so it is drawn above the preview.
        binding.cameralayout.addView(preview)
        binding.cameralayout.addView(mOverCameraView) //添加透明层
    }

    private fun initAllView() {
        // These buttons are wired only after the camera has opened, so their handlers run with
        // mCamera set.
        binding.rlSgd.setOnClickListener(this)
        binding.rlPaizhao.setOnClickListener(this)
        binding.rlSelectimget.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_sgd -> switchFlash()
            R.id.tv_finsh -> {
                // Turns the torch off before the screen closes.
                if (isFlashing) {
                    switchFlash()
                }
                finish()
            }
            R.id.rl_selectimget -> {
                //选择相册
                selectImage()
            }
            R.id.rl_paizhao -> {
                //拍照片的东西
                takePhoto()
            }
        }
    }

    private fun selectImage() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .selectionMode(PictureConfig.SINGLE)// 单选PictureConfig.SINGLE or 多选PictureConfig.MULTIPLE
            .maxSelectNum(1)// 最大图片选择数量 int
            .isPreviewImage(false)//是否可预览图片 true or false
            .isCompress(false)// 是否压缩 true or false
            .isUseCustomCamera(false)//是否使用自定义相机
            .setCustomCameraFeatures(257)
            .isPreviewImage(false)
//             是否预览图片 true or false
            .imageEngine(GlideEngine.createGlideEngine())
            .theme(R.style.picture_default_style)// 主题样式设置  具体参考 values/styles
            .isSingleDirectReturn(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    // Selection is single, so only the first entry is used; a null or empty result
                    // does nothing.
                    result?.firstOrNull()?.let {
                       gotoPath(it.path)
                    }
                }

                override fun onCancel() {
                    Log.i(TAG, "onCancel: 取消了选择图片")
                }

            })
    }

    private fun gotoPath(path:String) {
        //系统选择器 跳转到查看大图的地方
        val photoImages = DaoImageUtilsStore.getInstance().photoImageDaoUtils.queryAll()
        var isFind = false
        var photoImage = PhotoImage()
        photoImages.forEach {
            if (it.path.equals(path)) {
                photoImage = it
                isFind = true
            }
        }
        // An unknown path gets a new record, stamped with the current time, before it is sent on.
        if (!isFind) {
            photoImage.createtime = System.currentTimeMillis()
            photoImage.path = path
            //添加新的 照片 到列表透
            DaoImageUtilsStore.getInstance().photoImageDaoUtils.insert(photoImage)
        }
        val intent = Intent(this, PhotoActivity::class.java)
        intent.putExtra(
            KEY_IMAGE_PATH, Gson().toJson(photoImage)
        )
        Log.i(TAG, "gotoPath: 传输数据${Gson().toJson(photoImage)}")
        startActivity(intent)
        // Closing here means onDestroy releases the camera instead of keeping it open behind
        // PhotoActivity.
        finish()
    }

    /*拍照的数据*/
    private var imageData: ByteArray? = null

    private fun takePhoto() {
        // A second tap before the JPEG arrives would call takePicture again, which throws.
        if (isTakePhoto) return
        isTakePhoto = true
        // The fourth argument is the JPEG callback; no shutter, raw or postview callbacks are
        // requested.
        mCamera!!.takePicture(null, null, null) { data, _ ->
            imageData = data
            // The preview is not restarted, because the activity finishes after saving.
            mCamera!!.stopPreview() //关闭预览 处理数据
            savePhoto()
        }
    }

    private fun savePhoto() { //存储图像
        // Writes into the shared DCIM/Camera folder, creating it if missing; files are named IMG_
        // plus a yyyyMMdd_HHmmss stamp plus .jpg.
        val path =
            Environment.getExternalStorageDirectory().path + File.separator + "DCIM" + File.separator + "Camera"
        val imageFile = File(path)
        if (!imageFile.exists()) {
            imageFile.mkdirs()
        }
        var fos: FileOutputStream? = null
        val sdf = SimpleDateFormat("yyyyMMdd_HHmmss")
        val filename = imageFile.absolutePath + File.separator + "IMG_" + sdf.format(Date()) + ".jpg"
        val mediaFile = File(filename)
        // If opening the stream throws, fos stays null, so only the toast and finish run. If the
        // write throws after opening, the file is still closed and passed on.
        try {
            fos = FileOutputStream(mediaFile)
            fos.write(imageData)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showLong("保存失败请重试")
        } finally {
            if (fos != null) {
                try {
                    fos.close()

                    //保存图像到磁盘
                    BitmapUtils.saveBitmap(
                        BitmapUtils.setTakePicktrueOrientation(
                            0,
                            BitmapFactory.decodeFile(filename)
                        ), filename
                    )
                    //跳转到另一个页面
                    gotoPath(filename)

                } catch (e: IOException) {
                    setResult(1)
                    e.printStackTrace()
                }
            }
            // This runs on every path, so the screen closes after any capture attempt.
            finish()
        }

    }

    /**
     * Created with the constructing thread's looper, so the focus timeout runs on the main thread.
     */
    private val mHandler = Handler()
    private var mRunnable: Runnable? = null //自动聚焦超时回调
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touch focus is gated by ISUSERFOUS; while it is false, every touch goes straight to the
        // default handling.
        if (!ISUSERFOUS) {
            return super.onTouchEvent(event)
        }
        // Only ACTION_DOWN starts focusing; move and up events fall through.
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (isFoucing) {
                return super.onTouchEvent(event)
            }
            val x = event.x
            val y = event.y
            isFoucing = true
            if (mCamera != null && !isTakePhoto) {
                mOverCameraView!!.setTouchFoucusRect(mCamera, autoFocusCallback, x, y)
            }
            // Fallback after 3000 ms: clears the focusing flag and the drawn rectangle if
            // autoFocusCallback has not done so already.
            mRunnable = Runnable {
                Toast.makeText(this, "自动聚焦超时,请调整合适的位置拍摄！", Toast.LENGTH_SHORT)
                isFoucing = false
                mOverCameraView!!.setFoucuing(false)
                mOverCameraView!!.disDrawTouchFocusRect()
            }
            mHandler.postDelayed(mRunnable!!, 3000)
        }
        return super.onTouchEvent(event)
    }

    /**
     * Clears the focus state whether or not focusing succeeded, and cancels the pending timeout.
     */
    private val autoFocusCallback = Camera.AutoFocusCallback { success, camera ->
        isFoucing = false
        mOverCameraView!!.setFoucuing(false)
        mOverCameraView!!.disDrawTouchFocusRect()
        mHandler.removeCallbacks(mRunnable!!) //聚焦完成删除消息，取消自动聚焦超时回调
    }


    //闪光灯
    fun switchFlash() {
        // Without a camera, this plain toggle decides the icon; with a camera, the value is
        // overwritten below.
        isFlashing = !isFlashing
        if (mCamera != null) {
            val parms = mCamera?.parameters //此处执行有可能出现异常
            // Derived from the actual flash mode: TORCH becomes false (turn off), and any other
            // mode becomes true (turn on).
            isFlashing = parms?.flashMode != Camera.Parameters.FLASH_MODE_TORCH
        }
        binding.ivSgd.setImageResource(
            if (isFlashing) R.drawable.icon_camer_light_open else R.drawable.icon_camer_light
        )
        // A failure to write the flash mode is reported to the user as no flash support.
        try {
            val p: Camera.Parameters? = mCamera?.parameters
            p?.flashMode = if (!isFlashing) Camera.Parameters.FLASH_MODE_OFF else Camera.Parameters.FLASH_MODE_TORCH
            mCamera?.parameters = p
        } catch (e: Exception) {
            Log.e(TAG, "switchFlash: $e")
            ToastUtils.showLong("该设备不支持闪光灯")
        }
    }

    fun setLight(aimBrightness: Int) {
        val lp = window.attributes
        // Maps slider steps to a 0..1 fraction at 0.1 per step (25.5 / 255), so 5 gives 0.5 and 10
        // gives 1.0.
        lp.screenBrightness = 25.5f * aimBrightness / 255.0f
        window.attributes = lp
    }

    override fun getLayoutID(): Int  = R.layout.activity_camera
}
