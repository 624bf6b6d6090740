/*
 * Holds one saved photo record: LitePal stores it as a table row, and Serializable lets it travel
 * in intents or bundles. The constructor fills the type, name, path and gallery flag, stamps the
 * creation time and date from DateUtils, and starts the record as not deleted. The plain getters
 * and setters let loaded or edited rows overwrite any of these values, including the timestamps.
 */
package com.melririx.watercameralib.media.model;

import com.melririx.watercameralib.media.utils.DateUtils;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class PhotoModel extends LitePalSupport implements Serializable {
    private String imgName;
    //图片的格式JPG， JPEG
    private String imgType;
    //图片保存的地址
    private String imgPath;
    //保存图片的时间
    private String createTime;
    private String createDate;
    /**
     * Deletion is kept as a flag changed through setDelete; every newly constructed record starts
     * with it false.
     */
    private boolean isDelete;
    //是否开启了画廊，0表示false
    private int isAddPhotoPaper;

    public PhotoModel(String imgType, String imgName, String imgPath, int isAddPhotoPaper) {
        this.imgType = imgType;
        this.imgName = imgName;
        this.imgPath = imgPath;
        this.isAddPhotoPaper = isAddPhotoPaper;
        // Time and date are read by two separate DateUtils calls at construction; the setters
        // below can replace either one later.
        this.createTime = DateUtils.getNowTime();
        this.createDate = DateUtils.getNowDate();
        this.isDelete = false;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImgName() {
        return imgName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getImgType() {
        return imgType;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    /**
     * Returns the stored int rather than a boolean; per the field comment, 0 means the gallery
     * option is off.
     */
    public int isAddPhotoPaper() {
        return isAddPhotoPaper;
    }

    public void setAddPhotoPaper(int isAddPhotoPaper) {
        this.isAddPhotoPaper = isAddPhotoPaper;
    }
}
