/*
 * Fills the two injected fields of DataEntryOfflineService. injectMembers first lets the
 * IntentService injector handle inherited members, then sets smartCityService and loginDetailsDao
 * from their providers.
 */
package com.albenix.intento_internal.sevices;

import android.app.IntentService;

import com.albenix.intento_internal.model.dao.LoginDetailsDao;
import com.albenix.intento_internal.rest.provider.SmartCityService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataEntryOfflineService_MembersInjector implements MembersInjector<DataEntryOfflineService> {
  private final MembersInjector<IntentService> supertypeInjector;
  private final Provider<SmartCityService> smartCityServiceProvider;
  private final Provider<LoginDetailsDao> loginDetailsDaoProvider;

  public DataEntryOfflineService_MembersInjector(
      MembersInjector<IntentService> supertypeInjector,
      Provider<SmartCityService> smartCityServiceProvider,
      Provider<LoginDetailsDao> loginDetailsDaoProvider) {
    this.supertypeInjector = supertypeInjector;
    this.smartCityServiceProvider = smartCityServiceProvider;
    this.loginDetailsDaoProvider = loginDetailsDaoProvider;
  }

  @Override
  public void injectMembers(DataEntryOfflineService instance) {
    // A null instance fails at once rather than at a later field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether each service receives a new or a shared
    // object depends on the provider's binding.
    instance.smartCityService = smartCityServiceProvider.get();
    instance.loginDetailsDao = loginDetailsDaoProvider.get();
  }

  /**
   * A static factory equivalent to the constructor, taking the same three collaborators.
   */
  public static MembersInjector<DataEntryOfflineService> create(
      MembersInjector<IntentService> supertypeInjector,
      Provider<SmartCityService> smartCityServiceProvider,
      Provider<LoginDetailsDao> loginDetailsDaoProvider) {
    return new DataEntryOfflineService_MembersInjector(
        supertypeInjector, smartCityServiceProvider, loginDetailsDaoProvider);
  }
}
