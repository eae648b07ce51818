package com.fenvelia.tuwen.module.home

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import com.fenvelia.tuwen.R
import com.fenvelia.tuwen.base.BaseFragment
import com.fenvelia.tuwen.base.app.AppApplication
import com.fenvelia.tuwen.databinding.FragmentHomeBinding
import com.fenvelia.tuwen.module.camer.CameraActivity
import com.fenvelia.tuwen.module.notes.NotesListActivity
import com.fenvelia.tuwen.module.photo.PhotoActivity
import com.fenvelia.tuwen.module.setting.SettingActivity
import com.fenvelia.tuwen.module.sos.SosActivity
import com.yhao.floatwindow.FloatWindow
import com.yhao.floatwindow.PermissionListener

class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    override fun initView(v: View) {
        // Images for the animated view in the binding are read from the "images/" folder of the
        // app assets.
        binding.gif.imageAssetsFolder = "images/"
        binding.ivSetting.setOnClickListener{
            startActivity(Intent(context, SettingActivity::class.java))
        }
        binding.ljfd.setOnClickListener{
            startActivity(Intent(context, CameraActivity::class.java))
        }
        binding.llSdt.setOnClickListener {
            startActivity(Intent(context,FlashlightActivity::class.java))
        }
        binding.llNotes.setOnClickListener {
            startActivity(Intent(context,NotesListActivity::class.java))
        }
        binding.llSos.setOnClickListener {
            startActivity(Intent(context,SosActivity::class.java))
        }
        binding.llfloat.setOnClickListener {
            showFloat()
        }
        binding.llTpfd.setOnClickListener { openPhoto() }
    }

    private fun openPhoto() {
        startActivity(Intent(context,PhotoActivity::class.java))
    }

    private fun showFloat() {
        // The window is global and looked up by tag, so a second tap only shows the existing
        // window instead of building another one.
        if (FloatWindow.get("floatTag") != null){
            FloatWindow.get("floatTag").show()
            return
        }
        // Position example: on a 1080×2340 display the window is placed at x = 1080 − 150 = 930
        // and y = 2340 / 2 − 150 = 1020.
        val width = activity?.windowManager?.defaultDisplay!!.width
        val height = activity?.windowManager?.defaultDisplay!!.height
        val floatView = ImageView(context)
        floatView.setOnClickListener{
            // The floating view can outlive this fragment. A detached fragment cannot start
            // activities, so the application context is used instead, and Android needs
            // FLAG_ACTIVITY_NEW_TASK when starting an activity from a context that is not an
            // activity.
            if (isAdded){
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("openapp://window:8000/enlarge")))
            }else{
                var intent = Intent(Intent.ACTION_VIEW, Uri.parse("openapp://window:8000/enlarge"))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                AppApplication.appContext?.startActivity(intent)
            }


        }
        floatView.scaleType = ImageView.ScaleType.FIT_XY
        floatView.setImageResource(R.drawable.icon_float_fdj)
        activity?.applicationContext?.let {
            FloatWindow
                .with(it)
                .setView(floatView)
                .setTag("floatTag")//设置TAG，方便后续对悬浮窗进行操作。
                .setWidth(150)
                .setHeight(150)
                .setX(width - 150)
                .setY(height / 2 - 150)
                .setPermissionListener(object : PermissionListener{
                    override fun onSuccess() {
                    }

                    override fun onFail() {
                        // Runs when FloatWindow reports that the overlay permission is missing.
                        // The dialog sends the user to this app's page in the "display over other
                        // apps" settings.
                        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                        builder.setTitle("温馨提示")
                        builder.setMessage("请您打开在其他应用上层显示权限")
                        builder.setPositiveButton("去开启",
                            DialogInterface.OnClickListener { dialog, which ->
                                val intent: Intent = Intent(
                                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + context!!.getPackageName())
                                )
                                startActivityForResult(intent, 0)
                                dialog?.dismiss()
                            })
                        builder.show()
                    }

                })
                .setMoveType(3)
                .setDesktopShow(true)
                .build()
            // build() only registers the window under its tag, so it has to be fetched and shown
            // here.
            FloatWindow.get("floatTag").show()
        }
    }
    override fun getLayoutID(): Int {
        return R.layout.fragment_home
    }
}
