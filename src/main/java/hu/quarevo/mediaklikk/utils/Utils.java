/*
 * Static helpers for collection processing, strings, colours, connectivity, sharing, display
 * units, theme attributes and system fonts, with no shared state between them. The collection
 * helpers take lambdas and run them eagerly, one item at a time in iteration order. Their null
 * handling differs: map and forEach treat a null collection as empty, while flatMap, filter,
 * findFirst and toMap iterate it directly and so need a non-null one.
 */
package hu.quarevo.mediaklikk.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;

import java.lang.reflect.Field;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

public class Utils {

    /**
     * Single-method callback types that callers can implement with a lambda or method reference.
     */
    public interface ValueCallback<T> {
        void post(T value);
    }

    public interface Action<T> {
        void apply(T value);
    }

    /**
     * Always returns a new list, empty when list is null; each mapper result, null included, is
     * added in iteration order.
     */
    public static <T, R> ArrayList<R> map(Collection<T> list, Function<T, R> mapper) {
        ArrayList<R> result = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                result.add(mapper.apply(item));
            }
        }
        return result;
    }

    /**
     * Concatenates the mapper's collections in order, e.g. items a and b mapping to [1, 2] and [3]
     * give [1, 2, 3]; a null list or a null mapper result throws NullPointerException.
     */
    public static <T, R> List<R> flatMap(Collection<T> list, Function<T, ? extends Collection<R>> mapper) {
        List<R> result = new ArrayList<>();
        for (T item : list) {
            result.addAll(mapper.apply(item));
        }
        return result;
    }

    /**
     * With the cap at Integer.MAX_VALUE, every matching item is kept.
     */
    public static <T, L extends List<T>> L filter(L list, Predicate<T> predicate) {
        return filter(list, Integer.MAX_VALUE, predicate);
    }

    // Keeps, in place, the first maxCount items that match
    public static <T, L extends List<T>> L filter(L list, int maxCount, Predicate<T> predicate) {
        // Mutates and returns the same list, so its iterator must support remove. Once kept
        // reaches maxCount the predicate is no longer called and the rest are dropped. Example:
        // [1, 2, 3, 4], keep even numbers, maxCount 1: 1 fails and is removed, 2 passes so kept
        // becomes 1, and 3 and 4 are removed by the cap, leaving [2].
        int kept = 0;
        Iterator<T> iterator = list.iterator();
        while (iterator.hasNext()) {
            T item = iterator.next();
            if (kept < maxCount && predicate.test(item)) {
                kept++;
            } else {
                iterator.remove();
            }
        }
        return list;
    }

    /**
     * Returns the first match in iteration order, or null when nothing matches, so a null return
     * can't be told apart from a matching null item.
     */
    public static <T> T findFirst(Collection<T> list, Predicate<T> predicate) {
        for (T item : list) {
            if (predicate.test(item)) {
                return item;
            }
        }
        return null;
    }

    public static <T> void forEach(Collection<T> list, Consumer<T> action) {
        if (list != null) {
            // Iterates over a copy, so the action may add to or remove from the original
            // collection without a ConcurrentModificationException.
            for (T item : new ArrayList<>(list)) {
                action.accept(item);
            }
        }
    }

    public static <K, T> void toMap(Collection<T> list, Map<K, T> map, Function<T, K> key) {
        for (T item : list) {
            // Map.put overwrites, so when two items give the same key the later one wins.
            map.put(key.apply(item), item);
        }
    }

    public static <T> void with(T value, Consumer<T> action) {
        if (value != null) {
            action.accept(value);
        }
    }

    public static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    public static String stripAccents(String s) {
        // NFD splits an accented letter into its base letter plus combining marks, which the regex
        // then deletes, e.g. "á" becomes "a".
        s = Normalizer.normalize(s, Normalizer.Form.NFD);
        s = s.replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");
        return s;
    }

    public static int parseColor(String color, int defaultColor) {
        try {
            // Any runtime exception from parsing, such as the IllegalArgumentException for an
            // unrecognised colour string, yields defaultColor instead.
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return defaultColor;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network getActiveNetworkInfo returns null, which counts as unavailable;
        // otherwise the network must report itself connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void share(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        // Wrapping the send intent in a chooser makes the system ask which app should receive the
        // text.
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static float convertDpToPixel(float dp, Context context) {
        // Multiplies by the display density without rounding, e.g. 16 dp at density 2.0 gives 32.0
        // px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int resIdFromAttr(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        // resolveRefs true follows attribute references through to the final resource; whether
        // resolution succeeded is not checked.
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.resourceId;
    }

    // Typeface keeps the system fonts by family name in a static map that it does not expose
    @SuppressWarnings("unchecked")
    public static Map<String, Typeface> getSystemFontMap() {
        try {
            // The field is static, so get takes null as its receiver; a missing field or refused
            // access falls into the catch and yields an empty, immutable map.
            Field field = Typeface.class.getDeclaredField("sSystemFontMap");
            field.setAccessible(true);
            return (Map<String, Typeface>) field.get(null);
        } catch (ReflectiveOperationException e) {
            return Collections.emptyMap();
        }
    }
}
