package com.tellatec.image.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * Answer of a profile-repo upload request; repoId is null when none was made.
 */
public class UploadRepoResponse extends BaseModel<UploadRepoResponse> {
    public String repoId;
}
