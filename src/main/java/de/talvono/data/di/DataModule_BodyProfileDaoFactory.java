/*
 * Supplies a BodyProfileDao by taking a TalvonoDatabase from the injected provider and passing it
 * to DataModule's bodyProfileDao method. Nothing is cached here, so each get call asks the
 * provider and the module again.
 */
package de.talvono.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talvono.data.db.TalvonoDatabase;
import de.talvono.data.db.BodyProfileDao;

import javax.inject.Provider;

public final class DataModule_BodyProfileDaoFactory implements Factory<BodyProfileDao> {
  private final Provider<TalvonoDatabase> dbProvider;

  public DataModule_BodyProfileDaoFactory(Provider<TalvonoDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public BodyProfileDao get() {
    return bodyProfileDao(dbProvider.get());
  }

  public static DataModule_BodyProfileDaoFactory create(Provider<TalvonoDatabase> dbProvider) {
    return new DataModule_BodyProfileDaoFactory(dbProvider);
  }

  public static BodyProfileDao bodyProfileDao(TalvonoDatabase db) {
    // If the module method returns null, this line throws an exception, so a null DAO never enters
    // the graph.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.bodyProfileDao(db));
  }
}
