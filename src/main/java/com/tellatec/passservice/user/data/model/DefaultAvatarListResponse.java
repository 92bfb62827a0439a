/*
 * Unlike the other replies, BaseModel's type argument here is the nested AvatarData, whose data
 * field lists the avatar items.
 */
package com.tellatec.passservice.user.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

/**
 * Default avatars offered by passport/v1/user/avatar.
 */
public class DefaultAvatarListResponse extends BaseModel<DefaultAvatarListResponse.AvatarData> {
    public static class AvatarData {
        public List<SelectAvatarItemModel> data;
    }
}
