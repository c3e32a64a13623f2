/*
 * Relative paths for each server script, passed as the path argument to ApiClient's request
 * methods and resolved against the base address by buildUrl. Several carry a type=json query
 * string in the path itself; the others end at the script name.
 */
package com.dranoro.rrcd.api;

public class ApiEndpoints {
    public static String getIndexPath() {return "index_word.php";}
    public static String getSubtitleContextPath() {return "subcontext_word.php?type=json";}
    public static String getSearchPath() {return "seek_word.php?type=json";}
    public static String getSubShowPath() {return "subshow_word.php?type=json";}
    public static String getUploadSubPath() {return "upfile_sub2.php";}
    public static String getVideoInfoPath() {return "vinfo_word.php?type=json";}
    public static String getUserSubPath() {return "showusersub_word.php?type=json";}
    public static String getLoginPath() {return "loginuser4.php?type=json";}
    public static String getRegisterPath() {return "reguser3.php?type=json";}
    public static String getUploadHeadPicPath() {return "upfile_headpic.php";}
    public static String getResetPasswordPath() {return "resetpwd.php";}
    public static String getForgetPasswordPath() {return "forgetpsw.php";}
    public static String getDiscoverPath() {return "discover.php?type=json";}
}
