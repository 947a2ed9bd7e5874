/*
 * Data holder for one banner entry, whose identity rests on four fields.
 */
package com.cymevio.claw.models.banner;

public class Banner {

    public int id;
    public int type;
    public String name;
    public String title;
    public String resource;
    public String InverseName;
    public String InverseResource;
    public int direction;
    public String openUrl;
    public long startTime;
    public long endTime;
    public int viewTimes;
    public String badgeText;
    public boolean badge;


    /**
     * Two banners are equal when id, title, openUrl and resource match, with null matching only
     * null. Other fields such as name, direction or the time window are ignored, and the getClass
     * check keeps subclass instances unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o){
            return true;
        }
        if (o == null || getClass() != o.getClass()){
            return false;
        }

        Banner banner = (Banner) o;

        if (id != banner.id){
            return false;
        }
        if (title != null ? !title.equals(banner.title) : banner.title != null){
            return false;
        }
        if (openUrl != null ? !openUrl.equals(banner.openUrl) : banner.openUrl != null){
            return false;
        }
        return !(resource != null ? !resource.equals(banner.resource) : banner.resource != null);

    }

    /**
     * Hashes the same four fields that equals compares, so equal banners also hash alike in sets
     * and maps.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (openUrl != null ? openUrl.hashCode() : 0);
        result = 31 * result + (resource != null ? resource.hashCode() : 0);
        return result;
    }
}
