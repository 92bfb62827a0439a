/*
 * Describes one group of opened rights: a title, a jump target, bizType and type strings, and a
 * content list. Each content entry carries an id, a name, a source and an effective duration, each
 * paired with a matching key field, plus an icon.
 */
package com.tellatec.homebusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class OpenRightListModel {

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "jumpPage")
    public String jumpPage;

    @JSONField(name = "content")
    public List<ContentModel> contentModelList;

    @JSONField(name = "bizType")
    public String bizType;

    @JSONField(name = "type")
    public String type;

    /**
     * A non-static inner class, so creating an instance in Java needs an enclosing
     * OpenRightListModel; entries under the content key are typed as this class.
     */
    public class ContentModel {
        @JSONField(name = "id")
        public String id;

        @JSONField(name = "benefitsNameKey")
        public String benefitsNameKey;

        @JSONField(name = "benefitsName")
        public String benefitsName;

        @JSONField(name = "sourceKey")
        public String sourceKey;

        @JSONField(name = "source")
        public String source;

        @JSONField(name = "effectiveDurationKey")
        public String effectiveDurationKey;

        @JSONField(name = "effectiveDuration")
        public String effectiveDuration;

        @JSONField(name = "icon")
        public String icon;
    }
}
