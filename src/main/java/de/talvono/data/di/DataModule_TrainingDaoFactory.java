/*
 * Provides TrainingDao by resolving the database through dbProvider on each get, delegating to
 * DataModule's trainingDao and null-checking the result.
 */
package de.talvono.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talvono.data.db.TalvonoDatabase;
import de.talvono.data.db.TrainingDao;

import javax.inject.Provider;

public final class DataModule_TrainingDaoFactory implements Factory<TrainingDao> {
  private final Provider<TalvonoDatabase> dbProvider;

  public DataModule_TrainingDaoFactory(Provider<TalvonoDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public TrainingDao get() {
    // The database is resolved before the static method runs, so if the database provider throws,
    // the module is never called.
    return trainingDao(dbProvider.get());
  }

  public static DataModule_TrainingDaoFactory create(Provider<TalvonoDatabase> dbProvider) {
    return new DataModule_TrainingDaoFactory(dbProvider);
  }

  public static TrainingDao trainingDao(TalvonoDatabase db) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.trainingDao(db));
  }
}
