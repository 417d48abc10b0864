// Stand-in for Minecraft's ClientPlayerEntity, with the game server's answer to a respawn request.
package net.minecraft;

public class class_746 {
    public float health = 20;
    public int respawnRequests;

    public boolean method_5805() {
        // Minecraft's isAlive also needs the entity not to be removed.
        return health > 0;
    }

    public boolean method_29504() {
        return health <= 0;
    }

    public void method_7331() {
        respawnRequests++;
        health = 20;
    }
}
