/*
 * Groups the articles, videos and shows of one featured selection.
 */
package hu.quarevo.mediaklikk.model;

import java.util.ArrayList;

public class Featured {

    private ArrayList<Article> articles;
    private ArrayList<Show> shows;
    private ArrayList<Video> videos;

    /**
     * Keeps the caller's list references as given, so later changes to those lists show through
     * the getters.
     */
    public Featured(ArrayList<Article> articles, ArrayList<Video> videos, ArrayList<Show> shows) {

        this.articles = articles;
        this.videos = videos;
        this.shows = shows;
    }

    public ArrayList<Article> getArticles(){
        return articles;
    }

    public ArrayList<Show> getShows() {
        return shows;
    }

    public ArrayList<Video> getVideos() {
        return videos;
    }
}
