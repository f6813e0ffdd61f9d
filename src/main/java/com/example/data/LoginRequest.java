/*
 * Holds the fields of a login request: the two-argument constructor sets type to 6, and the others
 * set it to 2. skip_auth_code defaults to 1, and user_type keeps its initial 1 because nothing
 * here changes it.
 */
package com.example.data;

public class LoginRequest {
    private String third_code;
    private String name;
    private String code;
    private String device_no;
    private int skip_auth_code=1;

    private int type=2;
    /**
     * user_type : 1
     */

    private int user_type=1;

    //三方
    public LoginRequest(String third_code, String device_no) {
        this.type = 6;
        this.third_code = third_code;
        this.device_no = device_no;
    }

    //手机
    public LoginRequest(String name, String code, String device_no) {
        this.type = 2;
        this.name = name;
        this.code = code;
        this.device_no = device_no;
    }

    /**
     * Same as the three-argument form, but it replaces the default skip_auth_code of 1.
     */
    public LoginRequest(String name, String code, String device_no, int skip_auth_code) {
        this.type = 2;
        this.name = name;
        this.code = code;
        this.device_no = device_no;
        this.skip_auth_code = skip_auth_code;
    }
}
