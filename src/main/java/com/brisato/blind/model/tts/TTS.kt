package com.brisato.blind.model.tts

import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener

import com.brisato.blind.ViaoptaNavApp
import com.brisato.blind.model.manager.PrefManager

import java.util.Locale

class TTS {

  var tts: TextToSpeech? = null

  var hasLanguageChanged: Boolean = false

  fun init(listener: TextToSpeech.OnInitListener) {
    tts = TextToSpeech(ViaoptaNavApp.app, listener)
  }

  fun read(text: String, listener: UtteranceProgressListener? = null) {

    // The engine is (re)created lazily, and again after a language change
    if (tts == null || hasLanguageChanged) {
      // Cleared before rebuilding, so the nested read() after init takes the speak branch instead
      // of rebuilding again.
      hasLanguageChanged = false
      deinit()
      init {
        if (it != TextToSpeech.ERROR) {
          // Only the part before the first dash is kept, e.g. "en-US" becomes "en".
          val language = PrefManager.instance().language.split("-")
          tts?.language = Locale.forLanguageTag(language[0])
          read(text = text, listener = listener)
        }
      }

    } else {
      tts?.setOnUtteranceProgressListener(listener)
      // QUEUE_ADD plays after anything already queued; the text doubles as the utterance id.
      tts?.speak(text, TextToSpeech.QUEUE_ADD, null, text)

    }
  }

  private fun deinit() {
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
