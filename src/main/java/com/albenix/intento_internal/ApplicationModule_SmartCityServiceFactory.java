/*
 * Exposes ApplicationModule.smartCityService() as a Factory; DaggerInjectService wraps it in a
 * ScopedProvider and feeds it to the DataEntryOfflineService injector. get() calls the module
 * every time and throws NullPointerException when the result is null, because the method is not
 * @Nullable.
 */
package com.albenix.intento_internal;

import com.albenix.intento_internal.rest.provider.SmartCityService;

import dagger.internal.Factory;

public final class ApplicationModule_SmartCityServiceFactory
    implements Factory<SmartCityService> {
  private final ApplicationModule module;

  public ApplicationModule_SmartCityServiceFactory(ApplicationModule module) {  
    this.module = module;
  }

  @Override
  public SmartCityService get() {    
    SmartCityService provided = module.smartCityService();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SmartCityService> create(ApplicationModule module) {    
    return new ApplicationModule_SmartCityServiceFactory(module);
  }
}
