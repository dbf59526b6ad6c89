/*
 * Wraps ApplicationModule.fetchUrlService() as a Dagger Factory so DaggerInjectService can put it
 * behind a ScopedProvider. Each get() calls the module method afresh and rejects a null result;
 * reuse of one instance comes from that wrapper, not from this class.
 */
package com.albenix.intento_internal;

import com.albenix.intento_internal.rest.provider.FetchUrlService;

import dagger.internal.Factory;

public final class ApplicationModule_FetchUrlServiceFactory
    implements Factory<FetchUrlService> {
  private final ApplicationModule module;

  public ApplicationModule_FetchUrlServiceFactory(ApplicationModule module) {  
    this.module = module;
  }

  @Override
  public FetchUrlService get() {    
    FetchUrlService provided = module.fetchUrlService();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FetchUrlService> create(ApplicationModule module) {    
    return new ApplicationModule_FetchUrlServiceFactory(module);
  }
}
