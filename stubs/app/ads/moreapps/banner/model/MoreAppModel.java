package app.ads.moreapps.banner.model;

/**
 * Stand-in for the house-ads library's app entry.
 */
public class MoreAppModel {
    public String title;
    public String imageUrl;
    /** A web link, or the package name of an app in the store. */
    public String appUri;
}
