/*
 * Creates PlanViewModel instances for Dagger from a TrainingRepository provider and a
 * PainRepository provider. The constructor only stores both providers; get() asks each for a value
 * and hands them, training repository first, to newInstance, which calls the view model
 * constructor. create() wraps a pair of providers in a new factory.
 */
package de.talvono.feature.trainingplan;

import dagger.internal.Factory;

import de.talvono.data.PainRepository;
import de.talvono.data.TrainingRepository;

import javax.inject.Provider;

public final class PlanViewModel_Factory implements Factory<PlanViewModel> {
  private final Provider<TrainingRepository> trainingRepositoryProvider;

  private final Provider<PainRepository> painRepositoryProvider;

  public PlanViewModel_Factory(Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<PainRepository> painRepositoryProvider) {
    this.trainingRepositoryProvider = trainingRepositoryProvider;
    this.painRepositoryProvider = painRepositoryProvider;
  }

  @Override
  public PlanViewModel get() {
    // Both providers are asked for a value on every call, so whether view models share
    // repositories depends on how those providers are bound.
    return newInstance(trainingRepositoryProvider.get(), painRepositoryProvider.get());
  }

  public static PlanViewModel_Factory create(
      Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<PainRepository> painRepositoryProvider) {
    return new PlanViewModel_Factory(trainingRepositoryProvider, painRepositoryProvider);
  }

  public static PlanViewModel newInstance(TrainingRepository trainingRepository,
      PainRepository painRepository) {
    return new PlanViewModel(trainingRepository, painRepository);
  }
}
