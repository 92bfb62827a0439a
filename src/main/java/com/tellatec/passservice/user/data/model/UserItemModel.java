/*
 * Describes one profile row. The kind, label key and tap action are fixed at construction, while
 * the value, a hint, a default image and a text watcher can be changed through setters after the
 * row is built.
 */
package com.tellatec.passservice.user.data.model;

import android.text.TextWatcher;

/**
 * A row of the profile lists: its kind, label, value and what a tap on it does.
 */
public class UserItemModel {
    /**
     * apply takes no arguments and returns nothing, so an implementation must capture what it
     * works on.
     */
    public interface Action {
        void apply();
    }

    private final UserInfoEnum userInfoEnum;
    private final String key;
    private String value;
    private final Action action;
    private String hintValue;
    /**
     * Stays -1 until setDefaultImg is called.
     */
    private int defaultImg = -1;
    private TextWatcher textWatcher;

    public UserItemModel(UserInfoEnum userInfoEnum, String key, String value, Action action) {
        this.userInfoEnum = userInfoEnum;
        this.key = key;
        this.value = value;
        this.action = action;
    }

    public UserInfoEnum getUserInfoEnum() {
        return userInfoEnum;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Action getAction() {
        return action;
    }

    public String getHintValue() {
        return hintValue;
    }

    public void setHintValue(String hintValue) {
        this.hintValue = hintValue;
    }

    public int getDefaultImg() {
        return defaultImg;
    }

    public void setDefaultImg(int defaultImg) {
        this.defaultImg = defaultImg;
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }
}
