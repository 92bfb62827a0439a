package com.tellatec.archservice.data.ov;

import java.io.Serializable;

/**
 * The envelope of every server answer: {"code": 200, "msg": "...", "data": {...}}. A response class
 * extends it with the type of its data (usually itself).
 */
public class BaseModel<T> implements Serializable {

    public int code;

    public String msg;

    public T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
