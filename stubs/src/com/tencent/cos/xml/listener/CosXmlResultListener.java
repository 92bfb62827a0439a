/*
 * Stand-in for the Tencent COS Android SDK (com.qcloud.cos:cos-android, not served): only the members
 * the app calls. It does the upload for real, as an HTTP PUT of the file to the backend stand-in
 * (the base URL the app is pointed at, sp_main "common_prefix_login"), under cos/{bucket}/{key}.
 */
package com.tencent.cos.xml.listener;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

public interface CosXmlResultListener {
    void onSuccess(CosXmlRequest request, CosXmlResult result);

    void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException);
}
