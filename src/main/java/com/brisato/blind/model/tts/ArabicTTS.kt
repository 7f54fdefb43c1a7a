/*
 * One shared engine, obtained through instance(). read creates the TextToSpeech on first use, and
 * once initialisation succeeds it sets the language to Arabic and calls itself again to speak the
 * text.
 */
package com.brisato.blind.model.tts

import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener

import com.brisato.blind.ViaoptaNavApp

import java.util.Locale

/**
 * The engine for Arabic texts. Its language is fixed, so a language change does not rebuild it.
 */
class ArabicTTS {

  var tts: TextToSpeech? = null

  fun read(text: String, listener: UtteranceProgressListener? = null) {
    // Created lazily; the text is read once the engine is ready.
    if (tts == null) {
      tts = TextToSpeech(ViaoptaNavApp.app) {
        if (it != TextToSpeech.ERROR) {
          tts?.language = Locale.forLanguageTag("ar")
          // The second call finds tts already set and takes the speak branch. When initialisation
          // reports ERROR, the text is dropped.
          read(text = text, listener = listener)
        }
      }

    } else {
      tts?.setOnUtteranceProgressListener(listener)
      // QUEUE_ADD places the text after any speech already queued, and the text also serves as the
      // utterance id passed to the listener.
      tts?.speak(text, TextToSpeech.QUEUE_ADD, null, text)
    }
  }

  fun stop() {
    // Does nothing if the engine has not been created yet.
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
