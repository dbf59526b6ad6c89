/*
 * Fills LoginActivity's injected fields: base-class members first through the supertype injector,
 * then userDao and loginService, each taken from its provider at the moment of injection. create
 * is a static factory that just calls the constructor.
 */
package com.albenix.intento_internal.ui.activity;

import com.albenix.intento_internal.model.dao.UserDao;
import com.albenix.intento_internal.rest.provider.LoginService;
import com.albenix.intento_internal.ui.activity.base.BaseAdapterActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<BaseAdapterActivity> supertypeInjector;
  private final Provider<UserDao> userDaoProvider;
  private final Provider<LoginService> loginServiceProvider;

  public LoginActivity_MembersInjector(
      MembersInjector<BaseAdapterActivity> supertypeInjector,
      Provider<UserDao> userDaoProvider,
      Provider<LoginService> loginServiceProvider) {
    this.supertypeInjector = supertypeInjector;
    this.userDaoProvider = userDaoProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null instance fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each injection calls get() again; whether the same object comes back depends on the
    // provider.
    instance.userDao = userDaoProvider.get();
    instance.loginService = loginServiceProvider.get();
  }

  public static MembersInjector<LoginActivity> create(
      MembersInjector<BaseAdapterActivity> supertypeInjector,
      Provider<UserDao> userDaoProvider,
      Provider<LoginService> loginServiceProvider) {
    return new LoginActivity_MembersInjector(supertypeInjector, userDaoProvider, loginServiceProvider);
  }
}
