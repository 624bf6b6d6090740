/*
 * Plain data holder for a watermark entry: a long id, a name, a type string, an untyped payload
 * object and an int team id, each with a getter and setter.
 */
package com.melririx.watercameralib.net;

public class CDTeamWaterMark {

    private long id;
    private String markName;
    private String markType;
    private Object markData;
    private int teamId;

    public long getId() {
        return id;
    }

    public Object getMarkData() {
        return markData;
    }

    public String getMarkName() {
        return markName;
    }

    public String getMarkType() {
        return markType;
    }

    /**
     * The team id is stored as an int but returned widened to long.
     */
    public long getTeamId() {
        return teamId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMarkData(Object markData) {
        this.markData = markData;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    public void setMarkType(String markType) {
        this.markType = markType;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

}
