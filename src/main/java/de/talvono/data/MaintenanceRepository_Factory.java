/*
 * Creates MaintenanceRepository from a single TalvonoDatabase provider. get() passes the resolved
 * database to newInstance, which calls the constructor, and create() wraps a provider in a new
 * factory.
 */
package de.talvono.data;

import dagger.internal.Factory;

import de.talvono.data.db.TalvonoDatabase;

import javax.inject.Provider;

/**
 * Takes the whole TalvonoDatabase instead of a single DAO. The database provider is resolved on
 * each get().
 */
public final class MaintenanceRepository_Factory implements Factory<MaintenanceRepository> {
  private final Provider<TalvonoDatabase> databaseProvider;

  public MaintenanceRepository_Factory(Provider<TalvonoDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MaintenanceRepository get() {
    return newInstance(databaseProvider.get());
  }

  public static MaintenanceRepository_Factory create(Provider<TalvonoDatabase> databaseProvider) {
    return new MaintenanceRepository_Factory(databaseProvider);
  }

  /**
   * Each call constructs a separate repository around the given database.
   */
  public static MaintenanceRepository newInstance(TalvonoDatabase database) {
    return new MaintenanceRepository(database);
  }
}
