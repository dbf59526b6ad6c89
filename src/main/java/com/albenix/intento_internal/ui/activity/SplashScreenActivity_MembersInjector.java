/*
 * Fills SplashScreenActivity's injected field: base-class members first through the supertype
 * injector, then fetchUrlService from its provider at the moment of injection. create is a static
 * factory that just calls the constructor.
 */
package com.albenix.intento_internal.ui.activity;

import com.albenix.intento_internal.rest.provider.FetchUrlService;
import com.albenix.intento_internal.ui.activity.base.BaseAdapterActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final MembersInjector<BaseAdapterActivity> supertypeInjector;
  private final Provider<FetchUrlService> fetchUrlServiceProvider;

  public SplashScreenActivity_MembersInjector(
      MembersInjector<BaseAdapterActivity> supertypeInjector,
      Provider<FetchUrlService> fetchUrlServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.fetchUrlServiceProvider = fetchUrlServiceProvider;
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // A null instance fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Supertype fields are already filled by this point.
    instance.fetchUrlService = fetchUrlServiceProvider.get();
  }

  public static MembersInjector<SplashScreenActivity> create(
      MembersInjector<BaseAdapterActivity> supertypeInjector,
      Provider<FetchUrlService> fetchUrlServiceProvider) {
    return new SplashScreenActivity_MembersInjector(supertypeInjector, fetchUrlServiceProvider);
  }
}
