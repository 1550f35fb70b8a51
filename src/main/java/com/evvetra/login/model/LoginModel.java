/*
 * Data holder for the login response: a success flag, a numeric status and a nested msg object
 * carrying the token. It is filled through its setters by JSON parsing and read by the presenter
 * after a successful login.
 */
package com.evvetra.login.model;

public class LoginModel {

    /**
     * msg : {"Token":"<token>"}
     * status : 1
     * success : true
     */

    private MsgEntity msg;
    /**
     * LoginPresenter reads the token only when this is 1 and success is true.
     */
    private int status;
    private boolean success;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(MsgEntity msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean getSuccess() {
        return success;
    }

    public MsgEntity getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Nested msg object; its single field is named Token with a capital T, as in the response
     * shown above.
     */
    public static class MsgEntity {
        /**
         * Token : <token>
         */

        private String Token;

        public void setToken(String Token) {
            this.Token = Token;
        }

        public String getToken() {
            return Token;
        }
    }
}
