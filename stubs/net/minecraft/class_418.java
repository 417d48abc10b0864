// Stand-in for Minecraft's DeathScreen, which the client opens when the player dies.
package net.minecraft;

public class class_418 extends class_437 {
    /**
     * No widgets are added here, unlike Minecraft's DeathScreen with its buttons.
     */
    public class_418(class_2561 message, boolean hardcore) {
        super(message);
    }
}
