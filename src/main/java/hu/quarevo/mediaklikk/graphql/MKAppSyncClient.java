/*
 * Wraps one AWS AppSync client behind a lazily created singleton and exposes one method per
 * GraphQL operation the app uses. The application must be handed in through setApplication before
 * the first getInstance call, because the constructor reads the API URL and an encoded credentials
 * string from its resources. normalizeCredentials turns that string back into JSON, reversing
 * obscureCredentials, and the JSON is parsed into fixed AWS credentials. Each operation method
 * fills a generated query or mutation builder and enqueues it with the caller's callback, so
 * results arrive asynchronously, and the default fetcher sends every request to the network.
 */
package hu.quarevo.mediaklikk.graphql;

import android.app.Application;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.amazonaws.regions.Regions;
import com.amazonaws.util.Base32;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.exception.ApolloException;
import com.google.common.base.Strings;
import com.google.gson.Gson;

import hu.quarevo.mediaklikk.CheckDrmQuery;
import hu.quarevo.mediaklikk.FeaturedContentQuery;
import hu.quarevo.mediaklikk.FindArticleQuery;
import hu.quarevo.mediaklikk.FindCategoryQuery;
import hu.quarevo.mediaklikk.FindPodcastQuery;
import hu.quarevo.mediaklikk.FindShowQuery;
import hu.quarevo.mediaklikk.FindTrackQuery;
import hu.quarevo.mediaklikk.FindVideoQuery;
import hu.quarevo.mediaklikk.GetArticlesQuery;
import hu.quarevo.mediaklikk.GetCurrentAppVersionDetailsQuery;
import hu.quarevo.mediaklikk.GetPodcastsQuery;
import hu.quarevo.mediaklikk.GetProgramsQuery;
import hu.quarevo.mediaklikk.GetShowsQuery;
import hu.quarevo.mediaklikk.GetTracksQuery;
import hu.quarevo.mediaklikk.GetVideoStreamUrlQuery;
import hu.quarevo.mediaklikk.GetVideosQuery;
import hu.quarevo.mediaklikk.ListAdvertisementsQuery;
import hu.quarevo.mediaklikk.ListCategoriesQuery;
import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.SearchQuery;
import hu.quarevo.mediaklikk.SubscribeToSNSMutation;
import hu.quarevo.mediaklikk.model.Channel;
import hu.quarevo.mediaklikk.type.CategoryItemsOrderByInput;
import hu.quarevo.mediaklikk.type.ChannelType;
import hu.quarevo.mediaklikk.type.ContentTypeOrderByInput;
import hu.quarevo.mediaklikk.type.Platform;
import hu.quarevo.mediaklikk.type.RedirectorProtocol;
import hu.quarevo.mediaklikk.utils.DateUtils;

import java.security.SecureRandom;

import org.threeten.bp.LocalDate;

public class MKAppSyncClient
{
    /**
     * Created on the first getInstance call and reused afterwards; nothing resets it.
     */
    private static MKAppSyncClient instance = null;
    /**
     * Must be set through setApplication before getInstance first runs; the constructor
     * dereferences it, so a null value ends in a NullPointerException.
     */
    private static Application application;

    /**
     * Built once in the constructor; every query and mutation method below sends through it.
     */
    private AWSAppSyncClient appSyncClient;

    public static MKAppSyncClient getInstance()
    {
        // The null check means the client is built only once, and later calls return the same
        // object whatever the application field now holds.
        if (instance == null)
            instance = new MKAppSyncClient(application);
        return instance;
    }

    /**
     * Reverses obscureCredentials: it strips the inserted '+', '/' and '=' characters, re-pads
     * with '=', uppercases, maps the substitute digits back, then decodes Base32 to bytes and a
     * String in the platform default charset.
     */
    private static String normalizeCredentials(String p)
    {
        String s1 = p.replaceAll("[+/=]", "");
        // Padding needed to reach the next multiple of 8, as Base32 decoding expects; e.g. 13
        // characters give (8-5)%8 = 3 '=' signs, while 16 give (8-0)%8 = 0.
        int i = (8-s1.length()%8)%8;
        // Uppercasing undoes the random lowercasing, and the digit replacements reverse the 6→8,
        // 7→9, 2→0, 3→1 swaps, since only 2 to 7 are valid Base32 digits.
        return new String(com.amazonaws.util.Base32.decode(com.google.common.base.Strings.padEnd(s1, s1.length()+i, '=').toUpperCase()
                .replace('8', '6')
                .replace('9', '7')
                .replace('0', '2')
                .replace('1', '3'))
        );
    }

    // Obscures with fake semi-random +/ chars
    // 8, 9, 0 and 1 are unused in base32

    private static String obscureCredentials(String p)
    {
        // Produces the encoded form that normalizeCredentials reads back and is not called within
        // this class; Base32 padding is removed first so that only the padding added at the end
        // contributes '=' signs.
        String encoded = new String(com.amazonaws.util.Base32.encode(p.getBytes())).replaceAll("=", "");
        StringBuilder builder = new StringBuilder();
        for (int i=0; i<encoded.length(); i++)
        {
            SecureRandom random = new SecureRandom();
            char c = encoded.charAt(i);
            char lower = Character.toLowerCase(c);
            // Digits are swapped only in the lowercase variant, so a position that keeps its
            // uppercase form keeps its real digit.
            if (lower == '6') lower = '8';
            if (lower == '7') lower = '9';
            if (lower == '3') lower = '1';
            if (lower == '2') lower = '0';
            // Each character is independently kept as is or replaced by its lowercase,
            // digit-substituted form, with equal odds.
            if (!random.nextBoolean())
                c = lower;
            builder.append(c);
            // Each position has a 1-in-64 chance of a trailing '+' and, separately, of a '/';
            // normalizeCredentials discards both.
            if (random.nextInt(64) == 0) builder.append('+');
            if (random.nextInt(64) == 0) builder.append('/');
        }
        // Pads to a multiple of 4 based on the Base32 length without the inserted characters, e.g.
        // 13 characters get 3 '=' signs; normalizeCredentials strips them again.
        int i = (4- encoded.length() %4)%4;
        String t = builder.toString();
        return com.google.common.base.Strings.padEnd(t, t.length()+i, '=');
    }

    /**
     * Reached only through getInstance, and it relies on the application set beforehand for both
     * string resources.
     */
    private MKAppSyncClient(Application application)
    {
        // Credentials are stored obscured as JSON in a string resource
        AWSCredentialsProvider credentialsProvider = new AWSCredentialsProvider(){
            // Initialised once when the provider object is created, so the resource is decoded and
            // parsed a single time, with Gson filling BasicAWSCredentials from the decoded JSON.
            BasicAWSCredentials awsCredentials = new Gson().fromJson(
                    normalizeCredentials(
                            application.getString(R.string.ac)
                    ),
                    BasicAWSCredentials.class);

            @Override
            public AWSCredentials getCredentials() {
                return awsCredentials;
            }

            // Does nothing, so the provider hands out the same credentials for the client's whole
            // life.
            @Override
            public void refresh() {
            }
        };

        // Because NETWORK_ONLY is the default fetcher and no method below overrides it, no
        // response is served from the local cache; the region is fixed to EU_CENTRAL_1 whatever
        // the server URL.
        appSyncClient = AWSAppSyncClient.builder()
                .context(application)
                .credentialsProvider(credentialsProvider)
                .serverUrl(application.getString(R.string.graphql_api_url))
                .defaultResponseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                .region(Regions.EU_CENTRAL_1)
                .build();

        // clearAll().execute() runs synchronously, so it gets its own thread to keep the
        // constructor from blocking; a failure is only printed and the constructor has already
        // finished.
        new Thread(() -> {
            try {
                appSyncClient.getStore().clearAll().execute();
            } catch (ApolloException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Has to run before the first getInstance; once the singleton exists, changing the application
     * here has no effect on it.
     */
    public static void setApplication(Application application) {
        MKAppSyncClient.application = application;
    }

    /**
     * Like every method below, enqueue returns at once and the callback later receives either the
     * response or an ApolloException.
     */
    void queryCategories(ChannelType channelType, GraphQLCall.Callback<ListCategoriesQuery.Data> callback)
    {
        ListCategoriesQuery.Builder builder = ListCategoriesQuery.builder()
                .channelType(channelType);

        appSyncClient.query(builder.build()
        ).enqueue(callback);
    }

    /**
     * Sorted with order_ASC; limit and nextToken are sent only when limit is positive, and
     * nextToken only when it is also non-empty, e.g. limit 0 with token "x" sends neither of them.
     */
    void queryArticles(String categoryId, int limit, String nextToken, GraphQLCall.Callback<GetArticlesQuery.Data> callback)
    {
        GetArticlesQuery.Builder builder = GetArticlesQuery.builder()
                .categoryId(categoryId);

        builder.orderBy(ContentTypeOrderByInput.order_ASC);
        if (limit>0) {
            builder.limit(limit);
            if (nextToken!=null && !nextToken.isEmpty())
                builder.nextToken(nextToken);
        }

        appSyncClient.query(builder.build()
        ).enqueue(callback);
    }

    /**
     * Same paging rules and order_ASC ordering as queryArticles; PodcastListTask calls this with
     * limit 50 and no token, so it asks for the first page only.
     */
    public void queryPodcasts(String categoryId, int limit, String nextToken, final GraphQLCall.Callback<GetPodcastsQuery.Data> callback)
    {
        GetPodcastsQuery.Builder builder = GetPodcastsQuery.builder()
                .categoryId(categoryId);

        builder.orderBy(ContentTypeOrderByInput.order_ASC);
        if (limit>0) {
            builder.limit(limit);
            if (nextToken!=null && !nextToken.isEmpty())
                builder.nextToken(nextToken);
        }

        appSyncClient.query(builder.build()
        ).enqueue(callback);
    }

    /**
     * Same as queryPodcasts but for videos; VideoListTask passes its channel id here as the
     * category id.
     */
    public void queryVideos(String categoryId, int limit, String nextToken, final GraphQLCall.Callback<GetVideosQuery.Data> callback)
    {
        GetVideosQuery.Builder builder = GetVideosQuery.builder()
                .categoryId(categoryId);

        builder.orderBy(ContentTypeOrderByInput.order_ASC);
        if (limit>0) {
            builder.limit(limit);
            if (nextToken!=null && !nextToken.isEmpty())
                builder.nextToken(nextToken);
        }

        appSyncClient.query(builder.build()
        ).enqueue(callback);
    }

    /**
     * Unlike articles, podcasts and videos, shows are ordered pubDate_DESC; ShowListTask asks for
     * up to 5000 in one request.
     */
    void queryShows(String categoryId, int limit, String nextToken, final GraphQLCall.Callback<GetShowsQuery.Data> callback)
    {
        GetShowsQuery.Builder builder = GetShowsQuery.builder()
                .categoryId(categoryId);

        builder.orderBy(ContentTypeOrderByInput.pubDate_DESC);
        if (limit>0) {
            builder.limit(limit);
            if (nextToken!=null && !nextToken.isEmpty())
                builder.nextToken(nextToken);
        }

        appSyncClient.query(builder.build()
        ).enqueue(callback);
    }

    /**
     * Same paging rules and pubDate_DESC ordering as queryShows.
     */
    void queryTracks(String categoryId, int limit, String nextToken, GraphQLCall.Callback<GetTracksQuery.Data> callback)
    {
        GetTracksQuery.Builder builder = GetTracksQuery.builder()
                .categoryId(categoryId);

        builder.orderBy(ContentTypeOrderByInput.pubDate_DESC);
        if (limit>0) {
            builder.limit(limit);
            if (nextToken!=null && !nextToken.isEmpty())
                builder.nextToken(nextToken);
        }

        appSyncClient.query(builder.build()
        ).enqueue(callback);
    }

    /**
     * Single-item lookups such as this one and the find methods after it pass the id through
     * unchecked.
     */
    void findCategory(String id, GraphQLCall.Callback<FindCategoryQuery.Data> callback)
    {
        FindCategoryQuery.Builder builder = FindCategoryQuery.builder()
                .id(id);

        appSyncClient.query(builder.build()
        ).enqueue(callback);
    }

    void findArticle(String articleId, GraphQLCall.Callback<FindArticleQuery.Data> callback)
    {
        FindArticleQuery.Builder builder = FindArticleQuery.builder()
                .articleId(articleId);

        appSyncClient.query(builder.build()
        ).enqueue(callback);
    }

    void findVideo(String videoId, GraphQLCall.Callback<FindVideoQuery.Data> callback)
    {
        FindVideoQuery.Builder builder = FindVideoQuery.builder()
                .videoId(videoId);

        appSyncClient.query(builder.build()
        ).enqueue(callback);
    }

    void findPodcast(String podcastId, GraphQLCall.Callback<FindPodcastQuery.Data> callback)
    {
        FindPodcastQuery.Builder builder = FindPodcastQuery.builder()
                .podcastId(podcastId);

        appSyncClient.query(builder.build()
        ).enqueue(callback);
    }

    void findTrack(String trackId, GraphQLCall.Callback<FindTrackQuery.Data> callback)
    {
        FindTrackQuery.Builder builder = FindTrackQuery.builder()
                .trackId(trackId);

        appSyncClient.query(builder.build()
        ).enqueue(callback);
    }

    void findShow(String showId, GraphQLCall.Callback<FindShowQuery.Data> callback)
    {
        FindShowQuery.Builder builder = FindShowQuery.builder()
                .showId(showId);

        appSyncClient.query(builder.build()
        ).enqueue(callback);
    }

    /**
     * The date goes out as the string DateUtils.toAWSDateString produces and the channel as its
     * GraphQL enum value, so a null channel fails here.
     */
    void getPrograms(Channel channel, LocalDate date, GraphQLCall.Callback<GetProgramsQuery.Data> callback)
    {
        GetProgramsQuery.Builder builder = GetProgramsQuery.builder()
                .channel(channel.getGQLEnumValue())
                .date(DateUtils.toAWSDateString(date));

        appSyncClient.query(builder.build()
        ).enqueue(callback);
    }

    /**
     * A null channel falls back to the m1 enum value instead of failing; redirectorGuid is left
     * out only when null, so an empty string is still sent.
     */
    void getVideoStreamUrl(RedirectorProtocol redirectorProtocol, Channel channel, String redirectorGuid, GraphQLCall.Callback<GetVideoStreamUrlQuery.Data> callback)
    {
        GetVideoStreamUrlQuery.Builder builder = GetVideoStreamUrlQuery.builder()
                .channel(channel != null ? channel.getGQLEnumValue() : hu.quarevo.mediaklikk.type.Channel.m1)
                .protocol(redirectorProtocol);

        if (redirectorGuid!=null)
            builder.redirectorGuid(redirectorGuid);

        appSyncClient.query(builder.build()
        ).enqueue(callback);
    }

    /**
     * Takes the generated GraphQL Channel enum directly, while getPrograms and getVideoStreamUrl
     * convert the model Channel.
     */
    void checkDrm(hu.quarevo.mediaklikk.type.Channel channel, GraphQLCall.Callback<CheckDrmQuery.Data> callback)
    {
        CheckDrmQuery.Builder builder = CheckDrmQuery.builder()
                .channel(channel);

        appSyncClient.query(builder.build()
        ).enqueue(callback);
    }

    void featuredContent(GraphQLCall.Callback<FeaturedContentQuery.Data> callback)
    {
        appSyncClient.query(FeaturedContentQuery.builder().build()
        ).enqueue(callback);
    }

    void getCurrentAppVersionDetails(String currentVersion, GraphQLCall.Callback<GetCurrentAppVersionDetailsQuery.Data> callback)
    {
        GetCurrentAppVersionDetailsQuery.Builder builder = GetCurrentAppVersionDetailsQuery.builder()
                .currentVersion(currentVersion);

        appSyncClient.query(builder.build()
        ).enqueue(callback);
    }

    void getAdvertisements(GraphQLCall.Callback<ListAdvertisementsQuery.Data> callback)
    {
        ListAdvertisementsQuery.Builder builder = ListAdvertisementsQuery.builder();

        appSyncClient.query(builder.build()
        ).enqueue(callback);
    }

    /**
     * The only mutation here, and the token is always registered with platform ANDROID.
     */
    public void subscribeToSNS(String token, GraphQLCall.Callback<SubscribeToSNSMutation.Data> callback)
    {
        SubscribeToSNSMutation.Builder builder = SubscribeToSNSMutation.builder()
                .platform(Platform.ANDROID)
                .token(token);

        appSyncClient.mutate(builder.build()
        ).enqueue(callback);
    }

    /**
     * Ordered pubDate_DESC with no limit, and unlike the list methods nextToken is sent whenever
     * it is non-null, even if empty.
     */
    void search(String text, String nextToken, GraphQLCall.Callback<SearchQuery.Data> callback)
    {
        SearchQuery.Builder builder = SearchQuery.builder()
                .query(text)
                .orderBy(CategoryItemsOrderByInput.pubDate_DESC);

        if (nextToken !=null)
            builder.nextToken(nextToken);

        appSyncClient.query(builder.build()
        ).enqueue(callback);
    }
}
