package com.veltevik.frame.ui.photopicker.entity;

/**
 * A picked picture; two Photo objects of one file are equal.
 */
public class Photo {
    private final String path;

    public Photo(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Photo && path.equals(((Photo) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
