/*
 * An immutable holder of four customer-service strings, set once through the constructor and read
 * through getters. toString lists all four for logging.
 */
package model;

/**
 * The customer-service settings that the online (H5) customer-service page passes on: the
 * service account's id, nickname and avatar, and whether a group QR image is shown.
 */
public class OnlineData {
    private String customId;
    private String customNickname;
    private String customImg;
    private String customAvatar;

    /**
     * No field is checked, so any of them may be null.
     */
    public OnlineData(String customId, String customNickname, String customImg, String customAvatar) {
        this.customId = customId;
        this.customNickname = customNickname;
        this.customImg = customImg;
        this.customAvatar = customAvatar;
    }

    public String getCustomId() {
        return customId;
    }

    public String getCustomNickname() {
        return customNickname;
    }

    public String getCustomImg() {
        return customImg;
    }

    public String getCustomAvatar() {
        return customAvatar;
    }

    /**
     * Null fields appear as the word null in the text.
     */
    @Override
    public String toString() {
        return "OnlineData{customId=" + customId + ", customNickname=" + customNickname
                + ", customImg=" + customImg + ", customAvatar=" + customAvatar + "}";
    }
}
