/*
 * A plain LitePal model: the private fields are the stored columns, reached through the getters
 * and setters. Saving, finding and deleting come from LitePalSupport.
 */
package com.melririx.worksite.project.formula.data;

import org.litepal.crud.LitePalSupport;

/**
 * 用户保存的计算记录（LitePal 表）。valuetype 1 is a plain numeric value, 2 a second kind that the
 * repository counts apart. createtime orders the lists, newest first.
 */
public class UserRecord extends LitePalSupport {
    /**
     * There is no setter, because LitePal fills in the id when the record is saved or loaded.
     */
    private long id;
    private String express;
    /**
     * Stored as text, even when valuetype is 1, the numeric kind.
     */
    private String value;
    private int valuetype;
    /**
     * The sort key for the newest-first lists. Its unit is whatever the caller of setCreatetime
     * passes.
     */
    private long createtime;
    private String label;
    private String description;

    public long getId() {
        return id;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getValuetype() {
        return valuetype;
    }

    public void setValuetype(int valuetype) {
        this.valuetype = valuetype;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
