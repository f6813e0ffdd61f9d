package com.example.basemodel

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Checks and requests the permissions the download screens need. Runtime permissions go through
 * the system dialog; all-files access and installing packages are granted on their settings pages,
 * and the answer is read again when the user comes back.
 */
object PermissionHelper {
    // 所有文件访问（Android 11 及以上）
    val GROUP_ALL_FILES = arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
    // 存储读写（Android 10 及以下）
    val GROUP_STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * This is granted on a settings page, not through a runtime dialog, and is checked with
     * canRequestPackageInstalls.
     */
    val REQUEST_INSTALL_PACKAGES = arrayOf(Manifest.permission.REQUEST_INSTALL_PACKAGES)

    /**
     * An empty array counts as granted, since every one of no permissions is held.
     */
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean = permissions.all { granted(context, it) }

    private fun granted(context: Context, permission: String): Boolean = when (permission) {
        // Below Android 11 there is no all-files access to grant, so it counts as held.
        Manifest.permission.MANAGE_EXTERNAL_STORAGE -> Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()
        Manifest.permission.REQUEST_INSTALL_PACKAGES -> context.packageManager.canRequestPackageInstalls()
        else -> ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /** The context must be a FragmentActivity to ask; any other context gets onDenied. */
    fun requestPermissions(context: Context, permissions: List<String>, callback: PermissionCallback) {
        if (hasPermissions(context, permissions.toTypedArray())) {
            callback.onGranted()
            return
        }
        // Without a FragmentActivity there is no fragment manager to host the request.
        val activity = context as? FragmentActivity ?: return callback.onDenied()
        val fragment = RequestFragment()
        fragment.permissions = permissions
        fragment.callback = callback
        // The fragment has no view. Adding it runs onCreate, which starts the request, even after
        // the activity has saved its state.
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss()
    }

    /** Asks once, reports to the callback and removes itself. */
    class RequestFragment : Fragment() {
        var permissions: List<String> = emptyList()
        var callback: PermissionCallback? = null
        /**
         * registerForActivityResult must be called before the fragment starts, so both launchers
         * are registered at construction.
         */
        private val runtime = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { report() }
        private val settings = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { report() }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val uri = Uri.parse("package:" + requireContext().packageName)
            when {
                // Only the first matching page or dialog is launched. The rest of the list is only
                // checked afterwards, in report().
                Manifest.permission.MANAGE_EXTERNAL_STORAGE in permissions ->
                    settings.launch(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri))
                Manifest.permission.REQUEST_INSTALL_PACKAGES in permissions ->
                    settings.launch(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri))
                else -> runtime.launch(permissions.toTypedArray())
            }
        }

        private fun report() {
            // Every permission is checked again whatever the launcher returned, because settings
            // pages give back no grant result.
            val denied = permissions.filterNot { granted(requireContext(), it) }.toMutableList()
            val cb = callback
            // The fragment is removed whatever the outcome, so each request fragment asks only
            // once.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            // A settings-page permission never counts as refused for good. If one of them is
            // denied, the whole result goes to onDenied.
            when {
                denied.isEmpty() -> cb?.onGranted()
                // A runtime permission refused without a rationale to show was refused for good.
                denied.none { it == Manifest.permission.MANAGE_EXTERNAL_STORAGE || it == Manifest.permission.REQUEST_INSTALL_PACKAGES ||
                        shouldShowRequestPermissionRationale(it) } -> cb?.onNeverAskAgain(denied)
                else -> cb?.onDenied()
            }
        }
    }
}
