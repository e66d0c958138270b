package com.galretec.common.extentions

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.galretec.common.LibApp
import java.io.File

/**
 * Saves the bitmap to the pictures album through MediaStore, as [fileName] in [format] at
 * [quality]. [onSaved] gets the file path (null where MediaStore keeps it) and the content Uri;
 * it is not called when saving fails.
 */
fun Bitmap.saveToAlbum(
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    quality: Int = 100,
    fileName: String = "${System.currentTimeMillis()}.jpg",
    onSaved: (path: String?, uri: Uri) -> Unit = { _, _ -> }
) {
    val resolver = LibApp.context.contentResolver
    val values = ContentValues()
    values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
    values.put(
        MediaStore.Images.Media.MIME_TYPE, when (format) {
            Bitmap.CompressFormat.PNG -> "image/png"
            Bitmap.CompressFormat.JPEG -> "image/jpeg"
            else -> "image/webp"
        }
    )
    var path: String? = null
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
    } else {
        @Suppress("DEPRECATION")
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        dir.mkdirs()
        path = File(dir, fileName).absolutePath
        @Suppress("DEPRECATION")
        values.put(MediaStore.Images.Media.DATA, path)
    }
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
    val saved = resolver.openOutputStream(uri)?.use { compress(format, quality, it) } ?: false
    if (saved) {
        onSaved(path, uri)
    } else {
        resolver.delete(uri, null, null)
    }
}
