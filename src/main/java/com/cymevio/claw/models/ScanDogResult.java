/*
 * Plain data holder for a result code, message and tips text, with an optional nested tag.
 */
package com.cymevio.claw.models;

public class ScanDogResult {
    public int result;
    public String msg;
    public String tips;

    public ScanDogTag tag;

    public static class ScanDogTag {
        public String index;
        public int nums;
        public String string;
    }

}
