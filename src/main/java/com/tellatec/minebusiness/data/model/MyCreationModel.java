/*
 * Plain holder of seven public strings that does not extend BaseModel; its only constructor takes
 * all seven positionally in field order, from coverUrl to trainId, so arguments must follow that
 * order.
 */
package com.tellatec.minebusiness.data.model;

public class MyCreationModel {
    public String coverUrl;
    public String wordId;
    public String tagType;
    public String tagTitle;
    public String content;
    public String time;
    public String trainId;

    public MyCreationModel(String coverUrl, String wordId, String tagType, String tagTitle,
            String content, String time, String trainId) {
        this.coverUrl = coverUrl;
        this.wordId = wordId;
        this.tagType = tagType;
        this.tagTitle = tagTitle;
        this.content = content;
        this.time = time;
        this.trainId = trainId;
    }
}
