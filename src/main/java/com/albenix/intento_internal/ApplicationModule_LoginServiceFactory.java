/*
 * Adapts ApplicationModule.loginService() to the Factory interface used by DaggerInjectService.
 * get() calls the module on every request and throws NullPointerException if it returns null,
 * since the provider method is not marked @Nullable.
 */
package com.albenix.intento_internal;

import com.albenix.intento_internal.rest.provider.LoginService;

import dagger.internal.Factory;

public final class ApplicationModule_LoginServiceFactory
    implements Factory<LoginService> {
  private final ApplicationModule module;

  public ApplicationModule_LoginServiceFactory(ApplicationModule module) {  
    this.module = module;
  }

  @Override
  public LoginService get() {    
    LoginService provided = module.loginService();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LoginService> create(ApplicationModule module) {    
    return new ApplicationModule_LoginServiceFactory(module);
  }
}
