/*
 * Declares the singleton-scoped component that injects dependencies into six activities and one
 * background service, with ApplicationModule as its only source of objects. Callers get the
 * implementation through StartupKitApplication.getRestComponent and call the overload for their
 * own type. Overloads resolve by declared type, so a subclass receives only the members of the
 * type it is passed as.
 */
package com.albenix.intento_internal;

import com.albenix.intento_internal.sevices.DataEntryOfflineService;
import com.albenix.intento_internal.ui.activity.AttendanceActivity;
import com.albenix.intento_internal.ui.activity.HomeActivity;
import com.albenix.intento_internal.ui.activity.LoginActivity;
import com.albenix.intento_internal.ui.activity.PastAttendanceActivity;
import com.albenix.intento_internal.ui.activity.SplashScreenActivity;
import com.albenix.intento_internal.ui.activity.WebViewActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class})
public interface InjectService {
    void inject(LoginActivity loginActivity);

    void inject(DataEntryOfflineService dataEntryOfflineService);

    void inject(SplashScreenActivity splashActivity);

    void inject(AttendanceActivity attendanceActivity);

    void inject(PastAttendanceActivity pastAttendanceActivity);

    void inject(WebViewActivity webViewActivity);

    void inject(HomeActivity homeActivity);
}
