/*
 * Delegates to ApplicationModule.providesUserDao() so the component can obtain a UserDao through
 * the Factory interface. Each get() returns whatever the module builds, after a null check; the
 * single shared instance comes from the ScopedProvider around it.
 */
package com.albenix.intento_internal;

import com.albenix.intento_internal.model.dao.UserDao;

import dagger.internal.Factory;

public final class ApplicationModule_ProvidesUserDaoFactory
    implements Factory<UserDao> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesUserDaoFactory(ApplicationModule module) {  
    this.module = module;
  }

  @Override
  public UserDao get() {    
    UserDao provided = module.providesUserDao();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserDao> create(ApplicationModule module) {    
    return new ApplicationModule_ProvidesUserDaoFactory(module);
  }
}
