/*
 * Supplies a TextRecognizer that DataModule builds from an Android Context. The context is
 * resolved through ctxProvider at each get call, and a null recognizer is rejected with an
 * exception.
 */
package de.talvono.data.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talvono.ocr.TextRecognizer;

import javax.inject.Provider;

public final class DataModule_ProvideTextRecognizerFactory implements Factory<TextRecognizer> {
  /**
   * Kept as a provider, so a Context is obtained only when get runs.
   */
  private final Provider<Context> ctxProvider;

  public DataModule_ProvideTextRecognizerFactory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public TextRecognizer get() {
    return provideTextRecognizer(ctxProvider.get());
  }

  public static DataModule_ProvideTextRecognizerFactory create(Provider<Context> ctxProvider) {
    return new DataModule_ProvideTextRecognizerFactory(ctxProvider);
  }

  /**
   * Static entry point for callers that already have a Context in hand.
   */
  public static TextRecognizer provideTextRecognizer(Context ctx) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideTextRecognizer(ctx));
  }
}
