/*
 * Loads one image from a uri, writes it as a PDF into memory, passes the bytes to printBytes and
 * then shows a toast on the main thread. If loadBitmap returns null, the !! throws before any PDF
 * is written.
 */
package com.pririvex.web.data.utils

import android.content.Context
import android.net.Uri
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

suspend fun PdfPrintHelper.convertImagesToPdf(context: Context, uri: Uri) {
    val mBitmap = loadBitmap(context, uri)
    val stream = ByteArrayOutputStream()
    writePdf(mBitmap!!, stream)
    val pdfBytes = stream.toByteArray()
    printBytes(context, pdfBytes)
    stream.close()
    //文件位置
    withContext(Dispatchers.Main) {
        Toast.makeText(context, "PDF已保存到Downloads", Toast.LENGTH_SHORT).show()
    }
}
