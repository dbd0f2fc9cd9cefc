/*
 * Holds one constant: the base address of the server's PHP scripts.
 */
package com.qualatra.lcsapprovalnotes;

public class Config {
    public static final String  PHP_FILE_URL = "https://www.approvals.example/PHP_APPROVAL/";
}
