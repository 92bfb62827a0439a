package com.app.helper

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

//模糊图片
fun Bitmap.blurBitmap(context: Context, blurRadius: Float, scaleFactor: Int): Bitmap {
    //Scale the source bitmap down by scaleFactor
    val scaledWidth = this.width / scaleFactor
    // Integer division: 1080x1920 with scaleFactor 4 gives 270x480. A scaleFactor of 0 throws
    // ArithmeticException.
    val scaledHeight = this.height / scaleFactor
    val blurredBitmap = Bitmap.createScaledBitmap(this, scaledWidth, scaledHeight, true)

    //Instantiate a new Renderscript
    val rs = RenderScript.create(context)

    //Create an Intrinsic Blur Script using the Renderscript
    val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

    //Create the Allocations (in/out) with the Renderscript and the in/out bitmaps
    val allIn = Allocation.createFromBitmap(rs, blurredBitmap)
    // Same type as the input, so the result can be copied straight back into blurredBitmap.
    val allOut = Allocation.createTyped(rs, allIn.type)

    //Set the radius of the blur
    blurScript.setRadius(blurRadius)

    //Perform the Renderscript
    blurScript.setInput(allIn)
    // ScriptIntrinsicBlur accepts radii above 0 up to 25.
    blurScript.forEach(allOut)

    //Copy the final bitmap created by the out Allocation to the outBitmap
    allOut.copyTo(blurredBitmap)

    //After finishing everything, we destroy the Renderscript.
    rs.destroy()

    // The result keeps the reduced size; the receiver bitmap itself is left unchanged.
    return blurredBitmap
}
