/*
 * Base data for formula items. Intro text, title and the image id list carry @Expose for Gson,
 * while imageid and hasRecord have none and are skipped by expose-filtered Gson. Java
 * serialization uses a fixed serialVersionUID.
 */
package app.formula;

import com.google.gson.annotations.Expose;

import app.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class ItemBase implements Serializable {
    private static final long serialVersionUID = 2L;
    public int imageid = 0;
    @Expose
    private String introText = "";
    @Expose
    private String title = null;
    public boolean hasRecord = false;

    public String getIntroText() {
        // Replaces text that StringUtils.isEmpty flags with an empty string.
        return StringUtils.isEmpty(this.introText) ? "" : this.introText;
    }

    public String getTitle() {
        return this.title;
    }


    @Expose
    private List<String> cImageIdList;

    public List<String> getImageIdList() {
        return this.cImageIdList;
    }

    public void setIntroText(String introText) {
        this.introText = introText;
    }

    public void setHasRecord(boolean hasRecord) {
        this.hasRecord = hasRecord;
    }


    public void setTitle(String title) {
        this.title = title;
    }


    public void setImageIdList(List<String> imageIdList) {
        this.cImageIdList = imageIdList;
    }


}
