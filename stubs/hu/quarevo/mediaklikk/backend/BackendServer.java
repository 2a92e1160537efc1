// Stand-in for the app's backend (the real GraphQL API can't be had here): a small HTTP server on 127.0.0.1 that runs
// the app's GraphQL operations with graphql-java against schema.graphqls, with all data from data.json. Its port is the
// one in the ApiUrl of src/main/res/raw/awsconfiguration_mtva23_prod.json. It also answers the geo check
// (/player/check-inland.php, plain text "1" or "0"); the podcasts' streamUrl and the radio channels' radioStreamUrl
// answer audio.wav (a one-minute tone); GET /cikk/{id} is an article's page (what the app's article view loads);
// GET /entitlements/{token}.json is the player's ad entitlement for a licence token, a licence check that this stand-in
// always refuses ({"canPlayAds":false}); POST /drm/license/{id} answers a DRM item's key request with a licence derived from
// it; other paths answer 404.
package hu.quarevo.mediaklikk.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphQLContext;
import graphql.execution.CoercedVariables;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.schema.Coercing;
import graphql.schema.CoercingParseLiteralException;
import graphql.schema.CoercingParseValueException;
import graphql.schema.CoercingSerializeException;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLScalarType;
import graphql.schema.GraphQLSchema;
import graphql.schema.GraphQLType;
import graphql.schema.GraphQLTypeUtil;
import graphql.schema.GraphQLUnionType;
import graphql.schema.GraphQLInterfaceType;
import graphql.schema.TypeResolver;
import graphql.schema.idl.FieldWiringEnvironment;
import graphql.schema.idl.InterfaceWiringEnvironment;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.UnionWiringEnvironment;
import graphql.schema.idl.WiringFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.Normalizer;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * Serves the app's HTTP traffic from data.json. start() loads the data, with {base} replaced by
 * the base URL. It indexes every object that has both an id and a __typename by that id, collects
 * the paths of the stream URLs, builds an executable schema from schema.graphqls and then listens
 * on the loopback address. handle() dispatches on the path: the geo check, entitlements, audio
 * paths, DRM licence POSTs and article pages, then POST /graphql. Fields without their own fetcher
 * take the same-named value of the source map. A string given where a non-leaf type is due is
 * looked up by id among the indexed objects whose __typename fits that type. The Query fetchers
 * filter, page or generate their results from the data. start() has to run before any request or
 * fetcher, since data, schema and byId are only filled there.
 */
public class BackendServer {
    private static final String DIR = "stubs/hu/quarevo/mediaklikk/backend";
    private static final String SETTING = "src/main/res/raw/awsconfiguration_mtva23_prod.json";
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final int port;
    private final Map<String, List<Map<String, Object>>> byId = new HashMap<>();
    private final Set<String> audioPaths = new HashSet<>();
    private Map<String, Object> data;
    private GraphQLSchema schema;
    private GraphQL graphQL;
    private HttpServer server;
    private ExecutorService executor;
    private volatile boolean inland = true;

    public BackendServer() throws IOException {
        this(settingPort());
    }

    public BackendServer(int port) {
        this.port = port;
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = args.length > 0 ? new BackendServer(Integer.parseInt(args[0])) : new BackendServer();
        backend.start();
        System.out.println("Backend stand-in: " + backend.baseUrl() + "/graphql");
    }

    // The port of the ApiUrl in the app's AppSync configuration
    public static int settingPort() throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(System.getProperty("backend.setting", SETTING))), StandardCharsets.UTF_8);
        JsonObject appSync = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("AppSync").getAsJsonObject("Default");
        return URI.create(appSync.get("ApiUrl").getAsString()).getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port;
    }

    // The geo check's answer: "1" inside the country, "0" when blocked
    public void setInland(boolean inland) {
        this.inland = inland;
    }

    public synchronized void start() throws IOException {
        if (server != null)
            return;
        data = GSON.fromJson(read("data.json").replace("{base}", baseUrl()), new TypeToken<Map<String, Object>>() {}.getType());
        byId.clear();
        audioPaths.clear();
        index(data);
        schema = new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(read("schema.graphqls")), wiring());
        graphQL = GraphQL.newGraphQL(schema).build();
        executor = Executors.newCachedThreadPool();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public synchronized void stop() {
        if (server == null)
            return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    private static String read(String name) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            if (in != null)
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return new String(Files.readAllBytes(Paths.get(System.getProperty("backend.dir", DIR), name)), StandardCharsets.UTF_8);
    }

    private static byte[] readBytes(String name) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
            if (in != null)
                return in.readAllBytes();
        }
        return Files.readAllBytes(Paths.get(System.getProperty("backend.dir", DIR), name));
    }

    //region HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, Object> article = path.startsWith("/cikk/") ? lookup(path.substring(6), schema.getType("Article")) : null;
            if (path.equals("/player/check-inland.php")) {
                respond(exchange, 200, "text/plain", inland ? "1" : "0");
            } else if (path.startsWith("/entitlements/") && path.endsWith(".json")) {
                respond(exchange, 200, "application/json", "{\"canPlayAds\":false}");
            } else if (audioPaths.contains(path)) {
                byte[] audio = readBytes("audio.wav");
                exchange.getResponseHeaders().set("Content-Type", "audio/wav");
                exchange.sendResponseHeaders(200, audio.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(audio);
                }
            } else if (path.startsWith("/drm/license/") && exchange.getRequestMethod().equals("POST") && drmItem(path.substring(13))) {
                byte[] licence = licence(path.substring(13), exchange.getRequestBody().readAllBytes());
                exchange.sendResponseHeaders(200, licence.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(licence);
                }
            } else if (article != null) {
                respond(exchange, 200, "text/html", "<html><body><h1>" + article.get("title") + "</h1>" + article.get("body") + "</body></html>");
            } else if (!path.equals("/graphql")) {
                respond(exchange, 404, "text/plain", "Not Found");
            } else if (!exchange.getRequestMethod().equals("POST")) {
                respond(exchange, 405, "text/plain", "Method Not Allowed");
            } else {
                Map<String, Object> request;
                try {
                    request = GSON.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                            new TypeToken<Map<String, Object>>() {}.getType());
                } catch (RuntimeException e) {
                    respond(exchange, 400, "text/plain", "Bad Request: " + e.getMessage());
                    return;
                }
                if (request == null || !(request.get("query") instanceof String)) {
                    respond(exchange, 400, "text/plain", "Bad Request: no query");
                    return;
                }
                @SuppressWarnings("unchecked")
                Map<String, Object> variables = request.get("variables") instanceof Map ? (Map<String, Object>) request.get("variables") : Collections.emptyMap();
                ExecutionResult result = graphQL.execute(ExecutionInput.newExecutionInput()
                        .query((String) request.get("query"))
                        .operationName((String) request.get("operationName"))
                        .variables(variables)
                        .build());
                respond(exchange, 200, "application/json", GSON.toJson(result.toSpecification()));
            }
        } finally {
            exchange.close();
        }
    }

    private static void respond(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    //endregion

    //region Schema wiring

    private RuntimeWiring wiring() {
        DataFetcher<Object> find = env -> resolve(env.getArgument("id"), env.getFieldType());
        return RuntimeWiring.newRuntimeWiring()
                .wiringFactory(new Wiring())
                .scalar(GraphQLScalarType.newScalar().name("AWSDate").coercing(new DateCoercing()).build())
                .type("Query", type -> type
                        .dataFetcher("applicationMenus", env -> data.get("menus"))
                        .dataFetcher("channelList", env -> Collections.singletonMap("channels", data.get("channels")))
                        .dataFetcher("checkDrm", env -> {
                            Map<String, Object> channel = first(list(data.get("channels")), c -> Objects.equals(c.get("streamId"), env.getArgument("streamId")));
                            return channel != null && Boolean.TRUE.equals(channel.get("hasDrm"));
                        })
                        .dataFetcher("findArticle", find)
                        .dataFetcher("findCover", find)
                        .dataFetcher("findGallery", find)
                        .dataFetcher("findNewsFeed", find)
                        .dataFetcher("findPodcast", find)
                        .dataFetcher("findShow", find)
                        .dataFetcher("findVideo", find)
                        .dataFetcher("getBreakingNews", env -> resolve(data.get("breakingNews"), env.getFieldType()))
                        .dataFetcher("getCategoryItems", env -> page(contents(c -> hasType(c, env.getArgument("contentType"))
                                && refersTo(c.get("categories"), env.getArgument("categoryId"))), env.getArgument("page"), env.getArgument("limit")))
                        .dataFetcher("getLiveStreamUrl", env -> streamUrl("live", env.getArgument("streamId"), env.getArgument("protocol"),
                                first(list(data.get("channels")), c -> Objects.equals(c.get("streamId"), env.getArgument("streamId"))) != null))
                        .dataFetcher("getVodStreamUrl", env -> streamUrl("vod", env.getArgument("redirectorGuid"), env.getArgument("protocol"),
                                !contents(c -> Objects.equals(c.get("redirectorGuid"), env.getArgument("redirectorGuid"))).isEmpty()))
                        .dataFetcher("getVodSubtitle", env -> subtitle(env.getArgument("srtIdentifier")))
                        .dataFetcher("listAdvertisements", env -> Collections.singletonMap("items", data.get("advertisements")))
                        .dataFetcher("getPaginatedItems", env -> page(
                                list(map(data.get("paginatedItems")).get(env.<String>getArgument("menuItemIdentifier"))), env.getArgument("page"), null))
                        .dataFetcher("getPrograms", env -> programs(env.getArgument("channelId"), LocalDate.parse(env.<String>getArgument("date"))))
                        .dataFetcher("getShows", env -> contents(c -> "Show".equals(c.get("__typename"))))
                        .dataFetcher("getTracks", env -> tracks(env.getArgument("channelId")))
                        .dataFetcher("search", env -> page(contents(c -> hasType(c, env.getArgument("typeFilter"))
                                && matches(c, env.getArgument("query"))
                                && inRange(c, env.getArgument("from"), env.getArgument("to"))), env.getArgument("page"), null))
                        .dataFetcher("searchByTag", env -> page(contents(c -> refersTo(c.get("tags"), env.getArgument("tagId"))),
                                env.getArgument("page"), null))
                        .dataFetcher("version", env -> version(env.getArgument("version"))))
                .type("Show", type -> type.dataFetcher("programs", env -> showPrograms(env.getSource())))
                .build();
    }

    // Every other field: the value of the same name in the data; a string where an object is due is the id of one
    private class Wiring implements WiringFactory {
        private final TypeResolver byTypename = env -> env.getSchema().getObjectType((String) ((Map<?, ?>) env.getObject()).get("__typename"));

        @Override
        public boolean providesTypeResolver(InterfaceWiringEnvironment environment) {
            return true;
        }

        @Override
        public TypeResolver getTypeResolver(InterfaceWiringEnvironment environment) {
            return byTypename;
        }

        @Override
        public boolean providesTypeResolver(UnionWiringEnvironment environment) {
            return true;
        }

        @Override
        public TypeResolver getTypeResolver(UnionWiringEnvironment environment) {
            return byTypename;
        }

        @Override
        public DataFetcher<?> getDefaultDataFetcher(FieldWiringEnvironment environment) {
            return (DataFetchingEnvironment env) -> env.getSource() instanceof Map
                    ? resolve(((Map<?, ?>) env.getSource()).get(env.getField().getName()), env.getFieldType()) : null;
        }
    }

    /**
     * Accepts only a plain yyyy-MM-dd date, because LocalDate.parse rejects any time zone suffix.
     * AppSync's AWSDate also takes a date with an offset such as Z or +01:00, but here such a
     * value fails with a coercing error.
     */
    private static class DateCoercing implements Coercing<String, String> {
        @Override
        public String serialize(Object value, GraphQLContext context, Locale locale) throws CoercingSerializeException {
            return value.toString();
        }

        @Override
        public String parseValue(Object input, GraphQLContext context, Locale locale) throws CoercingParseValueException {
            try {
                return LocalDate.parse(input.toString()).toString();
            } catch (DateTimeParseException e) {
                throw new CoercingParseValueException("Not an AWSDate: " + input);
            }
        }

        @Override
        public String parseLiteral(Value<?> input, CoercedVariables variables, GraphQLContext context, Locale locale) throws CoercingParseLiteralException {
            if (!(input instanceof StringValue))
                throw new CoercingParseLiteralException("Not an AWSDate: " + input);
            try {
                return LocalDate.parse(((StringValue) input).getValue()).toString();
            } catch (DateTimeParseException e) {
                throw new CoercingParseLiteralException("Not an AWSDate: " + input);
            }
        }

        @Override
        public Value<?> valueToLiteral(Object input, GraphQLContext context, Locale locale) {
            return StringValue.of(input.toString());
        }
    }

    //endregion

    //region Data

    // Each object of the data with an id and a __typename can be referred to by its id
    private void index(Object node) {
        if (node instanceof Map) {
            Map<String, Object> object = map(node);
            if (object.get("id") instanceof String && object.get("__typename") instanceof String)
                byId.computeIfAbsent((String) object.get("id"), k -> new ArrayList<>()).add(object);
            for (String key : new String[]{"streamUrl", "radioStreamUrl"})
                if (object.get(key) instanceof String)
                    audioPaths.add(URI.create((String) object.get(key)).getPath());
            object.values().forEach(this::index);
        } else if (node instanceof List) {
            ((List<?>) node).forEach(this::index);
        }
    }

    private Object resolve(Object value, GraphQLType type) {
        GraphQLType unwrapped = GraphQLTypeUtil.unwrapNonNull(type);
        if (value instanceof List && unwrapped instanceof GraphQLList) {
            List<Object> items = new ArrayList<>();
            for (Object item : (List<?>) value)
                items.add(resolve(item, ((GraphQLList) unwrapped).getWrappedType()));
            return items;
        }
        if (value instanceof String && !GraphQLTypeUtil.isLeaf(unwrapped))
            return lookup((String) value, unwrapped);
        return value;
    }

    private Map<String, Object> lookup(String id, GraphQLType type) {
        for (Map<String, Object> candidate : byId.getOrDefault(id, Collections.emptyList())) {
            String typename = (String) candidate.get("__typename");
            if (type instanceof GraphQLObjectType && ((GraphQLObjectType) type).getName().equals(typename)
                    || type instanceof GraphQLUnionType && ((GraphQLUnionType) type).getTypes().stream().anyMatch(t -> t.getName().equals(typename))
                    || type instanceof GraphQLInterfaceType && schema.getImplementations((GraphQLInterfaceType) type).stream().anyMatch(t -> t.getName().equals(typename)))
                return candidate;
        }
        return null;
    }

    private List<Map<String, Object>> contents(Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> content : list(data.get("contents")))
            if (filter.test(content))
                result.add(content);
        return result;
    }

    // Items are content objects or their ids
    private Map<String, Object> page(List<?> items, Integer page, Integer perPage) {
        int size = perPage != null && perPage > 0 ? perPage : ((Number) data.get("perPage")).intValue();
        int current = page != null && page > 0 ? page : 0;
        int from = Math.min(items.size(), current * size);
        Map<String, Object> paginator = new LinkedHashMap<>();
        paginator.put("currentPage", current);
        paginator.put("perPage", size);
        paginator.put("total", items.size());
        paginator.put("items", new ArrayList<>(items.subList(from, Math.min(items.size(), from + size))));
        return paginator;
    }

    // A list of objects or of their ids holds the given id
    private static boolean refersTo(Object items, String id) {
        for (Object item : items instanceof List ? (List<?>) items : Collections.emptyList())
            if (id.equals(item instanceof Map ? ((Map<?, ?>) item).get("id") : item))
                return true;
        return false;
    }

    private static boolean hasType(Map<String, Object> content, Object type) {
        return type == null || type.equals(content.get("__typename"));
    }

    // Every word of the query in the title, lead, subtitle or description; case and accents don't count
    private static boolean matches(Map<String, Object> content, String query) {
        String text = fold(content.get("title") + " " + content.get("lead") + " " + content.get("subTitle") + " " + content.get("description"));
        for (String word : fold(query).trim().split("\\s+"))
            if (!text.contains(word))
                return false;
        return true;
    }

    private static String fold(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    private static boolean inRange(Map<String, Object> content, String from, String to) {
        Object date = content.get("publicationDate") != null ? content.get("publicationDate") : content.get("startTime");
        if (date == null)
            return from == null && to == null;
        String day = date.toString().substring(0, 10);
        return (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0);
    }

    private Map<String, Object> streamUrl(String kind, String id, String protocol, boolean known) {
        if (!known)
            return null;
        Map<String, Object> templates = map(data.get("streamUrls"));
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("url", fill(templates.get(protocol), kind, id));
        response.put("drm_cert_url", protocol.equals("dashdrm") ? fill(templates.get("drmCert"), kind, id) : null);
        response.put("drm_proxy_url", protocol.equals("dashdrm") ? fill(templates.get("drmProxy"), kind, id) : null);
        return response;
    }

    private static String fill(Object template, String kind, String id) {
        return template.toString().replace("{kind}", kind).replace("{id}", id);
    }

    private Map<String, Object> subtitle(String srtIdentifier) {
        boolean known = contents(c -> list(c.get("subtitles")).stream()
                .anyMatch(s -> Objects.equals(s.get("srtIdentifier"), srtIdentifier))).size() > 0;
        return known ? Collections.singletonMap("url", fill(map(data.get("streamUrls")).get("subtitle"), "vod", srtIdentifier)) : null;
    }

    // A DRM video's redirector guid or a DRM channel's stream id
    private boolean drmItem(String id) {
        return !contents(c -> Objects.equals(c.get("redirectorGuid"), id) && Boolean.TRUE.equals(c.get("hasDrm"))).isEmpty()
                || first(list(data.get("channels")), c -> Objects.equals(c.get("streamId"), id) && Boolean.TRUE.equals(c.get("hasDrm"))) != null;
    }

    // The licence for a key request: the SHA-256 of the item's id and the request
    private static byte[] licence(String id, byte[] request) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(id.getBytes(StandardCharsets.UTF_8));
            return digest.digest(request);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // The channel's daily schedule (or the default one) laid on the asked date; each slot lasts until the next one.
    // A slot with "days" (1 Monday .. 7 Sunday) airs only on those days of the week.
    private List<Map<String, Object>> programs(String channelId, LocalDate date) {
        Map<String, Object> schedules = map(data.get("schedules"));
        List<Map<String, Object>> slots = new ArrayList<>(list(schedules.containsKey(channelId) ? schedules.get(channelId) : schedules.get("default")));
        slots.removeIf(slot -> slot.get("days") instanceof List && !((List<?>) slot.get("days")).contains((long) date.getDayOfWeek().getValue()));
        List<Map<String, Object>> programs = new ArrayList<>();
        for (int i = 0; i < slots.size(); i++) {
            Map<String, Object> slot = slots.get(i);
            LocalDateTime start = date.atTime(LocalTime.parse((String) slot.get("start")));
            LocalDateTime end = i + 1 < slots.size() ? date.atTime(LocalTime.parse((String) slots.get(i + 1).get("start"))) : date.plusDays(1).atStartOfDay();
            Map<String, Object> program = new LinkedHashMap<>(slot);
            program.put("id", channelId + "-" + date + "-" + slot.get("start"));
            program.put("startTime", DATE_TIME.format(start));
            program.put("endTime", DATE_TIME.format(end));
            program.put("length", (int) Duration.between(start, end).getSeconds());
            programs.add(program);
        }
        return programs;
    }

    // The show's coming programmes in the guide of its channel for the next week
    private List<Map<String, Object>> showPrograms(Map<String, Object> show) {
        List<Map<String, Object>> programs = new ArrayList<>();
        if (!(show.get("channel") instanceof String))
            return programs;
        String now = DATE_TIME.format(LocalDateTime.now());
        for (int day = 0; day < 7; day++) {
            for (Map<String, Object> program : programs((String) show.get("channel"), LocalDate.now().plusDays(day)))
                if (Objects.equals(program.get("showId"), show.get("id")) && ((String) program.get("endTime")).compareTo(now) > 0)
                    programs.add(program);
        }
        return programs;
    }

    private List<Map<String, Object>> tracks(String channelId) {
        List<Map<String, Object>> tracks = new ArrayList<>();
        for (Map<String, Object> track : list(map(data.get("tracks")).get(channelId))) {
            Map<String, Object> played = new LinkedHashMap<>(track);
            played.put("dateTime", DATE_TIME.format(LocalDateTime.now().minusMinutes(((Number) track.get("minutesAgo")).longValue())));
            tracks.add(played);
        }
        return tracks;
    }

    // Below the minimum version: FORBID; below the latest: WARNING; else NOTHING
    private Map<String, Object> version(String version) {
        Map<String, Object> versions = map(data.get("appVersion"));
        Map<String, Object> answer = new LinkedHashMap<>();
        if (compareVersions(version, (String) versions.get("minimum")) < 0) {
            answer.put("action", "FORBID");
            answer.put("message", versions.get("forbidMessage"));
        } else if (compareVersions(version, (String) versions.get("latest")) < 0) {
            answer.put("action", "WARNING");
            answer.put("message", versions.get("warningMessage"));
        } else {
            answer.put("action", "NOTHING");
            answer.put("message", null);
        }
        return answer;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("[.-]");
        String[] y = b.split("[.-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q)
                return Integer.compare(p, q);
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static <T> T first(List<T> items, Predicate<T> filter) {
        for (T item : items)
            if (filter.test(item))
                return item;
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : Collections.emptyMap();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object value) {
        return value instanceof List ? (List<Map<String, Object>>) value : Collections.emptyList();
    }

    //endregion
}
