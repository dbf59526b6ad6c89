/*
 * Turns ApplicationModule.providesLoginDetailsDao() into a Factory that DaggerInjectService wraps
 * in one ScopedProvider shared by three injectors. get() itself caches nothing: it calls the
 * module each time and fails with NullPointerException on a null result.
 */
package com.albenix.intento_internal;

import com.albenix.intento_internal.model.dao.LoginDetailsDao;

import dagger.internal.Factory;

public final class ApplicationModule_ProvidesLoginDetailsDaoFactory
    implements Factory<LoginDetailsDao> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesLoginDetailsDaoFactory(ApplicationModule module) {  
    this.module = module;
  }

  @Override
  public LoginDetailsDao get() {    
    LoginDetailsDao provided = module.providesLoginDetailsDao();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LoginDetailsDao> create(ApplicationModule module) {    
    return new ApplicationModule_ProvidesLoginDetailsDaoFactory(module);
  }
}
