/*
 * Creates DiagnosisRepository from a DiagnosisDao provider and a Clock provider. get() resolves
 * both, DAO first, and builds a fresh repository on each call. create() and newInstance are static
 * shortcuts for wrapping providers and for direct construction.
 */
package de.talvono.data;

import dagger.internal.Factory;

import de.talvono.data.db.DiagnosisDao;

import javax.inject.Provider;

public final class DiagnosisRepository_Factory implements Factory<DiagnosisRepository> {
  private final Provider<DiagnosisDao> daoProvider;

  private final Provider<Clock> clockProvider;

  public DiagnosisRepository_Factory(Provider<DiagnosisDao> daoProvider,
      Provider<Clock> clockProvider) {
    this.daoProvider = daoProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public DiagnosisRepository get() {
    return newInstance(daoProvider.get(), clockProvider.get());
  }

  public static DiagnosisRepository_Factory create(Provider<DiagnosisDao> daoProvider,
      Provider<Clock> clockProvider) {
    return new DiagnosisRepository_Factory(daoProvider, clockProvider);
  }

  public static DiagnosisRepository newInstance(DiagnosisDao dao, Clock clock) {
    return new DiagnosisRepository(dao, clock);
  }
}
