package com.brisato.blind.model.tts

import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener

import com.brisato.blind.ViaoptaNavApp

import java.util.Locale

/**
 * Engine for Arabic texts, which always speaks in Arabic whatever the stored language tag holds.
 */
class ArabicTTS {

  var tts: TextToSpeech? = null

  fun read(text: String, listener: UtteranceProgressListener? = null) {
    if (tts == null) {
      tts = TextToSpeech(ViaoptaNavApp.app) {
        if (it != TextToSpeech.ERROR) {
          tts?.language = Locale.forLanguageTag("ar")
          read(text = text, listener = listener)
        }
      }
    } else {
      tts?.setOnUtteranceProgressListener(listener)
      tts?.speak(text, TextToSpeech.QUEUE_ADD, null, text)
    }
  }

  fun stop() {
    tts?.stop()
  }

  companion object {

    private var INSTANCE: ArabicTTS? = null

    @Synchronized
    fun instance(): ArabicTTS {
      if (INSTANCE == null) {
        INSTANCE = ArabicTTS()
      }
      return INSTANCE as ArabicTTS
    }
  }
}
