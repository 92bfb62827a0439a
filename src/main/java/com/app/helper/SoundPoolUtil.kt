/*
 * Plays short sounds from a local path or an http URL through one shared SoundPool that allows at
 * most five streams at once. loadPlay plays a cached sample ID right away. Otherwise it fetches
 * the file with Glide off the main thread, loads it, and plays it when the shared load-complete
 * listener fires.
 */
package com.app.helper

import android.media.AudioAttributes
import android.media.SoundPool
import android.os.ParcelFileDescriptor
import com.bumptech.glide.Glide
import common.AppHolder
import util.Logger
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SoundPoolUtil {
    private val soundPool = SoundPool.Builder().setMaxStreams(5).setAudioAttributes(
        AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
    ).build()
    /**
     * Maps each URL or path to its SoundPool sample ID; getLoadedSounds returns this same map, so
     * edits made through it change the cache.
     */
    private val loadedSounds = LinkedHashMap<String, Int>()
    fun loadPlay(url: String) {
        loadedSounds[url]?.let { soundId ->
            playLoaded(soundId)
        } ?: run {
            MainScope().launch {
                try {
                    Logger.error("loadPlay_url = $url")
                    var file: File? = File(url)
                    withContext(Dispatchers.IO) {
                        // Strings not starting with http are used directly as file paths, and the
                        // blocking Glide get() runs on the IO dispatcher.
                        if (url.startsWith("http")) {
                            file = Glide.with(AppHolder.getInstance().app).downloadOnly().load(url).submit().get()
                        }
                    }
                    // The listener is replaced on every load and plays whichever sample finishes,
                    // so one listener serves all pending loads.
                    ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)?.let { pfd ->
                        soundPool.setOnLoadCompleteListener { _, sampleId, _ ->
                            playLoaded(sampleId)
                        }

                        val soundId = soundPool.load(pfd.fileDescriptor, 0, file?.length() ?: 0, 1)
                        loadedSounds[url] = soundId
                        pfd.close()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun pauseAll() {
        soundPool ?: return
        // autoPause is skipped while no sound has been loaded.
        if (loadedSounds.isEmpty()) return
        soundPool.autoPause()
    }

    fun playLoaded(sampleId: Int) {
        soundPool.play(sampleId, 1F, 1F, 1, 0, 1F)
    }

    fun getSoundPool(): SoundPool {
        return soundPool
    }

    fun getLoadedSounds(): MutableMap<String, Int> {
        return loadedSounds
    }
}
