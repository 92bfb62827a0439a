package com.tellatec.UpdateService.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

import java.io.Serializable;

/**
 * The answer of the version check: whether an update is there, whether it is forced, the APK's
 * address and md5, and the change log (rows separated by a literal backslash-n).
 */
public class UpdateEntity extends BaseModel<UpdateEntity> implements Serializable {
    public boolean isUpdate;
    public boolean isForceUpdate;
    public String md5;
    public String downloadUrl;
    public String updateMsg = "";
}
