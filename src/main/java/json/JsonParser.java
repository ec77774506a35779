package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson behind one small object: the screens read and write their cached JSON through it.
 */
public class JsonParser {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /**
     * For generic types such as lists, whose element type a Class cannot carry.
     */
    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
