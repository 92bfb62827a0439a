/*
 * Holds the profile as plain strings: the user's identifiers and contact, then id and name pairs
 * for grade, province, city and district, each id kept beside its name.
 */
package com.tellatec.passservice.user.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * Profile of the account or of one of its roles (passport/v1/user/info and user/update).
 */
public class UserInfoResponse extends BaseModel<UserInfoResponse> {
    public String userNo;
    public String uid;
    public String mobile;
    public String username;
    public String gender;
    public String grade_id;
    public String grade_name;
    public String pic;
    public String real_name;
    public String birthday;
    public String study_state;
    public String province_id;
    public String province_name;
    public String city_id;
    public String city_name;
    public String district_id;
    public String district_name;
}
