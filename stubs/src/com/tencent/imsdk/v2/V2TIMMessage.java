// Stand-in for the Tencent IM SDK's V2TIMMessage (see V2TIMManager).
package com.tencent.imsdk.v2;

public class V2TIMMessage {
}
