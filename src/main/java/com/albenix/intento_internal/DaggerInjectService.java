/*
 * Implements InjectService by wiring ApplicationModule's six providers into per-class member
 * injectors. The Builder supplies or creates the module, the constructor runs initialize() once,
 * and each inject() hands its target to the matching injector, which fills the target's injected
 * fields from the shared providers. Every module object is wrapped in ScopedProvider, so one
 * component instance gives the same DAO or service to every target; a second component would build
 * its own set.
 */
package com.albenix.intento_internal;

import com.albenix.intento_internal.model.dao.LoginDetailsDao;
import com.albenix.intento_internal.model.dao.ProjectDetailsDao;
import com.albenix.intento_internal.model.dao.UserDao;
import com.albenix.intento_internal.rest.provider.FetchUrlService;
import com.albenix.intento_internal.rest.provider.LoginService;
import com.albenix.intento_internal.rest.provider.SmartCityService;
import com.albenix.intento_internal.sevices.DataEntryOfflineService;
import com.albenix.intento_internal.sevices.DataEntryOfflineService_MembersInjector;
import com.albenix.intento_internal.ui.activity.AttendanceActivity;
import com.albenix.intento_internal.ui.activity.AttendanceActivity_MembersInjector;
import com.albenix.intento_internal.ui.activity.HomeActivity;
import com.albenix.intento_internal.ui.activity.LoginActivity;
import com.albenix.intento_internal.ui.activity.LoginActivity_MembersInjector;
import com.albenix.intento_internal.ui.activity.PastAttendanceActivity;
import com.albenix.intento_internal.ui.activity.PastAttendanceActivity_MembersInjector;
import com.albenix.intento_internal.ui.activity.SplashScreenActivity;
import com.albenix.intento_internal.ui.activity.SplashScreenActivity_MembersInjector;
import com.albenix.intento_internal.ui.activity.WebViewActivity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerInjectService implements InjectService {
  /**
   * The scoped providers below are shared between injectors; providesLoginDetailsDaoProvider, for
   * example, serves the DataEntryOfflineService, AttendanceActivity and PastAttendanceActivity
   * injectors.
   */
  private Provider<UserDao> providesUserDaoProvider;
  private Provider<LoginService> loginServiceProvider;
  private MembersInjector<LoginActivity> loginActivityMembersInjector;
  private MembersInjector<DataEntryOfflineService> dataEntryOfflineServiceMembersInjector;
  private Provider<SmartCityService> smartCityServiceProvider;
  private Provider<LoginDetailsDao> providesLoginDetailsDaoProvider;
  private Provider<FetchUrlService> fetchUrlServiceProvider;
  private MembersInjector<SplashScreenActivity> splashScreenActivityMembersInjector;
  private Provider<ProjectDetailsDao> providesProjectDetailsDaoProvider;
  private MembersInjector<AttendanceActivity> attendanceActivityMembersInjector;
  private MembersInjector<PastAttendanceActivity> pastAttendanceActivityMembersInjector;

  private DaggerInjectService(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Shortcut for builder().build() with no module set, so the Builder creates a default
   * ApplicationModule.
   */
  public static InjectService create() {  
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // ScopedProvider caches the first get() result, so the @Singleton module method effectively
    // runs once per component.
    this.providesUserDaoProvider =
        ScopedProvider.create(ApplicationModule_ProvidesUserDaoFactory.create(builder.applicationModule));

    this.loginServiceProvider =
        ScopedProvider.create(ApplicationModule_LoginServiceFactory.create(builder.applicationModule));

    // The first argument is the supertype injector. Passing the no-op one means only members
    // declared in LoginActivity are set, here from the UserDao and LoginService providers.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), providesUserDaoProvider, loginServiceProvider);

    this.smartCityServiceProvider =
        ScopedProvider.create(ApplicationModule_SmartCityServiceFactory.create(builder.applicationModule));

    this.providesLoginDetailsDaoProvider =
        ScopedProvider.create(ApplicationModule_ProvidesLoginDetailsDaoFactory.create(builder.applicationModule));

    this.dataEntryOfflineServiceMembersInjector =
        DataEntryOfflineService_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), smartCityServiceProvider, providesLoginDetailsDaoProvider);

    this.fetchUrlServiceProvider =
        ScopedProvider.create(ApplicationModule_FetchUrlServiceFactory.create(builder.applicationModule));

    this.splashScreenActivityMembersInjector =
        SplashScreenActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), fetchUrlServiceProvider);

    this.providesProjectDetailsDaoProvider =
        ScopedProvider.create(ApplicationModule_ProvidesProjectDetailsDaoFactory.create(builder.applicationModule));

    // AttendanceActivity receives both ProjectDetailsDao and LoginDetailsDao; the latter is the
    // same scoped instance given to DataEntryOfflineService and PastAttendanceActivity.
    this.attendanceActivityMembersInjector =
        AttendanceActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), providesProjectDetailsDaoProvider, providesLoginDetailsDaoProvider);

    this.pastAttendanceActivityMembersInjector =
        PastAttendanceActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), providesLoginDetailsDaoProvider);
  }

  @Override
  public void inject(LoginActivity activity) {  
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DataEntryOfflineService service) {  
    dataEntryOfflineServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(SplashScreenActivity activity) {  
    splashScreenActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AttendanceActivity activity) {  
    attendanceActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PastAttendanceActivity activity) {  
    pastAttendanceActivityMembersInjector.injectMembers(activity);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(WebViewActivity activity) {
    // WebViewActivity has no injected members, so the no-op injector leaves it unchanged; this
    // method only satisfies InjectService.
    MembersInjectors.noOp().injectMembers(activity);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void inject(HomeActivity activity) {
    // As with WebViewActivity, HomeActivity is passed through untouched.
    MembersInjectors.noOp().injectMembers(activity);
  }

  public static final class Builder {
    private ApplicationModule applicationModule;
    
    private Builder() {
    }
  
    /**
     * Fills in a default ApplicationModule when none was set, so both create() and a bare builder
     * work.
     */
    public InjectService build() {
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      return new DaggerInjectService(this);
    }
  
    public Builder applicationModule(ApplicationModule applicationModule) {
      // Rejects null explicitly; otherwise build() would quietly replace it with a default module.
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }
  }
}
