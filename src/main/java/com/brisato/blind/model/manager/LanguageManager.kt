/*
 * Keeps one lazily created, process-wide instance returned by instance(). The class holds no state
 * and has no other members.
 */
package com.brisato.blind.model.manager

class LanguageManager {

    companion object {
        private var instance: LanguageManager? = null

        @Synchronized
        fun instance(): LanguageManager {
            if (instance == null) {
                instance = LanguageManager()
            }

            return instance as LanguageManager
        }
    }
}
