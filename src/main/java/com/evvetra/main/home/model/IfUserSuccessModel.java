package com.evvetra.main.home.model;

/**
 * Answer to the login check: status 1 when the token is valid, -2 when it is not.
 */
public class IfUserSuccessModel {

    private int status;

    public int getStatus() {
        return status;
    }
}
