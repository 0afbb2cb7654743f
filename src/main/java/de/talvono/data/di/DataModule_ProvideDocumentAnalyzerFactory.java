/*
 * Exposes DataModule's DocumentAnalyzer for injection through a stateless factory: create always
 * returns the same factory instance, and get delegates to provideDocumentAnalyzer, which asks the
 * module again on each call.
 */
package de.talvono.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talvono.ai.DocumentAnalyzer;

public final class DataModule_ProvideDocumentAnalyzerFactory implements Factory<DocumentAnalyzer> {
  @Override
  public DocumentAnalyzer get() {
    return provideDocumentAnalyzer();
  }

  public static DataModule_ProvideDocumentAnalyzerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Can be called directly without a factory; a null from the module throws instead of being
   * returned.
   */
  public static DocumentAnalyzer provideDocumentAnalyzer() {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideDocumentAnalyzer());
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, which happens on the first create call.
     */
    private static final DataModule_ProvideDocumentAnalyzerFactory INSTANCE = new DataModule_ProvideDocumentAnalyzerFactory();
  }
}
