package app.json;

import java.util.Map;

/**
 * Reads the string map kept as a JSON object in the launcher settings (the app icon overrides).
 * SettingsRepository is the codec.
 */
public interface JsonMapCodec {
    Map<String, String> parseLabelMap(String json);

    static Map<String, String> parseMap(JsonMapCodec codec, String json) {
        return codec.parseLabelMap(json);
    }
}
