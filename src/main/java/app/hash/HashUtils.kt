/*
 * Turns bytes into lower-case hex and computes MD5 digests, either of an in-memory array or of a
 * whole file read through a read-only memory mapping. Every hex conversion goes through
 * appendHexByte, two characters per byte.
 */
package app.hash

import java.io.File
import java.io.FileInputStream
import java.nio.channels.FileChannel
import java.security.MessageDigest

@JvmField
val HEX_DIGITS = charArrayOf(
    '0', '1', '2', '3', '4', '5', '6', '7',
    '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
)

fun appendHexByte(b: Byte, buffer: StringBuffer) {
    // The mask keeps only the high nibble even though toInt sign-extends negative bytes: byte 0xA7
    // (-89) masks to 0xA0, shifts to 10, giving 'a', then the low nibble 7 gives '7'.
    buffer.append(HEX_DIGITS[b.toInt().and(0xf0).shr(4)])
    buffer.append(HEX_DIGITS[b.toInt() and 0x0f])
}

fun toHexString(bytes: ByteArray, offset: Int = 0, length: Int = bytes.size): String {
    val hex = StringBuffer(length * 2)
    for (i in offset until offset + length) {
        appendHexByte(bytes[i], hex)
    }
    return hex.toString()
}

fun md5OfFile(file: File): String {
    // Any failure, such as a missing or unreadable file, gives an empty string instead of an
    // exception.
    return try {
        FileInputStream(file).use { fis ->
            val buffer = fis.channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length())
            val messageDigest = MessageDigest.getInstance("MD5")
            messageDigest.update(buffer)
            toHexString(messageDigest.digest())
        }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    } catch (e: Throwable) {
        ""
    }
}

object HashUtils {
    /** The MD5 of [bytes] in lower-case hex. */
    @JvmStatic
    fun digest(bytes: ByteArray): String = toHexString(MessageDigest.getInstance("MD5").digest(bytes))
}
