package g.a.a;

/**
 * Stand-in for the app-rating library's stores, each with the link to an app's page.
 */
public enum i_2 {
    GOOGLEPLAY("market://details?id=");

    public final String uri;

    i_2(String uri) {
        this.uri = uri;
    }
}
