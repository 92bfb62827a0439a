/*
 * Turns a subtitle message into a plain bean that stores its status as a number.
 */
package com.pririvex.web.data.model;

public class ShengWangMessageBean {
    public long turnId;
    public int userId;
    public String text;
    public int status;

    public ShengWangMessageBean(long turnId, int userId, String text, int status) {
        this.turnId = turnId;
        this.userId = userId;
        this.text = text;
        this.status = status;
    }

    /**
     * Maps Progress to 0, End to 1 and Interrupted to 2; any other status also becomes 0, so 0
     * alone cannot tell Progress from an unknown state.
     */
    public static ShengWangMessageBean convertBean(SubtitleMessage message) {
        int status;
        if (message.getStatus() == SubtitleStatus.Progress) {
            status = 0;
        } else if (message.getStatus() == SubtitleStatus.End) {
            status = 1;
        } else if (message.getStatus() == SubtitleStatus.Interrupted) {
            status = 2;
        } else {
            status = 0;
        }
        return new ShengWangMessageBean(message.getTurnId(), message.getUserId(), message.getText(), status);
    }

    /**
     * Leaves text null and every number zero.
     */
    public ShengWangMessageBean() {}

}
