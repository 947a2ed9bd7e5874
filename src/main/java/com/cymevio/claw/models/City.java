/*
 * City entry with id, name and pinyin; toString prints all three quoted.
 */
package com.cymevio.claw.models;

public class City {

    public  String id;
    public  String city;
    public  String pinyin;

    @Override
    public String toString() {
        return "City{" +
                "id='" + id + '\'' +
                ", city='" + city + '\'' +
                ", pinyin='" + pinyin + '\'' +
                '}';
    }
}
