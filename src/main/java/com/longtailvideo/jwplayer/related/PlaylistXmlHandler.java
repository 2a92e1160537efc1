/*
 * SAX handler that turns an XML playlist feed into PlaylistItem objects. startElement opens a new
 * builder at each item and takes attribute values: file from source, and url from content and
 * thumbnail. endElement copies the collected text of title, description, image and guid into the
 * current builder and, at the end of an item, builds it into playlistItems. characters accumulates
 * the text between those two callbacks. The caller reads playlistItems after parsing; all state is
 * carried across callbacks, so one instance serves a single parse.
 */
package com.longtailvideo.jwplayer.related;

import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

final class PlaylistXmlHandler extends DefaultHandler {
    private final String itemTag = "item";
    private final String titleTag = "title";
    private final String descriptionTag = "description";
    private final String contentTag = "content";
    private final String thumbnailTag = "thumbnail";
    private final String imageTag = "image";
    private final String sourceTag = "source";
    private final String trackTag = "track";
    private final String guidTag = "guid";
    private final String urlAttribute = "url";
    /**
     * Read directly by the loader after parsing; it is created at the first start tag and stays
     * null until an element is seen.
     */
    List<PlaylistItem> playlistItems = null;
    private PlaylistItem.Builder currentBuilder;
    private List<Caption> captions = null;
    private boolean collectingText = false;
    /**
     * Reset at every start tag and appended in characters until the next end tag, so for nested
     * markup only the text after the last opening tag is kept.
     */
    private String text = "";

    PlaylistXmlHandler() {
    }

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        this.collectingText = true;
        this.text = "";
        if (this.playlistItems == null) {
            this.playlistItems = new ArrayList();
        }

        if (qName.equalsIgnoreCase("item")) {
            this.currentBuilder = new PlaylistItem.Builder();
            this.captions = new ArrayList();
        } else if (localName.equalsIgnoreCase("source")) {
            // Both source and content set the item's file through the same builder call.
            this.currentBuilder.file(attributes.getValue("file"));
        } else if (localName.equalsIgnoreCase("track")) {
            Caption caption = (new com.jwplayer.pub.api.media.captions.Caption.Builder()).file(attributes.getValue("file")).build();
            if (this.captions != null) {
                this.captions.add(caption);
            }
        } else if (localName.equalsIgnoreCase("content")) {
            this.currentBuilder.file(attributes.getValue("url"));
        } else if (localName.equalsIgnoreCase("thumbnail")) {
            this.currentBuilder.image(attributes.getValue("url"));
        }

    }

    @Override
    public final void endElement(String uri, String localName, String qName) throws SAXException {
        this.collectingText = false;
        // End tags seen before the first item are ignored because no builder exists yet.
        if (this.currentBuilder != null) {
            if (localName.equalsIgnoreCase("title")) {
                this.currentBuilder.title(this.text);
            } else if (localName.equalsIgnoreCase("description")) {
                this.currentBuilder.description(this.text);
            } else if (localName.equalsIgnoreCase("image")) {
                this.currentBuilder.image(this.text);
            } else if (localName.equalsIgnoreCase("guid")) {
                this.currentBuilder.mediaId(this.text);
            } else if (localName.equalsIgnoreCase("item")) {
                // captions is set to a new list at every item start, so each built item gets a
                // track list, which is empty when the item had no track elements.
                if (this.captions != null) {
                    this.currentBuilder.tracks(this.captions);
                }

                this.playlistItems.add(this.currentBuilder.build());
            }

        }
    }

    @Override
    public final void characters(char[] ch, int start, int length) throws SAXException {
        if (this.collectingText) {
            this.text += new String(ch, start, length);
        }

    }
}
