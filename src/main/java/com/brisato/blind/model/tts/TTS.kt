package com.brisato.blind.model.tts

import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener

import com.brisato.blind.ViaoptaNavApp
import com.brisato.blind.model.manager.PrefManager

import java.util.Locale

class TTS {

  var tts: TextToSpeech? = null

  var hasLanguageChanged: Boolean = false

  // Set once the engine has finished initializing; reads made before that wait here, in order.
  private var isReady = false
  private val pendingReads = arrayListOf<Pair<String, UtteranceProgressListener?>>()

  fun init(listener: TextToSpeech.OnInitListener) {
    tts = TextToSpeech(ViaoptaNavApp.app, listener)
  }

  fun read(text: String, listener: UtteranceProgressListener? = null) {

    // The engine is (re)created lazily, and again after a language change
    if (tts == null || hasLanguageChanged) {
      // Cleared before rebuilding, so the nested reads after init take the speak branch instead
      // of rebuilding again.
      hasLanguageChanged = false
      deinit()
      pendingReads.add(text to listener)
      init {
        isReady = true
        if (it != TextToSpeech.ERROR) {
          // Only the part before the first dash is kept, e.g. "en-US" becomes "en".
          val language = PrefManager.instance().language.split("-")
          tts?.language = Locale.forLanguageTag(language[0])
          pendingReads.forEach { read(text = it.first, listener = it.second) }
        }
        pendingReads.clear()
      }

    } else if (!isReady) {
      pendingReads.add(text to listener)
    } else {
      tts?.setOnUtteranceProgressListener(listener)
      // QUEUE_ADD plays after anything already queued; the text doubles as the utterance id.
      tts?.speak(text, TextToSpeech.QUEUE_ADD, null, text)

    }
  }

  private fun deinit() {
    isReady = false
    tts?.stop()
    tts?.shutdown()
    tts = null
  }

  fun changeLanguage() {
    hasLanguageChanged = true
  }

  fun stop() {
    tts?.stop()
  }

  companion object {

    private var INSTANCE: TTS? = null

    @Synchronized
    fun instance(): TTS {
      if (INSTANCE == null) {
        INSTANCE = TTS()
      }
      return INSTANCE as TTS
    }
  }


}
