/*
 * Covers the screen in black, mutes a fixed list of sound categories and shows a respawn button
 * only after the configured delay. Volumes are saved when method_25426 mutes them. They are
 * written back once the player is alive again in method_25393, or when method_25432 runs, and
 * soundsMuted keeps each side to one pass. Button visibility and activity are recomputed from
 * openTimeMs each tick, while method_25394 fades the button in over 400 ms.
 */
package com.example.examplemod.client;

import com.example.examplemod.Config;

import java.util.EnumMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3419;
import net.minecraft.class_437;
import net.minecraft.class_7172;

/**
 * Реалистичный экран смерти с плавным появлением кнопки возрождения
 * через настраиваемую задержку времени.
 */
@Environment(EnvType.CLIENT)
public class RealisticDeathScreen extends class_437 {

    /**
     * Taken in the constructor, so rerunning method_25426 does not restart the delay.
     */
    private final long openTimeMs;
    private AnimatedRespawnButton respawnButton;
    private boolean respawnRequested = false;

    // ===== Управление звуком =====
    private static final class_3419[] MUTED_SOURCES = new class_3419[]{
            class_3419.field_15253,
            class_3419.field_15247,
            class_3419.field_15252,
            class_3419.field_15245,
            class_3419.field_15251,
            class_3419.field_15254,
            class_3419.field_15248,
            class_3419.field_15256,
            class_3419.field_15246
    };

    private final Map<class_3419, Double> originalSoundVolumes = new EnumMap<>(class_3419.class);
    /**
     * Guards both ways: muting twice would otherwise save 0.0 over the real volumes.
     */
    private boolean soundsMuted = false;

    public RealisticDeathScreen() {
        super(class_2561.method_43471("screen.realdie.death.title"));
        this.openTimeMs = System.currentTimeMillis();
    }

    public boolean isRespawnRequested() {
        return respawnRequested;
    }

    private long getDelayMs() {
        // Negative settings count as 0, and the long factor keeps the product in long, so 3 gives
        // 3000.
        return Math.max(0, Config.respawnButtonDelaySeconds) * 1000L;
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // Заглушаем звуки, когда открыт экран смерти
        muteInGameSounds();

        int btnWidth = 160;
        int btnHeight = 24;
        // Centred horizontally and 55 pixels above the bottom edge; with a width of 480, btnX is
        // 160.
        int btnX = (this.field_22789 - btnWidth) / 2;
        int btnY = this.field_22790 - 55;

        respawnButton = new AnimatedRespawnButton(btnX, btnY, btnWidth, btnHeight,
                class_2561.method_43471("button.realdie.respawn"), button -> performRespawn());

        // Mirrors the tick logic so the button has the right state before the first tick.
        long elapsed = System.currentTimeMillis() - openTimeMs;
        long delayMs = getDelayMs();
        boolean ready = (elapsed >= delayMs) && !respawnRequested;
        this.respawnButton.field_22764 = elapsed >= delayMs;
        this.respawnButton.field_22763 = ready;

        method_37063(this.respawnButton);
    }

    /**
     * Заглушает звуки игры.
     */
    private void muteInGameSounds() {
        if (soundsMuted) return;
        if (this.field_22787 == null) return;

        for (class_3419 category : MUTED_SOURCES) {
            class_7172<Double> option = this.field_22787.field_1690.method_45578(category);
            // Categories without an option are neither saved nor changed, so restoring skips them
            // too.
            if (option != null) {
                originalSoundVolumes.put(category, option.method_41753());
                option.method_41748(0.0);
            }
        }
        this.field_22787.method_1483().method_4881();
        soundsMuted = true;
    }

    /**
     * Восстанавливает громкость звуков.
     */
    private void restoreSounds() {
        if (!soundsMuted) return;
        // Without a client, soundsMuted stays true, so a later call can still restore.
        if (this.field_22787 == null) return;

        for (Map.Entry<class_3419, Double> entry : originalSoundVolumes.entrySet()) {
            class_7172<Double> option = this.field_22787.field_1690.method_45578(entry.getKey());
            if (option != null) option.method_41748(entry.getValue());
        }
        soundsMuted = false;
    }

    private void performRespawn() {
        if (respawnRequested) return;
        // Set first so that a second press returns at once; the button is also disabled now rather
        // than on the next tick.
        respawnRequested = true;
        if (this.respawnButton != null) {
            this.respawnButton.field_22763 = false;
        }
        if (!(this.field_22787 == null || this.field_22787.field_1724 == null)) {
            this.field_22787.field_1724.method_7331();
        }
    }

    @Override
    public void method_25393() {
        super.method_25393();

        // Если игрок воскрес — закрываем экран
        if (this.field_22787 != null && this.field_22787.field_1724 != null &&
                this.field_22787.field_1724.method_5805() && !this.field_22787.field_1724.method_29504()) {
            // The return after closing skips the button update for this screen.
            restoreSounds();
            this.field_22787.method_1507(null);
            return;
        }

        // Обновление состояния кнопки (видимость/активность)
        long elapsed = System.currentTimeMillis() - openTimeMs;
        long delayMs = getDelayMs();
        boolean ready = (elapsed >= delayMs) && !respawnRequested;

        if (this.respawnButton != null) {
            this.respawnButton.field_22764 = elapsed >= delayMs;
            this.respawnButton.field_22763 = ready;
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Черный фон
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xFF000000);

        long elapsed = System.currentTimeMillis() - openTimeMs;
        long delayMs = getDelayMs();

        if (respawnButton != null) {
            if (elapsed < delayMs) {
                respawnButton.setAlphaProgress(0.0f);
            } else {
                // With a 3000 ms delay, 3200 ms elapsed gives 0.5 and 3400 ms or more gives 1;
                // this is set before super.method_25394 so the button draws with this frame's
                // alpha.
                float a = Math.min(1.0f, (elapsed - delayMs) / 400.0f);
                respawnButton.setAlphaProgress(a);
            }
        }

        super.method_25394(context, mouseX, mouseY, delta);

    }

    @Override
    public void method_25432() {
        // If the tick branch already restored volumes, the soundsMuted guard makes this call a
        // no-op.
        restoreSounds();
        super.method_25432();
    }

    @Override
    public boolean method_25422() {
        return false;
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
