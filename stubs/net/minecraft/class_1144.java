// Stand-in for Minecraft's SoundManager: the sounds playing, each at the volume it is heard at.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class class_1144 {
    private final class_315 options;
    /**
     * Entries stay until method_4881 clears them; in Minecraft finished sounds drop out on their
     * own.
     */
    public final List<Map.Entry<class_1109, Double>> playing = new ArrayList<>();

    public class_1144(class_315 options) {
        this.options = options;
    }

    public void method_4873(class_1109 sound) {
        double heard = sound.volume() * options.method_45578(class_3419.field_15250).method_41753()
                * options.method_45578(sound.category()).method_41753();
        playing.add(Map.entry(sound, heard));
    }

    public void method_4881() {
        playing.clear();
    }
}
