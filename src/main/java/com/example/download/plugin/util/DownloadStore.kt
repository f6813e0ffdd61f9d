package com.example.download.plugin.util

import android.os.Environment
import java.io.File

/** Where downloads are saved: Download/JinNiu. */
object DownloadStore {
    /**
     * This is a getter, so the public Downloads directory is resolved again on every use.
     */
    private val root get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "JinNiu")

    /** The file in the download folder, or null when the folder cannot be made. */
    fun fileInDownload(name: String): File? = root.takeIf { it.isDirectory || it.mkdirs() }?.let { File(it, name) }

    /**
     * Unlike fileInDownload, the File is returned even when mkdirs fails or the folder already
     * exists.
     */
    fun folderInDownload(name: String): File = File(root, name).apply { mkdirs() }

    fun toHumanSize(bytes: Long) = com.example.data.toHumanSize(bytes)
}
