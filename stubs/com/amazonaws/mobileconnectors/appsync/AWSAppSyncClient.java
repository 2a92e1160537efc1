// Stand-in for the AppSync client (aws-android-sdk-appsync, not served by any registry): posts each operation's document
// and variables as JSON to the ApiUrl of the AWSConfiguration (or the given server URL) and maps the JSON answer through
// the operation's own ResponseFieldMapper. No cache, no request signing; an ApiKey in the configuration goes as x-api-key.
package com.amazonaws.mobileconnectors.appsync;

import android.content.Context;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.amazonaws.regions.Regions;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AWSAppSyncClient {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "AppSync");
        thread.setDaemon(true);
        return thread;
    });

    private final String serverUrl;
    private final String apiKey;

    private AWSAppSyncClient(String serverUrl, String apiKey) {
        this.serverUrl = serverUrl;
        this.apiKey = apiKey;
    }

    public static Builder builder() {
        return new Builder();
    }

    public <D extends Operation.Data, T, V extends Operation.Variables> GraphQLCall<T> query(Query<D, T, V> query) {
        return new Call<>(query);
    }

    public <D extends Operation.Data, T, V extends Operation.Variables> GraphQLCall<T> mutate(Mutation<D, T, V> mutation) {
        return new Call<>(mutation);
    }

    public Store getStore() {
        return new Store();
    }

    public static class Builder {
        private AWSConfiguration awsConfiguration;
        private String serverUrl;

        Builder() {
        }

        /**
         * The context is ignored in this stub, while the real builder needs one and throws from
         * build() without it.
         */
        public Builder context(Context context) {
            return this;
        }

        public Builder awsConfiguration(AWSConfiguration awsConfiguration) {
            this.awsConfiguration = awsConfiguration;
            return this;
        }

        public Builder credentialsProvider(AWSCredentialsProvider credentialsProvider) {
            return this;
        }

        /**
         * Ignored here, so every call goes to the server; in the real client this setting picks
         * between cache and network.
         */
        public Builder defaultResponseFetcher(AppSyncResponseFetchers responseFetcher) {
            return this;
        }

        public Builder serverUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder region(Regions region) {
            return this;
        }

        public AWSAppSyncClient build() {
            JSONObject appSync = awsConfiguration != null ? awsConfiguration.optJsonObject("AppSync") : null;
            String url = serverUrl;
            if (url == null) {
                if (appSync == null || appSync.optString("ApiUrl", "").isEmpty())
                    throw new IllegalArgumentException("No AppSync ApiUrl in the configuration");
                url = appSync.optString("ApiUrl");
            }
            String key = appSync != null ? appSync.optString("ApiKey", "") : "";
            return new AWSAppSyncClient(url, key.isEmpty() ? null : key);
        }
    }

    // The stand-in keeps no normalized cache: clearing it has nothing to do.
    public static class Store {
        public StoreOperation<Boolean> clearAll() {
            return new StoreOperation<>(Boolean.TRUE);
        }
    }

    public static class StoreOperation<T> {
        private final T result;

        StoreOperation(T result) {
            this.result = result;
        }

        public T execute() throws ApolloException {
            return result;
        }
    }

    private class Call<D extends Operation.Data, T, V extends Operation.Variables> implements GraphQLCall<T> {
        private final Operation<D, T, V> operation;

        Call(Operation<D, T, V> operation) {
            this.operation = operation;
        }

        @Override
        public void enqueue(GraphQLCall.Callback<T> callback) {
            EXECUTOR.execute(() -> {
                Response<T> response;
                try {
                    response = execute();
                } catch (ApolloException e) {
                    callback.onFailure(e);
                    return;
                }
                callback.onResponse(response);
            });
        }

        private Response<T> execute() throws ApolloException {
            String answer = post(requestBody().toString());
            try {
                JsonObject body = JsonParser.parseString(answer).getAsJsonObject();
                Response.Builder<T> builder = Response.builder(operation);
                JsonElement data = body.get("data");
                if (data != null && data.isJsonObject()) {
                    D mapped = operation.responseFieldMapper().map(new JsonResponseReader(data.getAsJsonObject()));
                    builder.data(operation.wrapData(mapped));
                }
                builder.errors(errors(body.get("errors")));
                return builder.build();
            } catch (RuntimeException e) {
                throw new ApolloException("Failed to parse the response of " + operation.name().name(), e);
            }
        }

        private JsonObject requestBody() {
            JsonObject body = new JsonObject();
            body.addProperty("query", operation.queryDocument());
            body.addProperty("operationName", operation.name().name());
            JsonObject variables = new JsonObject();
            for (Map.Entry<String, Object> entry : operation.variables().valueMap().entrySet())
                variables.add(entry.getKey(), toJson(entry.getValue()));
            body.add("variables", variables);
            return body;
        }

        private String post(String json) throws ApolloException {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(serverUrl).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(30000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                connection.setRequestProperty("Accept", "application/json");
                if (apiKey != null)
                    connection.setRequestProperty("x-api-key", apiKey);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                if (code < 200 || code >= 300)
                    throw new ApolloException("HTTP " + code + " " + connection.getResponseMessage());
                try (InputStream in = connection.getInputStream()) {
                    return readAll(in);
                }
            } catch (IOException e) {
                throw new ApolloException("Failed to execute http call: " + e.getMessage(), e);
            } finally {
                if (connection != null)
                    connection.disconnect();
            }
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0)
            bytes.write(buffer, 0, n);
        return bytes.toString("UTF-8");
    }

    private static List<Error> errors(JsonElement errors) {
        if (errors == null || !errors.isJsonArray())
            return Collections.emptyList();
        List<Error> result = new ArrayList<>();
        for (JsonElement element : errors.getAsJsonArray()) {
            JsonObject error = element.getAsJsonObject();
            List<Error.Location> locations = new ArrayList<>();
            if (error.has("locations") && error.get("locations").isJsonArray()) {
                for (JsonElement location : error.getAsJsonArray("locations")) {
                    JsonObject l = location.getAsJsonObject();
                    locations.add(new Error.Location(l.get("line").getAsLong(), l.get("column").getAsLong()));
                }
            }
            Map<String, Object> attributes = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : error.entrySet()) {
                if (!entry.getKey().equals("message") && !entry.getKey().equals("locations"))
                    attributes.put(entry.getKey(), entry.getValue().toString());
            }
            String message = error.has("message") && !error.get("message").isJsonNull() ? error.get("message").getAsString() : null;
            result.add(new Error(message, locations, attributes));
        }
        return result;
    }

    // Variables as JSON: enums by their raw value (or name), custom scalars as strings.
    private static JsonElement toJson(Object value) {
        if (value == null)
            return JsonNull.INSTANCE;
        if (value instanceof String)
            return new JsonPrimitive((String) value);
        if (value instanceof Number)
            return new JsonPrimitive((Number) value);
        if (value instanceof Boolean)
            return new JsonPrimitive((Boolean) value);
        if (value instanceof Enum) {
            try {
                Method rawValue = value.getClass().getMethod("rawValue");
                return new JsonPrimitive(String.valueOf(rawValue.invoke(value)));
            } catch (ReflectiveOperationException e) {
                return new JsonPrimitive(((Enum<?>) value).name());
            }
        }
        if (value instanceof Collection) {
            JsonArray array = new JsonArray();
            for (Object item : (Collection<?>) value)
                array.add(toJson(item));
            return array;
        }
        if (value instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
                object.add(String.valueOf(entry.getKey()), toJson(entry.getValue()));
            return object;
        }
        return new JsonPrimitive(value.toString());
    }
}
