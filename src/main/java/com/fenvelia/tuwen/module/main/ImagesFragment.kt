/*
 * Builds the main material screen and sends each chosen picture, after a rewarded video, to an
 * editing screen. initView stacks three vlayout adapters on one DelegateAdapter: a header with
 * feature buttons, a title row, and a two-column image grid. The grid is appended only after two
 * chained requests finish. The menu request fills id_kthbj and id_bqbdz and starts the image-list
 * request, which fills imageBeans. Header buttons and grid items both go through onItemClick, then
 * the gallery picker, then gotoLookAD; toChildFace uses the camera and plays the video directly.
 */
package com.fenvelia.tuwen.module.main

import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.allen.library.RxHttpUtils
import com.allen.library.interceptor.Transformer
import com.allen.library.observer.CommonObserver
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.adapter.ImageAdatapter
import com.fenvelia.tuwen.adapter.ImageTitleAdatapter
import com.fenvelia.tuwen.adapter.ImageTopAdatapter
import com.fenvelia.tuwen.advertising.AdvertisingOfJlUtils
import com.fenvelia.tuwen.advertising.JlListenr
import com.fenvelia.tuwen.base.BaseFragment
import com.fenvelia.tuwen.data.ImagesBean
import com.fenvelia.tuwen.data.Menu
import com.fenvelia.tuwen.data.ResultBean
import com.fenvelia.tuwen.data.TaskkeyBean
import com.fenvelia.tuwen.databinding.FragmentImgsBinding
import com.fenvelia.tuwen.eventbus.UpUserEventBus
import com.fenvelia.tuwen.http.ApiService
import com.fenvelia.tuwen.http.BaseResponse
import com.fenvelia.tuwen.module.make.ChildrenFaceImageActivity
import com.fenvelia.tuwen.module.make.MakeImageActivity
import com.fenvelia.tuwen.module.setting.SettingActivity
import com.fenvelia.tuwen.utils.GlideEngine
import com.fenvelia.tuwen.utils.ToastUtils
import com.fenvelia.tuwen.view.dialog.RewardDialog
import org.greenrobot.eventbus.EventBus

/**
 * 素材添加fragment
 */
class ImagesFragment : BaseFragment<FragmentImgsBinding>(), ImageAdatapter.ImageOnclickListenr {
    var page = 0
    /**
     * Menu id for "抠图换背景", copied from the menu response; it stays null until that response
     * arrives, and the header button checks for that.
     */
    var id_kthbj: Int? = null
    /**
     * Menu id for "表情包定制", filled the same way as id_kthbj and null until the menu response
     * arrives.
     */
    var id_bqbdz: Int? = null
    /**
     * The RecyclerView gets its adapter right away, while the grid adapter is added later from the
     * network callback, so the header and title rows show before the images load.
     */
    override fun initView(v: View) {
        //主要布局
        binding.recyerview.layoutManager = context?.let { VirtualLayoutManager(it) }
        //将主要的布局 和子布局加载同一个委托适配器管理起来
        val delegateAdapter =
                DelegateAdapter(binding.recyerview.layoutManager as VirtualLayoutManager?, true)
        // An anonymous subclass lets the header's click listeners reach this fragment's fields and
        // methods. They are set again every time the row is bound.
        delegateAdapter.addAdapter(object : ImageTopAdatapter(context) {
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)

                //儿童判脸
                holder.itemView.findViewById<TextView>(R.id.ljsy).setOnClickListener { toChildFace() }
                holder.itemView.findViewById<LinearLayout>(R.id.bqbdz).setOnClickListener {
                    // Both checks must pass. An empty imageBeans means the image list has not
                    // loaded yet, and a null id means the menu entry has not been read yet.
                    if (imageBeans.isNotEmpty()) {
                        if (id_bqbdz != null) {
                            // Passing a null ImagesBean tells onItemClick to send the menu id and
                            // title instead of a background and list.
                            id_bqbdz?.let { onItemClick(it, null, "表情包定制") }
                        } else {
                            ToastUtils.showShort("正在加载数据稍后再试")
                        }

                    } else {
                        ToastUtils.showLong("图片库正在加载中..")
                    }

                }
                holder.itemView.findViewById<LinearLayout>(R.id.ll_kthbg).setOnClickListener {
                    // Same two checks as the 表情包定制 button, here using id_kthbj.
                    if (imageBeans.isNotEmpty()) {
                        if (id_kthbj != null) {
                            id_kthbj?.let { onItemClick(it, null, "抠图换背景") }
                        } else {
                            ToastUtils.showShort("正在加载数据稍后再试")
                        }

                    } else {
                        ToastUtils.showLong("图片库正在加载中..")
                    }
                }
                holder.itemView.findViewById<ImageView>(R.id.iv_user).setOnClickListener {
                    startActivity(Intent(activity, SettingActivity::class.java))
                }
            }
        })
        delegateAdapter.addAdapter(ImageTitleAdatapter("热门素材", context))

        // Two columns, with a 20 margin on the left and right. This helper is created now but used
        // only when the grid adapter is added after the image list arrives.
        val layoutHelper = GridLayoutHelper(2)
        layoutHelper.setMargin(20, 0, 20, 0)
        layoutHelper.setAutoExpand(false)
        layoutHelper.setAspectRatio(2f)
        binding.recyerview.adapter = delegateAdapter

        //功能请求
        RxHttpUtils.createApi(ApiService::class.java).imageMenu()
            .compose(Transformer.switchSchedulers())
            .subscribe(object : CommonObserver<BaseResponse<List<Menu>>>() {
                override fun onError(errorMsg: String) {
                    Log.i(TAG, "onError: 请求失败$errorMsg")
                    noHttpNet(errorMsg)
                }

                // A response with isOk false goes through this observer's own onError, which logs
                // it and calls noHttpNet, and then also shows a toast.
                override fun onSuccess(bean: BaseResponse<List<Menu>>) {
                    if (!bean.isOk) {
                        onError(bean.message)
                        ToastUtils.showLong(bean.message)
                        return
                    }
                    val result = bean.result
                    if (result != null) {
                        for (menu in result) {
                            // Menu entries are matched by exact name. An entry with no matching
                            // name leaves its field unchanged, so its header button keeps showing
                            // the retry toast.
                            if (menu.menuName == "抠图换背景") {
                                id_kthbj = menu.id.toInt()
                            }
                            if (menu.menuName == "表情包定制") {
                                id_bqbdz = menu.id.toInt()
                            }
                            // Each entry with this name starts its own image-list request with
                            // that entry's id, and each success appends one more grid adapter.
                            if (menu.menuName == "热门素材") {
                                //请求素材
                                RxHttpUtils.createApi(ApiService::class.java).imageList(menu.id)
                                    .compose(Transformer.switchSchedulers())
                                    .subscribe(object : CommonObserver<BaseResponse<List<ImagesBean>>>() {
                                        override fun onError(errorMsg: String) {
                                            Log.i(TAG, "onError: 请求失败$errorMsg")
                                            noHttpNet(errorMsg)
                                        }

                                        override fun onSuccess(bean: BaseResponse<List<ImagesBean>>) {
                                            if (!bean.isOk) {
                                                onError(bean.message)
                                                ToastUtils.showLong(bean.message)
                                                return
                                            }
                                            // The list replaces imageBeans before the grid is
                                            // built, so header clicks and onItemClick's Gson list
                                            // see the same data the grid shows.
                                            imageBeans = bean.result
                                            // The grid adapter is added last, below the header and
                                            // title, and it receives this fragment as its click
                                            // listener.
                                            delegateAdapter.addAdapter(ImageAdatapter(context, layoutHelper, imageBeans, this@ImagesFragment))

                                        }

                                    })
                            }
                        }
                    }
                }

            })

    }

    /**
     * Read only by gotoLookAD. When true, the video plays straight away. When false, a task key is
     * fetched first and submitted for a reward after the video closes.
     */
    var ISGO = true //是否是激励视频

    /**
     * Opens the camera for a single image and, for each returned picture, plays a rewarded video
     * before opening the child-face screen with that picture's compressed path.
     */
    private fun toChildFace() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())// 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .selectionMode(1)// 单选
            .maxSelectNum(1)// 最大图片选择数量
            .isPreviewImage(false)// 是否可预览图片
            .isCompress(true)// 是否压缩
            .isUseCustomCamera(true)
            .setCustomCameraFeatures(257) //设置自定义相机按钮状态
            .isPreviewImage(false)
            .compressQuality(50)// 图片压缩后输出质量
            .synOrAsy(true) //同步false或异步true
            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
            .theme(R.style.picture_default_style) // 主题样式设置
            .isSingleDirectReturn(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>) {
                    for (media in result) {
                        //得到图片了跳转到
                        AdvertisingOfJlUtils.getInstance(object : JlListenr {
                            override fun onRewardedAdShow() {
                                hindLoading()
                                // A 6000 ms timer with a 2000 ms interval calls onTick at start
                                // and then about every 2 s, so the unlock hint shows about three
                                // times while the video plays.
                                object : CountDownTimer(6000, 2000) {
                                    override fun onTick(millisUntilFinished: Long) {
                                        //每2秒提示一次
                                        ToastUtils.showLong("观看完整视频解锁功能")
                                    }

                                    override fun onFinish() {}
                                }.start()
                            }

                            override fun onVideoComplete() {
                                hindLoading()
                            }

                            // The next screen opens only from the closed callback, not from show
                            // or complete, so it always waits until the video is closed.
                            override fun onRewardedAdClosed() {
                                hindLoading()
                                val intent = Intent(activity, ChildrenFaceImageActivity::class.java)
                                intent.putExtra("userpath", media.compressPath)
                                startActivity(intent)
                            }

                        }).loadAndShow(this@ImagesFragment.context)

                    }
                }

                override fun onCancel() {
                    Log.i(TAG, "onCancel: 取消了选择图片")
                }
            })
    }

    /**
     * @param imagesBean 可能为空
     */
    override fun onItemClick(index: Int, imagesBean: ImagesBean?, title: String) {
        // Has two callers. Header buttons pass a menu id and a null bean. Grid items pass a bean
        // and an index. The picked picture is sent only after gotoLookAD reports success.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())// 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .selectionMode(1)// 单选
            .maxSelectNum(1)// 最大图片选择数量
            .isPreviewImage(false)// 是否可预览图片
            .isCompress(true)// 是否压缩
            .isUseCustomCamera(true)
            .setCustomCameraFeatures(257) //设置自定义相机按钮状态
            .isPreviewImage(false)
            .compressQuality(50)// 图片压缩后输出质量
            .synOrAsy(true) //同步false或异步true
            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
            .theme(R.style.picture_default_style) // 主题样式设置
            .isSingleDirectReturn(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>) {
                    for (media in result) {
                        //得到图片了跳转到
                        gotoLookAD(object : OnAdLister {
                            override fun success() {
                                //回调成功 去抠图
                                Log.i(TAG, "是否压缩:" + media.isCompressed)
                                Log.i(TAG, "压缩:" + media.compressPath)
                                val intent =
                                    Intent(activity, MakeImageActivity::class.java)
                                // With no bean, MakeImageActivity gets only the user picture, the
                                // menu id as "menuId", and the title.
                                if (imagesBean == null) {
                                    intent.putExtra(
                                        "userpath",
                                        media.compressPath
                                    )
                                    intent.putExtra("menuId", index)
                                    intent.putExtra("title", title)
                                } else {
                                    intent.putExtra(
                                        "userpath",
                                        media.compressPath
                                    )
                                    // With a bean, its base and upper image paths go along, plus
                                    // the whole imageBeans list as JSON and the caller's index, so
                                    // the next screen gets the full list along with the index.
                                    intent.putExtra("bgpath", imagesBean.basePath)
                                    intent.putExtra("uppath", imagesBean.upperPath)
                                    intent.putExtra(
                                        "list",
                                        Gson().toJson(imageBeans)
                                    )
                                    intent.putExtra("index", index)
                                    intent.putExtra("title", title)
                                }

                                startActivity(intent)
                            }

                            // Any failure in the ad or reward chain ends here with one retry
                            // toast, and no screen is opened.
                            override fun error(e: String) {
                                ToastUtils.showLong("请重试")
                            }

                        })
                    }
                }

                override fun onCancel() {
                    Log.i(TAG, "onCancel: 取消了选择图片")
                }

            })

    }

    /**
     * @param onAdLister ISGO 为 true 时直接播放激励视频
     * 否则先请求任务key
     */
    private fun gotoLookAD(onAdLister: OnAdLister) {
        // Exactly one of two paths runs. Both call onAdLister.success only after the video is
        // closed.
        if (ISGO) {
            AdvertisingOfJlUtils.getInstance(object : JlListenr {
                override fun onRewardedAdShow() {
                    hindLoading()
                    object : CountDownTimer(6000, 2000) {
                        override fun onTick(millisUntilFinished: Long) {
                            //每2秒提示一次
                            ToastUtils.showLong("观看完整视频解锁功能")
                        }

                        override fun onFinish() {}
                    }.start()
                }

                override fun onVideoComplete() {
                    hindLoading()
                }

                // Success is tied to closing the video, so the next screen opens only once the ad
                // is dismissed.
                override fun onRewardedAdClosed() {
                    hindLoading()
                    //关闭激励视频后再跳转
                    onAdLister.success()
                }
            }).loadAndShow(context)
        } else {
            //获取任务key
            RxHttpUtils.createApi(ApiService::class.java).loadTaskKey()
                .compose(Transformer.switchSchedulers())
                .subscribe(object : CommonObserver<BaseResponse<TaskkeyBean>>() {
                    // Network failures also reach the listener, so onItemClick shows its retry
                    // toast.
                    override fun onError(errorMsg: String) {
                        Log.i(TAG, "onError: 请求失败$errorMsg")
                        noHttpNet(errorMsg)
                        onAdLister.error(errorMsg)
                    }

                    // A non-ok response calls onError, so noHttpNet and onAdLister.error both run,
                    // and then a toast with the server message is shown.
                    override fun onSuccess(t: BaseResponse<TaskkeyBean>) {
                        if (!t.isOk) {
                            onError(t.message)
                            ToastUtils.showLong(t.message)
                            return
                        }
                        // The double non-null assertions throw if the result or its key is
                        // missing, so toJili is reached only with a real key.
                        toJili(t.result!!.key!!, onAdLister)
                    }

                })

        }
    }

    /**
     * Holds the key of the latest reward flow, and jiangLi compares against it. For example, if
     * toJili("a") is followed by toJili("b") before the response for "a" comes back, jili_key is
     * "b". The response for "a" then shows no dialog, but it still calls success.
     */
    var jili_key = ""
    private fun toJili(key: String, onAdLister: OnAdLister) {
        jili_key = key
        // The loading view shown here is hidden by whichever ad callback fires first.
        showLoding()
        //进行激励视频弹出
        AdvertisingOfJlUtils.getInstance(object : JlListenr {
            override fun onRewardedAdShow() {
                hindLoading()
            }

            override fun onVideoComplete() {
                hindLoading()
            }

            override fun onRewardedAdClosed() {
                hindLoading()
                // The reward is claimed only after the video is closed, and the picture flow goes
                // on only once that request succeeds.
                jiangLi(key, onAdLister)
            }
        }).loadAndShow(context)
    }

    /**
     * 提交任务key领取奖励
     */
    private fun jiangLi(key: String, onAdLister: OnAdLister) {
        // Submits the key together with CODE_HONGBAO as a string. Both failure paths reach
        // onAdLister.error.
        RxHttpUtils.createApi(ApiService::class.java).submitTaskKey(key, TaskkeyBean.CODE_HONGBAO.toString())
            .compose(Transformer.switchSchedulers())
            .subscribe(object : CommonObserver<BaseResponse<ResultBean>>() {
                override fun onError(errorMsg: String) {
                    Log.i(TAG, "onError: 请求失败$errorMsg")
                    noHttpNet(errorMsg)
                    onAdLister.error(errorMsg);
                }

                override fun onSuccess(t: BaseResponse<ResultBean>) {
                    if (!t.isOk) {
                        onError(t.message)
                        ToastUtils.showLong(t.message)
                        return
                    }

                    // The dialog shows only while the key still matches. Clearing it afterwards
                    // keeps a later response for the same key from showing the dialog again.
                    if (jili_key == key) {
                        RewardDialog(context, t.result.coinNum).show()
                        jili_key = ""
                    }
                    // Success is reported whether or not the dialog was shown, and then an
                    // UpUserEventBus event goes to the default EventBus.
                    onAdLister.success()
                    EventBus.getDefault().post(UpUserEventBus())
                }
            })

    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_imgs
    }

    var size = 10
    /**
     * Starts empty. It is replaced by the image-list response, and the header buttons check
     * whether it is empty before acting.
     */
    var imageBeans: List<ImagesBean> = mutableListOf<ImagesBean>()

    /**
     * The callback used by gotoLookAD. success means the video was closed and any reward claim
     * succeeded, and error carries the failure message.
     */
    interface OnAdLister {
        fun success()
        fun error(e: String)
    }


}
