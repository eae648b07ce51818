/*
 * Turns a photo into a child-like version of the face and lets the user save and share it.
 * initView reads the photo path and runs cutting on a worker thread, which base64-encodes the
 * file, posts it to the face-edit service with action TO_KID, decodes the returned base64 image
 * into faceBitmap and shows it. The save button writes faceBitmap to a new file off the main
 * thread. The retake button captures a new photo and, once a rewarded ad is closed, stores its
 * path in userpath and calls initView again, so userpath and faceBitmap are the state shared
 * between these paths.
 */
package com.fenvelia.tuwen.module.make

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log
import android.os.CountDownTimer
import android.view.View
import com.allen.library.RxHttpUtils
import com.allen.library.interceptor.Transformer
import com.allen.library.observer.CommonObserver
import com.baidu.aip.util.Base64Util
import com.baidu.aip.util.Util
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.gyf.immersionbar.ImmersionBar
import com.huantansheng.easyphotos.EasyPhotos
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.advertising.AdvertisingOfJlUtils
import com.fenvelia.tuwen.advertising.JlListenr
import com.fenvelia.tuwen.base.BaseActivity
import com.fenvelia.tuwen.data.ChildrenFaceBean
import com.fenvelia.tuwen.data.ImagesBean
import com.fenvelia.tuwen.data.ResultBean
import com.fenvelia.tuwen.data.TaskkeyBean
import com.fenvelia.tuwen.databinding.ActivityMakeImageBinding
import com.fenvelia.tuwen.eventbus.UpUserEventBus
import com.fenvelia.tuwen.http.ApiService
import com.fenvelia.tuwen.http.BaseResponse
import com.fenvelia.tuwen.utils.AuthService
import com.fenvelia.tuwen.utils.DataLocalUtils
import com.fenvelia.tuwen.utils.FileUtils
import com.fenvelia.tuwen.utils.GlideEngine
import com.fenvelia.tuwen.utils.HttpUtils
import com.fenvelia.tuwen.utils.OutImageUtils
import com.fenvelia.tuwen.utils.ToastUtils
import com.fenvelia.tuwen.view.ShowWehcarImageDialog
import com.fenvelia.tuwen.view.dialog.RewardDialog
import com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 儿童照片制作页
 */
class ChildrenFaceImageActivity : BaseActivity<ActivityMakeImageBinding>() {
    /**
     * initBar runs here so the bar styling is applied when the base class asks for the layout.
     */
    override fun getLayoutID(): Int {
        initBar()
        return R.layout.activity_make_image
    }

    private fun initBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .statusBarColor(R.color.white)
            .init()
    }

    override fun initView() {
        binding.title.setText("童颜的你")
        binding.llList.visibility = View.GONE
        // userpath is empty only on the first call; when toChildFace calls initView again it has
        // already set userpath to the new photo, so the intent extra is not read again.
        if (userpath.isEmpty()) {
            userpath = intent.extras?.getString("userpath", "").toString()
        }
        binding.ivBack.setOnClickListener { view: View? ->
            finish()
        }
        binding.zaishiyizhang.visibility = View.VISIBLE
        // The retake button starts the camera, ad and rerun sequence in toChildFace.
        binding.tvZsyz.setOnClickListener { v: View? -> toChildFace() }
        // cutting blocks on file reading and a network call, so it runs on its own thread and
        // posts every view change through runOnUiThread.
        Thread {
            try {
                cutting(userpath)
            } catch (e: IOException) {
                // An unreadable photo or a failed request: no data, as for a refused picture.
                Log.e(TAG, "cutting: $e")
                showNoData()
            }
        }.start()
        binding.tvSave.setOnClickListener { view: View? ->
            try {
                binding.rrload.visibility = View.VISIBLE
                // The output path is created before the bitmap is checked, so it is generated even
                // when there is nothing to save.
                val absolutePath = FileUtils.genEditFile().absolutePath
                val caves = binding.caves
                // viewConversionBitmap ignores its view and returns faceBitmap, which is null
                // until cutting has decoded an image.
                val bitmap = viewConversionBitmap(caves)
                if (bitmap != null) {
                    // 异步处理---
                    Thread {
                        // 保存图片
                        val saveBitmap = BitmapUtils.saveBitmap(this, bitmap, absolutePath)
                        runOnUiThread { // 更新UI
                            binding.rrload.visibility = View.GONE
                            if (saveBitmap) {
                                //发送广播，更新相册
                                EasyPhotos.notifyMedia(this, absolutePath)
                                ToastUtils.showLong("保存成功")
                                //分享到微信点击事件的回调监听
                                ShowWehcarImageDialog.getInstance()
                                    .setListener(View.OnClickListener { view: View? ->
                                        //点击分享到微信相关操作;
                                        OutImageUtils.outImageWechar(this, absolutePath)
                                    }).BottomDialog(this)
                            } else {
                                ToastUtils.showLong("保存失败请重试")
                            }
                        }
                    }.start()
                } else {
                    ToastUtils.showLong("请重试")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showLong("请重试")
                Log.e(TAG, "initView: 保存图片异常" + e)
            }
        }

        val dataLocalUtils = DataLocalUtils.getInstance()
        // A null instance or task fails the safe-call chain, so the reward is skipped; because
        // initView runs again after each retake, this check runs again too.
        if (dataLocalUtils?.imageCointask?.statusCode == 1) {
            jiangli()
        }
    }

    private fun jiangli() {
        // The reward takes two chained requests: fetch a task key, then submit it with the
        // face-image task code.
        RxHttpUtils.createApi(ApiService::class.java)
            .loadTaskKey().compose(Transformer.switchSchedulers())
            .subscribe(object : CommonObserver<BaseResponse<TaskkeyBean>>() {
                override fun onError(errorMsg: String) {
                }

                override fun onSuccess(t: BaseResponse<TaskkeyBean>) {
                    // A response that is not ok is treated as an error and its message is shown.
                    if (!t.isOk()) {
                        onError(t.message)
                        ToastUtils.showLong(t.message)
                        return
                    }
                    val key = t.result.key
                    RxHttpUtils.createApi(ApiService::class.java).submitTaskKey(
                        key,
                        TaskkeyBean.CODE_FACEIMAGE.toString()
                    ).compose(Transformer.switchSchedulers())
                        .subscribe(object : CommonObserver<BaseResponse<ResultBean>>() {
                            override fun onSuccess(t: BaseResponse<ResultBean>) {
                                if (!t.isOk()) {
                                    onError(t.message)
                                    ToastUtils.showLong(t.message)
                                    return
                                }
                                val result = t.result
                                // The dialog shows the coins granted, and the event then tells
                                // listeners to refresh the user's data.
                                RewardDialog(
                                    this@ChildrenFaceImageActivity,
                                    result.coinNum
                                ).show()
                                //更新用户信息
                                EventBus.getDefault().post(UpUserEventBus())
                            }

                            override fun onError(errorMsg: String) {
                                Log.i(TAG, "onError: 请求失败$errorMsg")
                                ToastUtils.showLong(errorMsg)
                            }
                        })
                }
            })
    }

    /** Shows the no-data view in place of the loading one, and hides save: there is no image. */
    private fun showNoData() {
        runOnUiThread {
            binding.tvNulldata.visibility = View.VISIBLE
            binding.rrload.visibility = View.GONE
            binding.tvSave.visibility = View.GONE
        }
    }

    /**
     * Written on the cutting thread and read on the UI thread by the save handler and the image
     * view.
     */
    var faceBitmap: Bitmap? = null

    /**
     * 返回已生成的童颜图片
     *
     * @param v view控件
     * @return bitmap位图
     */
    fun viewConversionBitmap(v: View): Bitmap? {
        return faceBitmap
    }

    /**
     * Path of the source photo; set from the intent extra or by toChildFace after a retake.
     */
    var userpath: String = ""

    /**
     *  变年轻
     */
    fun cutting(userpath: String?) {
        runOnUiThread { binding.rrload.visibility = View.VISIBLE }
        // 请求url
        val url = System.getProperty("tuwen.baiduai", "https://aip.baidubce.com/") + "rest/2.0/face/v1/editattr"
        // The whole file is read into memory and sent inline as base64, matching image_type
        // BASE64.
        val imgParam: ByteArray = Util.readFileByBytes(userpath)
        var imgStr = Base64Util.encode(imgParam)
        var jsonObject = JsonObject()
        jsonObject.addProperty("image", imgStr)
        jsonObject.addProperty("image_type", "BASE64")
        jsonObject.addProperty("quality_control", "NORMAL")
        // action_type TO_KID selects the child-face edit; quality_control NORMAL is passed
        // unchanged to the service.
        jsonObject.addProperty("action_type", "TO_KID")

        // The access token is added as a query parameter; this call blocks the thread until the
        // response arrives.
        val response: Response = HttpUtils.post(
            "$url?access_token=${AuthService.getAuth()}",
            jsonObject.toString()
        )
        // A missing body gives null, and Gson returns null for null input, so the bean check below
        // also covers an empty response.
        val body = response.body()?.string()
        val bean = Gson().fromJson(body, ChildrenFaceBean::class.java)
        // A null bean, a nonzero error_code or a missing result all end in the no-data view, and
        // faceBitmap keeps its previous value.
        if (bean == null || bean.error_code != 0 || bean.result == null) {
            showNoData()
            return
        } else {
            Log.i(TAG, "童颜解析成功：$body")
        }

        val image = bean.result.image
        // stringtoBitmap may return null; the save handler then shows its retry toast.
        faceBitmap = stringtoBitmap(image)
        runOnUiThread {
            binding.tvNulldata.visibility = View.GONE
            binding.rrload.visibility = View.GONE
            binding.tvSave.visibility = View.VISIBLE
            binding.ivBg.setImageBitmap(faceBitmap)
        }
    }

    var list: List<ImagesBean>? = null

    /**
     * Decodes base64 text into a Bitmap; decodeByteArray also gives null when the bytes are not a
     * decodable image.
     */
    fun stringtoBitmap(string: String?): Bitmap? {
        //将字符串转换成Bitmap类型
        var bitmap: Bitmap? = null
        try {
            // A malformed string throws and is caught, so null is returned.
            val bitmapArray = Base64.decode(string, Base64.DEFAULT)
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * 保存方法
     */
    fun saveBitmap(bitmap: Bitmap, savePath: String) {
        // Creates the parent directories and the file when they are missing, then overwrites the
        // file with the bitmap.
        var file: File? = null
        try {
            file = File(savePath)
            if (file.exists() == false) {
                file.parentFile.mkdirs()
                file.createNewFile()
            }
            // JPEG at quality 100. On IOException the method logs and returns without writing the
            // success log; the stream is closed either way.
            FileOutputStream(file).use { fout ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout)
                fout.flush()
            }
        } catch (e: IOException) {
            Log.e("tag", "saveBitmap: " + e)
            return
        }
        // file is non-null here, because it is assigned first inside the try and the catch
        // returns.
        Log.i("tag", "saveBitmap success: " + file!!.absolutePath)
    }

    private fun toChildFace() {
        // Opens the custom camera for one compressed photo at quality 50, returning straight to
        // the callback without a preview.
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .selectionMode(PictureConfig.SINGLE)// 单选
            .maxSelectNum(1)// 设置可选数
            .isPreviewImage(false)
            .isCompress(true)//开启压缩
            .isUseCustomCamera(true)
            .setCustomCameraFeatures(257)// 只允许拍照
            .isPreviewImage(false)
            .compressQuality(50)
            .synOrAsy(true)
            .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
            .theme(R.style.picture_default_style)// 主题样式设置
            .isSingleDirectReturn(true)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>?) {
                    // Each non-null media item starts its own rewarded ad; a null item only shows
                    // a toast.
                    for (media in result!!) {
                        if (media == null) {
                            ToastUtils.showLong("空！")
                            continue
                        }
                        AdvertisingOfJlUtils.getInstance(object : JlListenr {
                            override fun onRewardedAdShow() {
                                hindLoading()
                                // The timer lasts 6 s with a 2 s tick, so the reminder toast
                                // appears about three times while the ad plays.
                                object :
                                    CountDownTimer(6000, 2000) {
                                    override fun onTick(millisUntilFinished: Long) {
                                        ToastUtils.showLong("观看完整视频解锁功能")
                                    }

                                    override fun onFinish() {}
                                }.start()
                            }

                            override fun onVideoComplete() {
                                hindLoading()
                            }

                            // Only closing the ad applies the new photo: its compressed path goes
                            // into the intent and userpath, and initView reruns cutting, rebinds
                            // the listeners and repeats the reward check.
                            override fun onRewardedAdClosed() {
                                hindLoading()
                                intent.putExtra("userpath", media.compressPath)
                                userpath = media.compressPath
                                initView()
                            }
                        }).loadAndShow(this@ChildrenFaceImageActivity)

                    }
                }

                // Cancelling only logs; the current image and userpath stay unchanged.
                override fun onCancel() {
                    //取消了选择图片
                    Log.i(TAG, "onCancel: 取消了选择图片")
                }
            })
    }

}
