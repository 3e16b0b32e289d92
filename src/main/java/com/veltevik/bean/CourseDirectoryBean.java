/*
 * Represents one node of a directory tree with a plan id, class id and file type. Its leafInfos
 * list holds child nodes of the same type, so the nesting depth is set only by the data.
 */
package com.veltevik.bean;

import java.util.List;

public class CourseDirectoryBean {

    private int programaId;

    public int getProgramaId() {
        return programaId;
    }

    public void setProgramaId(int programaId) {
        this.programaId = programaId;
    }

    public int getProgramaClassId() {
        return programaClassId;
    }

    public void setProgramaClassId(int programaClassId) {
        this.programaClassId = programaClassId;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public List<CourseDirectoryBean> getLeafInfos() {
        return leafInfos;
    }

    public void setLeafInfos(List<CourseDirectoryBean> leafInfos) {
        this.leafInfos = leafInfos;
    }

    private int programaClassId;
    private int fileType;
    /**
     * Null until set, so a walker should treat null the same as an empty list, as a leaf.
     */
    private List<CourseDirectoryBean> leafInfos;

}
