/*
 * Provides PainDao: get resolves the database, then painDao calls the module and refuses a null
 * result, so callers receive either a non-null DAO or an exception.
 */
package de.talvono.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talvono.data.db.TalvonoDatabase;
import de.talvono.data.db.PainDao;

import javax.inject.Provider;

public final class DataModule_PainDaoFactory implements Factory<PainDao> {
  private final Provider<TalvonoDatabase> dbProvider;

  public DataModule_PainDaoFactory(Provider<TalvonoDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public PainDao get() {
    return painDao(dbProvider.get());
  }

  /**
   * Each call builds a new factory around the given provider.
   */
  public static DataModule_PainDaoFactory create(Provider<TalvonoDatabase> dbProvider) {
    return new DataModule_PainDaoFactory(dbProvider);
  }

  public static PainDao painDao(TalvonoDatabase db) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.painDao(db));
  }
}
