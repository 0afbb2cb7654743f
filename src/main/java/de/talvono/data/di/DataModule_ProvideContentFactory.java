/*
 * Provides the ContentBundle that DataModule builds without any inputs; create returns one lazily
 * built shared factory because the factory holds no state.
 */
package de.talvono.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talvono.content.ContentBundle;

public final class DataModule_ProvideContentFactory implements Factory<ContentBundle> {
  @Override
  public ContentBundle get() {
    return provideContent();
  }

  public static DataModule_ProvideContentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Every call reaches the module again and throws on a null bundle; this class caches nothing.
   */
  public static ContentBundle provideContent() {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideContent());
  }

  private static final class InstanceHolder {
    private static final DataModule_ProvideContentFactory INSTANCE = new DataModule_ProvideContentFactory();
  }
}
