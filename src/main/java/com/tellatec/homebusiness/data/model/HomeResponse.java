/*
 * Response whose BaseModel type argument is the nested Item. Item holds a page of word cards, with
 * the page number and page size as strings.
 */
package com.tellatec.homebusiness.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

/**
 * - `data`: 卡片数据
 * - `page`: 分页，当前页
 * - `page_size`: 分页大小
 */

public class HomeResponse extends BaseModel<HomeResponse.Item> {

    public static class Item {
        public List<CardItemBean> data;
        public String page;
        public String page_size;
    }

}
