/*
 * Hands out CoachDao instances: get pulls the database from dbProvider and delegates to the static
 * coachDao, which calls DataModule.INSTANCE.
 */
package de.talvono.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talvono.data.db.TalvonoDatabase;
import de.talvono.data.db.CoachDao;

import javax.inject.Provider;

public final class DataModule_CoachDaoFactory implements Factory<CoachDao> {
  private final Provider<TalvonoDatabase> dbProvider;

  public DataModule_CoachDaoFactory(Provider<TalvonoDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CoachDao get() {
    return coachDao(dbProvider.get());
  }

  public static DataModule_CoachDaoFactory create(Provider<TalvonoDatabase> dbProvider) {
    return new DataModule_CoachDaoFactory(dbProvider);
  }

  /**
   * Because the method is static, callers that already hold a database can get the DAO without a
   * factory instance; a null from the module becomes an exception.
   */
  public static CoachDao coachDao(TalvonoDatabase db) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.coachDao(db));
  }
}
