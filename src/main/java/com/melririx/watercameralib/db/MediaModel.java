/*
 * Persists media records through LitePal and offers two static queries over rows whose disable
 * column is 0. getMediaModels returns those rows newest first. disableMediaModels sets each of
 * them to 1 and saves it, so later calls to getMediaModels no longer return them. A new instance
 * stamps createTime with the current wall-clock milliseconds and starts with disable at 0; save()
 * is inherited from the superclass.
 */
package com.melririx.watercameralib.db;

import com.melririx.watercameralib.support.DatabaseSupport;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import app.executor.CheckUtil;

public class MediaModel extends DatabaseSupport {

    /**
     * Values for type; nothing here checks that type holds one of them.
     */
    public static final int IMAGE = 0;
    public static final int VIDEO = 1;
    private static final String TAG = "MediaModel";

    private String displayName;
    private String thumbPath;
    private int type;
    private long createTime;
    /**
     * 0 marks a live record and 1 a disabled one; both queries match the string "0" against this
     * column.
     */
    private int disable = 0;

    /**
     * Errors from the query or a save are caught and printed, so the call never throws; if a save
     * fails partway, rows already saved stay disabled and the rest stay live.
     */
    public static void disableMediaModels() {
        List<MediaModel> editMedias = new ArrayList();
        try {
            editMedias = LitePal.where("disable =? ", "0").order("createTime"
                    + "  DESC").find(MediaModel.class);
            // An empty result per CheckUtil means there is nothing to disable and nothing is
            // saved.
            if (CheckUtil.isEmptyList(editMedias)) {
                return;
            }
            for (int i = 0; i < editMedias.size(); i++) {
                MediaModel mediaModel = editMedias.get(i);
                mediaModel.setDisable(1);
                boolean save = editMedias.get(i).save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the query throws, the initial empty list is returned, so a failure reads the same as
     * having no live records.
     */
    public static List<MediaModel> getMediaModels() {
        List<MediaModel> editMedias = new ArrayList();
        try {
            editMedias = LitePal.where("disable =? ", "0").order("createTime"
                      + "  DESC").find(MediaModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return editMedias;
    }

    public MediaModel() {
        disable = 0;
        createTime = System.currentTimeMillis();
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDisable() {
        return disable;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public int getType() {
        return type;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDisable(int disable) {
        this.disable = disable;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setType(int type) {
        this.type = type;
    }
}
