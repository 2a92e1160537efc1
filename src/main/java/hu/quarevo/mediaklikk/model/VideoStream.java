/*
 * Immutable holder for one stream's protocol, URL and DRM key, all set in the constructor.
 */
package hu.quarevo.mediaklikk.model;

public class VideoStream {
    public final String protocol;
    public final String url;
    public final String drmkey;

    public VideoStream(String protocol, String url, String drmkey){
        this.protocol = protocol;
        this.url = url;
        this.drmkey = drmkey;
    }
}
