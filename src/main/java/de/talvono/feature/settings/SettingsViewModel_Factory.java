/*
 * Creates SettingsViewModel instances for Dagger from a MaintenanceRepository provider and a
 * ContentBundle provider. The constructor only stores both providers; get() asks each for a value
 * and hands them, repository first, to newInstance, which calls the view model constructor.
 * create() wraps a pair of providers in a new factory.
 */
package de.talvono.feature.settings;

import dagger.internal.Factory;

import de.talvono.content.ContentBundle;
import de.talvono.data.MaintenanceRepository;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<MaintenanceRepository> maintenanceRepositoryProvider;

  private final Provider<ContentBundle> contentProvider;

  public SettingsViewModel_Factory(
      Provider<MaintenanceRepository> maintenanceRepositoryProvider,
      Provider<ContentBundle> contentProvider) {
    this.maintenanceRepositoryProvider = maintenanceRepositoryProvider;
    this.contentProvider = contentProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Both providers are asked for a value on every call, so whether view models share a
    // repository or content bundle depends on how those providers are bound.
    return newInstance(maintenanceRepositoryProvider.get(), contentProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<MaintenanceRepository> maintenanceRepositoryProvider,
      Provider<ContentBundle> contentProvider) {
    return new SettingsViewModel_Factory(maintenanceRepositoryProvider, contentProvider);
  }

  public static SettingsViewModel newInstance(MaintenanceRepository maintenanceRepository,
      ContentBundle content) {
    return new SettingsViewModel(maintenanceRepository, content);
  }
}
