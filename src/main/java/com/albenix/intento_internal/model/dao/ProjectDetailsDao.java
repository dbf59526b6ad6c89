/*
 * Reads every row of the projectDetails table; single-row lookups and saves come from BaseDao.
 */
package com.albenix.intento_internal.model.dao;

import com.activeandroid.query.Select;
import com.albenix.intento_internal.model.entity.smartCity.ProjectDetails;

import java.util.List;

public class ProjectDetailsDao extends BaseDao<ProjectDetails> {

    public List<ProjectDetails> types() {
        return new Select().from(ProjectDetails.class).execute();
    }
}
