/*
 * Creates PainRepository from a PainDao provider and a Clock provider. get() resolves both and
 * constructs through newInstance, and create() only wraps the providers.
 */
package de.talvono.data;

import dagger.internal.Factory;

import de.talvono.data.db.PainDao;

import javax.inject.Provider;

public final class PainRepository_Factory implements Factory<PainRepository> {
  private final Provider<PainDao> daoProvider;

  private final Provider<Clock> clockProvider;

  public PainRepository_Factory(Provider<PainDao> daoProvider, Provider<Clock> clockProvider) {
    this.daoProvider = daoProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public PainRepository get() {
    // Builds a new repository per call, requesting the DAO before the clock.
    return newInstance(daoProvider.get(), clockProvider.get());
  }

  public static PainRepository_Factory create(Provider<PainDao> daoProvider,
      Provider<Clock> clockProvider) {
    return new PainRepository_Factory(daoProvider, clockProvider);
  }

  public static PainRepository newInstance(PainDao dao, Clock clock) {
    return new PainRepository(dao, clock);
  }
}
