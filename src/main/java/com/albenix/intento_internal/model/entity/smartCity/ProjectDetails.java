/*
 * ActiveAndroid table row for one project, keyed by pId for BaseDao's createOrUpdate and mapped to
 * JSON through its @Expose fields. projectId and projectName are both kept as text.
 */
package com.albenix.intento_internal.model.entity.smartCity;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.albenix.intento_internal.model.entity.BaseModel;
import com.google.gson.annotations.Expose;

@Table(name = "projectDetails", id = "_id")
public class ProjectDetails extends BaseModel<ProjectDetails> {
    @Expose(serialize = true, deserialize = true)
    @Column(name = "pId")
    public long id;

    @Expose(serialize = true, deserialize = true)
    @Column(name = "projectId")
    public String projectId;
    @Expose
    @Column(name = "projectName")
    public String projectName;

    /**
     * Takes projectId and projectName but not pId, so a merged stored row keeps its own key.
     */
    @Override
    public void copy(ProjectDetails object) {
        this.projectId=object.projectId;
        this.projectName=object.projectName;
    }
    public void setId(long id) {
        this.id = id;
    }
    /**
     * Supplies the pId value that BaseDao.get searches for.
     */
    @Override
    public long getPid() {
        return this.id;
    }


    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
