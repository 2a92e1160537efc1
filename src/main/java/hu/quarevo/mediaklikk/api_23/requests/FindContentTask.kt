/*
 * Loads one piece of content by id and type through GraphQL and returns it as a Content model. The
 * companion's invoke wraps both values in FindContentArgs and asks taskMap for a task. The factory
 * behind taskMap picks the private subclass that matches the content type, so each type runs its
 * own query. Every subclass builds its query from the id alone, and its convert turns the query's
 * fragments into the matching model, which the base class's load() hands back as Content.
 */
package hu.quarevo.mediaklikk.api_23.requests

import com.apollographql.apollo.api.Operation

import hu.quarevo.mediaklikk.api_23.FindArticleQuery
import hu.quarevo.mediaklikk.api_23.FindGalleryQuery
import hu.quarevo.mediaklikk.api_23.FindNewsFeedQuery
import hu.quarevo.mediaklikk.api_23.FindPodcastQuery
import hu.quarevo.mediaklikk.api_23.FindShowQuery
import hu.quarevo.mediaklikk.api_23.FindVideoQuery
import hu.quarevo.mediaklikk.api_23.framework.GraphQLQuery
import hu.quarevo.mediaklikk.api_23.model.Article
import hu.quarevo.mediaklikk.api_23.model.Content
import hu.quarevo.mediaklikk.api_23.model.ContentType
import hu.quarevo.mediaklikk.api_23.model.Gallery
import hu.quarevo.mediaklikk.api_23.model.NewsFeed
import hu.quarevo.mediaklikk.api_23.model.Podcast
import hu.quarevo.mediaklikk.api_23.model.Show
import hu.quarevo.mediaklikk.api_23.model.Video
import hu.quarevo.utilities.OnDemandMap

import kotlin.jvm.JvmStatic

/**
 * Sealed, so only the nested tasks below extend it. T_Data is the Data type of the query a
 * subclass runs, while the result type is fixed to Content; each convert may return a narrower
 * model such as Video.
 */
sealed class FindContentTask<T_Data : Operation.Data> : GraphQLQuery<T_Data, Content>() {
    companion object {
        /**
         * The out projection lets tasks with different Data types share one map. For example,
         * FindContentArgs("42", ContentType.VIDEO) makes the factory build FindVideoTask("42").
         */
        private val taskMap = OnDemandMap<FindContentArgs, FindContentTask<out Operation.Data>> {
            when (it.contentType) {
                ContentType.NEWSFEED -> FindNewsFeedTask(it.id)
                ContentType.ARTICLE -> FindArticleTask(it.id)
                ContentType.VIDEO -> FindVideoTask(it.id)
                ContentType.PODCAST -> FindPodcastTask(it.id)
                ContentType.GALLERY -> FindGalleryTask(it.id)
                ContentType.SHOW -> FindShowTask(it.id)
                ContentType.CHANNEL -> TODO();
            }
        }

        /**
         * Callers receive the common Content type. The concrete model depends on contentType, so
         * type-specific members need a check or a cast.
         */
        @JvmStatic
        suspend operator fun invoke(id: String, contentType: ContentType): Content {
            return taskMap(FindContentArgs(id, contentType)).load()
        }
    }

    private class FindNewsFeedTask(val id: String) : FindContentTask<FindNewsFeedQuery.Data>() {
        override fun provideQuery(): FindNewsFeedQuery = FindNewsFeedQuery.builder()
            .id(id)
            .build()

        /**
         * Both fragments come from the same findNewsFeed result; the main fragment and the
         * related-contents fragment are passed to NewsFeed.of together.
         */
        override fun convert(data: FindNewsFeedQuery.Data): NewsFeed =
            NewsFeed.of(
                data.findNewsFeed()!!.fragments().tNewsFeed(),
                data.findNewsFeed()!!.fragments().tNewsFeedRelatedContents()
            )
    }

    private class FindVideoTask(val id: String) : FindContentTask<FindVideoQuery.Data>() {
        override fun provideQuery(): FindVideoQuery = FindVideoQuery.builder()
            .id(id)
            .build()

        override fun convert(data: FindVideoQuery.Data): Video =
            Video.of(
                data.findVideo()!!.fragments().tVideo(),
                data.findVideo()!!.fragments().tVideoRelatedContents()
            )
    }

    private class FindArticleTask(val id: String) : FindContentTask<FindArticleQuery.Data>() {
        override fun provideQuery(): FindArticleQuery = FindArticleQuery.builder()
            .id(id)
            .build()

        override fun convert(data: FindArticleQuery.Data): Article =
            Article.of(
                data.findArticle()!!.fragments().tArticle(),
                data.findArticle()!!.fragments().tArticleRelatedContents()
            )
    }

    private class FindGalleryTask(val id: String) : FindContentTask<FindGalleryQuery.Data>() {
        override fun provideQuery(): FindGalleryQuery = FindGalleryQuery.builder()
            .id(id)
            .build()

        /**
         * Gallery, like Podcast below, is built from a single fragment, with no related-contents
         * fragment as the other types have.
         */
        override fun convert(data: FindGalleryQuery.Data): Gallery =
            Gallery.of(data.findGallery()!!.fragments().tGallery())
    }

    private class FindPodcastTask(val id: String) : FindContentTask<FindPodcastQuery.Data>() {
        override fun provideQuery(): FindPodcastQuery = FindPodcastQuery.builder()
            .id(id)
            .build()

        override fun convert(data: FindPodcastQuery.Data): Podcast =
            Podcast.of(data.findPodcast()!!.fragments().tPodcast())
    }

    private class FindShowTask(val id: String) : FindContentTask<FindShowQuery.Data>() {
        override fun provideQuery(): FindShowQuery = FindShowQuery.builder()
            .id(id)
            .build()

        override fun convert(data: FindShowQuery.Data): Show =
            Show.of(
                data.findShow()!!.fragments().tShow(),
                data.findShow()!!.fragments().tShowRelatedContents()
            )
    }
}
