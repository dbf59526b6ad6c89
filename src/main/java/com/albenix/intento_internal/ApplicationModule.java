/*
 * Declares the six shared objects the dependency graph hands out: three data-access objects and
 * three REST service providers, each built with its no-argument constructor. Every method is both
 * @Provides and @Singleton. The component built from InjectService therefore calls each method at
 * most once, through a per-type factory and scoped provider, and then reuses that one instance for
 * every activity or service it injects.
 */
package com.albenix.intento_internal;

import com.albenix.intento_internal.model.dao.LoginDetailsDao;
import com.albenix.intento_internal.model.dao.ProjectDetailsDao;
import com.albenix.intento_internal.model.dao.UserDao;
import com.albenix.intento_internal.rest.provider.FetchUrlService;
import com.albenix.intento_internal.rest.provider.LoginService;
import com.albenix.intento_internal.rest.provider.SmartCityService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {

    @Provides
    @Singleton
    public UserDao providesUserDao() {
        return new UserDao();
    }

    @Provides
    @Singleton
    public LoginService loginService() {
        return new LoginService();
    }

    @Provides
    @Singleton
    public FetchUrlService fetchUrlService() {
        return new FetchUrlService();
    }

    @Provides
    @Singleton
    public SmartCityService smartCityService() {
        return new SmartCityService();
    }

    @Provides
    @Singleton
    public LoginDetailsDao providesLoginDetailsDao() {
        return new LoginDetailsDao();
    }

    @Provides
    @Singleton
    public ProjectDetailsDao providesProjectDetailsDao() {
        return new ProjectDetailsDao();
    }
}
