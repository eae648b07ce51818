/*
 * Shows a sticker editor: one background image and one upper image come from a chosen template,
 * and a cut-out of the user's photo goes on a sticker panel in between. Templates arrive either as
 * JSON in the intent or from a request keyed by menuId, and fill a horizontal list whose clicks
 * swap both layers. A worker thread sends the user photo to AipBodyAnalysis, decodes the returned
 * foreground and hands it to the sticker panel on the UI thread. Saving draws the canvas view into
 * a bitmap and writes it off the UI thread; oldindex and defaultSelectIndex decide whether a
 * rewarded ad must close before the save runs.
 */
package com.fenvelia.tuwen.module.make

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.allen.library.RxHttpUtils
import com.allen.library.interceptor.Transformer
import com.allen.library.observer.CommonObserver
import com.baidu.aip.bodyanalysis.AipBodyAnalysis
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.huantansheng.easyphotos.EasyPhotos
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.adapter.MakeImageAdatapter
import com.fenvelia.tuwen.advertising.AdvertisingOfJlUtils
import com.fenvelia.tuwen.advertising.JlListenr
import com.fenvelia.tuwen.base.BaseActivity
import com.fenvelia.tuwen.data.ImagesBean
import com.fenvelia.tuwen.data.ResultBean
import com.fenvelia.tuwen.data.TaskkeyBean
import com.fenvelia.tuwen.databinding.ActivityMakeImageBinding
import com.fenvelia.tuwen.eventbus.UpUserEventBus
import com.fenvelia.tuwen.http.ApiService
import com.fenvelia.tuwen.http.BaseResponse
import com.fenvelia.tuwen.utils.DataLocalUtils
import com.fenvelia.tuwen.utils.FileUtils
import com.fenvelia.tuwen.utils.OutImageUtils
import com.fenvelia.tuwen.utils.ToastUtils
import com.fenvelia.tuwen.view.ShowWehcarImageDialog
import com.fenvelia.tuwen.view.dialog.RewardDialog
import com.xinlan.imageeditlibrary.editimage.utils.BitmapUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.lang.reflect.Type
import java.util.ArrayList

class MakeImageActivity : BaseActivity<ActivityMakeImageBinding>() {
    /**
     * Template index the screen opened with; a save skips the ad only while oldindex equals this
     * value.
     */
    var defaultSelectIndex = 0
    var list: List<ImagesBean>? = null
    /**
     * Row currently marked as selected; list clicks update it and the save button compares it with
     * defaultSelectIndex.
     */
    var oldindex = 0
    /**
     * Sets up the status and navigation bars as a side effect each time the layout id is asked
     * for.
     */
    override fun getLayoutID(): Int {

        initBar()
        return R.layout.activity_make_image
    }

    private fun initBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .statusBarColor(R.color.white).init()
    }

    override fun initView() {
        // Each read yields null when the intent has no extras; the second argument is used only
        // when the key is missing.
        val userpath = intent.extras?.getString("userpath", "")
        val bgpath = intent.extras?.getString("bgpath", "")
        var uppath = intent.extras?.getString("uppath", "")
        val title = intent.extras?.getString("title", "表情包定制")
        binding.title.text = title
        // A non-empty bgpath means the caller already holds the template list and the selected
        // index, so no request is made.
        if (bgpath != null && bgpath != "") {
            val listJson = intent.extras?.getString("list", "")
            val index = intent.extras!!.getInt("index", 0)
            defaultSelectIndex = index
            oldindex = index
            // TypeToken keeps the ArrayList<ImagesBean> element type, which Gson could not recover
            // from the erased generic class.
            val type: Type = object : TypeToken<ArrayList<ImagesBean>>() {}.type
            list = Gson().fromJson<List<ImagesBean>>(listJson, type)
            initList(list)

        } else {
            // Without a background path the templates are fetched by menuId, which defaults to 0.
            val menuId = intent.extras!!.getInt("menuId", 0)
            RxHttpUtils.createApi(ApiService::class.java)
                .imageList(menuId.toString())
                .compose(Transformer.switchSchedulers())
                .subscribe(object : CommonObserver<BaseResponse<List<ImagesBean>>>() {
                    override fun onSuccess(bean: BaseResponse<List<ImagesBean>>) {
                        if (!bean.isOk) {
                            onError(bean.message)
                            ToastUtils.showLong(bean.message)
                            return
                        }
                        // getOrNull makes an empty result load null instead of throwing, so the
                        // layers stay blank.
                        Glide.with(this@MakeImageActivity)
                            .load(bean.result?.getOrNull(0)?.basePath)
                            .into(binding.ivBg)
                        Glide.with(this@MakeImageActivity)
                            .load(bean.result?.getOrNull(0)?.upperPath)
                            .into(binding.ivTop)
                        // initList copies oldindex into the adapter before the reset below, so the
                        // first row is marked only when oldindex was already 0.
                        initList(bean.result)
                        //默认展示第一张数据并选中
                        oldindex = 0

                    }

                    // Failed requests and non-ok responses both end here and switch to the base
                    // class's noHttpNet view.
                    override fun onError(errorMsg: String) {
                        Log.i(TAG, "onError: 请求失败" + errorMsg)
                        noHttpNet()

                    }
                })
        }

        binding.ivBack.setOnClickListener { finish() }
        // In the fetched branch these paths can be empty; the layers are then filled by the
        // response handler when it returns.
        Glide.with(this).load(bgpath).into(binding.ivBg)
        Glide.with(this).load(uppath).into(binding.ivTop)
        // bodySeg blocks on the network, so cutting runs off the UI thread and posts each view
        // change back through runOnUiThread.
        Thread { cutting(userpath) }.start()
        binding.tvSave.setOnClickListener {
            // Example: opened at index 2, the user taps row 4; 4 ≠ 2, so the ad plays and only its
            // close callback saves, after setting oldindex back to 2, so the next save goes
            // straight through.
            if (oldindex == defaultSelectIndex) {
                saveImage()
            } else {
                AdvertisingOfJlUtils.getInstance(object : JlListenr {
                    // Finishing the video does nothing; only closing the ad triggers the save.
                    override fun onVideoComplete() {
                    }

                    override fun onRewardedAdClosed() {
                        oldindex = defaultSelectIndex
                        saveImage()

                    }

                    override fun onRewardedAdShow() {

                    }

                }).loadAndShow(this)
            }
        }
        var iscoin = false
        val dataLocalUtils = DataLocalUtils.getInstance()
        // The reward task is claimed only when the locally cached image coin task reports status
        // code 1.
        if (dataLocalUtils != null && dataLocalUtils.imageCointask?.statusCode == 1) {
            iscoin = true
        }
        if (iscoin) {
            jiangli()
        }

    }

    /**
     * Removes the sticker border first so the selection frame is not drawn into the saved image;
     * the capture runs on the UI thread and only the file write runs on a worker thread.
     */
    fun saveImage() {
        try {
            binding.rrload.visibility = View.VISIBLE
            binding.stickerPanel.removeBorder()
            val savePath = FileUtils.genEditFile().absolutePath
            Log.i(TAG, "initView: 保存图片地址" + savePath)
            val caves = binding.caves
            // Bitmap.createBitmap throws instead of returning null when the view has zero width or
            // height, so that case reaches the catch below.
            val bitmap = viewConversionBitmap(caves)
            if (bitmap != null) {
                Thread {
                    val issave = BitmapUtils.saveBitmap(this, bitmap, savePath)
                    runOnUiThread {
                        binding.rrload.visibility = View.GONE
                        if (issave) {
                            // Makes the new file visible to media scanners, then offers a dialog
                            // whose listener passes the saved path to
                            // OutImageUtils.outImageWechar.
                            EasyPhotos.notifyMedia(this@MakeImageActivity, savePath)
                            ToastUtils.showLong("保存成功")
                            ShowWehcarImageDialog.getInstance().setListener {
                                OutImageUtils.outImageWechar(this@MakeImageActivity, savePath)
                            }.BottomDialog(this@MakeImageActivity)

                        } else {

                            ToastUtils.showLong("保存失败请重试")
                        }

                    }
                }.start()
            } else {
                ToastUtils.showLong("请重试")
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ToastUtils.showLong("请重试")
            Log.e(TAG, "initView: 保存图片异常" + e)
        }
    }

    /**
     *  获取任务key，提交后获取奖励
     */
    private fun jiangli() {
        RxHttpUtils.createApi(ApiService::class.java)
            .loadTaskKey()
            .compose(Transformer.switchSchedulers())
            .subscribe(object : CommonObserver<BaseResponse<TaskkeyBean>>() {
                // A failed key request is dropped with no message.
                override fun onError(errorMsg: String) {
                }

                override fun onSuccess(t: BaseResponse<TaskkeyBean>) {
                    if (!t.isOk) {
                        onError(t.message)
                        ToastUtils.showLong(t.message)
                        return
                    }
                    RxHttpUtils.createApi(ApiService::class.java)
                        .submitTaskKey(
                            t.result.key,
                            TaskkeyBean.CODE_FACEIMAGE.toString()
                        )
                        .compose(Transformer.switchSchedulers())
                        .subscribe(object : CommonObserver<BaseResponse<ResultBean>>() {
                            override fun onError(errorMsg: String) {
                                Log.i(TAG, "onError: 请求失败" + errorMsg)
                                ToastUtils.showLong(errorMsg)
                            }

                            override fun onSuccess(t: BaseResponse<ResultBean>) {
                                if (!t.isOk) {
                                    onError(t.message)
                                    ToastUtils.showLong(t.message)
                                    return
                                }
                                RewardDialog(this@MakeImageActivity, t.result.coinNum).show()

                                EventBus.getDefault().post(UpUserEventBus())

                            }
                        })
                }
            })
    }

    /**
     * Builds a fresh horizontal adapter on each call and seeds its selection marker from oldindex.
     */
    private fun initList(list: List<ImagesBean>?) {
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyerview.layoutManager = manager
        val adatapter =
            MakeImageAdatapter(this, R.layout.item_makeimage, list)
        adatapter.oldindex = oldindex
        adatapter.setOnItemClickListener { adapter, view, position ->
            Glide.with(this).load(list?.get(position)?.basePath).into(binding.ivBg)
            Glide.with(this).load(list?.get(position)?.upperPath).into(binding.ivTop)
            adatapter.oldindex = position
            // getViewByPosition gives null for rows that are not bound, and the safe calls then
            // skip them.
            adatapter.getViewByPosition(oldindex, R.id.seach)?.visibility = View.GONE
            adatapter.getViewByPosition(position, R.id.seach)?.visibility = View.VISIBLE
            oldindex = position
            // After a rewarded save oldindex was reset, so the rows are rebound to hide any other marker.
            adatapter.notifyDataSetChanged()

        }
        binding.recyerview.adapter = adatapter
        // Scrolls to the starting template so it is in view even when it lies past the first
        // screen.
        binding.recyerview.scrollToPosition(defaultSelectIndex);
    }


    /**
     * Draws the view at its current size into an ARGB_8888 bitmap, four bytes per pixel; a 1080 by
     * 1080 view needs about 4.7 MB.
     */
    fun viewConversionBitmap(v: View): Bitmap? {
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bitmap)
        v.draw(c)
        return bitmap
    }


    /**
     *  百度人像切割
     */
    private fun cutting(userpath: String?) {
        // Runs on the worker thread started in initView, with a 2 s connect timeout and a 60 s
        // read timeout.
        runOnUiThread { binding.rrload.visibility = View.VISIBLE }
        val client = AipBodyAnalysis(APP_ID, API_KEY, SECRET_KEY)
        client.setConnectionTimeoutInMillis(2000)
        client.setSocketTimeoutInMillis(60000)
        val options = HashMap<String, String>()
        // Asks the segmentation service to return only the foreground image, read below as a
        // Base64 string.
        options["type"] = "foreground"
        val res: JSONObject = client.bodySeg(userpath, options)
        Log.i(TAG, "cutting: 百度人像切割成功" + res)
        // An error answer (timeout, unreadable image) has no "foreground": no data is shown.
        if (!res.has("foreground")) {
            runOnUiThread {
                binding.tvNulldata.visibility = View.VISIBLE
                binding.rrload.visibility = View.GONE
            }
            return
        }
        // stringtoBitmap can return null, and that null is handed to the sticker panel unchanged.
        val bitmap = stringtoBitmap(res.getString("foreground"));
        runOnUiThread {
            binding.stickerPanel.addBitImage(bitmap);
            binding.tvSave.visibility = View.VISIBLE
            binding.stickerPanel.visibility = View.VISIBLE
            binding.rrload.visibility = View.GONE
        }

    }


    /**
     * Base64.decode throws on malformed input, which the catch turns into null; decodeByteArray
     * returns null when the bytes are not an image.
     */
    fun stringtoBitmap(string: String?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val bitmapArray = Base64.decode(string, Base64.DEFAULT)
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * Credentials passed to the AipBodyAnalysis constructor in cutting; being property
     * initializers, they are set when the activity is constructed, before initView runs.
     */
    val APP_ID: String = "YOUR_APP_ID"
    val API_KEY: String = "YOUR_API_KEY"
    val SECRET_KEY: String = "YOUR_SECRET_KEY"



}
