/*
 * Fills an AttendanceActivity's injected fields: first the base-class members through
 * supertypeInjector, then projectDetailsDao and loginDetailsDao from their providers. Every
 * injectMembers call asks the providers again, so whether an activity gets a shared or a new DAO
 * depends on each provider. The static create method only wraps its three arguments in a new
 * injector.
 */
package com.albenix.intento_internal.ui.activity;

import com.albenix.intento_internal.model.dao.LoginDetailsDao;
import com.albenix.intento_internal.model.dao.ProjectDetailsDao;
import com.albenix.intento_internal.ui.activity.base.BaseToolBarActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendanceActivity_MembersInjector implements MembersInjector<AttendanceActivity> {


  public AttendanceActivity_MembersInjector(
      MembersInjector<BaseToolBarActivity> supertypeInjector,
      Provider<ProjectDetailsDao> projectDetailsDaoProvider,
      Provider<LoginDetailsDao> loginDetailsDaoProvider) {

    this.supertypeInjector = supertypeInjector;
    this.projectDetailsDaoProvider = projectDetailsDaoProvider;
    this.loginDetailsDaoProvider = loginDetailsDaoProvider;
  }

  @Override
  public void injectMembers(AttendanceActivity instance) {
    // A null activity fails at once with NullPointerException, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.projectDetailsDao = projectDetailsDaoProvider.get();
    instance.loginDetailsDao = loginDetailsDaoProvider.get();
  }

  public static MembersInjector<AttendanceActivity> create(
      MembersInjector<BaseToolBarActivity> supertypeInjector,
      Provider<ProjectDetailsDao> projectDetailsDaoProvider,
      Provider<LoginDetailsDao> loginDetailsDaoProvider) {
    return new AttendanceActivity_MembersInjector(
        supertypeInjector, projectDetailsDaoProvider, loginDetailsDaoProvider);
  }

  /**
   * Set once in the constructor and never replaced.
   */
  private final MembersInjector<BaseToolBarActivity> supertypeInjector;
  private final Provider<ProjectDetailsDao> projectDetailsDaoProvider;
  private final Provider<LoginDetailsDao> loginDetailsDaoProvider;
}
