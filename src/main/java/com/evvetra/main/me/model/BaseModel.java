package com.evvetra.main.me.model;

/**
 * The envelope every answer shares: {"success":bool, "status":int, "msg":...}. msg holds the
 * text of a failure, or the JSON text of the object or array a success carries.
 */
public class BaseModel {

    private boolean success;
    private int status;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "BaseModel{" +
                "success=" + success +
                ", status=" + status +
                ", msg='" + msg + '\'' +
                '}';
    }
}
