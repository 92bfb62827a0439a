// Stand-in for the Tencent IM SDK's V2TIMGroupMemberInfo (see V2TIMManager).
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo extends V2TIMUserInfo {
    public V2TIMGroupMemberInfo(String userID) {
        super(userID);
    }
}
