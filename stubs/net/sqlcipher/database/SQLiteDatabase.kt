// Stand-in for SQLCipher (net.sqlcipher.database): its native library is built for Android devices
// and cannot load under Robolectric. Only the members the app calls; the database it opens is NOT
// encrypted. See README.md, "stubs/".
package net.sqlcipher.database

import android.content.Context

class SQLiteDatabase private constructor() {
    companion object {
        /** SQLCipher loads its native libraries here; the stand-in has none to load. */
        @JvmStatic
        fun loadLibs(context: Context) = Unit
    }
}
