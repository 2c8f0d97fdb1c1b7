package com.rentetor.rentetor.extensions

import android.graphics.Bitmap
import java.nio.ByteBuffer

fun Bitmap.convertToByteArray() : ByteArray{
    //minimum number of bytes that can be used to store this bitmap's pixels
    val size = this.byteCount

    //allocate new instances which will hold bitmap
    val buffer = ByteBuffer.allocate(size)
    val bytesArray = ByteArray(size)

    //copy the bitmap's pixels into the specified buffer
    this.copyPixelsToBuffer(buffer)

    //rewinds buffer (pixel buffer) and copy it into bytes array
    buffer.rewind()
    // copyPixelsToBuffer moved the position to the end, so rewind resets it to 0. Without it, get
    // would throw BufferUnderflowException.
    buffer.get(bytesArray)

    //return the bytes array
    return bytesArray
}
