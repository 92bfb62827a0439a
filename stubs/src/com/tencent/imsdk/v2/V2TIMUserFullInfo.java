// Stand-in for the Tencent IM SDK's V2TIMUserFullInfo (see V2TIMManager).
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
    public V2TIMUserFullInfo(String userID) {
        super(userID);
    }
}
