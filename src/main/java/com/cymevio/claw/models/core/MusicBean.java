/*
 * Serializable pair of strings for one audio file; Wawa keeps a list of these.
 */
package com.cymevio.claw.models.core;

import java.io.Serializable;

public class MusicBean implements Serializable {

    public String fileMd5;//仅作版本管理
    public String fileUrl;// 音频资源url

}
