// Part of the AppSync client stand-in (see AWSAppSyncClient): reads one object of a JSON answer for the generated
// mappers. Values are found by the field's response name; scalars are converted leniently (a number may be read as a
// string and back); a conditional (fragment) read goes by the object's __typename.
package com.amazonaws.mobileconnectors.appsync;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ScalarType;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

class JsonResponseReader implements ResponseReader {
    private final JsonObject object;

    JsonResponseReader(JsonObject object) {
        this.object = object;
    }

    private JsonElement value(ResponseField field) {
        JsonElement value = object.get(field.responseName());
        return value == null || value.isJsonNull() ? null : value;
    }

    @Override
    public String readString(ResponseField field) {
        return asString(value(field));
    }

    @Override
    public Integer readInt(ResponseField field) {
        return asInt(value(field));
    }

    @Override
    public Long readLong(ResponseField field) {
        return asLong(value(field));
    }

    @Override
    public Double readDouble(ResponseField field) {
        return asDouble(value(field));
    }

    @Override
    public Boolean readBoolean(ResponseField field) {
        return asBoolean(value(field));
    }

    @Override
    public <T> T readObject(ResponseField field, ObjectReader<T> objectReader) {
        JsonElement value = value(field);
        return value == null ? null : objectReader.read(new JsonResponseReader(value.getAsJsonObject()));
    }

    @Override
    public <T> List<T> readList(ResponseField field, ListReader<T> listReader) {
        JsonElement value = value(field);
        return value == null ? null : readItems(value.getAsJsonArray(), listReader);
    }

    @Override
    public <T> T readCustomType(ResponseField.CustomTypeField field) {
        return asCustom(value(field), field.scalarType());
    }

    @Override
    public <T> T readConditional(ResponseField field, ConditionalTypeReader<T> conditionalTypeReader) {
        String typename = asString(value(field));
        if (typename == null)
            return null;
        if (field.type() == ResponseField.Type.INLINE_FRAGMENT) {
            for (ResponseField.Condition condition : field.conditions()) {
                if (condition instanceof ResponseField.TypeNameCondition
                        && ((ResponseField.TypeNameCondition) condition).typeName().equals(typename))
                    return conditionalTypeReader.read(typename, this);
            }
            return null;
        }
        return conditionalTypeReader.read(typename, this);
    }

    private static <T> List<T> readItems(JsonArray array, ListReader<T> listReader) {
        List<T> items = new ArrayList<>(array.size());
        for (JsonElement element : array)
            items.add(element.isJsonNull() ? null : listReader.read(new ItemReader(element)));
        return items;
    }

    private static String asString(JsonElement value) {
        if (value == null)
            return null;
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static Integer asInt(JsonElement value) {
        return value == null ? null : value.getAsJsonPrimitive().isNumber() ? Integer.valueOf(value.getAsInt())
                : Integer.valueOf((int) Double.parseDouble(value.getAsString().trim()));
    }

    private static Long asLong(JsonElement value) {
        return value == null ? null : value.getAsJsonPrimitive().isNumber() ? Long.valueOf(value.getAsLong())
                : Long.valueOf((long) Double.parseDouble(value.getAsString().trim()));
    }

    private static Double asDouble(JsonElement value) {
        return value == null ? null : Double.valueOf(value.getAsJsonPrimitive().isNumber() ? value.getAsDouble()
                : Double.parseDouble(value.getAsString().trim()));
    }

    private static Boolean asBoolean(JsonElement value) {
        return value == null ? null : value.getAsJsonPrimitive().isBoolean() ? Boolean.valueOf(value.getAsBoolean())
                : Boolean.valueOf(value.getAsString().trim());
    }

    @SuppressWarnings("unchecked")
    private static <T> T asCustom(JsonElement value, ScalarType scalarType) {
        if (value == null)
            return null;
        Class<?> type = scalarType.javaType();
        if (type == Integer.class || type == int.class)
            return (T) asInt(value);
        if (type == Long.class || type == long.class)
            return (T) asLong(value);
        if (type == Double.class || type == double.class)
            return (T) asDouble(value);
        if (type == Boolean.class || type == boolean.class)
            return (T) asBoolean(value);
        if (type != String.class && value.isJsonPrimitive()) {
            JsonPrimitive primitive = value.getAsJsonPrimitive();
            if (primitive.isNumber())
                return (T) primitive.getAsNumber();
            if (primitive.isBoolean())
                return (T) Boolean.valueOf(primitive.getAsBoolean());
        }
        return (T) asString(value);
    }

    private static class ItemReader implements ListItemReader {
        private final JsonElement value;

        ItemReader(JsonElement value) {
            this.value = value;
        }

        @Override
        public String readString() {
            return asString(value);
        }

        @Override
        public Integer readInt() {
            return asInt(value);
        }

        @Override
        public Long readLong() {
            return asLong(value);
        }

        @Override
        public Double readDouble() {
            return asDouble(value);
        }

        @Override
        public Boolean readBoolean() {
            return asBoolean(value);
        }

        @Override
        public <T> T readCustomType(ScalarType scalarType) {
            return asCustom(value, scalarType);
        }

        @Override
        public <T> T readObject(ObjectReader<T> objectReader) {
            return objectReader.read(new JsonResponseReader(value.getAsJsonObject()));
        }

        @Override
        public <T> List<T> readList(ListReader<T> listReader) {
            return readItems(value.getAsJsonArray(), listReader);
        }
    }
}
