// Stand-in for Fabric Loader and the game's start: starts the mod from fabric.mod.json and runs typed commands.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.NoSuchElementException;
import javax.imageio.ImageIO;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1109;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_418;
import net.minecraft.class_437;

public class Launcher {
    private static JsonObject readJson(String resource) throws Exception {
        try (Reader reader = new InputStreamReader(Launcher.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    public static class_310 start(int width, int height) throws Exception {
        JsonObject mod = readJson("fabric.mod.json");
        // Only the mod's own en_us.json is loaded, so keys that Minecraft's language files would
        // supply stay as raw keys unless the mod defines them.
        for (Map.Entry<String, JsonElement> entry : readJson("assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()) {
            class_2561.TRANSLATIONS.put(entry.getKey(), entry.getValue().getAsString());
        }
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Each entry is taken as a bare class name and built with its no-argument constructor;
        // Fabric Loader also accepts Class::member references and objects naming a language
        // adapter, which fail here.
        for (JsonElement className : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(className)).onInitialize();
        }
        for (JsonElement className : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(className)).onInitializeClient();
        }
        return new class_310(width, height);
    }

    public static BufferedImage frame(class_310 client, int mouseX, int mouseY) {
        BufferedImage image = new BufferedImage(client.width, client.height, BufferedImage.TYPE_INT_RGB);
        if (client.field_1755 != null) {
            client.field_1755.method_25394(new class_332(image), mouseX, mouseY, 0);
        }
        return image;
    }

    public static void run(class_310 client, String command) throws Exception {
        String[] words = command.trim().split("\\s+");
        class_437 screen = client.field_1755;
        switch (words[0]) {
            case "die" -> {
                client.field_1724.health = 0;
                client.method_1507(new class_418(class_2561.method_43471("deathScreen.title"), false));
            }
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    client.method_1574();
                }
            }
            case "wait" -> Thread.sleep(Long.parseLong(words[1]));
            case "frame" -> {
                BufferedImage image = frame(client, Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                if (words.length > 3) {
                    ImageIO.write(image, "png", new File(words[3]));
                }
            }
            case "click" -> {
                if (screen != null) {
                    screen.method_25402(Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0);
                }
            }
            case "esc" -> {
                if (screen != null) {
                    screen.method_25404(256, 1, 0);
                }
            }
            case "play" -> {
                class_3419 category = Arrays.stream(class_3419.values())
                        .filter(c -> c.toString().equals(words[1])).findFirst().orElseThrow();
                client.method_1483().method_4873(new class_1109(new class_3414("game.sound"), category, 1.0f, 1.0f));
            }
            default -> throw new IllegalArgumentException();
        }
    }

    public static String state(class_310 client) {
        class_437 screen = client.field_1755;
        StringBuilder state = new StringBuilder("screen=" + (screen == null ? "none" : screen.getClass().getSimpleName()));
        state.append(client.method_1493() ? " paused" : " running");
        state.append(client.field_1724.method_5805() ? " player=alive" : " player=dead");
        if (screen != null) {
            for (class_339 widget : screen.method_25396()) {
                state.append(" widget(visible=").append(widget.field_22764).append(" active=").append(widget.field_22763).append(')');
            }
        }
        state.append(" volumes=");
        for (class_3419 category : class_3419.values()) {
            state.append(category).append(':').append(client.field_1690.method_45578(category).method_41753()).append(' ');
        }
        state.append("playing=");
        for (Map.Entry<class_1109, Double> sound : client.method_1483().playing) {
            state.append(sound.getKey().sound().id()).append(String.format("@%.2f ", sound.getValue()));
        }
        return state.append("respawnRequests=").append(client.field_1724.respawnRequests).toString();
    }

    public static void main(String[] args) throws Exception {
        class_310 client = args.length > 1 ? start(Integer.parseInt(args[0]), Integer.parseInt(args[1])) : start(427, 240);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                run(client, line);
                System.out.println(state(client));
            } catch (IllegalArgumentException | IndexOutOfBoundsException | NoSuchElementException e) {
                System.out.println("unknown command or bad number: " + line);
            }
        }
    }
}
