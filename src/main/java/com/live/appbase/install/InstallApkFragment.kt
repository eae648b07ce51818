/*
 * Installs an APK once storage permission is granted. On Android 8.0 and up, when the app may not
 * yet install packages, it first sends the user to the unknown-sources settings. The file is kept
 * in a field so onActivityResult can install it after the user comes back with the grant. It has
 * no layout and serves only to receive permission and activity result callbacks.
 */
package com.live.appbase.install

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log

import com.blankj.utilcode.util.AppUtils
import com.live.appbase.base.BaseFragment
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.File

class InstallApkFragment : BaseFragment() {

    private var file: File? = null


    /**
     * Built on first use, since the host activity exists only after attach; the fragment must be
     * attached when installApk runs.
     */
    private val rxPermission: RxPermissions by lazy {
        RxPermissions(activity!!)
    }


    fun installApk(file: File) {
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { granted ->
                if (granted == true) {
                    // Stored before any settings detour so the result callback knows what to
                    // install; a denied request stores nothing and installs nothing.
                    this.file = file
                    Log.i("BBBBBBB", "BBBBBBBlll:" + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (context!!.packageManager.canRequestPackageInstalls()) {
                            AppUtils.installApp(file)
                        } else {
                            val packageURI =
                                Uri.parse("package:" + context!!.packageName)
                            val intent =
                                Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
                            // The user's answer comes back in onActivityResult under REQUEST_CODE.
                            startActivityForResult(intent, REQUEST_CODE)
                        }
                    } else {
                        AppUtils.installApp(file)
                    }
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("BBBBBBB", "BBBBBBB----------:")
        if (requestCode == REQUEST_CODE) {
            // The settings screen answers RESULT_CANCELED even after the grant, so the grant itself is checked.
            if (context!!.packageManager.canRequestPackageInstalls() && file != null) {
                Log.i("BBBBBBB", "BBBBBBB=========:")
                AppUtils.installApp(file!!)
            }
        }

    }


    override fun getLayoutId() = 0

    override fun initPresenter() {
    }

    override fun initView() {

    }

    companion object {
        private const val REQUEST_CODE = 10000
    }
}
