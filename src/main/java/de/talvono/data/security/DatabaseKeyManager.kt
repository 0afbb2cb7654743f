/*
 * Derives the local database passphrase as an HMAC-SHA256 of a fixed label, keyed by a secret held
 * in the Android Keystore. The key is looked up by alias on each call and generated only when
 * absent, so repeated calls return the same 32 bytes while that key exists.
 */
package de.talvono.data.security

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.SecretKey

class DatabaseKeyManager(
    private val appContext: Context,
) {
    /**
     * Changing PASSPHRASE_LABEL or KEY_ALIAS changes the whole result.
     */
    fun databasePassphrase(): ByteArray {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(getOrCreateKey())
        return mac.doFinal(PASSPHRASE_LABEL.toByteArray(Charsets.UTF_8))
    }

    private fun getOrCreateKey(): SecretKey {
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
        val existing = keyStore.getEntry(KEY_ALIAS, null) as? KeyStore.SecretKeyEntry
        if (existing != null) return existing.secretKey

        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_HMAC_SHA256,
            ANDROID_KEYSTORE,
        )
        keyGenerator.init(
            KeyGenParameterSpec.Builder(
                KEY_ALIAS,
                KeyProperties.PURPOSE_SIGN,
            ).build(),
        )
        return keyGenerator.generateKey()
    }

    private companion object {
        const val ANDROID_KEYSTORE = "AndroidKeyStore"
        const val KEY_ALIAS = "talvono_db_key"
        const val PASSPHRASE_LABEL = "talvono-local-db-v1"
    }
}
