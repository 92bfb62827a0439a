package com.pririvex.web.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/** Answer of the AI room endpoints (agent token, RTM token, friends circle, leave). */
public class AiRoomInfoResponse extends BaseModel<AiRoomInfoResponse> {
}
