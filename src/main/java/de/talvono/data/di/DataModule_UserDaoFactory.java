/*
 * Supplies UserDao for injection: get obtains the TalvonoDatabase from its provider and calls the
 * static userDao, which asks DataModule and throws if the module returns null.
 */
package de.talvono.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talvono.data.db.TalvonoDatabase;
import de.talvono.data.db.UserDao;

import javax.inject.Provider;

public final class DataModule_UserDaoFactory implements Factory<UserDao> {
  private final Provider<TalvonoDatabase> dbProvider;

  public DataModule_UserDaoFactory(Provider<TalvonoDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UserDao get() {
    return userDao(dbProvider.get());
  }

  public static DataModule_UserDaoFactory create(Provider<TalvonoDatabase> dbProvider) {
    return new DataModule_UserDaoFactory(dbProvider);
  }

  /**
   * Usable without a factory instance when a database is already at hand.
   */
  public static UserDao userDao(TalvonoDatabase db) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.userDao(db));
  }
}
