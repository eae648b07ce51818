/*
 * Gives an activity an install entry point backed by a headless InstallApkFragment. It finds that
 * fragment by tag or adds one, then forwards each file to it.
 */
package com.live.appbase.install

import androidx.fragment.app.FragmentActivity

import java.io.File

class InstallApk(activity: FragmentActivity) {

    private val installApkFragment = getFragment(activity)


    private fun getFragment(activity: FragmentActivity): InstallApkFragment {
        val fragmentManager = activity.supportFragmentManager
        // Reusing the tagged fragment keeps repeated constructions from adding duplicates.
        var fragment =
            fragmentManager.findFragmentByTag("InstallApkFragment") as InstallApkFragment?
        if (fragment == null) {
            fragment = InstallApkFragment()
            fragmentManager.beginTransaction().add(fragment, "InstallApkFragment").commit()
            // Runs the add at once so the fragment is attached before installApk uses it.
            fragmentManager.executePendingTransactions()
        }
        return fragment
    }

    fun installApk( file: File) {
        installApkFragment.installApk(file)
    }


}
