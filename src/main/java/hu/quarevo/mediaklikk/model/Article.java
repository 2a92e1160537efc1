/*
 * Holds one article as the UI shows it, built either from a GraphQL article fragment or from an
 * API article model. Both constructors fill the same fields and differ in where the link, color
 * and image come from. After construction the object is read only through its getters.
 */
package hu.quarevo.mediaklikk.model;

import android.graphics.Color;

import hu.quarevo.mediaklikk.fragment.TArticle;
import hu.quarevo.mediaklikk.utils.DateUtils;

import org.threeten.bp.LocalDateTime;

public class Article {
        private String url;
        private String name;
        private String id;
        private String subtitle;
        private String thumbnail;
        private LocalDateTime pubDate;
        private int channelColor;
        private String header;
        private String externalLink;

        public Article(TArticle gqlArticle){
                id = gqlArticle.id();
                name = gqlArticle.title();
                subtitle = gqlArticle.subTitle();

                // Articles without an internal url fall back to originalUrl, which is then also
                // recorded as externalLink; otherwise externalLink stays null.
                if (gqlArticle.url() != null) {
                    url = gqlArticle.url();
                } else {
                    url = gqlArticle.originalUrl();
                    externalLink = url;
                }

                header = gqlArticle.image();
                // Thumbnail and header always share the same image.
                thumbnail = header;

                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // which aborts construction.
                channelColor = Color.parseColor(gqlArticle.category().color());

                pubDate = DateUtils.parseGQLDate(gqlArticle.pubDate());
        }

        public Article(hu.quarevo.mediaklikk.api_23.model.Article apiArticle) {
                id = apiArticle.getId();
                name = apiArticle.getTitle();
                subtitle = apiArticle.getLead();

                url = apiArticle.getInternalUrl();

                // A missing image leaves both header and thumbnail null.
                header = apiArticle.getImage() == null ? null : apiArticle.getImage().getUrl();
                thumbnail = header;

                channelColor = Color.BLUE; //TODO: why is this a category attribute?

                pubDate = apiArticle.getPublicationDate();

                externalLink = apiArticle.getUrl();
        }

        public String getId() {
                return id;
        }

        public String getName() {
                return name;
        }

        public String getSubtitle() {
                return subtitle;
        }

        public String getUrl() {
                return url;
        }

        public String getExternalLink() {
                return externalLink;
        }

        public String getThumbnail() {
                return thumbnail;
        }

        public String getHeader() {
                return header;
        }

        public LocalDateTime getPubDate() {
                return pubDate;
        }

        public int getChannelColor() {
                return channelColor;
        }

}
