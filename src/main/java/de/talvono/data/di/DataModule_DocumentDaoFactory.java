/*
 * Resolves a TalvonoDatabase through its provider on every get call and obtains the DocumentDao
 * from DataModule's singleton module object.
 */
package de.talvono.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talvono.data.db.TalvonoDatabase;
import de.talvono.data.db.DocumentDao;

import javax.inject.Provider;

public final class DataModule_DocumentDaoFactory implements Factory<DocumentDao> {
  private final Provider<TalvonoDatabase> dbProvider;

  public DataModule_DocumentDaoFactory(Provider<TalvonoDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public DocumentDao get() {
    return documentDao(dbProvider.get());
  }

  /**
   * create only wraps the public constructor, so the two ways of building the factory are
   * equivalent.
   */
  public static DataModule_DocumentDaoFactory create(Provider<TalvonoDatabase> dbProvider) {
    return new DataModule_DocumentDaoFactory(dbProvider);
  }

  /**
   * A null DAO from the module raises an exception here instead of being returned.
   */
  public static DocumentDao documentDao(TalvonoDatabase db) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.documentDao(db));
  }
}
