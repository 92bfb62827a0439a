// Stand-in for the Tencent IM SDK's V2TIMReceiveMessageOptInfo (see V2TIMManager).
package com.tencent.imsdk.v2;

public class V2TIMReceiveMessageOptInfo {
}
