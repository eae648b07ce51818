/*
 * Shows stored photo records as a large preview with a horizontal thumbnail strip, and adds
 * brightness and zoom sliders, a delete button and an add-from-gallery button. An optional JSON
 * extra from CameraActivity is parsed into data before loadImages runs. loadImages reloads every
 * record from the DAO, chooses which one to preview, binds the adapter and wires the delete and
 * item-click handlers. The current selection is shared through list, data, selcetindex and the
 * adapter's oldindex. Picking a gallery image inserts a new record, sets data to it and reruns
 * loadImages.
 */
package com.fenvelia.tuwen.module.photo

import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.adapter.PhotomageAdatapter
import com.fenvelia.tuwen.base.BaseActivity
import com.fenvelia.tuwen.database.PhotoImage
import com.fenvelia.tuwen.databinding.ActivityPhotoBinding
import com.fenvelia.tuwen.module.camer.CameraActivity
import com.fenvelia.tuwen.utils.GlideEngine
import com.fenvelia.tuwen.utils.sqlutils.DaoImageUtilsStore

class PhotoActivity : BaseActivity<ActivityPhotoBinding>() {
    /**
     * Record to preview first. It comes from the intent extra or a newly picked image, and is
     * cleared after a delete.
     */
    var data:PhotoImage?=null
    var adatapter: PhotomageAdatapter?=null
    /**
     * Thumbnail position last marked selected, so its R.id.seach view can be hidden when another
     * item is clicked.
     */
    var selcetindex=0
    /**
     * Replaced by each loadImages call. The delete handler indexes into it with the adapter's
     * oldindex.
     */
    var list:MutableList<PhotoImage> = ArrayList()
    override fun initView() {

        getBinding().tvBack.setOnClickListener{ finish()}
        val json = intent.getStringExtra(CameraActivity.KEY_IMAGE_PATH)
        Log.i(TAG, "initView: 获得数据${json}")
        // A missing or empty extra leaves data null, so loadImages falls back to the first stored
        // record.
        if(json!=null&&json.length>0) {
            data=Gson().fromJson(json,PhotoImage::class.java)
        }
        getBinding().add.setOnClickListener{
             selectImage()
        }
        initLiangDu();
        initFangda();
        // Runs last because it reads data, which must already be parsed from the extra.
        loadImages();


    }
    private fun initFangda() {
        getBinding().slidFangda.setAddTitle("放大")
        getBinding().slidFangda.setEndTitle("缩小")
        getBinding().slidFangda.setMaxPro(100)
        getBinding().slidFangda.setSelectPro(1)
        getBinding().slidFangda.setDex(10)

        getBinding().slidFangda.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress is divided by 10, so 100 gives scale 10.0, 10 gives 1.0 and 1 gives
                // 0.1.
                getBinding().zoomview.setScale(seekBar!!.progress.div(10f));
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

    }
    /**
     * aimBrightness*25.5/255 equals aimBrightness/10, so slider values 0 to 10 map to window
     * brightness 0.0 to 1.0; 5 gives 0.5. Only this window's brightness changes.
     */
    fun setLight( aimBrightness:Int) {
        val lp = window.attributes
        lp.screenBrightness = aimBrightness*25.5f / 255
        window.attributes = lp
    }
    private fun initLiangDu() {
        getBinding().slidLiangdu.setAddTitle("调亮")
        getBinding().slidLiangdu.setEndTitle("变暗")
        getBinding().slidLiangdu.setMaxPro(10)
        getBinding().slidLiangdu.setSelectPro(5)
        // Applied directly so the window starts at 0.5, matching the slider's start value, without
        // waiting for a change event.
        setLight(5);
        getBinding().slidLiangdu.setDex(1)

        getBinding().slidLiangdu.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                setLight(progress);
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    private fun loadImages() {

         // Reloads every record on each call, so a record inserted just before is included.
         list = DaoImageUtilsStore.getInstance().getPhotoImageDaoUtils().queryAll()
        if(!list.isEmpty()){
            getBinding().imageview.visibility= View.VISIBLE;
            getBinding().tvDelect.visibility= View.VISIBLE;
        }else{
            getBinding().tvDelect.visibility= View.GONE;
        }



        // Each loadImages call sets this listener again, replacing the previous one.
        getBinding().tvDelect.setOnClickListener {
            if(list.size==0){
                return@setOnClickListener
            }
         // The adapter's oldindex marks the selected record. It is removed from list only if the
         // DAO reports success.
         val result=DaoImageUtilsStore.getInstance().getPhotoImageDaoUtils().delete(list[adatapter?.oldindex!!])
            if(result){
                list.removeAt(adatapter?.oldindex!!)
                if(!list.isEmpty()) {
                    // Keeps the index in range. For example, deleting index 2 from 3 records
                    // leaves 2, so oldindex becomes 1 and the new last item is shown.
                    if(adatapter?.oldindex!!>list.size-1){
                        adatapter?.oldindex=list.size-1
                    }
                    Glide.with(this).load(list[adatapter?.oldindex!!].path).into(getBinding().imageview)
                }else{
                    getBinding().imageview.visibility= View.GONE;
                }
                adatapter?.notifyDataSetChanged();
               data=null
            }


        }
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        getBinding().recyerview.layoutManager = linearLayoutManager
        adatapter = PhotomageAdatapter(this,list)
       // With no data, the first record is previewed. Otherwise data is previewed and the strip
       // scrolls to its position in list.
       if(data==null){
           if(!list.isEmpty()) {
               data=list[0];
               Glide.with(this).load(data?.path).into(getBinding().imageview)
               getBinding().recyerview.scrollToPosition(0);
           }
       }else{
           adatapter?.oldindex=selcetindex
           adatapter?.notifyDataSetChanged()
           selcetindex=list.indexOf(data!!)
            Glide.with(this).load(data?.path).into(getBinding().imageview)
           getBinding().recyerview.scrollToPosition(selcetindex);
       }
        getBinding().recyerview.adapter = adatapter
        adatapter?.oldindex=selcetindex
        // A click previews the clicked record, moves the seach marker from the old position to the
        // new one, updates both indices and redraws the strip.
        adatapter?.setOnItemClickListener(OnItemClickListener { _, _, position ->
            Glide.with(this).load(list[position].path).into(getBinding().imageview)
            adatapter?.oldindex= position

            var seachview = adatapter?.getViewByPosition(selcetindex, R.id.seach)
             seachview?.visibility=View.GONE;

            seachview = adatapter?.getViewByPosition(position, R.id.seach)
            seachview?.visibility=View.VISIBLE;

            selcetindex=position
             adatapter?.notifyDataSetChanged();

        })
    }

    private fun selectImage() {

        // Opens the gallery for a single image, with no preview and no compression.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .selectionMode(PictureConfig.SINGLE)
            .maxSelectNum(1)
            .isPreviewImage(false)
            .isCompress(false)
            .isUseCustomCamera(false)
            .setCustomCameraFeatures(257)
            .isPreviewImage(false)
            .imageEngine(GlideEngine.createGlideEngine())
            .theme(R.style.picture_default_style)
            .isSingleDirectReturn(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>?) {
                    // A null result is ignored.
                    result?.let {
                        // only the first picked image is stored
                        for( local in result) {
                            // The new record gets the current time and the picked path. Setting
                            // data before loadImages makes the new image the one previewed.
                            data=PhotoImage()
                            data?.createtime=System.currentTimeMillis()
                            data?.path=local.path
                            DaoImageUtilsStore.getInstance().getPhotoImageDaoUtils().insert(data)
                            loadImages()
                            break;
                        }
                    }
                }

                override fun onCancel() {
                    // Cancelling only logs and leaves the state unchanged.
                    Log.i(TAG, "onCancel: 取消了选择图片")
                }

            })

    }

    override fun getLayoutID(): Int {
        return R.layout.activity_photo
    }
}
