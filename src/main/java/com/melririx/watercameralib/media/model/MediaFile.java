/*
 * Holds an immutable record of a path, a kind and a length. Equality and hashing use only the
 * path, so two records with the same path but a different type or duration count as one entry in
 * sets and maps.
 */
package com.melririx.watercameralib.media.model;

import java.util.Objects;

/**
 * One image or video from the device's media store. Two entries are the same media when their paths
 * are equal.
 */
public class MediaFile {
    /**
     * getType returns one of these; MediaUtil picks TYPE_VIDEO when it queried the video
     * collection.
     */
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_IMAGE = 1;

    private final String path;
    private final int type;
    private final long duration;

    public MediaFile(String path, int type, long duration) {
        this.path = path;
        this.type = type;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    /**
     * In milliseconds; 0 for an image.
     */
    public long getDuration() {
        return duration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Objects.equals makes a null path equal only to another null path. instanceof also
        // accepts subclass instances.
        return o instanceof MediaFile && Objects.equals(path, ((MediaFile) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
