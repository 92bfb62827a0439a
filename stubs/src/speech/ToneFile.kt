// Part of the speech stand-ins (SpeechHelper, TtsEngine, BdSpeechEngine, TTSApi): the cloud synthesis
// they replace is out of reach, so "synthesised speech" is a short 440 Hz tone written as a WAV file.
package speech

import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin

object ToneFile {
    /** About 60 ms per character of text, 0.3 s to 3 s. */
    fun forText(file: File, text: String): File = write(file, (text.length * 60).coerceIn(300, 3000))

    fun write(file: File, millis: Int): File {
        val rate = 16000
        val samples = rate * millis / 1000
        val data = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until samples) data.putShort((sin(2 * PI * 440 * i / rate) * 3000).toInt().toShort())
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        header.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2)
            .putShort(2).putShort(16)
        header.put("data".toByteArray()).putInt(samples * 2)
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { it.write(header.array()); it.write(data.array()) }
        return file
    }
}
