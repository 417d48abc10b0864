// Stand-in for Minecraft's PositionedSoundInstance: a sound in a category, at a volume and pitch.
package net.minecraft;

public record class_1109(class_3414 sound, class_3419 category, float volume, float pitch) {
    public static class_1109 method_4757(class_3414 sound, float pitch, float volume) {
        return new class_1109(sound, class_3419.field_15250, volume, pitch);
    }
}
