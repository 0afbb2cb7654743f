/*
 * Turns a TalvonoDatabase provider into DiagnosisDao values for injection: get resolves the
 * database first, and the static diagnosisDao makes the module call.
 */
package de.talvono.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talvono.data.db.TalvonoDatabase;
import de.talvono.data.db.DiagnosisDao;

import javax.inject.Provider;

public final class DataModule_DiagnosisDaoFactory implements Factory<DiagnosisDao> {
  private final Provider<TalvonoDatabase> dbProvider;

  /**
   * The provider is stored without being resolved, so the database is not touched until get runs.
   */
  public DataModule_DiagnosisDaoFactory(Provider<TalvonoDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public DiagnosisDao get() {
    return diagnosisDao(dbProvider.get());
  }

  public static DataModule_DiagnosisDaoFactory create(Provider<TalvonoDatabase> dbProvider) {
    return new DataModule_DiagnosisDaoFactory(dbProvider);
  }

  public static DiagnosisDao diagnosisDao(TalvonoDatabase db) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.diagnosisDao(db));
  }
}
