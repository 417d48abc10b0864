// Stand-in for Minecraft's Text: a translatable text, its string taken from the loaded en_us.json files.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_2561(String string) {
    public static final Map<String, String> TRANSLATIONS = new HashMap<>();

    public static class_2561 method_43471(String key) {
        // The string is fixed at creation; Minecraft's translatable text looks the key up when
        // shown.
        return new class_2561(TRANSLATIONS.getOrDefault(key, key));
    }
}
