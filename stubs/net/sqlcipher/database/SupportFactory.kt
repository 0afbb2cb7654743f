// Stand-in for SQLCipher's SupportFactory: hands on to androidx.sqlite's framework helper, so the
// passphrase is taken but the database is not encrypted. See README.md, "stubs/".
package net.sqlcipher.database

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class SupportFactory(
    @Suppress("unused") private val passphrase: ByteArray,
) : SupportSQLiteOpenHelper.Factory {
    private val delegate = FrameworkSQLiteOpenHelperFactory()

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        delegate.create(configuration)
}
