/*
 * Supplies ProjectDetailsDao to the component by delegating to
 * ApplicationModule.providesProjectDetailsDao(). The module reference is fixed at construction.
 * get() calls it on every request and throws NullPointerException rather than return null, so
 * AttendanceActivity is never injected with a null DAO.
 */
package com.albenix.intento_internal;

import com.albenix.intento_internal.model.dao.ProjectDetailsDao;

import dagger.internal.Factory;

public final class ApplicationModule_ProvidesProjectDetailsDaoFactory
    implements Factory<ProjectDetailsDao> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesProjectDetailsDaoFactory(ApplicationModule module) {  
    this.module = module;
  }

  @Override
  public ProjectDetailsDao get() {    
    ProjectDetailsDao provided = module.providesProjectDetailsDao();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ProjectDetailsDao> create(ApplicationModule module) {    
    return new ApplicationModule_ProvidesProjectDetailsDaoFactory(module);
  }
}
