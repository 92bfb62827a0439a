/*
 * Shares a file through the system chooser, sends a content URI or a byte array to the system
 * print service, and draws a bitmap onto a single PDF page. printUri and printBytes both go
 * through the private print, whose PrintDocumentAdapter copies whatever stream its opener returns
 * straight into the print destination, so those bytes must already be a printable document.
 * loadBitmap and writePdf are separate steps: a caller decodes an image first, then writes the
 * page to a stream it owns.
 */
package com.pririvex.web.data.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

/** Shares or prints PDF documents and turns an image into a one-page PDF. */
class PdfPrintHelper {

    fun shareFile(context: Context, uri: Uri, mimeType: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, uri)
            // The receiving app needs this grant to open a content URI it does not own.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // NEW_TASK lets the chooser start from a context that is not an Activity, such as the
        // application.
        val chooser = Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    fun printUri(context: Context, uri: Uri) {
        print(context, uri.lastPathSegment ?: "document") { context.contentResolver.openInputStream(uri) }
    }

    fun printBytes(context: Context, bytes: ByteArray) {
        print(context, "document") { bytes.inputStream() }
    }

    fun loadBitmap(context: Context, uri: Uri): Bitmap? {
        return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    }

    fun writePdf(bitmap: Bitmap, stream: OutputStream) {
        val document = PdfDocument()
        try {
            // The page is exactly the bitmap's size and is drawn unscaled at the origin, e.g. a
            // 1080x1920 bitmap gives a 1080x1920 page numbered 1.
            val page = document.startPage(PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create())
            page.canvas.drawBitmap(bitmap, 0f, 0f, null)
            document.finishPage(page)
            document.writeTo(stream)
        } finally {
            document.close()
        }
    }

    private fun print(context: Context, jobName: String, open: () -> InputStream?) {
        // Without a print service the method returns and nothing is printed.
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager? ?: return
        printManager.print(jobName, object : PrintDocumentAdapter() {
            override fun onLayout(
                oldAttributes: PrintAttributes?, newAttributes: PrintAttributes?,
                cancellationSignal: CancellationSignal?, callback: LayoutResultCallback, extras: Bundle?
            ) {
                if (cancellationSignal?.isCanceled == true) {
                    callback.onLayoutCancelled()
                    return
                }
                // The page count is left unknown, and true marks the layout as changed so the
                // system goes on to ask onWrite for the content.
                callback.onLayoutFinished(
                    PrintDocumentInfo.Builder(jobName).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true
                )
            }

            override fun onWrite(
                pages: Array<out PageRange>?, destination: ParcelFileDescriptor,
                cancellationSignal: CancellationSignal?, callback: WriteResultCallback
            ) {
                try {
                    // The whole stream is copied whatever page ranges were asked for, which is why
                    // ALL_PAGES is reported below.
                    open()?.use { input -> FileOutputStream(destination.fileDescriptor).use { input.copyTo(it) } }
                    callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
                } catch (e: Exception) {
                    // Any exception, including one thrown while opening the stream, fails the job
                    // with its message.
                    callback.onWriteFailed(e.message)
                }
            }
        }, null)
    }
}
