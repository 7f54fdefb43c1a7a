/*
 * Sends each read and stop to ArabicTTS when the cached language code contains "ar" (for example
 * "ar-SA") and to TTS otherwise. The code is refreshed from PrefManager on every instance() call,
 * so a helper kept from an earlier call keeps routing by the old setting.
 */
package com.brisato.blind.model.tts

import android.speech.tts.UtteranceProgressListener

import com.brisato.blind.model.manager.PrefManager

class TextToSpeechHelper {

  fun read(text: String, listener: UtteranceProgressListener? = null) {
    if (selectedLanguage.contains("ar")){
      ArabicTTS.instance().read(text, listener)
    }else{
      TTS.instance().read(text,listener)
    }
  }

  /**
   * Only TTS is flagged, so its next read shuts down and rebuilds its engine with the new locale.
   */
  fun changeLanguage(){
    if (!selectedLanguage.contains("ar")){
      TTS.instance().changeLanguage()
    }

  }

  fun stop(){
    if (selectedLanguage.contains("ar")) {
      ArabicTTS.instance().stop()

    } else {
      TTS.instance().stop()
    }
  }

  companion object {

    private var INSTANCE: TextToSpeechHelper? = null

    private var selectedLanguage: String = PrefManager.instance().language

    @Synchronized
    fun instance(): TextToSpeechHelper {
      if (INSTANCE == null) {
        INSTANCE = TextToSpeechHelper()
      }
      selectedLanguage = PrefManager.instance().language
      return INSTANCE as TextToSpeechHelper
    }
  }

}
