/*
 * Fills PastAttendanceActivity's injected fields: base-class members first through the supertype
 * injector, then loginDetailsDao from its provider at the moment of injection. create is a static
 * factory that just calls the constructor.
 */
package com.albenix.intento_internal.ui.activity;

import com.albenix.intento_internal.model.dao.LoginDetailsDao;
import com.albenix.intento_internal.ui.activity.base.BaseToolBarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PastAttendanceActivity_MembersInjector implements MembersInjector<PastAttendanceActivity> {
  private final MembersInjector<BaseToolBarActivity> supertypeInjector;
  private final Provider<LoginDetailsDao> loginDetailsDaoProvider;

  public PastAttendanceActivity_MembersInjector(
      MembersInjector<BaseToolBarActivity> supertypeInjector,
      Provider<LoginDetailsDao> loginDetailsDaoProvider) {
    this.supertypeInjector = supertypeInjector;
    this.loginDetailsDaoProvider = loginDetailsDaoProvider;
  }

  @Override
  public void injectMembers(PastAttendanceActivity instance) {
    // A null instance fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled before loginDetailsDao.
    supertypeInjector.injectMembers(instance);
    instance.loginDetailsDao = loginDetailsDaoProvider.get();
  }

  public static MembersInjector<PastAttendanceActivity> create(
      MembersInjector<BaseToolBarActivity> supertypeInjector,
      Provider<LoginDetailsDao> loginDetailsDaoProvider) {
    return new PastAttendanceActivity_MembersInjector(supertypeInjector, loginDetailsDaoProvider);
  }
}
