/*
 * Holds one word card, with is_collection mapped to an int flag.
 */
package com.tellatec.homebusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CardItemBean {
    public String word;
    public int id;
    public String pinyin;
    public String url;
    public String img;
    public String example;
    @JSONField(name = "is_collection")
    public int isCollectioning = 0;

    public CardItemBean(String text, int number) {
    }

    public CardItemBean() {
    }

    /**
     * Only the value 1 counts as collected; the default 0 and any other value do not.
     */
    public Boolean isCollection() {
        return isCollectioning == 1;
    }
}
