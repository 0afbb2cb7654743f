/*
 * Hands out the TalvonoDatabase built by DataModule, taking the Context from the injected provider
 * each time one is requested.
 */
package de.talvono.data.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.talvono.data.db.TalvonoDatabase;

import javax.inject.Provider;

public final class DataModule_ProvideDatabaseFactory implements Factory<TalvonoDatabase> {
  private final Provider<Context> ctxProvider;

  public DataModule_ProvideDatabaseFactory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public TalvonoDatabase get() {
    // Nothing is cached here: every get() reads the Context and calls DataModule.provideDatabase
    // again.
    return provideDatabase(ctxProvider.get());
  }

  public static DataModule_ProvideDatabaseFactory create(Provider<Context> ctxProvider) {
    return new DataModule_ProvideDatabaseFactory(ctxProvider);
  }

  public static TalvonoDatabase provideDatabase(Context ctx) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, instead
    // of passing null on.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideDatabase(ctx));
  }
}
