/*
 * Runs the mod's death-screen code through Launcher and checks what a dead player sees and hears.
 * Each test starts a client with the mod's entrypoints already run and feeds it text commands. It
 * then asserts on the open screen, its first widget, the category volumes, the playing sounds and
 * pixels of rendered frames. Config.respawnButtonDelaySeconds is static and shared, so start
 * forces it to 0 and restoreDelay restores it afterwards; the fade checks rely on real sleeps.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.client.AnimatedRespawnButton;
import com.example.examplemod.client.RealisticDeathScreen;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.stream.IntStream;
import net.fabricmc.loader.Launcher;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3419;
import net.minecraft.class_418;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RealDieModTest {
    /**
     * Captured when JUnit constructs the instance, before start zeroes the delay, so restoreDelay
     * brings back the value from before this test.
     */
    private final int savedDelay = Config.respawnButtonDelaySeconds;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private class_310 client;

    @BeforeEach
    void start() throws Exception {
        Config.respawnButtonDelaySeconds = 0;
        PrintStream err = System.err;
        // Catches what the client's start writes to System.err, including the init line
        // modStartLogsUnderModId looks for; the finally restores the stream even if start throws.
        System.setErr(new PrintStream(log, true));
        try {
            client = Launcher.start(427, 240);
        } finally {
            System.setErr(err);
        }
    }

    @AfterEach
    void restoreDelay() {
        Config.respawnButtonDelaySeconds = savedDelay;
    }

    private void run(String... commands) throws Exception {
        for (String command : commands) {
            Launcher.run(client, command);
        }
    }

    private class_339 button() {
        return client.field_1755.method_25396().get(0);
    }

    private double volume(class_3419 category) {
        return client.field_1690.method_45578(category).method_41753();
    }

    private static int rgb(BufferedImage image, int x, int y) {
        return image.getRGB(x, y) & 0xFFFFFF;
    }

    private static boolean blank(BufferedImage image) {
        // The 427 by 240 bounds are hard-coded to the size start uses; any non-black pixel makes
        // this false.
        return Arrays.stream(image.getRGB(0, 0, 427, 240, null, 0, 427)).allMatch(pixel -> (pixel & 0xFFFFFF) == 0);
    }

    @Test
    void modStartLogsUnderModId() {
        assertTrue(log.toString().contains("INFO " + ExampleMod.MODID + " - RealDIE mod initialized successfully!"), log.toString());
    }

    @Test
    void tickReplacesVanillaDeathScreen() throws Exception {
        run("die");
        assertInstanceOf(class_418.class, client.field_1755);
        run("tick");
        assertInstanceOf(RealisticDeathScreen.class, client.field_1755);
    }

    @Test
    void deathScreenMutesAndStopsSoundsUntilRespawn() throws Exception {
        run("play MUSIC", "die", "tick");
        for (class_3419 category : class_3419.values()) {
            assertEquals(category == class_3419.field_15250 ? 1.0 : 0.0, volume(category), category.toString());
        }
        assertTrue(client.method_1483().playing.isEmpty());
        // The click alone leaves the screen open; the tick after it closes it, and every volume
        // returns to 1.0.
        run("click 213 197", "tick");
        assertNull(client.field_1755);
        assertTrue(Arrays.stream(class_3419.values()).allMatch(category -> volume(category) == 1.0));
    }

    @Test
    void resizeKeepsSavedVolumesAndLeavingRestoresThem() throws Exception {
        client.field_1690.method_45578(class_3419.field_15253).method_41748(0.4);
        run("die", "tick");
        // Re-initialising at a new size keeps MUSIC muted, and the 0.4 seen after closing shows
        // the saved value was not overwritten by the muted 0.
        client.field_1755.method_25423(client, 500, 300);
        assertEquals(0.0, volume(class_3419.field_15253));
        client.method_1507(null);
        assertEquals(0.4, volume(class_3419.field_15253));
    }

    @Test
    void buttonWaitsForDelayThenFadesInOverBlack() throws Exception {
        Config.respawnButtonDelaySeconds = 1;
        run("die", "tick");
        assertFalse(button().field_22764 || button().field_22763);
        // The button appears after this tick, so the delay is read from the config again on tick
        // rather than fixed when the screen opened.
        Config.respawnButtonDelaySeconds = 0;
        run("tick", "wait 200");
        assertTrue(button().field_22764 && button().field_22763);
        // Blue channel inside the button: it is partly faded in 200 ms after appearing and reaches
        // the full 0xEEEEEE 300 ms later, while the corner stays black.
        int fading = rgb(Launcher.frame(client, 0, 0), 140, 190) & 0xFF;
        assertTrue(fading > 0x20 && fading < 0xD0, "half faded in: " + fading);
        run("wait 300");
        BufferedImage frame = Launcher.frame(client, 0, 0);
        assertEquals(0xEEEEEE, rgb(frame, 140, 190));
        assertEquals(0, rgb(frame, 5, 5));
    }

    @Test
    void negativeDelayCountsAsNoneAndStillFades() throws Exception {
        Config.respawnButtonDelaySeconds = -3;
        run("die", "tick");
        assertTrue(button().field_22764 && button().field_22763);
        assertTrue(rgb(Launcher.frame(client, 0, 0), 140, 190) < 0x777777);
    }

    @Test
    void clickRequestsRespawnOnceThenScreenCloses() throws Exception {
        // The first click leaves the button inactive, so class_339.method_25402 rejects the second
        // and only one request is sent.
        run("die", "tick", "click 213 197", "click 213 197");
        assertEquals(1, client.field_1724.respawnRequests);
        assertFalse(button().field_22763);
        run("tick");
        assertNull(client.field_1755);
    }

    @Test
    void hoverPlaysClickOnEnteringAndGrowsBrightLabelledBox() throws Exception {
        run("die", "tick", "wait 500");
        assertEquals("Respawn", button().method_25369().string());
        for (int i = 0; i < 9; i++) {
            run("frame 213 197");
        }
        BufferedImage frame = Launcher.frame(client, 213, 197);
        // Ten frames over the button gave one click sound: it plays on entering, not on every
        // hovered frame.
        assertEquals(1, client.method_1483().playing.size());
        // class_1144 stores volume × MASTER × category volume; with every category but MASTER
        // muted, 0.35 can only be a MASTER sound at volume 0.35 × 1.0 × 1.0.
        assertEquals(0.35, client.method_1483().playing.get(0).getValue(), 1e-6);
        assertTrue(rgb(frame, 140, 184) > 0xEEEEEE, "grown and brightened");
        assertTrue(rgb(frame, 140, 183) < rgb(frame, 140, 184), "border");
        assertTrue(rgb(frame, 140, 181) > 0x404040 && rgb(frame, 140, 181) < 0xEEEEEE, "glow");
        // Dark label pixels on row 198 must be centred on x 213: first plus last within 4 of 426,
        // as with 195 and 231.
        int[] label = IntStream.range(134, 293).filter(x -> rgb(frame, x, 198) < 0x404040).toArray();
        assertTrue(label.length > 0 && Math.abs(label[0] + label[label.length - 1] - 2 * 213) <= 4, Arrays.toString(label));
        run("frame 0 0", "frame 213 197", "frame 213 197");
        assertEquals(2, client.method_1483().playing.size());
    }

    @Test
    void nothingDrawnWhileHiddenOrNearlyTransparent() throws Exception {
        Config.respawnButtonDelaySeconds = 1;
        run("die", "tick");
        assertTrue(blank(Launcher.frame(client, 213, 197)));
        Config.respawnButtonDelaySeconds = 0;
        run("tick");
        AnimatedRespawnButton button = (AnimatedRespawnButton) button();
        BufferedImage image = new BufferedImage(427, 240, BufferedImage.TYPE_INT_RGB);
        // At alpha 0.01 nothing is drawn and no hover sound plays; at 0.02 the button draws, so
        // the cut-off lies between them.
        button.setAlphaProgress(0.01f);
        button.method_25394(new class_332(image), 213, 197, 0);
        assertTrue(blank(image) && client.method_1483().playing.isEmpty());
        button.setAlphaProgress(0.02f);
        button.method_25394(new class_332(image), 213, 197, 0);
        assertFalse(blank(image));
    }

    @Test
    void escNeitherClosesNorPauses() throws Exception {
        run("die", "tick", "esc");
        assertInstanceOf(RealisticDeathScreen.class, client.field_1755);
        // Escape keeps the death screen open, and that screen does not pause the client.
        assertFalse(client.method_1493());
    }
}
