/*
 * Describes an available update: size, force mode, publish timestamp, version code and name,
 * client, content, open URL and md5.
 */
package com.cymevio.claw.models.update;

public class UpdateInfo {

    /**
     * The FORCE_TYPE constants name the force values 0 to 3; the class itself never checks force
     * against them.
     */
    public static final int FORCE_TYPE_NORMAL = 1;
    public static final int FORCE_TYPE_FORCE = 2;
    public static final int FORCE_TYPE_DIRECT = 3;
    public static final int FORCE_TYPE_NONE = 0;

    public static final int TYPE_NONE = 0;

    public String size;
    public int force;
    public long publishTime;//时间戳
    public int versionCode;//版本号
    public int client;
    public String content;
    public String version;
    public String openUrl;
    public String md5;
}
